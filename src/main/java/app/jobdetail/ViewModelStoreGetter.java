/*
 * Acts as the store producer for SharedProfileViewModel, so every fragment of the same activity
 * that uses this store gets one shared instance.
 */
package app.jobdetail;

import androidx.fragment.app.Fragment;

import app.category.ui.ViewModelStoreUtilsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

// Supplies the hosting activity's ViewModelStore
public final class ViewModelStoreGetter extends Lambda implements Function0 {
    public final Fragment fragment;

    public ViewModelStoreGetter(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        return ViewModelStoreUtilsKt.getActivityViewModelStore(this.fragment, "requireActivity().viewModelStore");
    }
}
