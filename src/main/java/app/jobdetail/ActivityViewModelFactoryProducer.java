/*
 * Supplies, when asked, the ViewModel factory of the fragment's host activity; the fragment hands
 * it to ViewModelLazy for the activity-scoped SharedProfileViewModel.
 */
package app.jobdetail;

import androidx.fragment.app.Fragment;
import app.category.ui.ViewModelFactoryUtilsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ActivityViewModelFactoryProducer extends Lambda implements Function0 {
    public final Fragment fragment;

    public ActivityViewModelFactoryProducer(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    /**
     * ViewModelLazy calls this only when the value is first read, not when the fragment is
     * constructed.
     */
    public Object invoke() {
        return ViewModelFactoryUtilsKt.getActivityViewModelFactory(this.fragment, "requireActivity().defaultViewModelProviderFactory");
    }
}
