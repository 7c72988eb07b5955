/*
 * Shows applied jobs in a RecyclerView, one card per DataX item, styled by the job's applied
 * status. onCreateViewHolder inflates the item layout and builds an AppliedJobItemBinding by hand.
 * onBindViewHolder fills that binding from the item at a position. JobDiffCallback lets
 * ListAdapter work out changes between submitted lists: the id decides whether two items are the
 * same job, and full equality decides whether a row must be rebound. The two callbacks given to
 * the constructor are stored in fields, and each bind hands the adapter itself to new click
 * listeners.
 */
package app.ui.list;

import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Html;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.core.text.HtmlCompat;
import androidx.viewbinding.ViewBindings;

import com.bumptech.glide.Glide;

import com.tech.onh.R;
import com.tech.onh.model.jobs.DataX;

import databinding.AppliedJobItemBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import app.errors.DobNextClickListener;
import app.ui.helper.UiHelpersKt;

import java.util.Arrays;

public final class AppliedJobsAdapter extends ListAdapter {
    /**
     * Callback taking the clicked job. The constructor accepts a Function1 over any supertype of
     * DataX and casts it to this type; a function that takes a supertype also accepts every DataX.
     */
    public final Function1<DataX, Unit> onJobClick;
    /**
     * Callback with no argument, stored as given by the constructor.
     */
    public final Function0<Unit> onMoreJobsClick;

    /**
     * Keeps the binding built in onCreateViewHolder so onBindViewHolder reaches each child view
     * without looking it up again. The binding's root becomes the holder's item view.
     */
    public final class JobViewHolder extends RecyclerView.ViewHolder {
        public final AppliedJobItemBinding binding;

        public JobViewHolder(AppliedJobItemBinding binding) {
            super(binding.root);
            this.binding = binding;
        }
    }

    /**
     * Inflates applied_job_item with parent but without attaching it, since RecyclerView attaches
     * holders itself while parent still supplies the layout params. It then looks up each required
     * child by ID. The lookups are nested, so the first null stops the chain, and missingId is set
     * to each view's ID before its lookup. For example, if cardMoreJobs is absent, missingId holds
     * R.id.cardMoreJobs when the exception below is built.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.applied_job_item, parent, false);
        int missingId = R.id.address;
        TextView address = (TextView) ViewBindings.findChildViewById(view, R.id.address);
        if (address != null) {
            missingId = R.id.cardJobImage;
            CardView cardJobImage = (CardView) ViewBindings.findChildViewById(view, R.id.cardJobImage);
            if (cardJobImage != null) {
                missingId = R.id.cardMoreJobs;
                CardView cardMoreJobs = (CardView) ViewBindings.findChildViewById(view, R.id.cardMoreJobs);
                if (cardMoreJobs != null) {
                    missingId = R.id.cat_name;
                    TextView catName = (TextView) ViewBindings.findChildViewById(view, R.id.cat_name);
                    if (catName != null) {
                        missingId = R.id.contact_person_name;
                        TextView contactPersonName = (TextView) ViewBindings.findChildViewById(view, R.id.contact_person_name);
                        if (contactPersonName != null) {
                            missingId = R.id.image;
                            ImageView image = (ImageView) ViewBindings.findChildViewById(view, R.id.image);
                            if (image != null) {
                                missingId = R.id.ivEmoji;
                                ImageView ivEmoji = (ImageView) ViewBindings.findChildViewById(view, R.id.ivEmoji);
                                if (ivEmoji != null) {
                                    // The inflated root must itself be a CardView, or this cast
                                    // throws ClassCastException. It is passed twice to the
                                    // binding: as root and in the slot between ivEmoji and
                                    // llLocation.
                                    CardView root = (CardView) view;
                                    missingId = R.id.llLocation;
                                    LinearLayout llLocation = (LinearLayout) ViewBindings.findChildViewById(view, R.id.llLocation);
                                    if (llLocation != null) {
                                        missingId = R.id.llSalary;
                                        LinearLayout llSalary = (LinearLayout) ViewBindings.findChildViewById(view, R.id.llSalary);
                                        if (llSalary != null) {
                                            missingId = R.id.llStatus;
                                            LinearLayout llStatus = (LinearLayout) ViewBindings.findChildViewById(view, R.id.llStatus);
                                            if (llStatus != null) {
                                                missingId = R.id.rejection_view;
                                                ConstraintLayout rejectionView = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.rejection_view);
                                                if (rejectionView != null) {
                                                    missingId = R.id.rightGuideline;
                                                    Guideline rightGuideline = (Guideline) ViewBindings.findChildViewById(view, R.id.rightGuideline);
                                                    if (rightGuideline != null) {
                                                        missingId = R.id.salary;
                                                        TextView salary = (TextView) ViewBindings.findChildViewById(view, R.id.salary);
                                                        if (salary != null) {
                                                            missingId = R.id.tvActiveOn;
                                                            TextView tvActiveOn = (TextView) ViewBindings.findChildViewById(view, R.id.tvActiveOn);
                                                            if (tvActiveOn != null) {
                                                                missingId = R.id.tvStatus;
                                                                TextView tvStatus = (TextView) ViewBindings.findChildViewById(view, R.id.tvStatus);
                                                                if (tvStatus != null) {
                                                                    missingId = R.id.tvStatus2;
                                                                    TextView tvStatus2 = (TextView) ViewBindings.findChildViewById(view, R.id.tvStatus2);
                                                                    if (tvStatus2 != null) {
                                                                        missingId = R.id.tvStatusMsg;
                                                                        TextView tvStatusMsg = (TextView) ViewBindings.findChildViewById(view, R.id.tvStatusMsg);
                                                                        if (tvStatusMsg != null) {
                                                                            // The argument order must match the
                                                                            // AppliedJobItemBinding constructor. Two views of
                                                                            // the same type swapped here would bind to the wrong
                                                                            // fields without any error.
                                                                            AppliedJobItemBinding binding = new AppliedJobItemBinding(root, address, cardJobImage, cardMoreJobs, catName, contactPersonName, image, ivEmoji, root, llLocation, llSalary, llStatus, rejectionView, rightGuideline, salary, tvActiveOn, tvStatus, tvStatus2, tvStatusMsg);
                                                                            return new JobViewHolder(binding);
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; missingId still holds that view's ID.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Item callback for ListAdapter's diffing. Both methods cast to DataX, so the list must hold
     * only DataX items, and both throw NullPointerException for a null item.
     */
    public static final class JobDiffCallback extends DiffUtil.ItemCallback {

        /**
         * DiffUtil asks this only for pairs that areItemsTheSame matched. Equality goes through
         * DataX.equals, and a false result makes the adapter rebind that row.
         */
        @Override
        public boolean areContentsTheSame(Object oldObject, Object newObject) {
            DataX oldItem = (DataX) oldObject;
            DataX newItem = (DataX) newObject;
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            return Intrinsics.areEqual(oldItem, newItem);
        }

        @Override
        public boolean areItemsTheSame(Object oldObject, Object newObject) {
            DataX oldItem = (DataX) oldObject;
            DataX newItem = (DataX) newObject;
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            return Intrinsics.areEqual(oldItem.getId(), newItem.getId());
        }
    }

    /**
     * ListAdapter uses this callback whenever a new list is submitted.
     */
    public AppliedJobsAdapter(Function1<? super DataX, Unit> onJobClick, Function0<Unit> onMoreJobsClick) {
        super(new JobDiffCallback());
        this.onJobClick = (Function1<DataX, Unit>) onJobClick;
        this.onMoreJobsClick = onMoreJobsClick;
    }

    /**
     * Binds the item at position in three steps: reset the status styling, apply the styling for a
     * known status code, then fill the text fields, the logo and the click listeners. The applied
     * branch leaves ivEmoji and tvStatus2 as they were while hiding rejectionView.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // RecyclerView hands back only holders made by onCreateViewHolder, which are all
        // JobViewHolder instances.
        JobViewHolder jobViewHolder = (JobViewHolder) holder;
        Intrinsics.checkNotNullParameter(jobViewHolder, "holder");
        DataX dataX = (DataX) getItem(position);
        // A null item binds nothing, so the holder keeps what it last showed.
        if (dataX != null) {
            Intrinsics.checkNotNullParameter(dataX, "job");
            String appliedStatus = dataX.getJob_applied_status();
            // Reset first, so that a null, empty or unknown status shows no status rather than
            // the styling a recycled holder kept from its previous row.
            jobViewHolder.binding.jobCard.setCardBackgroundColor(jobViewHolder.binding.root.getContext().getColor(R.color.white));
            UiHelpersKt.hideView(jobViewHolder.binding.tvStatus);
            UiHelpersKt.hideView(jobViewHolder.binding.rejectionView);
            jobViewHolder.binding.tvStatusMsg.setText("");
            // Status styling runs only for a non-empty status; null or an empty string keeps the
            // reset state.
            if (!(appliedStatus == null || appliedStatus.length() == 0)) {
                String status = dataX.getJob_applied_status();
                // Status codes: "1" applied, "3" interviewed, "5" rejected.
                int statusHash = status.hashCode();
                if (statusHash != 49) {
                    if (statusHash != 51) {
                        if (statusHash == 53 && status.equals("5")) {
                            // Rejected styling swaps tvStatus for rejectionView, then sets the
                            // emoji, the HTML-formatted heading in tvStatus2 and the plain
                            // message.
                            jobViewHolder.binding.jobCard.setCardBackgroundColor(jobViewHolder.binding.root.getContext().getColor(R.color.rejectedColor));
                            TextView tvStatus = jobViewHolder.binding.tvStatus;
                            Intrinsics.checkNotNullExpressionValue(tvStatus, "binding.tvStatus");
                            UiHelpersKt.hideView(tvStatus);
                            ConstraintLayout rejectionView = jobViewHolder.binding.rejectionView;
                            Intrinsics.checkNotNullExpressionValue(rejectionView, "binding.rejectionView");
                            UiHelpersKt.showView(rejectionView);
                            jobViewHolder.binding.ivEmoji.setImageResource(R.drawable.job_rejected);
                            // Html.fromHtml with a flags argument exists only from API 24; older
                            // devices go through HtmlCompat.fromHtml.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                jobViewHolder.binding.tvStatus2.setText(Html.fromHtml(jobViewHolder.binding.root.getContext().getString(R.string.job_status_rejected_text), 0));
                            } else {
                                jobViewHolder.binding.tvStatus2.setText(HtmlCompat.fromHtml(jobViewHolder.binding.root.getContext().getString(R.string.job_status_rejected_text), 0));
                            }
                            jobViewHolder.binding.tvStatusMsg.setText(jobViewHolder.binding.root.getContext().getString(R.string.job_status_rejected_msg));
                        }
                    } else if (status.equals("3")) {
                        // Interviewed styling shows the same rejectionView as the rejected case,
                        // with its own color, icon and texts. Here tvStatus2 gets its string as
                        // plain text, not parsed as HTML.
                        jobViewHolder.binding.jobCard.setCardBackgroundColor(jobViewHolder.binding.root.getContext().getColor(R.color.interviewedColor));
                        TextView tvStatus = jobViewHolder.binding.tvStatus;
                        Intrinsics.checkNotNullExpressionValue(tvStatus, "binding.tvStatus");
                        UiHelpersKt.hideView(tvStatus);
                        ConstraintLayout rejectionView = jobViewHolder.binding.rejectionView;
                        Intrinsics.checkNotNullExpressionValue(rejectionView, "binding.rejectionView");
                        UiHelpersKt.showView(rejectionView);
                        jobViewHolder.binding.ivEmoji.setImageResource(R.drawable.job_interview);
                        jobViewHolder.binding.tvStatus2.setText(jobViewHolder.binding.root.getContext().getString(R.string.job_status_interviewed_text));
                        jobViewHolder.binding.tvStatusMsg.setText(jobViewHolder.binding.root.getContext().getString(R.string.job_status_interviewed_msg));
                    }
                } else if (status.equals("1")) {
                    // Applied styling does the reverse: tvStatus shows text with an inline icon,
                    // and rejectionView is hidden.
                    jobViewHolder.binding.jobCard.setCardBackgroundColor(jobViewHolder.binding.root.getContext().getColor(R.color.appliedColor));
                    TextView tvStatus = jobViewHolder.binding.tvStatus;
                    Intrinsics.checkNotNullExpressionValue(tvStatus, "binding.tvStatus");
                    UiHelpersKt.showView(tvStatus);
                    ConstraintLayout rejectionView = jobViewHolder.binding.rejectionView;
                    Intrinsics.checkNotNullExpressionValue(rejectionView, "binding.rejectionView");
                    UiHelpersKt.hideView(rejectionView);
                    // getDimension returns the dp_10 resource in pixels as a float, and the cast
                    // truncates toward zero, so 27.5 becomes 27.
                    int iconSize = (int) jobViewHolder.binding.root.getContext().getResources().getDimension(R.dimen.dp_10);
                    // Loaded with a null theme. The checkNotNull below throws if the resource
                    // yields no drawable.
                    Drawable appliedIcon = jobViewHolder.binding.root.getContext().getResources().getDrawable(R.drawable.job_applied, null);
                    String appliedText = jobViewHolder.binding.root.getContext().getString(R.string.job_status_applies_text);
                    Intrinsics.checkNotNullExpressionValue(appliedText, "binding.root.context.get\u2026.job_status_applies_text)");
                    TextView statusView = jobViewHolder.binding.tvStatus;
                    Intrinsics.checkNotNull(appliedIcon);
                    Intrinsics.checkNotNullParameter(appliedIcon, "image");
                    Intrinsics.checkNotNullParameter(appliedText, "textString");
                    // An ImageSpan draws its drawable within the drawable's bounds, so these must
                    // be set first. Both sides are iconSize, so the icon is square.
                    appliedIcon.setBounds(0, 0, iconSize, iconSize);
                    ImageSpan imageSpan = new ImageSpan(appliedIcon, ImageSpan.ALIGN_CENTER);
                    // Three spaces are appended and the span covers only the last one, so the icon
                    // takes that space's place and two spaces separate it from the text. For a
                    // 7-character text the string has length 10, and the span runs from 9 to 10.
                    SpannableString spannableString = new SpannableString(appliedText + "   ");
                    spannableString.setSpan(imageSpan, spannableString.length() - 1, spannableString.length(), 0);
                    statusView.setText(spannableString);
                    // Both paths format the same message with the applied date and differ only in
                    // which HTML parser reads the result.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        TextView statusMsg = jobViewHolder.binding.tvStatusMsg;
                        String messageFormat = jobViewHolder.binding.root.getContext().getString(R.string.job_status_applies_msg);
                        Intrinsics.checkNotNullExpressionValue(messageFormat, "binding.root.context.get\u2026g.job_status_applies_msg)");
                        Object[] formatArgs = new Object[1];
                        // A null applied date becomes an empty string, so the message gets an
                        // empty value instead of the text "null" that String.format would print.
                        String appliedAt = dataX.getJob_applied_at();
                        if (appliedAt == null) {
                            appliedAt = "";
                        }
                        formatArgs[0] = appliedAt;
                        String message = String.format(messageFormat, Arrays.copyOf(formatArgs, 1));
                        Intrinsics.checkNotNullExpressionValue(message, "format(format, *args)");
                        statusMsg.setText(Html.fromHtml(message, 0));
                    } else {
                        TextView statusMsg = jobViewHolder.binding.tvStatusMsg;
                        String messageFormat = jobViewHolder.binding.root.getContext().getString(R.string.job_status_applies_msg);
                        Intrinsics.checkNotNullExpressionValue(messageFormat, "binding.root.context.get\u2026g.job_status_applies_msg)");
                        Object[] formatArgs = new Object[1];
                        String appliedAt = dataX.getJob_applied_at();
                        if (appliedAt == null) {
                            appliedAt = "";
                        }
                        formatArgs[0] = appliedAt;
                        String message = String.format(messageFormat, Arrays.copyOf(formatArgs, 1));
                        Intrinsics.checkNotNullExpressionValue(message, "format(format, *args)");
                        statusMsg.setText(HtmlCompat.fromHtml(message, 0));
                    }
                }
            }
            // These fields are set on every bind, whatever the status, so a recycled holder never
            // keeps the previous job's texts. A null value shows as empty text.
            jobViewHolder.binding.catName.setText(dataX.getJob_title());
            jobViewHolder.binding.contactPersonName.setText(dataX.getCompany_name());
            jobViewHolder.binding.salary.setText(dataX.getSalary());
            jobViewHolder.binding.address.setText(dataX.getCity());
            jobViewHolder.binding.tvActiveOn.setText(dataX.getActive_on());
            String companyLogo = dataX.getCompany_logo();
            // The logo loads only for a non-empty URL. Otherwise the image is cleared of the logo of
            // the holder's previous item.
            if (!(companyLogo == null || companyLogo.length() == 0)) {
                Glide.with(jobViewHolder.binding.root.getContext()).load(dataX.getCompany_logo()).into(jobViewHolder.binding.image);
            } else {
                Glide.with(jobViewHolder.binding.root.getContext()).clear(jobViewHolder.binding.image);
            }
            // New listeners are made on each bind. The root's listener receives this bind's item,
            // so a click reports the job now shown rather than the one the holder first displayed.
            jobViewHolder.binding.cardMoreJobs.setOnClickListener(new DobNextClickListener(this));
            jobViewHolder.binding.root.setOnClickListener(new ItemActionListener(this, dataX));
        }
    }
}
