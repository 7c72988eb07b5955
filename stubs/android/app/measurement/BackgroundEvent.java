package app.measurement;

/** Small stand-in for play-services-measurement's internal "app went to the background" event (not served here): its tracker's holder, timestamp and elapsed time. */
public final class BackgroundEvent {
    public ObjectHolder holder;
    public long timestamp;
    public long elapsed;
}
