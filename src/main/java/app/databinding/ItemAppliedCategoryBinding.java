/*
 * Inflates the applied-category item layout. It keeps the root together with the container and
 * tvName views, which it finds by id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.tech.onh.R;

/** View binding for layout/item_applied_category (the applied-status chip). */
public final class ItemAppliedCategoryBinding implements ViewBinding {
    public final LinearLayout root, container;
    public final TextView tvName;

    private ItemAppliedCategoryBinding(LinearLayout root, LinearLayout container, TextView tvName) {
        this.root = root;
        this.container = container;
        this.tvName = tvName;
    }

    /**
     * The layout's top element must be a LinearLayout for the cast to succeed. A missing id leaves
     * container or tvName null.
     */
    public static ItemAppliedCategoryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.item_applied_category, parent, attachToParent);
        return new ItemAppliedCategoryBinding((LinearLayout) view, view.findViewById(R.id.container), view.findViewById(R.id.tvName));
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
