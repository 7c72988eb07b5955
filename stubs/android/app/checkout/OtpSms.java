package app.checkout;

/** Small stand-in for Razorpay checkout's SMS data holder (obfuscated inside that SDK, not served here); only sender is read. */
public final class OtpSms {
    public final String sender;

    public OtpSms(String otp, String sender, String bank) {
        this.sender = sender;
    }
}
