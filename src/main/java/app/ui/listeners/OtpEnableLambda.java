/*
 * Turns a Boolean into the enabled state of the OTP fragment's submit button, returning Unit.
 */
package app.ui.listeners;

import com.tech.onh.ui.loginRegister.OTPFragment;

import databinding.OtpBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class OtpEnableLambda extends Lambda implements Function1 {

    public final OTPFragment fragment;

    public OtpEnableLambda(OTPFragment oTPFragment) {
        super(1);
        this.fragment = oTPFragment;
    }

    @Override
    public Object invoke(Object obj) {
        boolean booleanValue = ((Boolean) obj).booleanValue();
        OtpBinding otpBinding = this.fragment.binding;
        // The fragment's binding must be set when this runs; if binding is null, the check throws
        // instead of updating the button.
        Intrinsics.checkNotNull(otpBinding);
        otpBinding.submit.setEnabled(booleanValue);
        return Unit.INSTANCE;
    }
}
