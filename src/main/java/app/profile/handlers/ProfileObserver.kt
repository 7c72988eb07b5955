/*
 * Reacts to each `Resource` state from a profile request made by `ProfileFragment`, and the
 * constructor's `type` picks one of three reactions. Loading shows the shared loader. Every other
 * state hides it first. Error shows its message in a toast, Unauthorized shows the activity's
 * no-internet snackbar, and Retry navigates to the global retry destination with
 * `navigateFromSplash`. Only Success differs by type. It binds the profile and pushes it into the
 * fragment's view models, or it requests a fresh profile load, or it binds the profile with its
 * categories and confirms with a toast. Responses that are null or not one of these five states do
 * nothing.
 */
package app.profile.handlers

import android.util.Log
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.navigation.fragment.NavHostFragment
import app.routes.GlobalDirections
import app.ui.helper.ProfileStore
import app.ui.helper.Resource
import app.ui.helper.navigateFromSplash
import app.util.ViewUtils.hideLoader
import app.util.ViewUtils.showLoader
import com.tech.onh.MainActivity
import com.tech.onh.model.profile.ProfileDetails
import com.tech.onh.ui.profile.ProfileFragment

/**
 * `type` 0 and 1 have their own branches. Any other value takes the final branch.
 */
class ProfileObserver(val fragment: ProfileFragment, val type: Int) :
    Observer<Any?> {

    override fun onChanged(response: Any?) {
        when (type) {
            0 -> {
                when (response) {
                    is Resource.Success<*> -> {
                        hideLoader()
                        (response.data as ProfileDetails?)?.let {
                            // Binding happens only when both the `ProfileDetails` and its
                            // `response` are non-null. Otherwise Success only hides the loader.
                            it.response?.let { userData ->
                                fragment.bindProfile(userData)
                                if ((response.data as ProfileDetails).response.profile_photo?.isNotEmpty() == true) {
                                    // A photo value is passed to `candidateViewModel.message` only
                                    // when it is non-empty, so an empty or null photo leaves the
                                    // earlier value in place.
                                    fragment.candidateViewModel.message.value =
                                        (response.data as ProfileDetails).response.profile_photo!!
                                }
                                Log.e("OnH_app", "updating : userSharedViewModel")
                                // The same user data goes to `sharedProfileViewModel`, so other
                                // screens that share it see the bound profile.
                                fragment.sharedProfileViewModel.setProfile(userData)

                            }
                        }
                    }

                    is Resource.Error<*> -> {
                        hideLoader()
                        Toast.makeText(
                            fragment.requireContext(),
                            response.message.toString(),
                            Toast.LENGTH_SHORT
                        ).show()
                    }

                    is Resource.Loading<*> -> {
                        showLoader(fragment.context)
                    }

                    is Resource.Unauthorized<*> -> {
                        // The cast requires the fragment's host activity to be `MainActivity`.
                        hideLoader()
                        (fragment.activity as MainActivity).showNoInternetSnackbar()
                    }

                    is Resource.Retry<*> -> {
                        hideLoader()
                        // `ProfileStore.getInstance()` and the retry direction go to
                        // `navigateFromSplash`, which decides the navigation step.
                        val navController = NavHostFragment.findNavController(fragment)
                        navigateFromSplash(navController, ProfileStore.getInstance(), null, GlobalDirections.retryDestination())
                    }
                }
            }

            1 -> {
                when (response) {
                    is Resource.Success<*> -> {
                        hideLoader()
                        // This type does not bind the response data. It asks `profileViewModel` to
                        // fetch the profile again.
                        fragment.profileViewModel.fetchProfile()
                    }

                    is Resource.Error<*> -> {
                        hideLoader()

                        Toast.makeText(
                            fragment.requireContext(),
                            response.message.toString(),
                            Toast.LENGTH_SHORT
                        ).show()
                    }

                    is Resource.Loading<*> -> showLoader(fragment.context)
                    is Resource.Unauthorized<*> -> {
                        hideLoader()
                        (fragment.activity as MainActivity).showNoInternetSnackbar()
                    }

                    is Resource.Retry<*> -> {
                        hideLoader()
                        val navController = NavHostFragment.findNavController(fragment)
                        navigateFromSplash(navController, ProfileStore.getInstance(), null, GlobalDirections.retryDestination())
                    }
                }
            }

            else -> {
                when (response) {
                    is Resource.Success<*> -> {
                        hideLoader()
                        (response.data as ProfileDetails?)?.let {
                            it.response?.let { userData ->
                                fragment.bindProfile(userData)
                                Log.e("OnH_app", "updating : userSharedViewModel")
                                fragment.sharedProfileViewModel.setProfile(userData)
                                // Unlike type 0, this branch also copies the profile's categories
                                // into `candidateViewModel.categories`.
                                fragment.candidateViewModel.categories.value =
                                    userData.categories.let { it }
                                if ((response.data as ProfileDetails).response.profile_photo?.isNotEmpty() == true) {
                                    fragment.candidateViewModel.message.value =
                                        (response.data as ProfileDetails).response.profile_photo!!
                                }

                            }
                        }
                        // The confirmation shows on every Success in this branch, even when the
                        // data or its response is null and nothing was bound.
                        Toast.makeText(
                            fragment.requireContext(),
                            "Profile updated successfully",
                            Toast.LENGTH_SHORT
                        ).show()
                    }

                    is Resource.Error<*> -> {
                        hideLoader()
                        Toast.makeText(
                            fragment.requireContext(),
                            response.message.toString(),
                            Toast.LENGTH_SHORT
                        ).show()
                    }

                    is Resource.Loading<*> -> {
                        showLoader(fragment.context)
                    }

                    is Resource.Unauthorized<*> -> {
                        hideLoader()
                        (fragment.activity as MainActivity).showNoInternetSnackbar()
                    }

                    is Resource.Retry<*> -> {
                        hideLoader()
                        val navController = NavHostFragment.findNavController(fragment)
                        navigateFromSplash(navController, ProfileStore.getInstance(), null, GlobalDirections.retryDestination())
                    }
                }
            }
        }
    }
}
