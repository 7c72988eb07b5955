package app.measurement;

/** Small stand-in for a play-services-measurement internal runnable (not served here) that answers a result receiver with the app's metadata; only queued. */
public final class QueuedServiceCall {
    public QueuedServiceCall(ServiceClient client, AppMetadata app, MeasurementResultReceiver receiver) {
    }
}
