/*
 * Wraps the views of one job card so an adapter can reach them by field. The constructor receives
 * every view already found and stores several under field names that differ from their parameter
 * names: address becomes location, catName becomes jobTitle, contactPersonName becomes
 * companyName, image becomes companyLogo, ivShiftIcon becomes shiftIcon, tvActiveOn becomes
 * activeOn, tvFullTime becomes jobType and tvShift becomes jobShift.
 */
package databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

/** View binding for layout/job_item, under the field names JobListAdapter reads. */
public final class JobItemBinding implements ViewBinding {
    public final CardView root, cardJobImage, jobCard;
    public final TextView location, jobTitle, companyName, salary, activeOn, jobType, jobShift;
    public final ImageView bookmark, companyLogo, shiftIcon, share;
    public final LinearLayout llFullTime, llLocation, llSalary;

    /**
     * Arguments are matched by position and several share a type, so two TextViews passed in
     * swapped order still compile but fill the wrong fields.
     */
    public JobItemBinding(CardView root, TextView address, ImageView bookmark, CardView cardJobImage, TextView catName,
            TextView contactPersonName, ImageView image, ImageView ivShiftIcon, CardView jobCard, LinearLayout llFullTime,
            LinearLayout llLocation, LinearLayout llSalary, TextView salary, ImageView share, TextView tvActiveOn,
            TextView tvFullTime, TextView tvShift) {
        this.root = root;
        this.location = address;
        this.bookmark = bookmark;
        this.cardJobImage = cardJobImage;
        this.jobTitle = catName;
        this.companyName = contactPersonName;
        this.companyLogo = image;
        this.shiftIcon = ivShiftIcon;
        this.jobCard = jobCard;
        this.llFullTime = llFullTime;
        this.llLocation = llLocation;
        this.llSalary = llSalary;
        this.salary = salary;
        this.share = share;
        this.activeOn = tvActiveOn;
        this.jobType = tvFullTime;
        this.jobShift = tvShift;
    }

    @Override
    public CardView getRoot() {
        return root;
    }
}
