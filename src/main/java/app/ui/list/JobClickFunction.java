/*
 * Kotlin function object bound to an AppliedFragment that opens the detail screen for a clicked
 * job. invoke casts the bound receiver, gets its parent fragment manager, passes the job and that
 * manager to showJobDetailFragment, and returns Unit.
 */
package app.ui.list;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.tech.onh.model.jobs.DataX;
import com.tech.onh.ui.applied.AppliedFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import app.ui.helper.UiHelpersKt;

// Function reference to AppliedFragment.onJobClick.
public final class JobClickFunction extends FunctionReferenceImpl implements Function1 {
    @Override
    public Object invoke(Object item) {
        // The argument must be a non-null DataX. A null throws NullPointerException naming p0, and
        // another type throws ClassCastException.
        DataX job = (DataX) item;
        Intrinsics.checkNotNullParameter(job, "p0");
        Fragment fragment = (AppliedFragment) this.receiver;
        FragmentManager parentFragmentManager = fragment.getParentFragmentManager();
        Intrinsics.checkNotNullExpressionValue(parentFragmentManager, "parentFragmentManager");
        UiHelpersKt.showJobDetailFragment(job, parentFragmentManager);
        return Unit.INSTANCE;
    }

    public JobClickFunction(Object receiver) {
        // Arity 1, bound receiver, with the method name and JVM signature it refers to.
        super(1, receiver, AppliedFragment.class, "onJobClick", "onJobClick(Lcom/tech/onh/model/jobs/DataX;)V", 0);
    }
}
