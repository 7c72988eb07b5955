package app.checkout;

import android.webkit.WebView;

/** Small stand-in for Razorpay checkout's WebView wrapper (inside that SDK, not served here): view shows the page, focus is the focus mode last set. */
public final class WebViewPage {
    public WebView view;
    public int focus;

    public void navigate(int mode, String url) {
        view.loadUrl(url);
    }

    public void setFocusMode(int mode) {
        focus = mode;
    }
}
