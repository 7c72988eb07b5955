package app.measurement;

import android.os.Looper;

/** Small stand-in for play-services-measurement's internal main-thread check (not served here). */
public final class Threads {
    public static boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }
}
