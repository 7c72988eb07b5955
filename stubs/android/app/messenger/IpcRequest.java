package app.messenger;

import android.os.Bundle;

import com.google.android.gms.tasks.TaskCompletionSource;

/** Small stand-in for play-services-cloud-messaging's internal MessengerIpcClient request (no public API gives it): id, message code, data, and the task a reply completes. */
public abstract class IpcRequest<T> {
    public final int requestId;
    public final int what;
    public final Bundle data;
    public final TaskCompletionSource<T> completion = new TaskCompletionSource<>();

    public IpcRequest(int requestId, int what, Bundle data) {
        this.requestId = requestId;
        this.what = what;
        this.data = data;
    }

    public abstract void handleResponse(Bundle result);

    public abstract boolean expectsAck();

    @SuppressWarnings("unchecked")
    public void complete(Object result) {
        completion.setResult((T) result);
    }

    public void fail(RequestException e) {
        completion.setException(e);
    }
}
