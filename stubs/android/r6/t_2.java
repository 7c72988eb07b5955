package r6;

import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

/** Small stand-in for play-services-tasks' internal listeners R8 merged here (not public): onSuccessTask's step (q continuation, r the x_2 it completes) or an OnFailure/OnCanceled completion listener (q lock, r listener). */
public final class t_2 implements OnSuccessListener<Object>, OnFailureListener, OnCanceledListener {
    public final Object q;
    public final Object r;

    public t_2(Object q, Object r) {
        this.q = q;
        this.r = r;
    }

    @Override
    public void onSuccess(Object result) {
        ((x_2) r).setResult(result);
    }

    @Override
    public void onFailure(Exception e) {
        ((x_2) r).t(e);
    }

    @Override
    public void onCanceled() {
        ((x_2) r).v();
    }
}
