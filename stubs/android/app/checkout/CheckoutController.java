package app.checkout;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/** Small stand-in for Razorpay checkout's presenter (inside that SDK, not served here): its WebView page, and it records the options and messages it is given. */
public final class CheckoutController {
    public WebViewPage webView;
    public final List<Object> given = new ArrayList<>();

    public void applyOptions(JSONObject options) {
        given.add(options);
    }

    public void postMessage(String message) {
        given.add(message);
    }
}
