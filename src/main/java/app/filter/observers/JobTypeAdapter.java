/*
 * Shows job types as selectable rows in a RecyclerView and reports clicks through the function
 * passed in. Lists are diffed by id for identity and by equals for content, so an item whose
 * contents changed is rebound. Each bind paints selected items with the selected background and
 * white text and others in the unselected style, then attaches an ItemClickListener that holds the
 * adapter, the holder and the item.
 */
package app.filter.observers;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.list.ItemClickListener;

import com.tech.onh.R;
import com.tech.onh.model.profileSettingData.JobType;

import databinding.ItemFilterJobTypeBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import androidx.viewbinding.ViewBindings;

public final class JobTypeAdapter extends ListAdapter<JobType, RecyclerView.ViewHolder> {

    /**
     * Click callback; ItemClickListener gets it through the adapter reference passed in each bind.
     */
    public final Function1<JobType, Unit> onItemClick;

    public JobTypeAdapter(Function1<? super JobType, Unit> onItemClick) {
        super(new JobTypeDiffCallback());

        // Unchecked cast that narrows the wildcard type so the callback can be stored; callers
        // still pass JobType values to it.
        this.onItemClick = (Function1<JobType, Unit>) onItemClick;

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ItemViewHolder holder = (ItemViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(holder, "holder");
        JobType jobType = (JobType) getItem(position);
        // A null item is skipped entirely, so a recycled row would keep its previous text, style
        // and listener.
        if (jobType != null) {
            Intrinsics.checkNotNullParameter(jobType, "jobType");
            holder.binding.label.setText(jobType.getName());
            // Both branches set the background and text color, so a recycled row never keeps the
            // other state's style.
            if (jobType.isSelected()) {
                holder.binding.container.setBackground(holder.binding.root.getContext().getDrawable(R.drawable.bg_selected_category));
                TextView textView = holder.binding.label;
                textView.setTextColor(holder.binding.root.getContext().getColor(R.color.white));
            } else {
                holder.binding.container.setBackground(holder.binding.root.getContext().getDrawable(R.drawable.bg_unselected_category));
                TextView textView = holder.binding.label;
                textView.setTextColor(holder.binding.root.getContext().getColor(R.color.unhighlighted_text_color));
            }
            // A new listener replaces the old one on every bind, so a click always reports the
            // item most recently bound to that row.
            holder.binding.root.setOnClickListener(new ItemClickListener(JobTypeAdapter.this, holder, jobType));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_filter_job_type, parent, false);
        ConstraintLayout root = (ConstraintLayout) view;
        // The inflated layout must contain a child with id name; without it, creation fails with a
        // NullPointerException that names the missing resource.
        TextView label = (TextView) ViewBindings.findChildViewById(view, R.id.name);
        if (label != null) {
            // The root layout fills both the root and container slots of the binding.
            return new ItemViewHolder(new ItemFilterJobTypeBinding(root, root, label, 0));
        }
        String resourceName = view.getResources().getResourceName(R.id.name);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public final class ItemViewHolder extends RecyclerView.ViewHolder {

        public final ItemFilterJobTypeBinding binding;

        public ItemViewHolder(ItemFilterJobTypeBinding binding) {
            super(binding.root);
            this.binding = binding;
        }
    }

    public static final class JobTypeDiffCallback extends DiffUtil.ItemCallback {

        @Override
        public boolean areContentsTheSame(Object oldObject, Object newObject) {
            JobType oldItem = (JobType) oldObject;
            JobType newItem = (JobType) newObject;
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            return Intrinsics.areEqual(oldItem, newItem);
        }

        @Override
        public boolean areItemsTheSame(Object oldObject, Object newObject) {
            JobType oldItem = (JobType) oldObject;
            JobType newItem = (JobType) newObject;
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            return Intrinsics.areEqual(oldItem.getId(), newItem.getId());
        }

    }
}
