/*
 * Routes each emitted Resource state to UI handling for one of eight fragment types. Each public
 * constructor pairs a fixed integer kind with a fragment, and onChanged uses that kind to pick a
 * branch and cast owner back to the matching type. Every branch shows the shared ViewUtils loader
 * on Loading and hides it on Success, Error and Unauthorized. Unauthorized also asks MainActivity
 * for its no-internet snackbar. Success work varies by branch: it fills a list adapter, marks
 * preselected skills, or writes the profile to the ProfileStore singleton and then navigates.
 * Because the primary constructor is private, kind and owner can only be paired through those
 * constructors.
 */
package app.ui.list

import android.os.Bundle
import android.util.Log
import android.widget.Toast

import androidx.lifecycle.Observer
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.LinearLayoutManager

import app.jobdetail.JobApplyBasicInfoFragment
import app.profile.handlers.SharedProfileViewModel
import app.ui.helper.Resource

import com.tech.onh.MainActivity
import com.tech.onh.R
import com.tech.onh.model.jobs.DataX
import com.tech.onh.model.jobs.JobListResponse
import com.tech.onh.model.login.LoginOtpResponse
import com.tech.onh.model.profile.ProfileDetails
import com.tech.onh.model.profile.Response
import com.tech.onh.model.skills.SkillsResponse
import com.tech.onh.ui.applied.AppliedFragment
import com.tech.onh.ui.categories.SkillsFragment
import com.tech.onh.ui.loginRegister.ExperiencedFragment
import com.tech.onh.ui.loginRegister.FresherFragment
import com.tech.onh.ui.loginRegister.PersonalDetailsFragment
import com.tech.onh.ui.loginRegister.RegisterFragment
import com.tech.onh.ui.profile.EditProfileFragment

import app.ui.helper.ProfileStore

import app.util.ViewUtils

/**
 * Observer of [Resource] states shared by several fragments; [kind] selects the fragment
 * whose handling runs for each state (loading, success, error, unauthorized).
 */
class FragmentStateObserver private constructor(
    val kind: Int,
    val owner: Any
) : Observer<Any?> {
    /**
     * The incoming value is cast to a nullable Resource. A null emission matches no `is` branch
     * and falls into the empty else, so nothing changes on screen. A non-null value that is not a
     * Resource throws ClassCastException at the cast.
     */
    override fun onChanged(data: Any?) {
        // Kinds 0 to 6 each have a branch. Kind 7, and any other number, falls to the
        // EditProfileFragment branch at the end.
        when (kind) {

            0 -> {
                val fragment = owner as AppliedFragment
                when (val dataState = data as Resource<*>?) {
                    is Resource.Loading -> {
                        ViewUtils.showLoader(fragment.requireContext())
                    }

                    is Resource.Success -> {
                        ViewUtils.hideLoader()
                        // Null response data returns after the loader is already hidden, so the
                        // list and the empty state keep whatever they showed before.
                        val jobResponse = dataState.data as JobListResponse? ?: return
                        val allAppliedJobList: List<DataX> = jobResponse.data
                        Log.d("OnH_app", "bindObserver: ${allAppliedJobList.size}")
                        // An empty list shows the empty state and returns before any adapter is
                        // built, so an adapter from an earlier emission stays attached to the
                        // RecyclerView.
                        if (allAppliedJobList.isEmpty()) {
                            fragment.showEmptyState(true)
                            return
                        }
                        // A new adapter is built on every non-empty Success and stored on the
                        // fragment. Its two click callbacks are cast to plain function types so
                        // the adapter can call them without knowing the fragment.
                        fragment.appliedJobAdapter = AppliedJobsAdapter(
                            JobClickFunction(fragment) as Function1<DataX, Unit>,
                            MoreJobsClickFunction(fragment) as Function0<Unit>
                        )
                        // The `!!` throws if the fragment's binding has already been cleared when
                        // this emission arrives.
                        val authorizedRecycler = fragment.binding!!.rvJobs
                        authorizedRecycler.layoutManager = LinearLayoutManager(authorizedRecycler.getContext())
                        authorizedRecycler.adapter = fragment.appliedJobAdapter
                        authorizedRecycler.setHasFixedSize(true)
                        // The list is handed to the adapter before the empty state is turned off,
                        // so the rows are in place when the list becomes visible.
                        fragment.appliedJobAdapter.submitList(allAppliedJobList)
                        fragment.appliedJobAdapter.notifyDataSetChanged()
                        fragment.showEmptyState(false)
                    }

                    is Resource.Error -> {
                        ViewUtils.hideLoader()
                    }

                    is Resource.Unauthorized -> {
                        ViewUtils.hideLoader()
                        (fragment.activity as MainActivity).showNoInternetSnackbar()
                    }

                    else -> {}
                }
            }

            // --- SkillsFragment ---------------------------------------------------

            1 -> {
                val fragment = owner as SkillsFragment
                when (val dataState = data as Resource<*>?) {
                    is Resource.Loading -> {
                        ViewUtils.showLoader(fragment.requireContext())
                    }

                    is Resource.Success -> {
                        ViewUtils.hideLoader()
                        // Null data returns with the loader hidden and the skills list left as it
                        // was.
                        val skillsResponse = dataState.data as SkillsResponse? ?: return
                        // Preselection marks response items before they reach the adapter. For
                        // example, with selectedSkills [3, 7] and skill ids [1, 3, 5, 7], items 3
                        // and 7 get isSelected = true and selectedSkillIds receives 3, then 7. The
                        // cost is (selected count) × (skill count) comparisons.
                        if (!fragment.selectedSkills.isNullOrEmpty()) {
                            for (skillId in fragment.selectedSkills!!) {
                                for (i in 0 until skillsResponse.category.skills.size) {
                                    if (skillId == skillsResponse.category.skills.get(i).id) {
                                        skillsResponse.category.skills.get(i).isSelected = true
                                        // An id is added each time it matches. An id listed twice
                                        // in selectedSkills is therefore added twice.
                                        fragment.selectedSkillIds.add(skillsResponse.category.skills.get(i).id)
                                    }
                                }
                            }
                        }
                        // The list is submitted whether or not any preselection ran, so the
                        // adapter always receives the fresh category skills.
                        fragment.skillsAdapter.submitList(skillsResponse.category.skills)
                    }

                    is Resource.Error -> {
                        ViewUtils.hideLoader()
                    }

                    is Resource.Unauthorized -> {
                        ViewUtils.hideLoader()
                        (fragment.activity as MainActivity).showNoInternetSnackbar()
                    }

                    else -> {}
                }
            }

            // --- JobApplyBasicInfoFragment ----------------------------------------

            2 -> {
                val fragment = owner as JobApplyBasicInfoFragment
                when (val dataState = data as Resource<*>?) {
                    is Resource.Loading -> {
                        ViewUtils.showLoader(fragment.requireContext())
                    }

                    is Resource.Success -> {
                        ViewUtils.hideLoader()
                        // Two early returns skip all later steps, including the toast, when either
                        // the details or their inner response is null.
                        val profileDetails = dataState.data as ProfileDetails? ?: return
                        val response: Response = profileDetails.response ?: return
                        // The profile is saved first, then a saved flag is written under the
                        // store's profileSavedKey. apply() writes to disk asynchronously, but the
                        // in-memory prefs see the new value at once.
                        ProfileStore.getInstance().saveProfile(response)
                        val prefs = ProfileStore.getInstance()
                        prefs.prefs.edit().putBoolean(prefs.profileSavedKey, true).apply()
                        (fragment.sharedProfileViewModel.value as SharedProfileViewModel).setProfile(response)
                        // This runs after the shared view model has received the profile, so the
                        // redrawn views can read it.
                        fragment.updateViews(false, false)
                        // The toast text comes from the server's message field, not from a fixed
                        // string.
                        Toast.makeText(
                            fragment.context,
                            (dataState.data as ProfileDetails).message,
                            Toast.LENGTH_SHORT
                        ).show()
                    }

                    is Resource.Error -> {
                        ViewUtils.hideLoader()
                    }

                    is Resource.Unauthorized -> {
                        ViewUtils.hideLoader()
                        (fragment.activity as MainActivity).showNoInternetSnackbar()
                    }

                    else -> {}
                }
            }

            // --- ExperiencedFragment ----------------------------------------------

            3 -> {
                val fragment = owner as ExperiencedFragment
                when (val dataState = data as Resource<*>?) {
                    is Resource.Loading -> {
                        // This uses the nullable context rather than requireContext, so the loader
                        // call does not itself throw when the fragment is detached.
                        ViewUtils.showLoader(fragment.context)
                    }

                    is Resource.Success -> {
                        ViewUtils.hideLoader()
                        val profileDetails = dataState.data as ProfileDetails? ?: return
                        // The profile and the logged-in flag are stored before navigating, so the
                        // home destination can read them as soon as it starts.
                        ProfileStore.getInstance().saveProfile(profileDetails.response)
                        ProfileStore.getInstance().setLoggedIn(true)
                        NavHostFragment.findNavController(fragment).navigate(R.id.action_experiencedFragment_to_homeFragment)
                    }

                    is Resource.Error -> {
                        ViewUtils.hideLoader()
                        // Failures show the Resource's message as a short toast. The user stays on
                        // the current screen.
                        Toast.makeText(fragment.requireContext(), dataState.message.toString(), Toast.LENGTH_SHORT).show()
                    }

                    is Resource.Unauthorized -> {
                        ViewUtils.hideLoader()
                        (fragment.activity as MainActivity).showNoInternetSnackbar()
                    }

                    else -> {}
                }
            }

            // --- FresherFragment --------------------------------------------------

            4 -> {
                val fragment = owner as FresherFragment
                when (val dataState = data as Resource<*>?) {
                    is Resource.Loading -> {
                        ViewUtils.showLoader(fragment.context)
                    }

                    is Resource.Success -> {
                        ViewUtils.hideLoader()
                        val profileDetails = dataState.data as ProfileDetails? ?: return
                        // This follows the same order as the experienced branch (save profile, set
                        // logged in, go home), with the navigation action that starts from this
                        // fragment.
                        ProfileStore.getInstance().saveProfile(profileDetails.response)
                        ProfileStore.getInstance().setLoggedIn(true)
                        NavHostFragment.findNavController(fragment).navigate(R.id.action_fresherFragment_to_homeFragment)
                    }

                    is Resource.Error -> {
                        ViewUtils.hideLoader()
                        // Error handling matches the other registration branches: hide the loader,
                        // then toast the message.
                        Toast.makeText(fragment.requireContext(), dataState.message.toString(), Toast.LENGTH_SHORT).show()
                    }

                    is Resource.Unauthorized -> {
                        ViewUtils.hideLoader()
                        (fragment.activity as MainActivity).showNoInternetSnackbar()
                    }

                    else -> {}
                }
            }

            // --- PersonalDetailsFragment ------------------------------------------

            5 -> {
                val fragment = owner as PersonalDetailsFragment
                when (val dataState = data as Resource<*>?) {
                    is Resource.Loading -> {
                        ViewUtils.showLoader(fragment.context)
                    }

                    is Resource.Success -> {
                        ViewUtils.hideLoader()
                        val profileDetails = dataState.data as ProfileDetails? ?: return
                        // Here the store records personal details as saved instead of a login, and
                        // navigation moves on to the professional-details step rather than home.
                        ProfileStore.getInstance().saveProfile(profileDetails.response)
                        ProfileStore.getInstance().setPersonalDetailsSaved(true)
                        NavHostFragment.findNavController(fragment).navigate(R.id.action_personalDetailsFragment_to_professionalDetailsFragment)
                    }

                    is Resource.Error -> {
                        ViewUtils.hideLoader()
                        // The user stays on the form after a failure, so entered values remain for
                        // a retry.
                        Toast.makeText(fragment.requireContext(), dataState.message.toString(), Toast.LENGTH_SHORT).show()
                    }

                    is Resource.Unauthorized -> {
                        ViewUtils.hideLoader()
                        (fragment.activity as MainActivity).showNoInternetSnackbar()
                    }

                    else -> {}
                }
            }

            // --- RegisterFragment -------------------------------------------------

            6 -> {
                val fragment = owner as RegisterFragment
                when (val dataState = data as Resource<*>?) {
                    is Resource.Loading -> {
                        ViewUtils.showLoader(fragment.context)
                    }

                    is Resource.Success -> {
                        ViewUtils.hideLoader()
                        // Only the presence of the OTP response is checked. None of its fields are
                        // read before moving on.
                        if (dataState.data as LoginOtpResponse? == null) return
                        // A string is stored under the "user_token" key in the fragment's profile
                        // store prefs before navigation.
                        fragment.profileStore.prefs.edit().putString("user_token", "alex").apply()
                        val bundle = Bundle()
                        // The OTP screen receives the typed mobile number and the consent checkbox
                        // state as bundle arguments.
                        bundle.putString("mobileNumber", fragment.binding!!.mobile.text.toString())
                        bundle.putBoolean("whatsappConsent", fragment.binding!!.checkbox.isChecked)
                        // isLogin is forwarded only when this fragment has arguments. A missing
                        // key inside them defaults to false.
                        if (fragment.arguments != null) {
                            bundle.putBoolean("isLogin", fragment.arguments!!.getBoolean("isLogin", false))
                        }
                        NavHostFragment.findNavController(fragment)
                            .navigate(R.id.action_registerFragment_to_OTPFragment, bundle)
                    }

                    is Resource.Error -> {
                        ViewUtils.hideLoader()
                        // Failures here are only logged. No toast or other UI message is shown.
                        Log.i("OnH_app", "bindObserver: ${dataState.message}")
                    }

                    is Resource.Unauthorized -> {
                        ViewUtils.hideLoader()
                        (fragment.activity as MainActivity).showNoInternetSnackbar()
                    }

                    else -> {}
                }
            }

            // --- EditProfileFragment ----------------------------------------------

            else -> {
                val fragment = owner as EditProfileFragment
                when (val dataState = data as Resource<*>?) {
                    is Resource.Loading -> {
                        ViewUtils.showLoader(fragment.context)
                    }

                    is Resource.Success -> {
                        // Unlike the other branches, null data does not return early. The success
                        // toast and the back navigation happen either way, and only the save is
                        // skipped.
                        if (dataState.data != null) {
                            ProfileStore.getInstance().saveProfile((dataState.data as ProfileDetails).response)
                        }
                        Toast.makeText(fragment.requireContext(), "Profile updated successfully", Toast.LENGTH_SHORT).show()
                        // In this branch the loader is hidden after the toast is shown rather than
                        // first.
                        ViewUtils.hideLoader()
                        // navigateUp returns to the previous destination once the profile update
                        // succeeds.
                        NavHostFragment.findNavController(fragment).navigateUp()
                    }

                    is Resource.Error -> {
                        ViewUtils.hideLoader()
                        // On failure the user stays on the edit screen, with the error message
                        // shown as a toast.
                        Toast.makeText(fragment.requireContext(), dataState.message.toString(), Toast.LENGTH_SHORT).show()
                    }

                    is Resource.Unauthorized -> {
                        ViewUtils.hideLoader()
                        (fragment.activity as MainActivity).showNoInternetSnackbar()
                    }

                    else -> {}
                }
            }
        }
    }

    /**
     * Kind 0 selects the applied-jobs list handling.
     */
    constructor(fragment: AppliedFragment) : this(0, fragment)

    /**
     * Kind 1 selects skills preselection and list submission.
     */
    constructor(fragment: SkillsFragment) : this(1, fragment)

    /**
     * Kind 2 selects the profile save plus shared view model update for the job-apply form.
     */
    constructor(fragment: JobApplyBasicInfoFragment) : this(2, fragment)

    /**
     * Kind 3 selects the login-and-go-home flow for experienced registration.
     */
    constructor(fragment: ExperiencedFragment) : this(3, fragment)

    /**
     * Kind 4 selects the same login-and-go-home flow for fresher registration.
     */
    constructor(fragment: FresherFragment) : this(4, fragment)

    /**
     * Kind 5 selects the personal-details save and the step to professional details.
     */
    constructor(fragment: PersonalDetailsFragment) : this(5, fragment)

    /**
     * Kind 6 selects the OTP request handling and navigation to the OTP screen.
     */
    constructor(fragment: RegisterFragment) : this(6, fragment)

    /**
     * Kind 7 has no explicit branch and is handled by the else branch of onChanged.
     */
    constructor(fragment: EditProfileFragment) : this(7, fragment)
}
