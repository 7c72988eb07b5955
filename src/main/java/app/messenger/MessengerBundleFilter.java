/*
 * Wraps a Bundle in an already-completed task, but a bundle that holds the google.messenger key
 * becomes null. A null input stays null. One shared stateless INSTANCE serves all callers.
 */
package app.messenger;

import android.os.Bundle;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class MessengerBundleFilter implements SuccessContinuation {
    public static final MessengerBundleFilter INSTANCE;
    @Override
    public final Task then(final Object o) {
        Bundle bundle = (Bundle)o;
        if (bundle != null && bundle.containsKey("google.messenger")) {
            bundle = null;
        }
        return Tasks.forResult(bundle);
    }

    static {
        INSTANCE = new MessengerBundleFilter();
    }
}
