package app.tasks;

import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

/**
 * Small stand-in for play-services-tasks' internal listeners that share one shape (not public): either
 * onSuccessTask's step (stepOrLock the SuccessContinuation, resultOrListener the
 * CancelableTaskCompletionSource it completes) or an OnFailure/OnCanceled completion listener
 * (stepOrLock its lock, resultOrListener the listener).
 */
public final class TaskStepListener implements OnSuccessListener<Object>, OnFailureListener, OnCanceledListener {
    public final Object stepOrLock;
    public final Object resultOrListener;

    public TaskStepListener(Object stepOrLock, Object resultOrListener) {
        this.stepOrLock = stepOrLock;
        this.resultOrListener = resultOrListener;
    }

    @Override
    public void onSuccess(Object value) {
        ((CancelableTaskCompletionSource) resultOrListener).setResult(value);
    }

    @Override
    public void onFailure(Exception e) {
        ((CancelableTaskCompletionSource) resultOrListener).setException(e);
    }

    @Override
    public void onCanceled() {
        ((CancelableTaskCompletionSource) resultOrListener).cancel();
    }
}
