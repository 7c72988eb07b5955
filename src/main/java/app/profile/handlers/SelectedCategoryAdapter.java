/*
 * Shows profile categories as chips through a RecyclerView list adapter that diffs items first by
 * id and then by equals. In multiSelect mode, each chip is styled by its isSelected flag and gets
 * an ItemClickListener; otherwise every chip uses the selected look and gets no listener. Views
 * are inflated by hand and wrapped in ItemSelectedCategoryBinding, and construction fixes both the
 * mode and the optional click callback for the adapter's life.
 */
package app.profile.handlers;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.databinding.ItemSelectedCategoryBinding;
import app.ui.list.ItemClickListener;

import com.tech.onh.R;
import com.tech.onh.model.profile.Category;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class SelectedCategoryAdapter extends ListAdapter<Category, SelectedCategoryAdapter.CategoryViewHolder> {
    /**
     * Final, so every holder takes the same bind branch and never keeps a listener that was set
     * for the other mode.
     */
    public final boolean multiSelect;
    /**
     * May be null; onBindViewHolder never calls it itself.
     */
    public final Function1<Category, Unit> onCategoryClick;

    public final class CategoryViewHolder extends RecyclerView.ViewHolder {
        /**
         * onCreateViewHolder ignores viewType, so every row uses one layout.
         */
        public static final int DEFAULT_VIEW_TYPE = 0;
        public final ItemSelectedCategoryBinding binding;

        public CategoryViewHolder(ItemSelectedCategoryBinding itemSelectedCategoryBinding) {
            super(itemSelectedCategoryBinding.rootView);
            this.binding = itemSelectedCategoryBinding;
        }
    }

    public static final class CategoryDiffCallback extends DiffUtil.ItemCallback<Category> {
        @Override
        public boolean areItemsTheSame(Category oldItem, Category newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            // The same id marks the same row, so DiffUtil updates or moves that row instead of
            // removing it and adding it again.
            return Intrinsics.areEqual(oldItem.getId(), newItem.getId());
        }

        @Override
        public boolean areContentsTheSame(Category oldItem, Category newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            // Contents count as changed only when Category's equals reports a difference.
            return Intrinsics.areEqual(oldItem, newItem);
        }
    }

    @Override
    public void onBindViewHolder(CategoryViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Category category = getItem(position);
        // A null item skips all binding.
        if (category != null) {
            Intrinsics.checkNotNullParameter(category, "category");
            holder.binding.titleView.setText(category.getName());
            if (this.multiSelect) {
                if (category.isSelected()) {
                    // Selected chips get bg_selected_category and white text; unselected ones get
                    // bg_unselected_category and unhighlighted_text_color.
                    holder.binding.rootView.setBackground(holder.binding.rootView.getContext().getDrawable(R.drawable.bg_selected_category));
                    TextView textView = holder.binding.titleView;
                    Context context = holder.binding.rootView.getContext();
                    textView.setTextColor(context.getColor(R.color.white));
                } else {
                    holder.binding.rootView.setBackground(holder.binding.rootView.getContext().getDrawable(R.drawable.bg_unselected_category));
                    TextView textView = holder.binding.titleView;
                    Context context = holder.binding.rootView.getContext();
                    textView.setTextColor(context.getColor(R.color.unhighlighted_text_color));
                }
                // ItemClickListener receives the adapter, the holder and the category, which ties
                // a tap to this item.
                holder.binding.rootView.setOnClickListener(new ItemClickListener(this, holder, category));
                return;
            }
            // Outside multiSelect the chip always looks selected, whatever isSelected holds.
            holder.binding.rootView.setBackground(holder.binding.rootView.getContext().getDrawable(R.drawable.bg_selected_category));
            TextView textView = holder.binding.titleView;
            Context context = holder.binding.rootView.getContext();
            textView.setTextColor(context.getColor(R.color.white));
        }
    }

    @Override
    public CategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because RecyclerView adds the view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_view_selected_category_adapter, parent, false);
        ConstraintLayout constraintLayout = (ConstraintLayout) view;
        // tvTitle is the only required child; if it is missing, the method throws a
        // NullPointerException naming the resource instead of returning.
        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tvTitle);
        if (textView != null) {
            ItemSelectedCategoryBinding itemSelectedCategoryBinding = new ItemSelectedCategoryBinding(constraintLayout, constraintLayout, textView, 2);
            return new CategoryViewHolder(itemSelectedCategoryBinding);
        }
        String resourceName = view.getResources().getResourceName(R.id.tvTitle);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /** Read-only chips, as the profile and registration screens show them. */
    public SelectedCategoryAdapter() {
        // Same as multiSelect false with no click callback.
        this(false, null);
    }

    /**
     * With bit 1 of defaults set, multiSelect is false whatever was passed; with bit 2 set, no
     * click callback is stored.
     */
    public SelectedCategoryAdapter(boolean multiSelect, Function1 onCategoryClick, int defaults) {
        super(new CategoryDiffCallback());
        // Example: defaults 3 sets both bits and gives a read-only adapter with no callback, while
        // defaults 0 keeps both arguments.
        this.multiSelect = (defaults & 1) != 0 ? false : multiSelect;
        this.onCategoryClick = (defaults & 2) != 0 ? null : onCategoryClick;
    }

    @SuppressWarnings("unchecked")
    public SelectedCategoryAdapter(boolean multiSelect, Function1<? super Category, Unit> onCategoryClick) {
        super(new CategoryDiffCallback());
        this.multiSelect = multiSelect;
        // An unchecked cast narrows the wildcard callback type so it fits the field.
        this.onCategoryClick = (Function1<Category, Unit>) onCategoryClick;
    }
}
