package com.razorpay;

import android.util.Log;

import java.util.Map;

import org.json.JSONObject;

/** Small stand-in for Razorpay checkout's AnalyticsUtil (obfuscated inside that SDK, not served here): c turns properties into JSON, h logs an error. */
public final class d_2 {
    public static JSONObject c(Map<String, Object> properties) {
        return new JSONObject(properties);
    }

    public static void h(Exception e, String level, String message) {
        Log.e("com.razorpay.checkout", level + ": " + message, e);
    }
}
