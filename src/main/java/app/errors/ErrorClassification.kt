/*
 * Holds three maps from an integer code to an optional set of subcodes, plus three optional texts.
 * It provides a lazily built shared default and a parser that turns a JSON object's items array
 * into such a map. The default fills only the transient and login maps, with each code mapped to
 * null, and leaves the other map and all texts null.
 */
package app.errors

import org.json.JSONObject

class ErrorClassification(
    val otherCodes: Map<Int?, Set<Int?>?>?,
    val transientCodes: Map<Int?, Set<Int?>?>?,
    val loginCodes: Map<Int?, Set<Int?>?>?,
    val primaryText: String?,
    val secondaryText: String?,
    val fallbackText: String?
) {
    companion object {
        /**
         * This is public and mutable, so any assignment changes what defaultInstance returns; once
         * it is non-null, the getter never rebuilds it.
         */
        var instance: ErrorClassification? = null
        val defaultInstance: ErrorClassification
            /**
             * Synchronized so that concurrent first calls through this getter build only one
             * default.
             */
            @Synchronized get() {
                if (instance == null) {
                    instance = createDefault()
                }
                return instance as ErrorClassification
            }

        fun createDefault(): ErrorClassification {
            val transientErrors: MutableMap<Int?, Set<Int?>?> = HashMap()
            transientErrors[2] = null
            transientErrors[4] = null
            transientErrors[9] = null
            transientErrors[17] = null
            transientErrors[341] = null
            val loginErrors: MutableMap<Int?, Set<Int?>?> = HashMap()
            loginErrors[102] = null
            loginErrors[190] = null
            loginErrors[412] = null
            return ErrorClassification(null, transientErrors, loginErrors, null, null, null)
        }

        /**
         * Each item adds its code as a key; a later item with the same code overwrites the earlier
         * entry.
         */
        fun parseErrorItems(json: JSONObject): Map<Int?, Set<Int?>?>? {
            val itemsArray = json.optJSONArray("items")
            // optJSONArray returns null when "items" is absent or not an array.
            if ((itemsArray?.length() ?: 0) == 0) {
                // A missing or empty items array gives null rather than an empty map.
                return null
            }
            val items: MutableMap<Int?, Set<Int?>?> = HashMap()
            var i = 0
            val count = itemsArray.length()
            while (i < count) {
                val item = itemsArray.optJSONObject(i)
                if (item != null) {
                    // optInt yields 0 when code is missing or not numeric, so such items are
                    // dropped, just like an explicit 0.
                    val code = item.optInt("code")
                    if (code != 0) {
                        var subcodes: MutableSet<Int?>? = null
                        val subcodesArray = item.optJSONArray("subcodes")
                        // An absent or empty subcodes array leaves the value null, but an array
                        // whose entries are all 0 gives an empty set instead; e.g. [0, 0] maps the
                        // code to an empty set.
                        if (subcodesArray != null && subcodesArray.length() > 0) {
                            subcodes = HashSet()
                            var j = 0
                            val subCount = subcodesArray.length()
                            while (j < subCount) {
                                val subcode = subcodesArray.optInt(j)
                                if (subcode != 0) {
                                    subcodes.add(subcode)
                                }
                                j++
                            }
                        }
                        items[code] = subcodes
                    }
                }
                i++
            }
            return items
        }
    }
}
