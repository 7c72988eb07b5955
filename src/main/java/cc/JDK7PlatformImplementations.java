/*
 * Decides how to attach a suppressed exception. The nested holder reads the Android SDK level
 * once, through reflection, when it is first used. addSuppressed calls Throwable.addSuppressed
 * directly unless that level is known and 18 or lower; in that case it uses the superclass
 * implementation.
 */
package cc;

/**
 * Delegates to {@link Throwable#addSuppressed(Throwable)} unless running on Android below API 19.
 */
public class JDK7PlatformImplementations extends kotlin.internal.PlatformImplementations {
    public static final class ReflectSdkVersion {
        public static final Integer sdkVersion;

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
            sdkVersion = sdkInt != null && sdkInt > 0 ? sdkInt : null;
        }
    }

    @Override
    public void addSuppressed(Throwable rootThrowable, Throwable throwableToSuppress) {
        // A null version, as happens off Android or when the reflection fails, counts as new
        // enough. For example, 19 passes and 18 falls back.
        boolean kitkatOrLater = ReflectSdkVersion.sdkVersion == null || ReflectSdkVersion.sdkVersion > 18;
        if (kitkatOrLater) {
            rootThrowable.addSuppressed(throwableToSuppress);
        } else {
            super.addSuppressed(rootThrowable, throwableToSuppress);
        }
    }
}
