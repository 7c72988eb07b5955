/*
 * Shows a job's required assets as rows with a name and an icon loaded through Glide.
 * onCreateViewHolder inflates item_job_requirement, looks up its three child views itself and
 * wraps them in ItemJobRequirementBinding. requirements is a public list read on every bind and
 * count, so a caller that replaces or edits it must notify the adapter.
 */
package app.jobdetail;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import app.viewbinding.ItemJobRequirementBinding;
import androidx.viewbinding.ViewBindings;
import com.tech.onh.R;
import com.tech.onh.model.jobs.AssetRequired;

import java.util.List;

public final class RequirementsAdapter extends RecyclerView.Adapter<RequirementsAdapter.RequirementViewHolder> {
   public List<AssetRequired> requirements;

   public RequirementsAdapter(List<AssetRequired> requirements) {
      super();
      this.requirements = requirements;
   }

   @Override
   public RequirementsAdapter.RequirementViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_job_requirement, parent, false);
      // Tracks which view is checked, for the error message
      int missingId = R.id.ivIcon;
      ImageView ivIcon = (ImageView) ViewBindings.findChildViewById(view, R.id.ivIcon);
      if (ivIcon != null) {
         missingId = R.id.leftGuideline;
         Guideline leftGuideline = (Guideline) ViewBindings.findChildViewById(view, R.id.leftGuideline);
         if (leftGuideline != null) {
            missingId = R.id.tvName;
            TextView tvName = (TextView) ViewBindings.findChildViewById(view, R.id.tvName);
            if (tvName != null) {
               // The root view must be a ConstraintLayout, or the cast throws.
               ItemJobRequirementBinding binding = new ItemJobRequirementBinding((ConstraintLayout) view, ivIcon, leftGuideline, tvName);
               return new RequirementViewHolder(binding);
            }
         }
      }
      // missingId holds the last id looked up, so the message names the first absent view; e.g.
      // with ivIcon found and leftGuideline absent it names leftGuideline.
      String resourceName = view.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @Override
   public void onBindViewHolder(RequirementViewHolder holder, int position) {
      AssetRequired requirement = this.requirements.get(position);
      holder.binding.tvName.setText(requirement.getName());
      String icon = requirement.getIcon();
      // Null or empty icons skip loading and clear the icon a recycled row showed.
      if (icon != null && icon.length() != 0) {
         // Glide.with on the row's context ties the load to that context's lifecycle.
         Glide.with(holder.binding.getRoot().getContext()).load(requirement.getIcon()).into(holder.binding.ivIcon);
      } else {
         Glide.with(holder.binding.getRoot().getContext()).clear(holder.binding.ivIcon);
      }

   }

   @Override
   public int getItemCount() {
      return this.requirements.size();
   }

   public static final class RequirementViewHolder extends RecyclerView.ViewHolder {
      public final ItemJobRequirementBinding binding;

      public RequirementViewHolder(ItemJobRequirementBinding binding) {
         super(binding.getRoot());
         this.binding = binding;
      }
   }
}
