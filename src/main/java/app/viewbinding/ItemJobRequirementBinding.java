/*
 * Holds the four views of one job-requirement row. They are passed in ready-made through the
 * public constructor rather than looked up here, and getRoot hands back the ConstraintLayout so
 * the caller can attach the row.
 */
package app.viewbinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

/** View binding for layout/item_job_requirement, built by RequirementsAdapter. */
public final class ItemJobRequirementBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ImageView ivIcon;
    public final Guideline leftGuideline;
    public final TextView tvName;

    /**
     * Nothing here checks that the four views belong to one inflated tree; the caller is
     * responsible for that.
     */
    public ItemJobRequirementBinding(ConstraintLayout rootView, ImageView ivIcon, Guideline leftGuideline, TextView tvName) {
        this.rootView = rootView;
        this.ivIcon = ivIcon;
        this.leftGuideline = leftGuideline;
        this.tvName = tvName;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
