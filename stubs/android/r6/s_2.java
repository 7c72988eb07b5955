package r6;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

/** Small stand-in for play-services-tasks' internal continueWithTask step (not public): q the continuation, r the x_2 it completes. */
public final class s_2 implements OnSuccessListener<Object>, OnFailureListener, OnCanceledListener {
    public final Continuation q;
    public final x_2 r;

    public s_2(Continuation q, x_2 r) {
        this.q = q;
        this.r = r;
    }

    @Override
    public void onSuccess(Object result) {
        r.setResult(result);
    }

    @Override
    public void onFailure(Exception e) {
        r.t(e);
    }

    @Override
    public void onCanceled() {
        r.v();
    }
}
