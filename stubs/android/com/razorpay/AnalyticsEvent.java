package com.razorpay;

/** Small stand-in for Razorpay checkout's AnalyticsEvent (obfuscated inside that SDK, not served here). */
public enum AnalyticsEvent {
    OTP_RECEIVED;

    public final String eventName = name().toLowerCase();
}
