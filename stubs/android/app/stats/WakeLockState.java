package app.stats;

/** Small stand-in for play-services-stats' WakeLock internals (its fields are private): its lock, name and held count. */
public final class WakeLockState {
    public final Object lock = new Object();
    public String name;
    public int heldCount;

    public boolean isHeld() {
        return heldCount > 0;
    }

    public void clearHolders() {
    }

    public void release(int flags) {
        heldCount--;
    }
}
