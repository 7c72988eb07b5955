package app.measurement;

/** Small stand-in for play-services-measurement's internal delayed task zzap (not served here): scheduledTime is when it is due (0 = not scheduled), run() its work. */
public abstract class DelayedTask {
    public volatile long scheduledTime;

    public abstract void run();

    public void cancel() {
        scheduledTime = 0L;
    }
}
