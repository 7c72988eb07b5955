/*
 * Holds the views of one job-type filter row, which the caller passes in already built: a root
 * layout, an inner container layout and a text label. getRoot returns the root that was passed in,
 * which a list adapter uses as the row's view.
 */
package databinding;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** View binding for layout/item_filter_job_type, built by JobTypeAdapter. */
public final class ItemFilterJobTypeBinding implements ViewBinding {
    public final ConstraintLayout root, container;
    public final TextView label;

    public ItemFilterJobTypeBinding(ConstraintLayout root, ConstraintLayout container, TextView label, int kind) {
        this.root = root;
        this.container = container;
        this.label = label;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
