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

/**
 * ListAdapter of DataX rows. onJobClick fires from a row click and onMoreJobsClick from the
 * more-jobs card; both are attached on every bind.
 */
public final class AppliedJobsAdapter extends ListAdapter {
    public final Function1<DataX, Unit> onJobClick;
    public final Function0<Unit> onMoreJobsClick;

    public final class JobViewHolder extends RecyclerView.ViewHolder {
        public static final int ITEM_TYPE = 0;
        public final AppliedJobItemBinding binding;

        public JobViewHolder(AppliedJobItemBinding binding) {
            super(binding.root);
            this.binding = binding;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View viewInflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.applied_job_item, parent, false);
        int i = R.id.address;
        TextView textView = (TextView) ViewBindings.findChildViewById(viewInflate, R.id.address);
        if (textView != null) {
            i = R.id.cardJobImage;
            CardView cardView = (CardView) ViewBindings.findChildViewById(viewInflate, R.id.cardJobImage);
            if (cardView != null) {
                i = R.id.cardMoreJobs;
                CardView cardView2 = (CardView) ViewBindings.findChildViewById(viewInflate, R.id.cardMoreJobs);
                if (cardView2 != null) {
                    i = R.id.cat_name;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(viewInflate, R.id.cat_name);
                    if (textView2 != null) {
                        i = R.id.contact_person_name;
                        TextView textView3 = (TextView) ViewBindings.findChildViewById(viewInflate, R.id.contact_person_name);
                        if (textView3 != null) {
                            i = R.id.image;
                            ImageView imageView = (ImageView) ViewBindings.findChildViewById(viewInflate, R.id.image);
                            if (imageView != null) {
                                i = R.id.ivEmoji;
                                ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(viewInflate, R.id.ivEmoji);
                                if (imageView2 != null) {
                                    // The inflated root itself is the card. It is passed twice to
                                    // the binding, as root and as jobCard.
                                    CardView cardView3 = (CardView) viewInflate;
                                    i = R.id.llLocation;
                                    LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(viewInflate, R.id.llLocation);
                                    if (linearLayout != null) {
                                        i = R.id.llSalary;
                                        LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(viewInflate, R.id.llSalary);
                                        if (linearLayout2 != null) {
                                            i = R.id.llStatus;
                                            LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(viewInflate, R.id.llStatus);
                                            if (linearLayout3 != null) {
                                                i = R.id.rejection_view;
                                                ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(viewInflate, R.id.rejection_view);
                                                if (constraintLayout != null) {
                                                    i = R.id.rightGuideline;
                                                    Guideline guideline = (Guideline) ViewBindings.findChildViewById(viewInflate, R.id.rightGuideline);
                                                    if (guideline != null) {
                                                        i = R.id.salary;
                                                        TextView textView4 = (TextView) ViewBindings.findChildViewById(viewInflate, R.id.salary);
                                                        if (textView4 != null) {
                                                            i = R.id.tvActiveOn;
                                                            TextView textView5 = (TextView) ViewBindings.findChildViewById(viewInflate, R.id.tvActiveOn);
                                                            if (textView5 != null) {
                                                                i = R.id.tvStatus;
                                                                TextView textView6 = (TextView) ViewBindings.findChildViewById(viewInflate, R.id.tvStatus);
                                                                if (textView6 != null) {
                                                                    i = R.id.tvStatus2;
                                                                    TextView textView7 = (TextView) ViewBindings.findChildViewById(viewInflate, R.id.tvStatus2);
                                                                    if (textView7 != null) {
                                                                        i = R.id.tvStatusMsg;
                                                                        TextView textView8 = (TextView) ViewBindings.findChildViewById(viewInflate, R.id.tvStatusMsg);
                                                                        if (textView8 != null) {
                                                                            // The argument order must match the
                                                                            // AppliedJobItemBinding constructor exactly.
                                                                            // Swapping two views of the same type would still
                                                                            // compile but bind the wrong widgets.
                                                                            AppliedJobItemBinding binding = new AppliedJobItemBinding(cardView3, textView, cardView, cardView2, textView2, textView3, imageView, imageView2, cardView3, linearLayout, linearLayout2, linearLayout3, constraintLayout, guideline, textView4, textView5, textView6, textView7, textView8);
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
        // Reached only when a lookup returned null; i still holds that view's ID.
        String resourceName = viewInflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static final class JobDiffCallback extends DiffUtil.ItemCallback {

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
            // Rows match by getId alone. An item whose ID is unchanged but whose fields changed is
            // treated as an update, not as a remove plus insert.
            return Intrinsics.areEqual(oldItem.getId(), newItem.getId());
        }
    }

    public AppliedJobsAdapter(Function1<? super DataX, Unit> onJobClick, Function0<Unit> onMoreJobsClick) {
        super(new JobDiffCallback());
        this.onJobClick = (Function1<DataX, Unit>) onJobClick;
        this.onMoreJobsClick = onMoreJobsClick;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        JobViewHolder jobViewHolder = (JobViewHolder) holder;
        Intrinsics.checkNotNullParameter(jobViewHolder, "holder");
        DataX dataX = (DataX) getItem(position);
        if (dataX != null) {
            Intrinsics.checkNotNullParameter(dataX, "job");
            String job_applied_status = dataX.getJob_applied_status();
            // Reset first, so that a null, empty or unknown status shows no status rather than
            // the styling a recycled holder kept from its previous row.
            jobViewHolder.binding.jobCard.setCardBackgroundColor(jobViewHolder.binding.root.getContext().getColor(R.color.white));
            UiHelpersKt.hideView(jobViewHolder.binding.tvStatus);
            UiHelpersKt.hideView(jobViewHolder.binding.rejectionView);
            jobViewHolder.binding.tvStatusMsg.setText("");
            if (!(job_applied_status == null || job_applied_status.length() == 0)) {
                String job_applied_status2 = dataX.getJob_applied_status();
                // Status codes: "1" applied, "3" interviewed, "5" rejected.
                int iHashCode = job_applied_status2.hashCode();
                // Single-character strings hash to their char code: "1" is 49, "3" is 51 and "5"
                // is 53. The equals checks guard against other strings with the same hash.
                if (iHashCode != 49) {
                    if (iHashCode != 51) {
                        if (iHashCode == 53 && job_applied_status2.equals("5")) {
                            jobViewHolder.binding.jobCard.setCardBackgroundColor(jobViewHolder.binding.root.getContext().getColor(R.color.rejectedColor));
                            TextView tvStatus = jobViewHolder.binding.tvStatus;
                            Intrinsics.checkNotNullExpressionValue(tvStatus, "binding.tvStatus");
                            UiHelpersKt.hideView(tvStatus);
                            ConstraintLayout rejection_view = jobViewHolder.binding.rejectionView;
                            Intrinsics.checkNotNullExpressionValue(rejection_view, "binding.rejectionView");
                            UiHelpersKt.showView(rejection_view);
                            jobViewHolder.binding.ivEmoji.setImageResource(R.drawable.job_rejected);
                            // Html.fromHtml with a flags argument exists only from API 24; older
                            // devices go through HtmlCompat.fromHtml.
                            if (Build.VERSION.SDK_INT >= 24) {
                                jobViewHolder.binding.tvStatus2.setText(Html.fromHtml(jobViewHolder.binding.root.getContext().getString(R.string.job_status_rejected_text), 0));
                            } else {
                                jobViewHolder.binding.tvStatus2.setText(HtmlCompat.fromHtml(jobViewHolder.binding.root.getContext().getString(R.string.job_status_rejected_text), 0));
                            }
                            jobViewHolder.binding.tvStatusMsg.setText(jobViewHolder.binding.root.getContext().getString(R.string.job_status_rejected_msg));
                        }
                    } else if (job_applied_status2.equals("3")) {
                        jobViewHolder.binding.jobCard.setCardBackgroundColor(jobViewHolder.binding.root.getContext().getColor(R.color.interviewedColor));
                        TextView tvStatus2 = jobViewHolder.binding.tvStatus;
                        Intrinsics.checkNotNullExpressionValue(tvStatus2, "binding.tvStatus");
                        UiHelpersKt.hideView(tvStatus2);
                        ConstraintLayout rejection_view2 = jobViewHolder.binding.rejectionView;
                        Intrinsics.checkNotNullExpressionValue(rejection_view2, "binding.rejectionView");
                        UiHelpersKt.showView(rejection_view2);
                        jobViewHolder.binding.ivEmoji.setImageResource(R.drawable.job_interview);
                        jobViewHolder.binding.tvStatus2.setText(jobViewHolder.binding.root.getContext().getString(R.string.job_status_interviewed_text));
                        jobViewHolder.binding.tvStatusMsg.setText(jobViewHolder.binding.root.getContext().getString(R.string.job_status_interviewed_msg));
                    }
                } else if (job_applied_status2.equals("1")) {
                    jobViewHolder.binding.jobCard.setCardBackgroundColor(jobViewHolder.binding.root.getContext().getColor(R.color.appliedColor));
                    TextView tvStatus3 = jobViewHolder.binding.tvStatus;
                    Intrinsics.checkNotNullExpressionValue(tvStatus3, "binding.tvStatus");
                    UiHelpersKt.showView(tvStatus3);
                    ConstraintLayout rejection_view3 = jobViewHolder.binding.rejectionView;
                    Intrinsics.checkNotNullExpressionValue(rejection_view3, "binding.rejectionView");
                    UiHelpersKt.hideView(rejection_view3);
                    // The dp_10 dimension is truncated to whole pixels and gives the icon's width
                    // and height.
                    int dimension = (int) jobViewHolder.binding.root.getContext().getResources().getDimension(R.dimen.dp_10);
                    Drawable drawables = jobViewHolder.binding.root.getContext().getResources().getDrawable(R.drawable.job_applied, null);
                    String strString = jobViewHolder.binding.root.getContext().getString(R.string.job_status_applies_text);
                    Intrinsics.checkNotNullExpressionValue(strString, "binding.root.context.get\u2026.job_status_applies_text)");
                    TextView textView = jobViewHolder.binding.tvStatus;
                    Intrinsics.checkNotNull(drawables);
                    Intrinsics.checkNotNullParameter(drawables, "image");
                    Intrinsics.checkNotNullParameter(strString, "textString");
                    // Bounds must be set, or the ImageSpan draws the drawable with zero size.
                    drawables.setBounds(0, 0, dimension, dimension);
                    // 2 is ImageSpan.ALIGN_CENTER.
                    ImageSpan imageSpan = new ImageSpan(drawables, 2);
                    SpannableString spannableString = new SpannableString(strString + "   ");
                    // The span covers only the last character of the text, and the icon is drawn
                    // in place of that character.
                    spannableString.setSpan(imageSpan, spannableString.length() - 1, spannableString.length(), 0);
                    textView.setText(spannableString);
                    // Both branches format the same message; they differ only in how the HTML
                    // result is parsed.
                    if (Build.VERSION.SDK_INT >= 24) {
                        TextView textView2 = jobViewHolder.binding.tvStatusMsg;
                        String string = jobViewHolder.binding.root.getContext().getString(R.string.job_status_applies_msg);
                        Intrinsics.checkNotNullExpressionValue(string, "binding.root.context.get\u2026g.job_status_applies_msg)");
                        Object[] objArr = new Object[1];
                        String job_applied_at = dataX.getJob_applied_at();
                        // A null applied date is formatted as empty text instead of the word
                        // "null".
                        if (job_applied_at == null) {
                            job_applied_at = "";
                        }
                        objArr[0] = job_applied_at;
                        // job_status_applies_msg must hold one format specifier for the applied
                        // date. Any extra specifier would throw, since only one argument is
                        // passed.
                        String str = String.format(string, Arrays.copyOf(objArr, 1));
                        Intrinsics.checkNotNullExpressionValue(str, "format(format, *args)");
                        textView2.setText(Html.fromHtml(str, 0));
                    } else {
                        TextView textView3 = jobViewHolder.binding.tvStatusMsg;
                        String string2 = jobViewHolder.binding.root.getContext().getString(R.string.job_status_applies_msg);
                        Intrinsics.checkNotNullExpressionValue(string2, "binding.root.context.get\u2026g.job_status_applies_msg)");
                        Object[] objArr2 = new Object[1];
                        String job_applied_at2 = dataX.getJob_applied_at();
                        if (job_applied_at2 == null) {
                            job_applied_at2 = "";
                        }
                        objArr2[0] = job_applied_at2;
                        String str2 = String.format(string2, Arrays.copyOf(objArr2, 1));
                        Intrinsics.checkNotNullExpressionValue(str2, "format(format, *args)");
                        textView3.setText(HtmlCompat.fromHtml(str2, 0));
                    }
                }
            }
            // These fields are set on every bind, whatever the status, so recycled rows never show
            // another job's text.
            jobViewHolder.binding.catName.setText(dataX.getJob_title());
            jobViewHolder.binding.contactPersonName.setText(dataX.getCompany_name());
            jobViewHolder.binding.salary.setText(dataX.getSalary());
            jobViewHolder.binding.address.setText(dataX.getCity());
            jobViewHolder.binding.tvActiveOn.setText(dataX.getActive_on());
            String company_logo = dataX.getCompany_logo();
            // The logo loads only for a non-empty URL. Otherwise the image is cleared of the logo of
            // the holder's previous item.
            if (!(company_logo == null || company_logo.length() == 0)) {
                Glide.with(jobViewHolder.binding.root.getContext()).load(dataX.getCompany_logo()).into(jobViewHolder.binding.image);
            } else {
                Glide.with(jobViewHolder.binding.root.getContext()).clear(jobViewHolder.binding.image);
            }
            // Fresh listeners on every bind replace the old ones, so a recycled row's clicks act
            // on its current item.
            jobViewHolder.binding.cardMoreJobs.setOnClickListener(new DobNextClickListener(this));
            jobViewHolder.binding.root.setOnClickListener(new ItemActionListener(this, dataX));
        }
    }
}
