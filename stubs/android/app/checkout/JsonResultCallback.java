package app.checkout;

import org.json.JSONObject;

/** Small stand-in for Razorpay checkout's JSON result callback (inside that SDK, not served here). */
public interface JsonResultCallback {
    void onResult(JSONObject result);
}
