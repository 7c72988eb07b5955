package core;

import android.os.AsyncTask;

import java.util.concurrent.Executor;

/** Small stand-in for the Facebook SDK's FacebookSdk.getExecutor() (that SDK is not served here); same default executor. */
public final class EventExecutor {
    public static Executor getExecutor() {
        return AsyncTask.THREAD_POOL_EXECUTOR;
    }
}
