package app.checkout;

import android.app.Activity;
import android.view.View;

/** Small stand-in for Razorpay checkout's OTP-autoread screen (inside that SDK, not served here): its activity, OTP field and OTP flags. */
public final class OtpScreen {
    public Activity activity;
    public View otpInput;
    public boolean razorpayOtp;
    public boolean paymentOtpReceived;
}
