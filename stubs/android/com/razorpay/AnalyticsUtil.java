package com.razorpay;

import android.util.Log;

import java.util.Map;

import org.json.JSONObject;

/** Small stand-in for Razorpay checkout's AnalyticsUtil (obfuscated inside that SDK, not served here): it turns properties into JSON and reports errors. */
public final class AnalyticsUtil {
    public static JSONObject toJson(Map<String, Object> properties) {
        return new JSONObject(properties);
    }

    public static void reportError(Exception e, String level, String message) {
        Log.e("com.razorpay.checkout", level + ": " + message, e);
    }
}
