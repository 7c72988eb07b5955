package cc;

/**
 * Delegates to {@link Throwable#addSuppressed(Throwable)} unless running on Android below API 19.
 */
public class a_2 extends kotlin.internal.PlatformImplementations {
    /**
     * Holds the Android SDK level read by reflection, or null when it is unknown or not running on
     * Android.
     */
    public static final class a_3 {
        public static final Integer a;

        static {
            Integer sdkInt;
            try {
                Class<?> buildClass = Class.forName("android.os.Build$VERSION");
                Object value = buildClass.getField("SDK_INT").get(null);
                sdkInt = value instanceof Integer ? (Integer) value : null;
            } catch (Throwable ignored) {
                sdkInt = null;
            }
            // Only a positive version counts as known
            a = sdkInt != null && sdkInt > 0 ? sdkInt : null;
        }
    }

    @Override
    public void addSuppressed(Throwable rootThrowable, Throwable throwableToSuppress) {
        // An unknown SDK level is treated as new enough, so plain JVMs always call addSuppressed
        // directly.
        boolean kitkatOrLater = a_3.a == null || a_3.a > 18;
        if (kitkatOrLater) {
            // Throwable.addSuppressed exists only from API 19, so older devices must use the
            // superclass path.
            rootThrowable.addSuppressed(throwableToSuppress);
        } else {
            super.addSuppressed(rootThrowable, throwableToSuppress);
        }
    }
}
