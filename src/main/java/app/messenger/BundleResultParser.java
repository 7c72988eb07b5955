/*
 * Returns a successful task's result as a Bundle. A failure becomes an IOException with message
 * SERVICE_NOT_AVAILABLE and the task's exception as its cause. The class holds no state, so one
 * shared INSTANCE serves all callers.
 */
package app.messenger;

import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import java.io.IOException;

public final class BundleResultParser implements Continuation {
    public static final BundleResultParser INSTANCE;

    @Override
    public final Object then(final Task task) throws IOException {
        if (task.isSuccessful()) {
            return (Bundle) task.getResult();
        }
        // The failure is logged only when the Rpc tag allows debug output, and it is thrown either
        // way.
        if (Log.isLoggable("Rpc", Log.DEBUG)) {
            final String value = String.valueOf(task.getException());
            Log.d("Rpc", "Error making request: " + value);
        }
        throw new IOException("SERVICE_NOT_AVAILABLE", task.getException());
    }

    static {
        INSTANCE = new BundleResultParser();
    }
}
