/*
 * Lets a fragment get its host activity's default ViewModel factory, so ViewModels are created at
 * activity scope.
 */
package app.category.ui;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.internal.Intrinsics;

public final class ViewModelFactoryUtilsKt {
    public static ViewModelProvider.Factory getActivityViewModelFactory(Fragment fragment, String expression) {
        // requireActivity throws IllegalStateException if the fragment is not attached.
        ViewModelProvider.Factory defaultViewModelProviderFactory = fragment.requireActivity().getDefaultViewModelProviderFactory();
        Intrinsics.checkNotNullExpressionValue(defaultViewModelProviderFactory, expression);
        return defaultViewModelProviderFactory;
    }
}
