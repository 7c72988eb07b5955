package app.tasks;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

/** Small stand-in for play-services-tasks' internal continueWithTask step (not public): the continuation, and the task it completes. */
public final class ContinueWithTaskListener implements OnSuccessListener<Object>, OnFailureListener, OnCanceledListener {
    public final Continuation continuation;
    public final CancelableTaskCompletionSource result;

    public ContinueWithTaskListener(Continuation continuation, CancelableTaskCompletionSource result) {
        this.continuation = continuation;
        this.result = result;
    }

    @Override
    public void onSuccess(Object value) {
        // Skips the continuation, unlike Play services, which completes with the task the
        // continuation returns.
        result.setResult(value);
    }

    @Override
    public void onFailure(Exception e) {
        result.setException(e);
    }

    @Override
    public void onCanceled() {
        result.cancel();
    }
}
