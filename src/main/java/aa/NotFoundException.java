/*
 * Shares one preallocated not-found exception whose stack trace is replaced with ReaderException's
 * NO_TRACE.
 */
package aa;

public final class NotFoundException extends ReaderException {
    public static final NotFoundException INSTANCE;

    static {
        NotFoundException instance = new NotFoundException();
        INSTANCE = instance;
        instance.setStackTrace(ReaderException.NO_TRACE);
    }
}
