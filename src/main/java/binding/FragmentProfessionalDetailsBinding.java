/*
 * Holds the views of the professional-details screen, handed in through the constructor rather
 * than looked up by id. The toolbar is kept as its own nested binding, and getRoot returns the top
 * ConstraintLayout.
 */
package binding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import toolbar.ToolbarBinding;

/** View binding for layout/fragment_professional_details. */
public final class FragmentProfessionalDetailsBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final Guideline leftGuideline, rightGuideline;
    public final LinearLayout llAreYouFresher;
    public final TextView radioExperinced, radioFresher, tvlabel;
    public final ToolbarBinding toolbar;

    /**
     * Parameter order differs from field order: rightGuideline comes sixth, after the two
     * TextViews. Swapping same-typed arguments such as radioExperinced and radioFresher would
     * still compile but bind the wrong views.
     */
    public FragmentProfessionalDetailsBinding(ConstraintLayout root, Guideline leftGuideline, LinearLayout llAreYouFresher, TextView radioExperinced,
                           TextView radioFresher, Guideline rightGuideline, ToolbarBinding toolbar, TextView tvlabel) {
        this.root = root;
        this.leftGuideline = leftGuideline;
        this.llAreYouFresher = llAreYouFresher;
        this.radioExperinced = radioExperinced;
        this.radioFresher = radioFresher;
        this.rightGuideline = rightGuideline;
        this.toolbar = toolbar;
        this.tvlabel = tvlabel;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
