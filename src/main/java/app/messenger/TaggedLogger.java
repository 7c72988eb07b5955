/*
 * Serves one of two roles, depending on the constructor. As a shared holder it queues IPC requests
 * on a MessengerIpcClient. As a tagged logger it prefixes messages and filters debug output by the
 * lowest loggable level. getInstance creates the shared holder once, with a one-thread scheduled
 * executor, and enqueue replaces the client when the current one refuses a request.
 */
package app.messenger;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.common.internal.GmsLogger;
import com.google.android.gms.common.util.concurrent.NamedThreadFactory;
import com.google.android.gms.tasks.Task;

import java.util.Locale;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

public class TaggedLogger {
    public static TaggedLogger instance;

    /**
     * Holds either the current MessengerIpcClient or a GmsLogger, depending on the constructor.
     */
    public Object queue;
    public int logLevel;

    public final Object logPrefix;
    public final Object tag;

    public synchronized <T> Task<T> enqueue(final IpcRequest<T> ipcRequest) {
        if (Log.isLoggable("MessengerIpcClient", Log.DEBUG)) {
            final String value = String.valueOf(ipcRequest);
            Log.d("MessengerIpcClient", "Queueing " + value);
        }
        // If the current client refuses the request, a new client is built and stored before one
        // retry; the new client's send result is not checked.
        if (!((MessengerIpcClient)this.queue).send(ipcRequest)) {
            ((MessengerIpcClient) (this.queue = new MessengerIpcClient(this))).send(ipcRequest);
        }
        // Callers get the request's completion task, which is settled later and not here.
        return ipcRequest.completion.getTask();
    }

    public static synchronized TaggedLogger getInstance(final Context context) {
        if (TaggedLogger.instance == null) {
            // Creation happens under the class lock, so only one instance is built. The executor
            // is wrapped so callers cannot reconfigure it.
            TaggedLogger.instance = new TaggedLogger(context, Executors.unconfigurableScheduledExecutorService(Executors.newScheduledThreadPool(1,
                    new NamedThreadFactory("MessengerIpcClient"))));
        }
        return TaggedLogger.instance;
    }

    public void logDebug(String message, Object... args) {
        // Debug output goes out when logLevel is Log.DEBUG or lower.
        if (this.logLevel <= Log.DEBUG) {
            message = this.formatMessage(message, args);
            Log.d((String) this.tag, message);
        }
    }

    public void logError(String message, Object... args) {
        message = this.formatMessage(message, args);
        Log.e((String) this.tag, message);
    }

    public String formatMessage(String message, Object... args) {
        // Arguments are formatted only when some are given, so a message with a stray % and no
        // arguments is left as it is.
        if (args != null && args.length > 0) {
            message = String.format(Locale.US, message, args);
        }

        return ((String) this.logPrefix).concat(message);
    }

    public TaggedLogger(final Context context, final ScheduledExecutorService scheduledExecutorService) {
        this.queue = new MessengerIpcClient(this);
        this.logLevel = 1;
        this.logPrefix = scheduledExecutorService;
        this.tag = context.getApplicationContext();
    }

    public TaggedLogger(final String tag, final String[] array) {
        final int length = array.length;
        String logPrefix;
        if (length == 0) {
            logPrefix = "";
        }
        else {
            // Example: the array {a, b} gives the prefix "[a,b] ". A comma is added only once the
            // builder holds more than the opening bracket.
            final StringBuilder sb = new StringBuilder();
            sb.append('[');
            for (int i = 0; i < length; ++i) {
                final String str = array[i];
                if (sb.length() > 1) {
                    sb.append(",");
                }
                sb.append(str);
            }
            sb.append("] ");
            logPrefix = sb.toString();
        }
        this.logPrefix = logPrefix;
        this.tag = tag;
        this.queue = new GmsLogger(tag);
        int logLevel;
        // This finds the lowest loggable level from Log.VERBOSE to Log.ASSERT. If none is
        // loggable, logLevel ends one past Log.ASSERT and debug output is off.
        for (logLevel = Log.VERBOSE; logLevel <= Log.ASSERT && !Log.isLoggable((String) this.tag, logLevel); ++logLevel) {}
        this.logLevel = logLevel;
    }
}
