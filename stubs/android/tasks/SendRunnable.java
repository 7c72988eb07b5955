package tasks;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

/** Small stand-in for the Facebook SDK's codeless-session request runnable (that SDK is not served here): one POST to url. */
public final class SendRunnable implements Runnable {
    private final String url;

    public SendRunnable(String url) {
        this.url = url;
    }

    @Override
    public void run() {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
            c.setRequestMethod("POST");
            c.getResponseCode();
            c.disconnect();
        } catch (IOException ignored) {
        }
    }
}
