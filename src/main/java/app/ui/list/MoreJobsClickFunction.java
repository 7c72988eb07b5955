package app.ui.list;

import com.tech.onh.ui.applied.AppliedFragment;

import gc.j_2;
import vb.l_2;

import java.util.Objects;

// Function reference to AppliedFragment.onMoreJobClick.
public final class MoreJobsClickFunction extends j_2 implements fc.a_2 {
    @Override
    public Object a() {
        AppliedFragment fragment = (AppliedFragment) this.p;
        Objects.requireNonNull(fragment);
        h.b_2.d(fragment).m();
        return l_2.a;
    }

    public MoreJobsClickFunction(Object o) {
        super(0, o, AppliedFragment.class, "onMoreJobClick", "onMoreJobClick()V", 0);
    }
}
