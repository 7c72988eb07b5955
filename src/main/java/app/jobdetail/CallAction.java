/*
 * A no-argument callback that hands the call action to the fragment's onCallClicked and returns
 * Unit, so it fits where a Kotlin Function0 is expected.
 */
package app.jobdetail;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CallAction extends Lambda implements Function0 {

    public final JobDetailBottomSheet fragment;

    public CallAction(JobDetailBottomSheet fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        fragment.onCallClicked();
        return Unit.INSTANCE;
    }
}
