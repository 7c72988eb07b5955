package app.jobdetail;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Runs fragment.openWhatsApp() when invoked.
 */
public final class NextQuestionAction extends Lambda implements Function0 {

    public final JobDetailBottomSheet fragment;

    public NextQuestionAction(JobDetailBottomSheet fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        JobDetailBottomSheet fragment = this.fragment;
        int i = JobDetailBottomSheet.INIT_MARKER;
        fragment.openWhatsApp();
        return Unit.INSTANCE;
    }
}
