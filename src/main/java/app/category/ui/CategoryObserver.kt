/*
 * Handles two LiveData streams for the categories screen, chosen by kind: kind 0 stores the
 * profile's categories on the fragment, any other kind follows the categories request. On success
 * it stores the list, seeds fragment.requestParams once from the profile, marks each listed
 * category whose id is in requestParams as selected, then pushes the list to the adapter and
 * refreshes the count. isDirty, fromFresherFlow and requestParams are fragment state this code
 * both reads and writes.
 */
package app.category.ui

import android.util.Log
import androidx.lifecycle.Observer
import com.tech.onh.MainActivity
import com.tech.onh.model.category.CategoryRequestParam
import com.tech.onh.model.category.CategoryResponse
import com.tech.onh.model.profile.Category
import com.tech.onh.model.profile.Response
import com.tech.onh.ui.categories.CategoriesFragment
import app.util.ViewUtils
import app.ui.helper.Resource

/**
 * LiveData observer used by [CategoriesFragment].
 * `kind` 0 receives the profile response, any other value receives the categories result.
 */
class CategoryObserver(
    private val fragment: CategoriesFragment,
    private val kind: Int,
) : Observer<Any?> {

    override fun onChanged(t: Any?) {
        when (kind) {
            0 -> {
                // Stores the user's categories from the profile response
                val profile = t as Response
                fragment.userCategories = profile.categories as ArrayList<Category>
            }
            else -> {
                // Categories result handler
                when (val res = t as Resource<*>) {
                    is Resource.Success<*> -> {
                        ViewUtils.hideLoader()
                        val categoryResponse = res.data as CategoryResponse?
                        if (categoryResponse != null) {
                            // Replaced on every success, so selection flags come only from the new
                            // objects plus the marking below.
                            fragment.list = categoryResponse.categories

                            // now prepare, before the selections are re-applied below, so that
                            // categories seeded from the profile show as selected
                            if (!fragment.isDirty) {
                                try {
                                    // Seeds only outside the fresher flow and only when
                                    // requestParams is empty, so choices already made are kept.
                                    if (!fragment.fromFresherFlow && fragment.requestParams.isEmpty()) {
                                        for (category in fragment.response?.categories ?: emptyList()) {
                                            val skillList = ArrayList<String>()
                                            if (category.key_skills.isNullOrEmpty().not()) {
                                                // Brackets are stripped and the text split on
                                                // commas: "[Java, Kotlin]" becomes "Java" and "
                                                // Kotlin", keeping the leading space.
                                                val splitValues = category.key_skills?.replace("[", "")
                                                    ?.replace("]", "")?.split(",")
                                                skillList.addAll(splitValues!!)
                                            }
                                            val categoryRequest = CategoryRequestParam(
                                                category_id = category.id,
                                                key_skills = skillList,
                                                experience = category.experience,
                                                experience_in_years = category.experience_year_text
                                            )
                                            // Keyed by category id, so a category listed twice in
                                            // the profile keeps only its last entry.
                                            fragment.requestParams[categoryRequest.category_id] =
                                                categoryRequest // category-id and its object
                                        }
                                    }
                                    // Set even when seeding is skipped, so later successes never
                                    // seed again; if an exception is thrown earlier the flag stays
                                    // false and the next success retries.
                                    fragment.isDirty = true // the request params are prepared only once
                                } catch (err: Exception) {
                                    Log.e("OnH_app", "prepareCategoryRequestObject: ${err.message}")
                                }
                            }

                            // Flags are only set to true here, never cleared.
                            if (fragment.requestParams.isNotEmpty()) {
                                for (next in fragment.requestParams.entries) {
                                    for (category in fragment.list) {
                                        if (category.id == next.key) {
                                            category.isSelected = true
                                        }
                                    }
                                }
                            }

                            // For debugging purpose
                            for (category in fragment.list) {
                                if (category.isSelected) {
                                    Log.d(
                                        "OnH_app",
                                        "bindObserver: ${category.id} -> ${category.name}"
                                    )
                                }
                            }
                            // reflect the changes
                            fragment.categoryAdapter.updateCategories(fragment.list)
                            // Runs after updateCategories has recomputed the adapter's
                            // selectedCount for this list.
                            fragment.updateSelectedCount()
                        }
                    }

                    is Resource.Error<*> -> {
                        ViewUtils.hideLoader()
                    }

                    is Resource.Loading<*> -> {
                        // requireContext throws if the fragment is not attached when loading
                        // starts.
                        ViewUtils.showLoader(fragment.requireContext())
                    }

                    is Resource.Unauthorized<*> -> {
                        ViewUtils.hideLoader()
                        (fragment.activity as MainActivity).showNoInternetSnackbar()
                    }

                    else -> {}
                }
            }
        }
    }
}
