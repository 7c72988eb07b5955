package app.ui.listeners;

import android.view.View;
import android.widget.Toast;

import com.tech.onh.ui.loginRegister.AuthViewModel;
import com.tech.onh.ui.loginRegister.OTPFragment;

import java.util.HashMap;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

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
                int i = OTPFragment.UNSET;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // Cases 0 and 1 both navigate back with the same call.
                h.b_2.d(this$0).m();
                return;
            case 1:
                OTPFragment this$02 = this.fragment;
                int i2 = OTPFragment.UNSET;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                h.b_2.d(this$02).m();
                return;
            case 2:
                OTPFragment this$03 = this.fragment;
                int i3 = OTPFragment.UNSET;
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
                int i4 = OTPFragment.UNSET;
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
                    ec.a_2.m(h.b_2.e(authViewModel), null, 0, new LoginVerifyOtpContinuation(authViewModel, hashMap2, null), 3, null);
                    return;
                }
                // Reached only when the mobile number is null after the OTP length check passed.
                Intrinsics.throwUninitializedPropertyAccessException("mobileNumber");
                throw null;
        }
    }
}
