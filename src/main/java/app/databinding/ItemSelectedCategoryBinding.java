/*
 * Holds a selected-category row's outer root, an inner ConstraintLayout and the title text. It
 * looks up no views, so the caller passes every view in.
 */
package app.databinding;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** View binding for layout/item_view_selected_category_adapter; SelectedCategoryAdapter finds the views and builds it. */
public final class ItemSelectedCategoryBinding implements ViewBinding {
    public final ConstraintLayout root, rootView;
    public final TextView titleView;

    public ItemSelectedCategoryBinding(ConstraintLayout root, ConstraintLayout rootView, TextView titleView, int kind) {
        this.root = root;
        this.rootView = rootView;
        this.titleView = titleView;
    }

    /**
     * Returns the outer root, not rootView.
     */
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
