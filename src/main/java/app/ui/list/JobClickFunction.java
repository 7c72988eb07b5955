package app.ui.list;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.tech.onh.model.jobs.DataX;
import com.tech.onh.ui.applied.AppliedFragment;

import fc.l_2;
import gc.j_2;
import app.ui.helper.UiHelpersKt;

// Function reference to AppliedFragment.onJobClick.
public final class JobClickFunction extends j_2 implements l_2 {
    @Override
    public Object j(Object o) {
        DataX p0 = (DataX) o;
        gc.l_2.f(p0, "p0");
        Fragment fragment = (AppliedFragment) this.p;
        FragmentManager parentFragmentManager = fragment.getParentFragmentManager();
        gc.l_2.e(parentFragmentManager, "parentFragmentManager");
        UiHelpersKt.showJobDetails(p0, parentFragmentManager);
        return vb.l_2.a;
    }

    public JobClickFunction(Object o) {
        // Arity 1, bound receiver o, with the method name and JVM signature it refers to.
        super(1, o, AppliedFragment.class, "onJobClick", "onJobClick(Lcom/tech/onh/model/jobs/DataX;)V", 0);
    }
}
