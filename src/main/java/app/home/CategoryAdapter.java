/*
 * Shows profile categories as chips in a RecyclerView, diffing each submitted list by category id
 * and then by content. Each bound row shows the category name and takes its style from the
 * category's own selected flag: a solid background with white text when selected, a white
 * background with primary-colored text otherwise. Taps go through an ItemClickListener built from
 * this adapter, the holder and the category, and the constructor's callback is kept in
 * onItemClick.
 */
package app.home;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.list.ItemClickListener;

import com.tech.onh.R;
import com.tech.onh.model.profile.Category;

import items.CategoryItemBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class CategoryAdapter extends ListAdapter {
   public final Function1<Category, Unit> onItemClick;
   public int selectedPosition;

   /**
    * The callback receives the tapped category, and the unchecked cast narrows the wildcard so it
    * can be stored as Function1<Category, Unit>.
    */
   public CategoryAdapter(Function1<? super Category, Unit> onItemClick) {
      super(new CategoryAdapter.CategoryDiffCallback());
      this.onItemClick = (Function1<Category, Unit>) onItemClick;
   }

   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      Intrinsics.checkNotNullParameter(parent, "parent");
      LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
      return new CategoryAdapter.CategoryViewHolder(CategoryItemBinding.inflate(layoutInflater, parent, false));
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
      CategoryAdapter.CategoryViewHolder categoryViewHolder = (CategoryAdapter.CategoryViewHolder)viewHolder;
      Intrinsics.checkNotNullParameter(categoryViewHolder, "holder");
      // getItem reads from the list last given to submitList, and a null entry leaves the recycled
      // row's earlier text and style in place.
      Category category = (Category)this.getItem(position);
      if (category != null) {
         Intrinsics.checkNotNullParameter(category, "category");
         categoryViewHolder.binding.label.setText(category.getName());
         // Both branches set the background and the text color, because a recycled holder keeps
         // the style of whatever row it showed before.
         if (category.isSelected()) {
            categoryViewHolder.binding.container.setBackground(categoryViewHolder.binding.root.getContext().getDrawable(R.drawable.curve_rect_solid));
            categoryViewHolder.binding.label.setTextColor(categoryViewHolder.binding.root.getContext().getColor(R.color.white));
         } else {
            categoryViewHolder.binding.container.setBackground(categoryViewHolder.binding.root.getContext().getDrawable(R.drawable.curve_white));
            categoryViewHolder.binding.label.setTextColor(categoryViewHolder.binding.root.getContext().getColor(R.color.colorPrimary));
         }

         // A new listener on each bind ties the tap to this row's current category, not one bound
         // earlier to the same holder.
         categoryViewHolder.binding.root.setOnClickListener(new ItemClickListener(this, categoryViewHolder, category));
      }

   }

   public static final class CategoryDiffCallback extends DiffUtil.ItemCallback<Category> {
      @Override
      public boolean areItemsTheSame(Category oldItem, Category newItem) {
         Intrinsics.checkNotNullParameter(oldItem, "oldItem");
         Intrinsics.checkNotNullParameter(newItem, "newItem");
         // Rows are matched by id, so a category whose name changes but whose id stays the same is
         // updated in place instead of being removed and inserted again.
         return Intrinsics.areEqual(oldItem.getId(), newItem.getId());
      }

      @Override
      public boolean areContentsTheSame(Category oldItem, Category newItem) {
         Intrinsics.checkNotNullParameter(oldItem, "oldItem");
         Intrinsics.checkNotNullParameter(newItem, "newItem");
         // Contents are compared with Category's equals, so a row is rebound only when equals
         // reports a change.
         return Intrinsics.areEqual(oldItem, newItem);
      }
   }

   /**
    * Keeps the inflated binding so each bind reaches the label, container and root directly.
    */
   public final class CategoryViewHolder extends RecyclerView.ViewHolder {
      public final CategoryItemBinding binding;

      public CategoryViewHolder(CategoryItemBinding categoryItemBinding) {
         super(categoryItemBinding.root);
         this.binding = categoryItemBinding;
      }
   }
}
