package aa;

public abstract class f_2 extends Exception {
    public static final StackTraceElement[] p;

    /**
     * True only when the system property is set, as it is under a Surefire test run.
     */
    public static final boolean o = (System.getProperty("surefire.test.class.path") != null);

    static {
        StackTraceElement[] stackTraceElementArr = new StackTraceElement[0];
        p = stackTraceElementArr;
    }

    @Override
    public final synchronized Throwable fillInStackTrace() {
        // Returning null skips stack capture, which keeps repeated throws of a shared instance
        // cheap.
        return null;
    }
}
