/*
 * A no-argument callback for retrying the assessment, which reloads the whole job detail through
 * the fragment's loadJobDetail and returns Unit.
 */
package app.jobdetail;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RetryAssessmentAction extends Lambda implements Function0 {
    public final JobDetailBottomSheet fragment;

    public RetryAssessmentAction(JobDetailBottomSheet fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        fragment.loadJobDetail();
        return Unit.INSTANCE;
    }
}
