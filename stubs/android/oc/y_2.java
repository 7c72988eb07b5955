package oc;

import android.os.Looper;

/** Small stand-in for play-services-measurement's internal main-thread check (an R8-merged static, not served here). */
public final class y_2 {
    public static boolean u() {
        return Looper.myLooper() == Looper.getMainLooper();
    }
}
