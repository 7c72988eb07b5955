/*
 * RecyclerView list adapter that shows job postings as cards and sends card, bookmark and share
 * taps to callbacks supplied by the caller. List changes go through DiffUtil with JobDiffCallback,
 * which matches rows by id and compares them whole. onCreateViewHolder inflates the job_item
 * layout, looks up each required child and wraps them in a JobItemBinding held by a JobViewHolder.
 * onBindViewHolder fills that binding from the DataX at the position, chooses icons and installs
 * click listeners for that item.
 */
package app.injection.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.tech.onh.R;
import com.tech.onh.model.jobs.DataX;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import com.bumptech.glide.Glide;

import databinding.JobItemBinding;

import androidx.viewbinding.ViewBindings;

import kotlin.Unit;

import app.ui.list.ItemActionListener;
import app.ui.list.ItemClickListener;

import kotlin.text.StringsKt;

public final class JobListAdapter extends ListAdapter<DataX, JobListAdapter.JobViewHolder> {
    /**
     * The bookmark callback takes the item plus an Integer; the other two take only the item.
     */
    public final Function2<DataX, Integer, Unit> onBookmarkClick;
    public final Function1<DataX, Unit> onCardClick;
    public final Function1<DataX, Unit> onShareClick;

    /**
     * Tells ListAdapter how to diff the old and new lists so only changed rows are rebound.
     */
    public static final class JobDiffCallback extends DiffUtil.ItemCallback<DataX> {
        public boolean areItemsTheSame(DataX oldItem, DataX newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            // Rows are the same item when their ids are equal; areEqual tolerates null, so two
            // null ids also count as the same item.
            return Intrinsics.areEqual(oldItem.getId(), newItem.getId());
        }

        public boolean areContentsTheSame(DataX oldItem, DataX newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            // Contents are compared through DataX's equals; when it reports a difference, the row
            // is rebound.
            return Intrinsics.areEqual(oldItem, newItem);
        }
    }

    public final class JobViewHolder extends RecyclerView.ViewHolder {
        public final JobItemBinding binding;

        public JobViewHolder(JobItemBinding binding) {
            // The binding's root view becomes the holder's itemView.
            super(binding.root);
            this.binding = binding;
        }
    }

    public JobListAdapter(Function1<? super DataX, Unit> onCardClick, Function2<? super DataX, ? super Integer, Unit> onBookmarkClick, Function1<? super DataX, Unit> onShareClick) {
        // The diff callback goes to ListAdapter, which uses it for each list passed to submitList.
        super(new JobDiffCallback());
        // These casts narrow the wildcard function types to the stored field types; because of
        // erasure they add no runtime check.
        this.onCardClick = (Function1<DataX, Unit>) onCardClick;
        this.onBookmarkClick = (Function2<DataX, Integer, Unit>) onBookmarkClick;
        this.onShareClick = (Function1<DataX, Unit>) onShareClick;
    }

    public JobViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because RecyclerView adds the item view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.job_item, parent, false);
        // missingId always holds the id being looked up, so the exception below names the first
        // missing child.
        int missingId = R.id.address;
        // Each lookup is nested inside the previous one's success, so the first missing child ends
        // the chain and falls through to the throw.
        TextView address = (TextView) ViewBindings.findChildViewById(view, R.id.address);
        if (address != null) {
            missingId =  R.id.bookmark;
            ImageView bookmark = (ImageView) ViewBindings.findChildViewById(view, R.id.bookmark);
            if (bookmark != null) {
                missingId =  R.id.cardJobImage;
                CardView cardJobImage = (CardView) ViewBindings.findChildViewById(view, R.id.cardJobImage);
                if (cardJobImage != null) {
                    missingId =  R.id.cat_name;
                    TextView catName = (TextView) ViewBindings.findChildViewById(view, R.id.cat_name);
                    if (catName != null) {
                        missingId =  R.id.contact_person_name;
                        TextView contactPersonName = (TextView) ViewBindings.findChildViewById(view, R.id.contact_person_name);
                        if (contactPersonName != null) {
                            missingId =  R.id.image;
                            ImageView image = (ImageView) ViewBindings.findChildViewById(view, R.id.image);
                            if (image != null) {
                                missingId =  R.id.ivShiftIcon;
                                ImageView ivShiftIcon = (ImageView) ViewBindings.findChildViewById(view, R.id.ivShiftIcon);
                                if (ivShiftIcon != null) {
                                    // The layout's root is cast to CardView here, so a different
                                    // root type fails with ClassCastException.
                                    CardView root = (CardView) view;
                                    missingId = R.id.llFullTime;
                                    LinearLayout llFullTime = (LinearLayout) ViewBindings.findChildViewById(view, R.id.llFullTime);
                                    if (llFullTime != null) {
                                        missingId =  R.id.llLocation;
                                        LinearLayout llLocation = (LinearLayout) ViewBindings.findChildViewById(view, R.id.llLocation);
                                        if (llLocation != null) {
                                            missingId =  R.id.llSalary;
                                            LinearLayout llSalary = (LinearLayout) ViewBindings.findChildViewById(view, R.id.llSalary);
                                            if (llSalary != null) {
                                                missingId =  R.id.salary;
                                                TextView salary = (TextView) ViewBindings.findChildViewById(view, R.id.salary);
                                                if (salary != null) {
                                                    missingId =  R.id.share;
                                                    ImageView share = (ImageView) ViewBindings.findChildViewById(view, R.id.share);
                                                    if (share != null) {
                                                        missingId =  R.id.tvActiveOn;
                                                        TextView tvActiveOn = (TextView) ViewBindings.findChildViewById(view, R.id.tvActiveOn);
                                                        if (tvActiveOn != null) {
                                                            missingId =  R.id.tvFullTime;
                                                            TextView tvFullTime = (TextView) ViewBindings.findChildViewById(view, R.id.tvFullTime);
                                                            if (tvFullTime != null) {
                                                                missingId =  R.id.tvShift;
                                                                TextView tvShift = (TextView) ViewBindings.findChildViewById(view, R.id.tvShift);
                                                                if (tvShift != null) {
                                                                    // The root CardView appears twice in the argument
                                                                    // list, in the first and ninth positions.
                                                                    return new JobViewHolder(new JobItemBinding(root, address, bookmark, cardJobImage, catName, contactPersonName, image, ivShiftIcon, root, llFullTime, llLocation, llSalary, salary, share, tvActiveOn, tvFullTime, tvShift));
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
        // Reached only when a lookup returned null; getResourceName turns the numeric id into its
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    public void onBindViewHolder(JobViewHolder jobViewHolder, int position) {
        Intrinsics.checkNotNullParameter(jobViewHolder, "holder");
        // getItem reads from the list last submitted to this ListAdapter; a null entry leaves the
        // recycled view showing its previous content.
        DataX dataX = (DataX) getItem(position);
        if (dataX != null) {
            Intrinsics.checkNotNullParameter(dataX, "job");
            // Text fields are set straight from the DataX getters with no formatting, except
            // location below.
            jobViewHolder.binding.jobTitle.setText(dataX.getJob_title());
            jobViewHolder.binding.companyName.setText(dataX.getCompany_name());
            jobViewHolder.binding.salary.setText(dataX.getSalary());
            // City and state are joined with a spaced comma, e.g. city "Austin" and state "TX"
            // show "Austin , TX".
            jobViewHolder.binding.location.setText(dataX.getCity() + " , " + dataX.getState());
            jobViewHolder.binding.jobType.setText(dataX.getJob_type());
            jobViewHolder.binding.jobShift.setText(dataX.getJob_shift());
            jobViewHolder.binding.activeOn.setText(dataX.getActive_on());
            String companyLogo = dataX.getCompany_logo();
            // A null or empty logo URL skips the image load and clears the previous item's logo.
            if (companyLogo != null && companyLogo.length() != 0) {
                Glide.with(jobViewHolder.binding.root.getContext()).load(dataX.getCompany_logo()).into(jobViewHolder.binding.companyLogo);
            } else {
                Glide.with(jobViewHolder.binding.root.getContext()).clear(jobViewHolder.binding.companyLogo);
            }
            // Only the exact string "1" counts as saved; "0", null or any other value shows the
            // unsaved icon.
            if (Intrinsics.areEqual(dataX.is_favourite(), "1")) {
                jobViewHolder.binding.bookmark.setImageDrawable(jobViewHolder.itemView.getContext().getDrawable( R.drawable.ic_saved));
            } else {
                jobViewHolder.binding.bookmark.setImageDrawable(jobViewHolder.itemView.getContext().getDrawable( R.drawable.ic_save));
            }
            // The match ignores case, so "night" or "NIGHT" also pick the night icon; any other
            // shift, null included, shows the day icon.
            if (StringsKt.equals(dataX.getJob_shift(), "Night", true)) {
                jobViewHolder.binding.shiftIcon.setImageDrawable(jobViewHolder.binding.root.getContext().getDrawable( R.drawable.ic_shift_night));
            } else {
                jobViewHolder.binding.shiftIcon.setImageDrawable(jobViewHolder.binding.root.getContext().getDrawable( R.drawable.ic_shift_day));
            }
            // Listeners are replaced on each bind so a recycled view never fires for an item bound
            // earlier; only the bookmark listener also receives the holder.
            jobViewHolder.binding.bookmark.setOnClickListener(new ItemClickListener(this, dataX, jobViewHolder));
            jobViewHolder.binding.share.setOnClickListener(new app.category.ui.ItemClickListener(this, dataX));
            jobViewHolder.binding.root.setOnClickListener(new ItemActionListener(this, dataX));
        }
    }
}
