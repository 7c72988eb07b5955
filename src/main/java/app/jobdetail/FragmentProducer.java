package app.jobdetail;

import androidx.fragment.app.Fragment;
import fc.Function0;
import gc.Lambda;

/**
 * Returns the fragment itself as the view model owner.
 */
public final class FragmentProducer extends Lambda implements Function0 {
    public final Fragment $this_viewModels;

    public FragmentProducer(Fragment fragment) {
        super(0);
        this.$this_viewModels = fragment;
    }

    public Object a() {
        return this.$this_viewModels;
    }
}
