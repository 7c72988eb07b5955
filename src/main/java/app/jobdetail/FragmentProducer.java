package app.jobdetail;

import androidx.fragment.app.Fragment;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Returns the fragment itself as the view model owner.
 */
public final class FragmentProducer extends Lambda implements Function0 {
    public final Fragment $this_viewModels;

    public FragmentProducer(Fragment fragment) {
        super(0);
        this.$this_viewModels = fragment;
    }

    public Object invoke() {
        return this.$this_viewModels;
    }
}
