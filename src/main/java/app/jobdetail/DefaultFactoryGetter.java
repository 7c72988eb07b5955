/*
 * Hands JobDetailBottomSheet a zero-argument function that yields the factory for its
 * SharedProfileViewModel lazy. Each invoke asks for that factory again.
 */
package app.jobdetail;

import androidx.fragment.app.Fragment;

import app.category.ui.ViewModelFactoryUtilsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

// Supplies the hosting activity's default ViewModel factory
public final class DefaultFactoryGetter extends Lambda implements Function0 {
    public final Fragment fragment;

    public DefaultFactoryGetter(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        return ViewModelFactoryUtilsKt.getActivityViewModelFactory(this.fragment, "requireActivity().defaultViewModelProviderFactory");
    }
}
