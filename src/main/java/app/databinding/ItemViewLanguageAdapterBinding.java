/*
 * Wraps a language row: the outer ConstraintLayout used as the binding's root, an inner rootLayout
 * and the title text. The caller supplies all three.
 */
package app.databinding;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** View binding for layout/item_view_language_adapter, built by LanguageAdapter. */
public final class ItemViewLanguageAdapterBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ConstraintLayout rootLayout;
    public final TextView titleText;

    public ItemViewLanguageAdapterBinding(ConstraintLayout rootView, ConstraintLayout rootLayout, TextView titleText, int unused) {
        this.rootView = rootView;
        this.rootLayout = rootLayout;
        this.titleText = titleText;
    }

    /**
     * Returns the outer view, not rootLayout.
     */
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
