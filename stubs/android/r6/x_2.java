package r6;

import com.google.android.gms.tasks.CancellationTokenSource;
import com.google.android.gms.tasks.TaskCompletionSource;

/** Small stand-in for play-services-tasks' internal zzw (the task a continuation step completes; not public): a TaskCompletionSource that can also be canceled. */
public final class x_2 extends TaskCompletionSource<Object> {
    private final CancellationTokenSource cancel;

    public x_2() {
        this(new CancellationTokenSource());
    }

    private x_2(CancellationTokenSource cancel) {
        super(cancel.getToken());
        this.cancel = cancel;
    }

    public void t(Exception e) {
        setException(e);
    }

    public void v() {
        cancel.cancel();
    }
}
