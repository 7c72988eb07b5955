/*
 * Holds the applied-jobs screen's views, with the empty state and toolbar kept as nested
 * EmptyViewBinding and ToolbarBinding objects. There is no inflate or bind, so the caller builds
 * it through the public constructor.
 */
package databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import emptystate.EmptyViewBinding;
import toolbar.ToolbarBinding;

/** View binding for layout/fragment_applied. */
public final class FragmentAppliedBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final RecyclerView category, rvJobs;
    public final EmptyViewBinding emptyView;
    public final Guideline leftGuideline, rightGuideline;
    public final ToolbarBinding toolbar;

    /**
     * category and rvJobs are both RecyclerViews, and the two guidelines share a type, so a
     * swapped argument still compiles; match each argument to its parameter name.
     */
    public FragmentAppliedBinding(ConstraintLayout root, RecyclerView category, EmptyViewBinding emptyView, Guideline leftGuideline,
                       Guideline rightGuideline, RecyclerView rvJobs, ToolbarBinding toolbar) {
        this.root = root;
        this.category = category;
        this.emptyView = emptyView;
        this.leftGuideline = leftGuideline;
        this.rightGuideline = rightGuideline;
        this.rvJobs = rvJobs;
        this.toolbar = toolbar;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
