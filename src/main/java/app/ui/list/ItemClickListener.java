/*
 * Handles clicks for rows in nine list adapters and for the confirm button of a text-entry dialog.
 * Each constructor stores three objects and a kind code, and onClick casts them back by kind. Most
 * cases change selected flags on entries of the adapter's current list, call notifyDataSetChanged
 * and then invoke the adapter's callback. The two bookmark cases and the dialog case only forward
 * values.
 */
package app.ui.list;

import android.app.Dialog;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import app.category.ui.CategoryAdapter;
import app.category.ui.SkillsAdapter;
import app.filter.observers.JobTypeAdapter;
import app.home.JobAdapter;
import app.jobdetail.LanguageAdapter;
import app.injection.fragment.JobListAdapter;
import app.profile.handlers.SelectedCategoryAdapter;

import com.tech.onh.model.applied.AppliedCategory;
import com.tech.onh.model.jobs.DataX;
import com.tech.onh.model.profile.Category;
import com.tech.onh.model.profileSettingData.JobType;
import com.tech.onh.model.profileSettingData.Language;
import com.tech.onh.model.skills.Skill;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

public final class ItemClickListener implements View.OnClickListener {

    /**
     * The meaning depends on kind: target is the adapter, except in kind 1 where it is the
     * Category and in kind 9 where it is the callback.
     */
    public final Object target;
    public final Object source;
    public final Object extra;
    // Selects which click handler runs.
    public final int kind;

    public ItemClickListener(AppliedCategoryAdapter target, AppliedCategoryAdapter.CategoryViewHolder source, AppliedCategory extra) {
        kind = 0;
        this.target = target;
        this.source = source;
        this.extra = extra;
    }

    /**
     * The argument order differs from the other constructors: the model comes first, the adapter
     * is stored in source and the holder in extra.
     */
    public ItemClickListener(Category target, CategoryAdapter source, CategoryAdapter.CategoryViewHolder holder) {
        this.kind = 1;
        this.target = target;
        this.source = source;
        this.extra = holder;
    }

    public ItemClickListener(SkillsAdapter target, SkillsAdapter.SkillViewHolder source, Skill extra) {
        kind = 2;
        this.target = target;
        this.source = source;
        this.extra = extra;
    }

    public ItemClickListener(JobTypeAdapter target, JobTypeAdapter.ItemViewHolder source, JobType extra) {
        kind = 3;
        this.target = target;
        this.source = source;
        this.extra = extra;
    }

    public ItemClickListener(app.home.CategoryAdapter target, app.home.CategoryAdapter.CategoryViewHolder source, Category extra) {
        kind = 4;
        this.target = target;
        this.source = source;
        this.extra = extra;
    }

    public ItemClickListener(JobAdapter target, DataX source, JobAdapter.JobViewHolder extra) {
        kind = 5;
        this.target = target;
        this.source = source;
        this.extra = extra;
    }

    public ItemClickListener(LanguageAdapter target, LanguageAdapter.LanguageViewHolder source, Language extra) {
        kind = 6;
        this.target = target;
        this.source = source;
        this.extra = extra;
    }

    public ItemClickListener(SelectedCategoryAdapter target, SelectedCategoryAdapter.CategoryViewHolder source, Category extra) {
        kind = 7;
        this.target = target;
        this.source = source;
        this.extra = extra;
    }

    public ItemClickListener(JobListAdapter target, DataX source, JobListAdapter.JobViewHolder extra) {
        kind = 8;
        this.target = target;
        this.source = source;
        this.extra = extra;
    }

    /**
     * Used by a dialog's confirm button; callback may be null.
     */
    public ItemClickListener(Function1 callback, EditText etDesignation, Dialog dialog) {
        this.kind = 9;
        this.target = callback;
        this.source = etDesignation;
        this.extra = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                AppliedCategoryAdapter adapter = (AppliedCategoryAdapter) this.target;
                AppliedCategoryAdapter.CategoryViewHolder holder = (AppliedCategoryAdapter.CategoryViewHolder) this.source;
                AppliedCategory category = (AppliedCategory) this.extra;
                // The old flag is cleared through selectedPosition before the new one is set,
                // which keeps a single selection. For example, with selectedPosition 0 a click on
                // row 3 clears entry 0, flags entry 3 and stores 3.
                adapter.getCurrentList().get(adapter.selectedPosition).setSelected(false);
                adapter.getCurrentList().get(holder.getAdapterPosition()).setSelected(true);
                adapter.selectedPosition = holder.getAdapterPosition();
                // The whole list is redrawn because the flags are changed in place and no new list
                // is submitted.
                adapter.notifyDataSetChanged();
                adapter.listener.invoke(category);
                return;
            }
            case 1: {
                Category category = (Category) this.target;
                CategoryAdapter adapter = (CategoryAdapter) this.source;
                CategoryAdapter.CategoryViewHolder holder = (CategoryAdapter.CategoryViewHolder) this.extra;
                if (category.isSelected()) {
                    Log.e("OnH_app", "bind: " + adapter.getSelectedCount());
                    // At least one category has to stay selected.
                    if (adapter.getSelectedCount() < 2) {
                        Toast.makeText(view.getContext(), "You cannot unselect all the categories", Toast.LENGTH_SHORT).show();
                    } else {
                        ((Category) adapter.getCurrentList().get(holder.getBindingAdapterPosition())).setSelected(false);
                        // The adapter keeps the count rather than recomputing it. With 3 selected,
                        // unselecting one stores 2 and reports 2 with the category and FALSE.
                        int count = adapter.getSelectedCount() - 1;
                        adapter.setSelectedCount(count);
                        adapter.getOnSelectionChanged().invoke(count, category, Boolean.FALSE);
                        adapter.notifyDataSetChanged();
                    }
                } else {
                    // Selecting is left to onItemClick; this branch changes no flag or count
                    // itself.
                    adapter.getOnItemClick().invoke(category);
                }
                return;
            }
            case 2: {
                SkillsAdapter adapter = (SkillsAdapter) this.target;
                SkillsAdapter.SkillViewHolder holder = (SkillsAdapter.SkillViewHolder) this.source;
                Skill skill = (Skill) this.extra;
                // The flag is toggled on the list entry at the binding position, not on the
                // captured skill, and the callback gets that entry's new flag. Any exception, such
                // as a position of -1 after the row was unbound, is logged and the click is
                // ignored.
                try {
                    ((Skill) adapter.getCurrentList().get(holder.getBindingAdapterPosition()))
                            .setSelected(!((Skill) adapter.getCurrentList().get(holder.getBindingAdapterPosition())).isSelected());
                    adapter.onItemClick.invoke(skill, ((Skill) adapter.getCurrentList().get(holder.getBindingAdapterPosition())).isSelected());
                    adapter.notifyDataSetChanged();
                } catch (Exception e) {
                    Log.e("OnH_app", "bind: " + e.getMessage());
                }
                return;
            }
            case 3: {
                JobTypeAdapter adapter = (JobTypeAdapter) this.target;
                JobTypeAdapter.ItemViewHolder holder = (JobTypeAdapter.ItemViewHolder) this.source;
                // The flag is toggled, so several job types can be selected at once, unlike kinds
                // 0, 4 and 6, which keep a single selection.
                JobType jobType = (JobType) this.extra;
                ((JobType) adapter.getCurrentList().get(holder.getAdapterPosition()))
                        .setSelected(!((JobType) adapter.getCurrentList().get(holder.getAdapterPosition())).isSelected());
                adapter.notifyDataSetChanged();
                adapter.onItemClick.invoke(jobType);
                return;
            }
            case 4: {
                app.home.CategoryAdapter adapter = (app.home.CategoryAdapter) this.target;
                app.home.CategoryAdapter.CategoryViewHolder holder = (app.home.CategoryAdapter.CategoryViewHolder) this.source;
                Category category = (Category) this.extra;
                ((Category) adapter.getCurrentList().get(adapter.selectedPosition)).setSelected(false);
                ((Category) adapter.getCurrentList().get(holder.getAdapterPosition())).setSelected(true);
                // The same single-selection swap as kind 0, using the home CategoryAdapter's own
                // selectedPosition.
                adapter.selectedPosition = holder.getAdapterPosition();
                adapter.notifyDataSetChanged();
                adapter.onItemClick.invoke(category);
                return;
            }
            case 5: {
                JobAdapter adapter = (JobAdapter) this.target;
                DataX job = (DataX) this.source;
                JobAdapter.JobViewHolder holder = (JobAdapter.JobViewHolder) this.extra;
                // Sends the job together with the row's binding position, read at click time.
                adapter.onBookmarkClick.invoke(job, holder.getBindingAdapterPosition());
                return;
            }
            case 6: {
                LanguageAdapter adapter = (LanguageAdapter) this.target;
                LanguageAdapter.LanguageViewHolder holder = (LanguageAdapter.LanguageViewHolder) this.source;
                Language language = (Language) this.extra;
                int selectedPosition = adapter.selectedPosition;
                // -1 means no language is selected yet, so nothing is cleared on the first click.
                if (selectedPosition != -1) {
                    ((Language) adapter.getCurrentList().get(selectedPosition)).setSelected(false);
                }
                ((Language) adapter.getCurrentList().get(holder.getAdapterPosition())).setSelected(true);
                adapter.selectedPosition = holder.getAdapterPosition();
                adapter.notifyDataSetChanged();
                Function1<Language, Unit> listener = adapter.onItemClick;
                // onItemClick may be null for this adapter, in which case the click only moves the
                // selection.
                if (listener != null) {
                    listener.invoke(language);
                }
                return;
            }
            case 7: {
                SelectedCategoryAdapter adapter = (SelectedCategoryAdapter) this.target;
                SelectedCategoryAdapter.CategoryViewHolder holder = (SelectedCategoryAdapter.CategoryViewHolder) this.source;
                // The flag is toggled as in kind 3, but the callback runs only when
                // onCategoryClick is set.
                Category category = (Category) this.extra;
                ((Category) adapter.getCurrentList().get(holder.getAdapterPosition()))
                        .setSelected(!((Category) adapter.getCurrentList().get(holder.getAdapterPosition())).isSelected());
                adapter.notifyDataSetChanged();
                Function1<Category, Unit> listener = adapter.onCategoryClick;
                if (listener != null) {
                    listener.invoke(category);
                }
                return;
            }
            case 8: {
                JobListAdapter adapter = (JobListAdapter) this.target;
                DataX job = (DataX) this.source;
                JobListAdapter.JobViewHolder holder = (JobListAdapter.JobViewHolder) this.extra;
                // The same as kind 5, but the position comes from getAdapterPosition.
                adapter.onBookmarkClick.invoke(job, holder.getAdapterPosition());
                return;
            }
            // Kind 9 falls here, so any code above 8 is handled as the dialog case.
            default: {
                Function1 callback = (Function1) this.target;
                EditText etDesignation = (EditText) this.source;
                Dialog dialog = (Dialog) this.extra;
                if (callback != null) {
                    // The entered text is trimmed before it reaches the callback; for example, "
                    // Manager " becomes "Manager". With a null callback the text is dropped.
                    callback.invoke(StringsKt.trim((CharSequence) etDesignation.getText().toString()).toString());
                }
                // The dialog is dismissed whether or not a callback was given.
                dialog.dismiss();
                return;
            }
        }
    }
}
