/*
 * Shows a selectable list of skills in a RecyclerView. Updates go through ListAdapter and
 * SkillDiffCallback, so only changed rows are rebound. Each row is inflated from
 * item_view_skills_adapter and bound to a title and a tick that shows when the skill is selected.
 * Row clicks are handled by a ListItemClickListener built from this adapter, the holder and the
 * skill.
 */
package app.category.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.binding.CategoryViewHolderBinding;
import app.ui.list.ListItemClickListener;

import com.tech.onh.R;
import com.tech.onh.model.skills.Skill;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class SkillsAdapter extends ListAdapter<Skill, SkillsAdapter.SkillViewHolder> {
    /**
     * Callback with a Skill and a Boolean; rows invoke it through ListItemClickListener.
     */
    public final Function2<Skill, Boolean, Unit> onItemClick;

    public SkillsAdapter(Function2<? super Skill, ? super Boolean, Unit> onItemClick) {
        super(new SkillDiffCallback());
        this.onItemClick = (Function2<Skill, Boolean, Unit>) onItemClick;
    }

    public static final class SkillDiffCallback extends DiffUtil.ItemCallback<Skill> {
        @Override
        public boolean areItemsTheSame(Skill oldItem, Skill newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            // Rows count as the same item when their ids are equal, so a skill whose selection
            // changes is updated in place, not removed and inserted.
            return Intrinsics.areEqual(oldItem.getId(), newItem.getId());
        }

        @Override
        public boolean areContentsTheSame(Skill oldItem, Skill newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            // Content equality uses the Skill's own equals, so any field change, including
            // selection, rebinds the row.
            return Intrinsics.areEqual(oldItem, newItem);
        }
    }

    public final class SkillViewHolder extends RecyclerView.ViewHolder {
        public final CategoryViewHolderBinding binding;

        public SkillViewHolder(CategoryViewHolderBinding binding) {
            super(binding.container);
            this.binding = binding;
        }
    }

    @Override
    public SkillViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because RecyclerView adds the row view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_view_skills_adapter, parent, false);
        // missingId tracks the view id currently being looked up, so the exception below names the
        // first missing one.
        int missingId = R.id.checkbox;
        RelativeLayout checkbox = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.checkbox);
        if (checkbox != null) {
            missingId = R.id.ivTick;
            ImageView ivTick = (ImageView) ViewBindings.findChildViewById(view, R.id.ivTick);
            if (ivTick != null) {
                // The inflated root is the ConstraintLayout; it is passed twice below, as both the
                // binding root and the container.
                ConstraintLayout container = (ConstraintLayout) view;
                missingId = R.id.tvTitle;
                TextView tvTitle = (TextView) ViewBindings.findChildViewById(view, R.id.tvTitle);
                if (tvTitle != null) {
                    CategoryViewHolderBinding binding = new CategoryViewHolderBinding(container, checkbox, ivTick, container, tvTitle);
                    return new SkillViewHolder(binding);
                }
            }
        }
        // Reached if any of checkbox, ivTick or tvTitle is missing from the layout; the message
        // gives the resource name of the first one not found.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public void onBindViewHolder(SkillViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Skill skill = getItem(position);
        // A null item leaves the row as it was, including any click listener from an earlier bind.
        if (skill != null) {
            Intrinsics.checkNotNullParameter(skill, "skill");
            holder.binding.tvTitle.setText(skill.getName());
            ImageView imageView = holder.binding.ivTick;
            // Unselected skills use INVISIBLE, not GONE, so the tick keeps its space and
            // titles stay aligned.
            imageView.setVisibility(skill.isSelected() ? View.VISIBLE : View.INVISIBLE);
            // A new listener is set on every bind, so a recycled row always reports the skill it
            // is showing now.
            holder.binding.container.setOnClickListener(new ListItemClickListener(SkillsAdapter.this, holder, skill));
        }
    }
}
