/*
 * A no-argument callback that reloads the job detail through the fragment's loadJobDetail and
 * returns Unit for Kotlin callers.
 */
package app.jobdetail;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ReloadJobAction extends Lambda implements Function0 {
    public final JobDetailBottomSheet fragment;

    public ReloadJobAction(JobDetailBottomSheet fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        fragment.loadJobDetail();
        return Unit.INSTANCE;
    }

}
