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

/**
 * One listener class serves several OTP screen buttons; caseIndex picks the action and is fixed at
 * construction.
 */
public final class OtpClickListener implements View.OnClickListener {

    public final int caseIndex;
    public final OTPFragment fragment;

    public OtpClickListener(OTPFragment oTPFragment, int i) {
        this.caseIndex = i;
        this.fragment = oTPFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.caseIndex) {
            case 0:
                OTPFragment this$0 = this.fragment;
                int i = OTPFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // Cases 0 and 1 both navigate back with the same call.
                NavHostFragment.findNavController(this$0).navigateUp();
                return;
            case 1:
                OTPFragment this$02 = this.fragment;
                int i2 = OTPFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                NavHostFragment.findNavController(this$02).navigateUp();
                return;
            case 2:
                OTPFragment this$03 = this.fragment;
                int i3 = OTPFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(this$03, "this$0");
                HashMap hashMap = new HashMap();
                String str = this$03.mobileNumber;
                // A null mobile number throws instead of sending the request without it.
                if (str != null) {
                    hashMap.put("mobile_no", str);
                    this$03.getAuthViewModel().loginOTP(hashMap);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mobileNumber");
                    throw null;
                }
            default:
                OTPFragment this$04 = this.fragment;
                int i4 = OTPFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(this$04, "this$0");
                // Fewer than 6 characters shows a toast and sends nothing; longer input passes
                // this check.
                if (this$04.getEnteredOtp().length() < 6) {
                    Toast.makeText(this$04.getContext(), "Please enter valid OTP", 0).show();
                    return;
                }
                HashMap hashMap2 = new HashMap();
                hashMap2.put("otp", this$04.getEnteredOtp());
                String str2 = this$04.mobileNumber;
                if (str2 != null) {
                    hashMap2.put("mobile_no", str2);
                    AuthViewModel authViewModel = this$04.getAuthViewModel();
                    Objects.requireNonNull(authViewModel);
                    // Verification runs as a coroutine in the view model's scope with the OTP and
                    // mobile number map.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(authViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoginVerifyOtpContinuation(authViewModel, hashMap2, null));
                    return;
                }
                // Reached only when the mobile number is null after the OTP length check passed.
                Intrinsics.throwUninitializedPropertyAccessException("mobileNumber");
                throw null;
        }
    }
}
