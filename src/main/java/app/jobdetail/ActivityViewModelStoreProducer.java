package app.jobdetail;

import androidx.fragment.app.Fragment;
import app.category.ui.ViewModelStoreUtilsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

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

    public Object invoke() {
        return ViewModelStoreUtilsKt.getActivityViewModelStore(this.$this_activityViewModels, "requireActivity().viewModelStore");
    }
}
