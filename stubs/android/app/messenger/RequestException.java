package app.messenger;

/** Small stand-in for play-services-cloud-messaging's internal MessengerIpcClient failure (no public API gives it). */
public final class RequestException extends Exception {
    public RequestException(String message, Throwable cause) {
        super(message, cause);
    }
}
