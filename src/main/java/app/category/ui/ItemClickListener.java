/*
 * One click listener shared by three adapters. Each constructor fixes a kind code together with
 * the target adapter and item, and onClick switches on that code to cast both back and run the
 * matching action: a category click callback, option selection, or job sharing.
 */
package app.category.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.jobdetail.OptionsAdapter;
import app.injection.fragment.JobListAdapter;

import com.tech.onh.model.jobs.DataX;
import com.tech.onh.model.profile.Category;

import kotlin.jvm.internal.Intrinsics;

public final class ItemClickListener implements View.OnClickListener {

    public final int kind;
    public final Object target;
    public final Object item;

    /**
     * kind 1: option row; item is the view holder, so the position is read when the click happens,
     * not when the row is bound.
     */
    public ItemClickListener(OptionsAdapter target, OptionsAdapter.OptionViewHolder item) {
        this.kind = 1;
        this.target = target;
        this.item = item;
    }
    /**
     * kind 2: job row; any kind other than 0 or 1 falls to this share action.
     */
    public ItemClickListener(JobListAdapter target, DataX item) {
        this.kind = 2;
        this.target = target;
        this.item = item;
    }
    /**
     * kind 0: category row; item is the bound Category.
     */
    public ItemClickListener(CategoryAdapter target, Category item) {
        this.kind = 0;
        this.target = target;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                CategoryAdapter categoryAdapter = (CategoryAdapter) target;
                Category category = (Category) item;
                Intrinsics.checkNotNullParameter(categoryAdapter, "this$0");
                Intrinsics.checkNotNullParameter(category, "$category");
                categoryAdapter.getOnItemClick().invoke(category);
                return;
            case 1:
                OptionsAdapter optionsAdapter = (OptionsAdapter) target;
                RecyclerView.ViewHolder holder = (OptionsAdapter.OptionViewHolder) item;
                Intrinsics.checkNotNullParameter(optionsAdapter, "this$0");
                Intrinsics.checkNotNullParameter(holder, "this$1");
                // Each row is redrawn so only the newly selected option shows as selected. If the
                // holder has no adapter position, NO_POSITION (-1) is stored.
                optionsAdapter.selectedPosition = holder.getBindingAdapterPosition();
                optionsAdapter.notifyDataSetChanged();
                // Gives the callback a 1-based position as text: the third row (position 2) sends
                // "3", and NO_POSITION sends "0".
                optionsAdapter.onSelected.invoke(String.valueOf(optionsAdapter.selectedPosition + 1), optionsAdapter.questionIndex);
                return;
            default:
                JobListAdapter jobListAdapter = (JobListAdapter) target;
                DataX job = (DataX) item;
                Intrinsics.checkNotNullParameter(jobListAdapter, "this$0");
                Intrinsics.checkNotNullParameter(job, "$job");
                jobListAdapter.onShareClick.invoke(job);
                return;
        }
    }
}
