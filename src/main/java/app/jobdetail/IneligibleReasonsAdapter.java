/*
 * RecyclerView adapter that shows each reason a job is blocked as a row with a type icon and a
 * message. onCreateViewHolder inflates the row layout and builds its binding by hand, checking
 * that each required child view exists. onBindViewHolder picks the icon from the reason's type
 * string and sets the message text. The list is kept as passed, so the row count follows its size
 * at each getItemCount call.
 */
package app.jobdetail;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.tech.onh.R;
import com.tech.onh.model.jobs.InEligibleBlockReason;

import itembinding.ItemIneligibleReasonsBinding;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class IneligibleReasonsAdapter extends RecyclerView.Adapter<IneligibleReasonsAdapter.ReasonViewHolder> {
    public final List<InEligibleBlockReason> reasons;

    public IneligibleReasonsAdapter(List<InEligibleBlockReason> reasons) {
        this.reasons = reasons;
    }

    @Override
    public int getItemCount() {
        return reasons.size();
    }
    
    @Override
    public ReasonViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ineligible_reasons, parent, false);
        // missingId tracks the child currently being checked, so the error names the first absent
        // view. For example, if ivQualification is found but llMaxQualification is not, the
        // message names llMaxQualification.
        int missingId = R.id.ivQualification;
        ImageView ivQualification = (ImageView) ViewBindings.findChildViewById(view, R.id.ivQualification);
        if (ivQualification != null) {
            missingId = R.id.llMaxQualification;
            LinearLayout llMaxQualification = (LinearLayout) ViewBindings.findChildViewById(view, R.id.llMaxQualification);
            if (llMaxQualification != null) {
                missingId = R.id.tvMessage;
                TextView tvMessage = (TextView) ViewBindings.findChildViewById(view, R.id.tvMessage);
                if (tvMessage != null) {
                    // The inflated root is cast to LinearLayout, so the row layout's root must be
                    // one.
                    ItemIneligibleReasonsBinding binding = new ItemIneligibleReasonsBinding((LinearLayout) view, ivQualification, llMaxQualification, tvMessage);
                    return new ReasonViewHolder(binding);
                }
            }
        }
        // Reached only when one of the three required children was not found. Its resource name
        // goes into the exception text.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onBindViewHolder(ReasonViewHolder holder, int position) {
        // position comes from the RecyclerView and stays within 0 to getItemCount minus 1.
        InEligibleBlockReason reason = reasons.get(position);
        String type = reason.getType();
        // Types other than these four show no icon, rather than the one a recycled row last showed.
        if (Intrinsics.areEqual(type, "experience")) {
            holder.binding.ivQualification.setImageDrawable(AppCompatResources.getDrawable(holder.itemView.getContext(), R.drawable.ic_reason_experience));
        } else if (Intrinsics.areEqual(type, "qualification")) {
            holder.binding.ivQualification.setImageDrawable(AppCompatResources.getDrawable(holder.itemView.getContext(), R.drawable.ic_reason_qualification));
        } else if (Intrinsics.areEqual(type, "gender")) {
            holder.binding.ivQualification.setImageDrawable(AppCompatResources.getDrawable(holder.itemView.getContext(), R.drawable.ic_reason_gender));
        } else if (Intrinsics.areEqual(type, "location")) {
            holder.binding.ivQualification.setImageDrawable(AppCompatResources.getDrawable(holder.itemView.getContext(), R.drawable.ic_reason_location));
        } else {
            holder.binding.ivQualification.setImageDrawable(null);
        }

        // The message is set on every bind, so a recycled row always shows the new reason's text.
        holder.binding.tvMessage.setText(reason.getMessage());
    }

    /**
     * An inner holder that keeps the binding, so each bind reuses the already-found views instead
     * of looking them up again.
     */
    public final class ReasonViewHolder extends RecyclerView.ViewHolder {

        public final ItemIneligibleReasonsBinding binding;

        public ReasonViewHolder(ItemIneligibleReasonsBinding binding) {
            super(binding.root);
            this.binding = binding;
        }
    }
}
