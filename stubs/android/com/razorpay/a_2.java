package com.razorpay;

/** Small stand-in for Razorpay checkout's AnalyticsEvent (obfuscated inside that SDK, not served here): o is the event name. */
public enum a_2 {
    OTP_RECEIVED;

    public final String o = name().toLowerCase();
}
