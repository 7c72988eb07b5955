/*
 * Lists job postings as cards. Each card's background is drawn at random from three color
 * resources, excluding the one drawn just before, and its text color is chosen for contrast with
 * that background. The drawn color is written back into the job object, so later binds reuse it
 * instead of drawing again. Holders are inflated and bound by hand, and a missing view in the
 * layout throws with that view's resource name. Bookmark taps and card taps get separate
 * listeners, and the constructor's item and bookmark callbacks are stored in fields.
 */
package app.home;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.ui.list.ItemActionListener;
import app.ui.list.ItemClickListener;

import cards.TrendingJobItemBinding;

import com.bumptech.glide.Glide;
import com.tech.onh.R;
import com.tech.onh.model.jobs.DataX;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.random.Random;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;

import java.util.ArrayList;
import java.util.List;
import java.util.NoSuchElementException;

public final class JobAdapter extends ListAdapter<DataX, RecyclerView.ViewHolder> {
   public final Function2<DataX, Integer, Unit> onBookmarkClick;
   public final Function1<DataX, Unit> onItemClick;
   /**
    * Holds color resource ids, not color values; they are resolved through the context at bind
    * time.
    */
   public final List<Integer> colors;
   /**
    * Resource id of the last drawn color, shared by all rows; while it is null the first draw can
    * pick any of the three.
    */
   public Integer lastRandomColor;

   public JobAdapter(Function1<? super DataX, Unit> onItemClick, Function2<? super DataX, ? super Integer, Unit> onBookmarkClick) {
      super(new JobDiffCallback());
      this.onItemClick = (Function1<DataX, Unit>) onItemClick;
      this.onBookmarkClick = (Function2<DataX, Integer, Unit>) onBookmarkClick;
      this.colors = CollectionsKt.listOf(new Integer[]{R.color.colorPrimary, R.color.trending_background_1, R.color.trending_background_2});
   }

   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      Intrinsics.checkNotNullParameter(parent, "parent");
      View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.trending_job_item, parent, false);
      // missingId is advanced before each lookup, so when a lookup returns null it names that view
      // for the exception below.
      int missingId = R.id.address;
      TextView address = (TextView)ViewBindings.findChildViewById(view, R.id.address);
      if (address != null) {
         missingId = R.id.bookmark;
         ImageView bookmark = (ImageView)ViewBindings.findChildViewById(view, R.id.bookmark);
         if (bookmark != null) {
            missingId = R.id.cardJobImage;
            CardView cardJobImage = (CardView)ViewBindings.findChildViewById(view, R.id.cardJobImage);
            if (cardJobImage != null) {
               missingId = R.id.image;
               ImageView image = (ImageView)ViewBindings.findChildViewById(view, R.id.image);
               if (image != null) {
                  // The layout's top view is itself the CardView, so root fills two slots of the
                  // binding constructor.
                  CardView root = (CardView)view;
                  missingId = R.id.tvCompanyName;
                  TextView companyName = (TextView)ViewBindings.findChildViewById(view, R.id.tvCompanyName);
                  if (companyName != null) {
                     missingId = R.id.tvJobTitle;
                     TextView jobTitle = (TextView)ViewBindings.findChildViewById(view, R.id.tvJobTitle);
                     if (jobTitle != null) {
                        TrendingJobItemBinding binding = new TrendingJobItemBinding(root, address, bookmark, cardJobImage, image, root, companyName, jobTitle);
                        return new JobAdapter.JobViewHolder(binding);
                     }
                  }
               }
            }
         }
      }

      // getResourceName turns the numeric id into a readable name for the message.
      String resourceName = view.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   // Black text on light backgrounds, white text on dark ones.
   public final int contrastTextColor(int color) {
      // Weighted luminance with channel weights 0.299, 0.587 and 0.114, which add up to 1, so
      // dividing by 255 scales it to 0..1. Pure white gives 1 − 1 = 0, which yields black text;
      // pure black gives 1 − 0 = 1, which yields white text.
      double red = 0.299 * (double)Color.red(color);
      double green = 0.587 * (double)Color.green(color);
      double blue = (double)Color.blue(color) * 0.114;
      double max = (double)255;
      int textColor;
      // Mid grey at 128 gives 1 − 128/255 ≈ 0.498, just under 0.5, so it still gets black text.
      if (1.0D - (red + green + blue) / max < 0.5D) {
         textColor = Color.BLACK;
      } else {
         textColor = Color.WHITE;
      }

      return textColor;
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
      JobAdapter.JobViewHolder jobViewHolder = (JobAdapter.JobViewHolder)viewHolder;
      Intrinsics.checkNotNullParameter(jobViewHolder, "holder");
      DataX dataX = (DataX)this.getItem(position);
      if (dataX != null) {
         Intrinsics.checkNotNullParameter(dataX, "job");
         jobViewHolder.binding.jobTitle.setText(dataX.getJob_title());
         jobViewHolder.binding.companyName.setText(dataX.getCompany_name());
         jobViewHolder.binding.address.setText(dataX.getCity() + " , " + dataX.getState());
         // Zero marks a job that has no stored color yet; otherwise the stored value is a resolved
         // color from an earlier bind.
         if (dataX.getRandomColor() == 0) {
            // Pick a background color that differs from the previously picked one.
            ArrayList<Integer> candidates = new ArrayList<>();
            // Leaves two candidates once a color has been drawn and three before that; for
            // example, after colorPrimary the draw is between the two trending backgrounds.
            for (Integer candidate : this.colors) {
               int value = candidate.intValue();
               Integer last = this.lastRandomColor;
               if (last == null || value != last.intValue()) {
                  candidates.add(candidate);
               }
            }
            // The range 0 until size covers 0..size−1; drawing from an empty range throws
            // IllegalArgumentException, which is rethrown as NoSuchElementException.
            IntRange range = RangesKt.until(0, candidates.size());
            Random.Default random = Random.Default;
            Intrinsics.checkNotNullParameter(random, "random");

            int index;
            try {
               index = RangesKt.random(range, random);
            } catch (IllegalArgumentException e) {
               throw new NoSuchElementException(e.getMessage());
            }
            // Recorded before use so the next draw excludes it, which gives consecutive binds
            // different colors.
            this.lastRandomColor = candidates.get(index);
            Context context = jobViewHolder.itemView.getContext();
            Integer colorRes = this.lastRandomColor;
            Intrinsics.checkNotNull(colorRes);
            int color = context.getColor(colorRes.intValue());
            jobViewHolder.binding.card.setCardBackgroundColor(color);
            jobViewHolder.binding.companyName.setTextColor(this.contrastTextColor(color));
            jobViewHolder.binding.address.setTextColor(this.contrastTextColor(color));
            ((DataX)this.getCurrentList().get(jobViewHolder.getBindingAdapterPosition())).setRandomColor(color);
         } else {
            // Reuses the stored color and recomputes the contrast text color from it.
            jobViewHolder.binding.card.setCardBackgroundColor(dataX.getRandomColor());
            jobViewHolder.binding.companyName.setTextColor(this.contrastTextColor(dataX.getRandomColor()));
            jobViewHolder.binding.address.setTextColor(this.contrastTextColor(dataX.getRandomColor()));
         }

         String companyLogo = dataX.getCompany_logo();
         boolean noLogo;
         // A null or empty logo URL skips loading and clears the image the recycled holder had.
         if (companyLogo != null && companyLogo.length() != 0) {
            noLogo = false;
         } else {
            noLogo = true;
         }

         if (!noLogo) {
            Glide.with(jobViewHolder.binding.root.getContext()).load(dataX.getCompany_logo()).into(jobViewHolder.binding.image);
         } else {
            Glide.with(jobViewHolder.binding.root.getContext()).clear(jobViewHolder.binding.image);
         }

         int bookmarkIcon;
         // is_favourite is a string flag: only exactly "1" shows the filled icon, and anything
         // else, null included, shows the empty one.
         if (Intrinsics.areEqual(dataX.is_favourite(), "1")) {
            bookmarkIcon = R.drawable.ic_saved_filled;
         } else {
            bookmarkIcon = R.drawable.ic_saved_empty;
         }

         jobViewHolder.binding.bookmark.setImageDrawable(jobViewHolder.itemView.getContext().getDrawable(bookmarkIcon));
         // Listeners are replaced on each bind so a recycled holder acts on its current job.
         jobViewHolder.binding.bookmark.setOnClickListener(new ItemClickListener(this, dataX, jobViewHolder));
         jobViewHolder.binding.root.setOnClickListener(new ItemActionListener(this, dataX));
      }

   }

   /**
    * Keeps the hand-built binding so each bind reaches the card, texts, image and bookmark
    * directly.
    */
   public final class JobViewHolder extends RecyclerView.ViewHolder {
      public final TrendingJobItemBinding binding;

      public JobViewHolder(TrendingJobItemBinding itemBinding) {
         super(itemBinding.root);
         this.binding = itemBinding;
      }
   }

   public static final class JobDiffCallback extends DiffUtil.ItemCallback<DataX> {
      @Override
      public boolean areItemsTheSame(DataX oldItem, DataX newItem) {
         Intrinsics.checkNotNullParameter(oldItem, "oldItem");
         Intrinsics.checkNotNullParameter(newItem, "newItem");
         // Jobs are matched by id, so a changed job with the same id is updated in place.
         return Intrinsics.areEqual(oldItem.getId(), newItem.getId());
      }

      @Override
      public boolean areContentsTheSame(DataX oldItem, DataX newItem) {
         Intrinsics.checkNotNullParameter(oldItem, "oldItem");
         Intrinsics.checkNotNullParameter(newItem, "newItem");
         // Contents are compared with DataX's equals, so a row is rebound only when equals reports
         // a change.
         return Intrinsics.areEqual(oldItem, newItem);
      }
   }
}
