package app.jobdetail;

import androidx.fragment.app.Fragment;
import app.category.ui.ViewModelStoreUtilsKt;
import fc.Function0;
import gc.Lambda;

/**
 * Supplies the ViewModelStore of the fragment's activity, so view models created with it outlive
 * the fragment.
 */
public final class ActivityViewModelStoreProducer extends Lambda implements Function0 {
    public final Fragment $this_activityViewModels;

    public ActivityViewModelStoreProducer(Fragment fragment) {
        super(0);
        this.$this_activityViewModels = fragment;
    }

    public Object a() {
        return ViewModelStoreUtilsKt.getActivityViewModelStore(this.$this_activityViewModels, "requireActivity().viewModelStore");
    }
}
