/*
 * Holds the views of one trending-job card, all supplied ready-made by the caller. getRoot returns
 * the outer CardView, which is one of three CardView fields.
 */
package cards;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

/** View binding for layout/trending_job_item (a trending job card), built by JobAdapter. */
public final class TrendingJobItemBinding implements ViewBinding {
    public final CardView root, cardJobImage, card;
    public final TextView address, companyName, jobTitle;
    public final ImageView bookmark, image;

    /**
     * The three CardView parameters (root, cardJobImage, card) sit at positions 1, 4 and 6. The
     * compiler cannot catch them being swapped.
     */
    public TrendingJobItemBinding(CardView root, TextView address, ImageView bookmark, CardView cardJobImage, ImageView image,
            CardView card, TextView companyName, TextView jobTitle) {
        this.root = root;
        this.address = address;
        this.bookmark = bookmark;
        this.cardJobImage = cardJobImage;
        this.image = image;
        this.card = card;
        this.companyName = companyName;
        this.jobTitle = jobTitle;
    }

    @Override
    public CardView getRoot() {
        return root;
    }
}
