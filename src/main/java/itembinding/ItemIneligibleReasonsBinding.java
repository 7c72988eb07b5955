/*
 * Holds one ineligibility row's views, passed to the constructor already found and stored
 * unchanged. They are a root LinearLayout, which getRoot returns, a qualification icon, an inner
 * LinearLayout and a message TextView. Nothing is looked up here, so the caller's arguments decide
 * which view each field holds.
 */
package itembinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/** View binding for layout/item_ineligible_reasons, built by IneligibleReasonsAdapter. */
public final class ItemIneligibleReasonsBinding implements ViewBinding {
    public final LinearLayout root;
    public final ImageView ivQualification;
    public final LinearLayout llMaxQualification;
    public final TextView tvMessage;

    public ItemIneligibleReasonsBinding(LinearLayout root, ImageView ivQualification, LinearLayout llMaxQualification, TextView tvMessage) {
        this.root = root;
        this.ivQualification = ivQualification;
        this.llMaxQualification = llMaxQualification;
        this.tvMessage = tvMessage;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
