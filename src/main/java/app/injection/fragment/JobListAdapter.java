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

/**
 * Diffs lists of DataX and reports card, bookmark and share taps through the three callbacks.
 */
public final class JobListAdapter extends ListAdapter<DataX, JobListAdapter.JobViewHolder> {
    public final Function2<DataX, Integer, Unit> onBookmarkClick;
    public final Function1<DataX, Unit> onCardClick;
    public final Function1<DataX, Unit> onShareClick;

    public static final class JobDiffCallback extends DiffUtil.ItemCallback<DataX> {
        public boolean areItemsTheSame(DataX dataX, DataX dataX2) {
            Intrinsics.checkNotNullParameter(dataX, "oldItem");
            Intrinsics.checkNotNullParameter(dataX2, "newItem");
            // Rows match by id, so an edited item keeps its row and only rebinds. Two null ids
            // also count as the same item.
            return Intrinsics.areEqual(dataX.getId(), dataX2.getId());
        }

        public boolean areContentsTheSame(DataX dataX, DataX dataX2) {
            Intrinsics.checkNotNullParameter(dataX, "oldItem");
            Intrinsics.checkNotNullParameter(dataX2, "newItem");
            // Compares whole objects through DataX.equals, so any field it compares forces a
            // rebind.
            return Intrinsics.areEqual(dataX, dataX2);
        }
    }

    public final class JobViewHolder extends RecyclerView.ViewHolder {
        public static final int VIEW_TYPE_JOB = 0;
        public final JobItemBinding binding;

        public JobViewHolder(JobItemBinding jobItemBinding) {
            super((CardView) jobItemBinding.root);
            this.binding = jobItemBinding;
        }
    }

    /**
     * The argument order is card, bookmark, share.
     */
    public JobListAdapter(Function1<? super DataX, Unit> itemClickCallback, Function2<? super DataX, ? super Integer, Unit> function2, Function1<? super DataX, Unit> itemClickCallback2) {
        super(new JobDiffCallback());
        this.onCardClick = (Function1<DataX, Unit>) itemClickCallback;
        this.onBookmarkClick = (Function2<DataX, Integer, Unit>) function2;
        this.onShareClick = (Function1<DataX, Unit>) itemClickCallback2;
    }

    public JobViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // attachToRoot is false because RecyclerView adds the item view itself. Adding a view that
        // already has a parent throws.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.job_item, viewGroup, false);
        // i2 always holds the id being looked up, so the exception below names the first missing
        // child.
        int i2 = R.id.address;
        TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.address);
        if (textView != null) {
            i2 =  R.id.bookmark;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.bookmark);
            if (imageView != null) {
                i2 =  R.id.cardJobImage;
                CardView cardView = (CardView) ViewBindings.findChildViewById(inflate, R.id.cardJobImage);
                if (cardView != null) {
                    i2 =  R.id.cat_name;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.cat_name);
                    if (textView2 != null) {
                        i2 =  R.id.contact_person_name;
                        TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, R.id.contact_person_name);
                        if (textView3 != null) {
                            i2 =  R.id.image;
                            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.image);
                            if (imageView2 != null) {
                                i2 =  R.id.ivShiftIcon;
                                ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.ivShiftIcon);
                                if (imageView3 != null) {
                                    // The inflated root is itself a CardView and fills two binding
                                    // slots.
                                    CardView cardView2 = (CardView) inflate;
                                    i2 = R.id.llFullTime;
                                    LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.llFullTime);
                                    if (linearLayout != null) {
                                        i2 =  R.id.llLocation;
                                        LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.llLocation);
                                        if (linearLayout2 != null) {
                                            i2 =  R.id.llSalary;
                                            LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.llSalary);
                                            if (linearLayout3 != null) {
                                                i2 =  R.id.salary;
                                                TextView textView4 = (TextView) ViewBindings.findChildViewById(inflate, R.id.salary);
                                                if (textView4 != null) {
                                                    i2 =  R.id.share;
                                                    ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.share);
                                                    if (imageView4 != null) {
                                                        i2 =  R.id.tvActiveOn;
                                                        TextView textView5 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvActiveOn);
                                                        if (textView5 != null) {
                                                            i2 =  R.id.tvFullTime;
                                                            TextView textView6 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvFullTime);
                                                            if (textView6 != null) {
                                                                i2 =  R.id.tvShift;
                                                                TextView textView7 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvShift);
                                                                if (textView7 != null) {
                                                                    return new JobViewHolder(new JobItemBinding(cardView2, textView, imageView, cardView, textView2, textView3, imageView2, imageView3, cardView2, linearLayout, linearLayout2, linearLayout3, textView4, imageView4, textView5, textView6, textView7));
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
        // Reached only when a required child is missing. The message gives the full resource name,
        // such as "com.tech.onh:id/salary".
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i2)));
    }

    public void onBindViewHolder(JobViewHolder jobViewHolder, int i) {
        Intrinsics.checkNotNullParameter(jobViewHolder, "holder");
        DataX dataX = (DataX) getItem(i);
        // A null item leaves the holder as it was.
        if (dataX != null) {
            Intrinsics.checkNotNullParameter(dataX, "job");
            jobViewHolder.binding.jobTitle.setText(dataX.getJob_title());
            jobViewHolder.binding.companyName.setText(dataX.getCompany_name());
            ((TextView) jobViewHolder.binding.salary).setText(dataX.getSalary());
            // For example, city "Pune" and state "Goa" give "Pune , Goa". A null part prints as
            // "null".
            jobViewHolder.binding.location.setText(dataX.getCity() + " , " + dataX.getState());
            ((TextView) jobViewHolder.binding.jobType).setText(dataX.getJob_type());
            ((TextView) jobViewHolder.binding.jobShift).setText(dataX.getJob_shift());
            ((TextView) jobViewHolder.binding.activeOn).setText(dataX.getActive_on());
            String company_logo = dataX.getCompany_logo();
            // A null or empty logo URL skips the image load and clears the previous item's logo.
            if (company_logo != null && company_logo.length() != 0) {
                Glide.with(((CardView) jobViewHolder.binding.root).getContext()).load(dataX.getCompany_logo()).into(jobViewHolder.binding.companyLogo);
            } else {
                Glide.with(((CardView) jobViewHolder.binding.root).getContext()).clear(jobViewHolder.binding.companyLogo);
            }
            dataX.is_favourite();
            // Only the exact string "1" shows the saved icon. Any other value, including null,
            // shows the unsaved one.
            if (Intrinsics.areEqual(dataX.is_favourite(), "1")) {
                jobViewHolder.binding.bookmark.setImageDrawable(jobViewHolder.itemView.getContext().getDrawable( R.drawable.ic_saved));
            } else {
                jobViewHolder.binding.bookmark.setImageDrawable(jobViewHolder.itemView.getContext().getDrawable( R.drawable.ic_save));
            }
            // A shift that matches "Night" gets the night icon; every other value gets the day
            // icon.
            if (StringsKt.equals(dataX.getJob_shift(), "Night", true)) {
                jobViewHolder.binding.shiftIcon.setImageDrawable(((CardView) jobViewHolder.binding.root).getContext().getDrawable( R.drawable.ic_shift_night));
            } else {
                jobViewHolder.binding.shiftIcon.setImageDrawable(((CardView) jobViewHolder.binding.root).getContext().getDrawable( R.drawable.ic_shift_day));
            }
            // Listeners are reset on every bind, so a recycled holder reports the item it now
            // shows.
            jobViewHolder.binding.bookmark.setOnClickListener(new ItemClickListener(this, dataX, jobViewHolder));
            ((ImageView) jobViewHolder.binding.share).setOnClickListener(new app.category.ui.ItemClickListener(this, dataX));
            ((CardView) jobViewHolder.binding.root).setOnClickListener(new ItemActionListener(this, dataX));
        }
    }
}
