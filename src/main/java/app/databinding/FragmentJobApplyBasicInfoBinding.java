/*
 * Holds the scroll root and résumé row (container, icon, label) of the basic-info popup. The
 * constructor is package-private, so only classes in this package build it,
 * JobApplyBasicInfoPopupBinding among them.
 */
package app.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

/** View binding for layout/job_apply_basic_info_popup under the name ResultCallback reads (its résumé row). */
public class FragmentJobApplyBasicInfoBinding implements ViewBinding {
    public final NestedScrollView rootView;
    public final LinearLayout resumeContainer;
    public final ImageView resumeIcon;
    public final TextView tvResume;

    FragmentJobApplyBasicInfoBinding(NestedScrollView rootView, LinearLayout resumeContainer, ImageView resumeIcon, TextView tvResume) {
        this.rootView = rootView;
        this.resumeContainer = resumeContainer;
        this.resumeIcon = resumeIcon;
        this.tvResume = tvResume;
    }

    @Override
    public NestedScrollView getRoot() {
        return rootView;
    }
}
