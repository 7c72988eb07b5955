/*
 * Keeps every session value in one private preferences file and exposes it in two ways: typed
 * getters and setters, and public key names plus the prefs object for screens that read or write
 * entries directly. The getters read the file on each access and decode JSON with Gson, and each
 * setter writes one key with apply. Building the store registers it as the instance that
 * getInstance returns.
 */
package app.ui.helper

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.tech.onh.model.profile.Response

/**
 * The session: token, profile, cached profile settings, flags and filter values, all kept in the
 * app's SharedPreferences (the file FCMService writes the device token to).
 */
class ProfileStore(context: Context) {

    /**
     * The file is named after the package with a ".prefs" suffix, so every store built in the app
     * opens the same file.
     */
    @JvmField
    val prefs: SharedPreferences =
        context.getSharedPreferences(context.packageName + ".prefs", Context.MODE_PRIVATE)

    @JvmField val loginStatusKey = "isLoggedIn"
    @JvmField val profileSettingKey = "profileSetting"
    @JvmField val jobTypesKey = "jobTypes"
    @JvmField val basicDetailsKey = "isBasicDetailsFilled"
    /** The basic-info popup's save writes the flag that setDetailsFilled writes and Apply reads. */
    @JvmField val profileSavedKey = basicDetailsKey
    @JvmField val filterSalaryKey = "filterSalary"
    @JvmField val filterGenderKey = "filterGender"
    @JvmField val filterCityKey = "filterCity"
    @JvmField val filterAreaKey = "filterArea"
    @JvmField val filterJobTypesKey = "filterJobTypes"
    @JvmField val filterCategoriesKey = "filterCategories"

    /**
     * The most recently built store replaces the shared instance. Calling getInstance before any
     * store is built throws, because the lateinit field is still unset.
     */
    init {
        instance = this
    }

    /**
     * Decodes a fresh object on each read. When no profile has been saved, the string is null and
     * Gson returns null.
     */
    val profile: Response?
        get() = Gson().fromJson(prefs.getString("profile", null), Response::class.java)

    fun saveProfile(response: Response?) {
        prefs.edit().putString("profile", Gson().toJson(response)).apply()
    }

    val profileSettingData: com.tech.onh.model.profileSettingData.Response?
        get() = Gson().fromJson(
            prefs.getString(profileSettingKey, null),
            com.tech.onh.model.profileSettingData.Response::class.java
        )

    val referralCode: String
        get() = prefs.getString("referralCode", "").toString()

    val deviceToken: String
        get() = prefs.getString("deviceToken", "").toString()

    fun setLoggedIn(value: Boolean) = prefs.edit().putBoolean(loginStatusKey, value).apply()

    fun setDetailsFilled(value: Boolean) = prefs.edit().putBoolean(basicDetailsKey, value).apply()

    fun setPersonalDetailsSaved(value: Boolean) = prefs.edit().putBoolean("isPersonalDetailsSaved", value).apply()

    fun setOnboardingComplete(value: Boolean) = prefs.edit().putBoolean("isOnboardingComplete", value).apply()

    companion object {
        private lateinit var instance: ProfileStore

        /** The store the application made at start (ONHApplication.sessionManager). */
        @JvmStatic
        fun getInstance(): ProfileStore = instance
    }
}
