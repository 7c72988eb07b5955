package app.measurement;

/** Small stand-in for play-services-measurement's internal session tracker (not served here): its core, and its engagement tracker (this object) with the pending engagement task. */
public final class SessionTracker {
    public MeasurementCore core;
    public final SessionTracker engagement = this;
    public DelayedTask pendingTask;

    public void i() {
    }

    public void recordEngagement(boolean foreground, boolean force, long elapsed) {
    }
}
