/*
 * Shows AppliedCategory items in a RecyclerView list and diffs new lists by id for identity and by
 * equals for content. Each bound row paints its container and name text from the item's selected
 * flag and attaches an ItemClickListener. On a click that listener clears the flag at
 * selectedPosition, flags the clicked row, stores its position, redraws the list and then calls
 * listener with the item. selectedPosition is therefore shared state that must index the selected
 * entry in getCurrentList().
 */
package app.ui.list;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ItemAppliedCategoryBinding;

import com.tech.onh.R;
import com.tech.onh.model.applied.AppliedCategory;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class AppliedCategoryAdapter extends ListAdapter<AppliedCategory, AppliedCategoryAdapter.CategoryViewHolder> {
    /**
     * Called with the clicked category after the selection has moved; ItemClickListener reads this
     * field directly.
     */
    public final Function1<AppliedCategory, Unit> listener;
    /**
     * Index in getCurrentList() whose flag is cleared on the next click; it starts at 0, so the
     * first entry is treated as the selected one until a click changes it.
     */
    public int selectedPosition;

    public static final class CategoryDiffCallback extends DiffUtil.ItemCallback<AppliedCategory> {
        @Override
        public boolean areContentsTheSame(AppliedCategory oldItem, AppliedCategory newItem) {
            // Relies on AppliedCategory's equals, so a flipped selected flag on a new list entry
            // makes DiffUtil rebind the row.
            return Intrinsics.areEqual(oldItem, newItem);
        }

        @Override
        public boolean areItemsTheSame(AppliedCategory oldItem, AppliedCategory newItem) {
            // Identity is the id alone, so two entries with the same id count as one item that
            // changed.
            return oldItem.getId() == newItem.getId();
        }
    }

    public final class CategoryViewHolder extends RecyclerView.ViewHolder {
        public final ItemAppliedCategoryBinding binding;

        public CategoryViewHolder(ItemAppliedCategoryBinding binding) {
            super((LinearLayout) binding.root);
            this.binding = binding;
        }
    }

    public AppliedCategoryAdapter(Function1<? super AppliedCategory, Unit> listener) {
        super(new CategoryDiffCallback());
        // The cast only narrows the wildcard type for storage; invoke still receives
        // AppliedCategory values.
        this.listener = (Function1<AppliedCategory, Unit>) listener;
    }

    @Override
    public void onBindViewHolder(CategoryViewHolder holder, int position) {
        AppliedCategory item = getItem(position);
        // Null entries are skipped entirely, so no text, colours or click listener are set for
        // them.
        if (item != null) {
            ((TextView) holder.binding.tvName).setText(item.getName());
            // Both branches set both background and text colour, because a recycled view otherwise
            // keeps the look of its previous item.
            if (item.isSelected()) {
                // Category id 5 gets its own highlight background.
                if (item.getId() == 5) {
                    LinearLayout container = (LinearLayout) holder.binding.container;
                    container.setBackground(((LinearLayout) holder.binding.root).getContext().getDrawable(R.drawable.curve_rect_solid_rejected));
                } else {
                    LinearLayout container = (LinearLayout) holder.binding.container;
                    container.setBackground(((LinearLayout) holder.binding.root).getContext().getDrawable(R.drawable.curve_rect_solid));
                }
                TextView name = (TextView) holder.binding.tvName;
                name.setTextColor(((LinearLayout) holder.binding.root).getContext().getColor(R.color.white));
            } else {
                LinearLayout container = (LinearLayout) holder.binding.container;
                container.setBackground(((LinearLayout) holder.binding.root).getContext().getDrawable(R.drawable.curve_white));
                TextView name = (TextView) holder.binding.tvName;
                name.setTextColor(((LinearLayout) holder.binding.root).getContext().getColor(R.color.colorPrimary));
            }
            ((LinearLayout) holder.binding.root).setOnClickListener(new ItemClickListener(this, holder, item));
        }
    }

    @Override
    public CategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToParent is false because RecyclerView adds the row view itself.
        ItemAppliedCategoryBinding binding = ItemAppliedCategoryBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new CategoryViewHolder(binding);
    }
}
