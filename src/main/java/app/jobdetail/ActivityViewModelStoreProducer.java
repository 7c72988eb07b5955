/*
 * Supplies, when asked, the ViewModelStore of the fragment's host activity, so the
 * SharedProfileViewModel built with it is kept in the activity's store and not in the fragment's.
 */
package app.jobdetail;

import androidx.fragment.app.Fragment;
import app.category.ui.ViewModelStoreUtilsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ActivityViewModelStoreProducer extends Lambda implements Function0 {
    public final Fragment fragment;

    public ActivityViewModelStoreProducer(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    public Object invoke() {
        return ViewModelStoreUtilsKt.getActivityViewModelStore(this.fragment, "requireActivity().viewModelStore");
    }
}
