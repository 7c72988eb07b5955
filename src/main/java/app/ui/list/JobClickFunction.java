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
    public Object invoke(Object o) {
        DataX p0 = (DataX) o;
        Intrinsics.checkNotNullParameter(p0, "p0");
        Fragment fragment = (AppliedFragment) this.receiver;
        FragmentManager parentFragmentManager = fragment.getParentFragmentManager();
        Intrinsics.checkNotNullExpressionValue(parentFragmentManager, "parentFragmentManager");
        UiHelpersKt.showJobDetailFragment(p0, parentFragmentManager);
        return Unit.INSTANCE;
    }

    public JobClickFunction(Object o) {
        // Arity 1, bound receiver o, with the method name and JVM signature it refers to.
        super(1, o, AppliedFragment.class, "onJobClick", "onJobClick(Lcom/tech/onh/model/jobs/DataX;)V", 0);
    }
}
