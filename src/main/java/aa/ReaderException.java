/*
 * Abstract checked exception base that skips stack-trace capture, and also exposes a shared empty
 * trace array and a test-run flag.
 */
package aa;

public abstract class ReaderException extends Exception {
    public static final StackTraceElement[] NO_TRACE;

    public static final boolean isStackTrace = (System.getProperty("surefire.test.class.path") != null);

    static {
        StackTraceElement[] emptyTrace = new StackTraceElement[0];
        NO_TRACE = emptyTrace;
    }

    @Override
    public final synchronized Throwable fillInStackTrace() {
        return null;
    }
}
