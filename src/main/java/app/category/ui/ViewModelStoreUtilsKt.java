package app.category.ui;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.internal.Intrinsics;

public final class ViewModelStoreUtilsKt {
    /**
     * Uses the activity's store, so view models obtained through it are shared by every fragment
     * of that activity.
     */
    public static ViewModelStore getActivityViewModelStore(Fragment fragment, String expression) {
        ViewModelStore viewModelStore = fragment.requireActivity().getViewModelStore();
        // expression is only the message used if the store is null.
        Intrinsics.checkNotNullExpressionValue(viewModelStore, expression);
        return viewModelStore;
    }
}
