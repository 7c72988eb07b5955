/*
 * Reacts to clicks on the OTP screen, with caseIndex, fixed at construction, choosing the action.
 * Cases 0 and 1 both navigate up; case 2 asks the view model to send an OTP to the stored mobile
 * number; any other index checks the entered code and starts its verification in the view model's
 * coroutine scope. Every branch reads the fragment's fields at click time, so mobileNumber must be
 * set before cases 2 and up can run.
 */
package app.ui.listeners;

import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.ViewModelKt;
import androidx.navigation.fragment.NavHostFragment;

import com.tech.onh.ui.loginRegister.AuthViewModel;
import com.tech.onh.ui.loginRegister.OTPFragment;

import java.util.HashMap;
import java.util.Objects;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class OtpClickListener implements View.OnClickListener {

    /**
     * Values outside 0 to 2, for example 3 or -1, all reach the verification branch.
     */
    public final int caseIndex;
    public final OTPFragment fragment;

    public OtpClickListener(OTPFragment otpFragment, int caseIndex) {
        this.caseIndex = caseIndex;
        this.fragment = otpFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.caseIndex) {
            case 0:
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                NavHostFragment.findNavController(fragment).navigateUp();
                return;
            case 1:
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                NavHostFragment.findNavController(fragment).navigateUp();
                return;
            case 2:
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                HashMap hashMap = new HashMap();
                String str = fragment.mobileNumber;
                if (str != null) {
                    hashMap.put("mobile_no", str);
                    fragment.getAuthViewModel().loginOTP(hashMap);
                    return;
                } else {
                    // A null mobileNumber ends the click with an uninitialized-property exception,
                    // and nothing is sent.
                    Intrinsics.throwUninitializedPropertyAccessException("mobileNumber");
                    throw null;
                }
            default:
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Only the length is checked: a 5-character entry shows the toast and stops, while
                // any entry of 6 or more characters proceeds.
                if (fragment.getEnteredOtp().length() < 6) {
                    Toast.makeText(fragment.getContext(), "Please enter valid OTP", Toast.LENGTH_SHORT).show();
                    return;
                }
                HashMap hashMap2 = new HashMap();
                hashMap2.put("otp", fragment.getEnteredOtp());
                String str2 = fragment.mobileNumber;
                if (str2 != null) {
                    hashMap2.put("mobile_no", str2);
                    AuthViewModel authViewModel = fragment.getAuthViewModel();
                    Objects.requireNonNull(authViewModel);
                    // The request runs on the view model's scope, so it continues after this click
                    // returns and is cancelled when the view model is cleared.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(authViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoginVerifyOtpContinuation(authViewModel, hashMap2, null));
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("mobileNumber");
                throw null;
        }
    }
}
