/*
 * Holds the views of one applied-job item. There is no inflate or bind method, so the caller looks
 * up each view and passes it to the public constructor; getRoot returns the outer CardView, root.
 */
package databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

/** View binding for layout/applied_job_item. */
public final class AppliedJobItemBinding implements ViewBinding {
    /**
     * root is a CardView in its own right, separate from jobCard, cardJobImage and cardMoreJobs.
     */
    public final CardView root, cardJobImage, cardMoreJobs, jobCard;
    public final TextView address, catName, contactPersonName, salary, tvActiveOn, tvStatus, tvStatus2, tvStatusMsg;
    public final ImageView image, ivEmoji;
    public final LinearLayout llLocation, llSalary, llStatus;
    public final ConstraintLayout rejectionView;
    public final Guideline rightGuideline;

    /**
     * After root, the parameters run in field-name order from address to tvStatusMsg. Among them
     * are three other CardViews, eight TextViews, two ImageViews and three LinearLayouts, so
     * swapping two arguments of the same type still compiles; keep this order.
     */
    public AppliedJobItemBinding(CardView root, TextView address, CardView cardJobImage, CardView cardMoreJobs,
                                 TextView catName, TextView contactPersonName, ImageView image, ImageView ivEmoji,
                                 CardView jobCard, LinearLayout llLocation, LinearLayout llSalary, LinearLayout llStatus,
                                 ConstraintLayout rejectionView, Guideline rightGuideline, TextView salary,
                                 TextView tvActiveOn, TextView tvStatus, TextView tvStatus2, TextView tvStatusMsg) {
        // Each field takes its argument as given, with no null checks.
        this.root = root;
        this.address = address;
        this.cardJobImage = cardJobImage;
        this.cardMoreJobs = cardMoreJobs;
        this.catName = catName;
        this.contactPersonName = contactPersonName;
        this.image = image;
        this.ivEmoji = ivEmoji;
        this.jobCard = jobCard;
        this.llLocation = llLocation;
        this.llSalary = llSalary;
        this.llStatus = llStatus;
        this.rejectionView = rejectionView;
        this.rightGuideline = rightGuideline;
        this.salary = salary;
        this.tvActiveOn = tvActiveOn;
        this.tvStatus = tvStatus;
        this.tvStatus2 = tvStatus2;
        this.tvStatusMsg = tvStatusMsg;
    }

    @Override
    public CardView getRoot() {
        return root;
    }
}
