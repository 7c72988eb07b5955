package safety;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/** Small stand-in for the Facebook SDK's CrashShieldHandler (that SDK is not served here): an object that threw once stays switched off. */
public final class CrashShield {
    private static final Set<Object> crashing = Collections.synchronizedSet(Collections.newSetFromMap(new WeakHashMap<>()));

    public static boolean isDisabled(Object o) {
        return crashing.contains(o);
    }

    /**
     * Ignores e, while the SDK also records the throwable.
     */
    public static void handleThrowable(Throwable e, Object o) {
        crashing.add(o);
    }
}
