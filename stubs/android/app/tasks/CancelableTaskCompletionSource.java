package app.tasks;

import com.google.android.gms.tasks.CancellationTokenSource;
import com.google.android.gms.tasks.TaskCompletionSource;

/** Small stand-in for play-services-tasks' internal zzw (the task a continuation step completes; not public): a TaskCompletionSource that can also be canceled. */
public final class CancelableTaskCompletionSource extends TaskCompletionSource<Object> {
    private final CancellationTokenSource cancellation;

    public CancelableTaskCompletionSource() {
        this(new CancellationTokenSource());
    }

    private CancelableTaskCompletionSource(CancellationTokenSource cancellation) {
        super(cancellation.getToken());
        this.cancellation = cancellation;
    }

    public void cancel() {
        cancellation.cancel();
    }
}
