/*
 * Binds one selector row: the root LinearLayout and its name label, found once when bind is
 * called.
 */
package com.tech.onh.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.tech.onh.R;

/** View binding for layout/item_selector_adapter. */
public final class ItemSelectorAdapterBinding implements ViewBinding {
    public final LinearLayout root;
    public final TextView tvName;

    private ItemSelectorAdapterBinding(LinearLayout root) {
        this.root = root;
        // A missing tvName id leaves the field null.
        tvName = root.findViewById(R.id.tvName);
    }

    public static ItemSelectorAdapterBinding bind(View rootView) {
        return new ItemSelectorAdapterBinding((LinearLayout) rootView);
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
