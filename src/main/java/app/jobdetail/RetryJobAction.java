/*
 * A no-argument callback for retrying the job load, which calls the fragment's loadJobDetail and
 * returns Unit for Kotlin callers.
 */
package app.jobdetail;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RetryJobAction extends Lambda implements Function0 {
    public final JobDetailBottomSheet fragment;

    public RetryJobAction(JobDetailBottomSheet fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        fragment.loadJobDetail();
        return Unit.INSTANCE;
    }
}
