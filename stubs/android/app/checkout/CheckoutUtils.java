package app.checkout;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/** Small stand-in for Razorpay checkout's analytics (inside that SDK, not served here): the shared events map and the tracked events. */
public final class CheckoutUtils {
    public static final Map<String, Object> events = new HashMap<>();
    public static final Map<String, JSONObject> tracked = new HashMap<>();

    public static void trackEvent(String name, JSONObject properties) {
        tracked.put(name, properties);
    }
}
