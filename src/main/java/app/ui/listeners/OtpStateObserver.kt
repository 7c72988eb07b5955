/*
 * Reacts to Resource states from the login flow, with the action fixed at construction choosing
 * one of three handlers: 0 for the OTP send result, 1 for OTP verification, and any other value
 * for the profile fetch. Loading shows the shared loader, while Success, Error and Unauthorized
 * hide it, and Unauthorized in every handler shows MainActivity's no-internet snackbar. A verified
 * login stores the token and asks the profile view model to fetch the profile. The profile handler
 * saves that profile, marks the user logged in and navigates on. A null state matches no branch
 * and does nothing.
 */
package app.ui.listeners

import android.os.Bundle
import android.util.Log
import android.widget.Toast
import androidx.lifecycle.Observer
import app.ui.helper.ProfileStore
import app.ui.helper.Resource
import com.tech.onh.MainActivity
import com.tech.onh.R
import com.tech.onh.model.login.LoginOtpResponse
import com.tech.onh.model.login.LoginVerifyOtpResponse
import com.tech.onh.model.profile.ProfileDetails
import com.tech.onh.ui.loginRegister.OTPFragment
import androidx.navigation.fragment.NavHostFragment
import app.util.ViewUtils

class OtpStateObserver(val otpFragment: OTPFragment, val action: Int) : Observer<Any?> {
    override fun onChanged(state: Any?) {
        if (this.action == 0) {
            val response = state as Resource<*>?
            if (response is Resource.Success<*>) {
                ViewUtils.hideLoader()
                val data = (response as Resource.Success<LoginOtpResponse?>).data
                if (data != null) {
                    otpFragment.showToast(data.message)
                    otpFragment.resendTimer.start()
                    val binding = otpFragment.binding
                    // binding!! throws if the fragment's view binding is null; tvResend is made
                    // unclickable at the same moment the resend timer starts.
                    binding!!.tvResend.isClickable = false
                    // Resets the repository's OTP result to null; null matches none of the
                    // Resource checks here, so an observer that receives it does nothing.
                    otpFragment.getAuthViewModel().authRepository.loginOtpResult.value = null
                }
            } else if (response is Resource.Error<*>) {
                ViewUtils.hideLoader()
            } else if (response is Resource.Loading<*>) {
                ViewUtils.showLoader(otpFragment.context)
            } else if (response is Resource.Unauthorized<*>) {
                ViewUtils.hideLoader()
                // The cast throws if the fragment has no activity or is hosted by another activity
                // type.
                val activity = otpFragment.activity
                (activity as MainActivity).showNoInternetSnackbar()
            }
        } else if (this.action == 1) {
            val response = state as Resource<*>?
            val message: String?
            if (response is Resource.Success<*>) {
                ViewUtils.hideLoader()
                val loginDataResponse = (response as Resource.Success<LoginVerifyOtpResponse?>).data
                if (loginDataResponse != null) {
                    if (loginDataResponse.status == 1) {
                        // A status-1 response with an empty token returns here with the loader
                        // hidden, but with no toast, no timer cancel and no stored token.
                        if (!loginDataResponse.access_token.isNotEmpty()) {
                            return
                        }
                        otpFragment.resendTimer.cancel()
                        val session = ProfileStore.getInstance()
                        // The token is written with apply() under the key user_token before the
                        // profile is requested.
                        session.prefs.edit().putString("user_token", loginDataResponse.access_token).apply()
                        otpFragment.profileViewModel.value!!.fetchProfile()
                        return
                    }
                    // Any status other than 1 is treated as a failure and its message is toasted;
                    // a Success carrying null data only hides the loader.
                    message = loginDataResponse.message
                    otpFragment.showToast(message)
                    return
                }
            } else if (response is Resource.Error<*>) {
                ViewUtils.hideLoader()
                // Verification errors are only logged; nothing is shown to the user.
                message = response.message
                Log.i("OnH_app", "bindObserver: " + message)
                return
            } else if (response is Resource.Loading<*>) {
                ViewUtils.showLoader(otpFragment.context)
            } else {
                if (response is Resource.Unauthorized<*>) {
                    ViewUtils.hideLoader()
                    val activity = otpFragment.activity
                    (activity as MainActivity).showNoInternetSnackbar()
                }
            }
        } else {
            val response = state as Resource<*>?
            if (response is Resource.Success<*>) {
                ViewUtils.hideLoader()
                val data = (response as Resource.Success<ProfileDetails?>).data
                if (data != null) {
                    val profile = data.response
                    if (profile != null) {
                        ProfileStore.getInstance().saveProfile(profile)
                        val bundle = Bundle()
                        // All four of full_name, dob, email_address and experience_type must be
                        // non-empty to go home; e.g. a profile with an empty dob goes to the
                        // personal details screen instead.
                        if (!profile.full_name.isNullOrEmpty() && !profile.dob.isNullOrEmpty() && !profile.email_address.isNullOrEmpty() && !profile.experience_type.isNullOrEmpty()) {
                            val session = ProfileStore.getInstance()
                            // Login status is set true on both paths, but only the home path also
                            // marks onboarding complete.
                            session.prefs.edit().putBoolean(session.loginStatusKey, true).apply()
                            ProfileStore.getInstance().setDetailsFilled(true)
                            ProfileStore.getInstance().setOnboardingComplete(true)
                            NavHostFragment.findNavController(otpFragment).navigate(R.id.action_OTPFragment_to_homeFragment, bundle, null)
                        } else {
                            val session = ProfileStore.getInstance()
                            session.prefs.edit().putBoolean(session.loginStatusKey, true).apply()
                            ProfileStore.getInstance().setDetailsFilled(false)
                            NavHostFragment.findNavController(otpFragment).navigate(R.id.action_OTPFragment_to_personalDetailsFragment, bundle, null)
                        }
                    }
                }
            } else if (response is Resource.Error<*>) {
                ViewUtils.hideLoader()
                // String.valueOf turns a null message into the text null rather than failing.
                Toast.makeText(otpFragment.requireContext(), java.lang.String.valueOf(response.message), Toast.LENGTH_SHORT).show()
                return
            } else if (response is Resource.Loading<*>) {
                // Unlike the other handlers, this one uses requireContext, which throws if the
                // fragment is not attached.
                ViewUtils.showLoader(otpFragment.requireContext())
            } else {
                if (response is Resource.Unauthorized<*>) {
                    ViewUtils.hideLoader()
                    val activity = otpFragment.activity
                    (activity as MainActivity).showNoInternetSnackbar()
                    return
                }
                return
            }
            return
        }
    }
}
