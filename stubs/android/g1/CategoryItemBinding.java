package g1;

/** Small stand-in for Razorpay checkout's SMS data holder (obfuscated inside that SDK, not served here); only sender is read. */
public final class CategoryItemBinding {
    public final String sender;

    public CategoryItemBinding(String otp, String sender, String bank) {
        this.sender = sender;
    }
}
