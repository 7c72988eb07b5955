/*
 * Click handler for the categories screen's back action: it calls the fragment's
 * sendResultToCaller and then moves one step up the navigation graph.
 */
package app.category.ui;

import android.view.View;

import androidx.navigation.fragment.NavHostFragment;

import com.tech.onh.ui.categories.CategoriesFragment;

import kotlin.jvm.internal.Intrinsics;

public final class CategoriesBackClickListener implements View.OnClickListener {

    public final int kind;
    public final CategoriesFragment fragment;

    public CategoriesBackClickListener(CategoriesFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Both values of kind run the same steps, so the kind passed in does not change what
        // happens.
        switch (kind) {
            case 0: {
                CategoriesFragment fragment = this.fragment;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // sendResultToCaller runs before navigateUp, so it is called while this fragment
                // is still the current destination.
                fragment.sendResultToCaller();
                NavHostFragment.findNavController(fragment).navigateUp();
                return;
            }
            default: {
                CategoriesFragment fragment = this.fragment;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.sendResultToCaller();
                NavHostFragment.findNavController(fragment).navigateUp();
                return;
            }
        }
    }

}
