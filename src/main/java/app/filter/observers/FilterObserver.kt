/*
 * Routes values emitted to an observer into a FilterFragment, choosing how to read each value from
 * the integer code given at construction. Code 0 takes a Resource holding the profile-setting
 * response: it drives the loader, shows errors, and fills the job type list, marking job types
 * saved in the session and those already chosen in the fragment. Codes 1 to 4 store one chosen
 * salary, gender, city or area, write its name or a placeholder into the matching input and set
 * that field's active state. Code 5 replaces the selected categories, and every other code
 * replaces the selected job types. Code 0 reads those selected job types, so a selection stored
 * earlier is marked again when a response arrives.
 */
package app.filter.observers

import android.widget.Toast

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import com.tech.onh.MainActivity
import com.tech.onh.model.profile.Category
import com.tech.onh.model.profileSettingData.Area
import com.tech.onh.model.profileSettingData.City
import com.tech.onh.model.profileSettingData.ExpectedCtc
import com.tech.onh.model.profileSettingData.Gender
import com.tech.onh.model.profileSettingData.JobType
import com.tech.onh.model.profileSettingData.ProfileSettingResponse
import com.tech.onh.ui.filter.FilterFragment

import app.ui.helper.Resource

import app.ui.helper.ProfileStore

import app.util.ViewUtils

import java.lang.reflect.Type
import java.util.ArrayList

/**
 * The type code picks which payload onChanged expects, and any value outside 0 to 5 is treated as
 * a job type list.
 */
class FilterObserver(
    val fragment: FilterFragment,
    val type: Int
) : Observer<Any?> {
    /**
     * Each branch casts the untyped value, so a payload that does not match the type code throws
     * ClassCastException.
     */
    override fun onChanged(result: Any?) {
        when (type) {
            // ---------------- PROFILE SETTING ----------------
            0 -> {
                // A null result matches none of the Resource cases and falls to the empty else
                // branch.
                val result = result as Resource<*>?

                when (result) {
                    is Resource.Success<*> -> {
                        ViewUtils.hideLoader()
                        // A null payload leaves response null, so the block below is skipped after
                        // the loader is hidden.
                        val data = result.data as ProfileSettingResponse?

                        val response = data?.response
                        val jobTypes = response?.job_types

                        // This is true only when job_types is present but empty, so an empty list
                        // is never bound or submitted.
                        val listIsEmpty = response != null && jobTypes != null && jobTypes.isEmpty()

                        // For example, a response with job_types of [] is skipped, while a list of
                        // three entries goes on to be shown.
                        if (!listIsEmpty && response != null) {
                            // A null job_types list returns from onChanged altogether, so the
                            // selection restore below does not run.
                            val list = response.job_types ?: return

                            // -------------------------------------------------------
                            // The full list is always submitted; when filters are
                            // active, job types saved in the session are marked
                            // as selected first.
                            // -------------------------------------------------------

                            fragment.binding.jobTypeList.apply {
                                // A one-row grid laid out horizontally, so the job types scroll
                                // sideways as chips.
                                layoutManager =
                                    StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL)
                                adapter = fragment.jobTypeAdapter
                                setHasFixedSize(true)
                            }

                            // A non-empty fragment.jobTypes is the signal that filters are active.
                            if (fragment.jobTypes.isNotEmpty()) {
                                // -------------------------------------------------------
                                // CASE 1: mark job types stored in the session as selected
                                // -------------------------------------------------------
                                val session = ProfileStore.getInstance()
                                // A missing key falls back to an empty string, which gives an
                                // empty list below rather than a Gson parse.
                                val json = session.prefs
                                    .getString(session.jobTypesKey, "")
                                    .toString()
                                val listType: Type =
                                    object : TypeToken<MutableList<JobType?>?>() {}.type
                                val sessionJobTypes: Iterable<JobType> =
                                    if (json.isNotEmpty()) {
                                        Gson().fromJson(json, listType)
                                    } else
                                        emptyList()

                                // Flags are set on the list before it is submitted, so the adapter
                                // gets objects that are already marked, and these loops only set
                                // flags and never clear them.
                                for (item in sessionJobTypes) {
                                    list.forEach { jobType ->
                                        if (jobType.id == item.id) {
                                            jobType.isSelected = true
                                        }
                                    }
                                }

                                // Both cases submit the same list, and they differ only in the
                                // marking done above.
                                fragment.jobTypeAdapter.submitList(list)

                            } else {
                                // -------------------------------------------------------
                                // CASE 2: show the list as received
                                // -------------------------------------------------------
                                fragment.jobTypeAdapter.submitList(list)
                            }

                            // -------- restore selections
                            fragment.selectedJobTypes?.let { selected ->
                                if (selected.isNotEmpty()) {

                                    // This second pass applies the selections held in the fragment
                                    // by changing items of the adapter's current list in place.
                                    selected.forEach { item ->
                                        val mainListSelected = fragment.jobTypeAdapter.currentList

                                        mainListSelected.forEach { it ->
                                            if (item.id == it.id) {
                                                it.isSelected = true
                                            }
                                        }
                                    }

                                    // Changes made in place do not produce a new list to compare,
                                    // so a full redraw is forced to show the flags.
                                    fragment.jobTypeAdapter.notifyDataSetChanged()
                                }
                            }
                        }
                    }

                    is Resource.Error<*> -> {
                        ViewUtils.hideLoader()
                        // The server or failure message is shown, after the loader has been hidden
                        // so it does not stay on screen.
                        Toast.makeText(
                            fragment.requireContext(),
                            result.message.toString(),
                            Toast.LENGTH_SHORT
                        ).show()
                    }

                    is Resource.Loading<*> -> {
                        // The loader stays up until a Success, Error or Unauthorized result hides
                        // it.
                        ViewUtils.showLoader(fragment.context)
                    }

                    is Resource.Unauthorized<*> -> {
                        // This cast throws if the fragment is not hosted by MainActivity.
                        ViewUtils.hideLoader()
                        (fragment.activity as MainActivity).showNoInternetSnackbar()
                    }
                    else -> {}
                }
            }

            // ---------------- SALARY ----------------
            1 -> {
                // A null value clears the salary selection and brings back the placeholder text.
                val result = result as ExpectedCtc?
                fragment.selectedCtc = result

                fragment.binding.salaryInput.setText(
                    if (fragment.selectedCtc?.name.isNullOrEmpty())
                        "Select Salary Range"
                    else
                        fragment.selectedCtc?.name
                )

                // A null selection counts as active, and only an entry whose id is -1 is inactive:
                // id 3 gives true, id -1 gives false and null gives true.
                fragment.setSalaryActive(
                    !(fragment.selectedCtc != null && fragment.selectedCtc?.id == -1)
                )
            }

            // ---------------- GENDER ----------------
            2 -> {
                val result = result as Gender?
                fragment.selectedGender = result

                fragment.binding.genderInput.setText(
                    if (fragment.selectedGender?.name.isNullOrEmpty())
                        "Select Gender"
                    else
                        fragment.selectedGender?.name
                )

                // Unlike salary, gender is active only when its id is non-null and non-empty, so a
                // null gender gives false.
                fragment.setGenderActive(!fragment.selectedGender?.id.isNullOrEmpty())
            }

            // ---------------- CITY ----------------
            3 -> {
                val result = result as City?
                fragment.selectedCity = result

                fragment.binding.cityInput.setText(
                    if (fragment.selectedCity?.name.isNullOrEmpty())
                        "Select City"
                    else
                        fragment.selectedCity?.name
                )

                // City follows the gender rule: it is active only for a non-empty id.
                fragment.setCityActive(!fragment.selectedCity?.id.isNullOrEmpty())
            }

            // ---------------- AREA ----------------
            4 -> {
                val result = result as Area?
                fragment.selectedArea = result

                fragment.binding.areaInput.setText(
                    if (fragment.selectedArea?.name.isNullOrEmpty())
                        "Select Area"
                    else
                        fragment.selectedArea?.name
                )

                // Area uses the same id rule as gender and city.
                fragment.setAreaActive(!fragment.selectedArea?.id.isNullOrEmpty())
            }

            // ---------------- CATEGORY ----------------
            5 -> {
                // The emitted list must be an ArrayList, because the cast to ArrayList throws for
                // other list types or for null.
                val result = result as List<Category>?
                fragment.selectedCategories = result as ArrayList<Category>
            }

            // ---------------- JOB TYPES ----------------
            else -> {
                // The stored list is read again by the profile-setting branch when it marks
                // selections in the adapter's current list.
                val result = result as List<JobType>?
                fragment.selectedJobTypes = result as ArrayList<JobType>
            }
        }
    }
}
