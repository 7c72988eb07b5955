package app.ui.list;

import android.view.View;

import app.category.ui.SkillsAdapter;

import com.tech.onh.model.skills.Skill;

/** Row click of SkillsAdapter: ticks or unticks the skill, redraws the row and reports the skill with its new state. */
public final class ListItemClickListener implements View.OnClickListener {
    public final SkillsAdapter adapter;
    public final SkillsAdapter.SkillViewHolder holder;
    public final Skill skill;

    public ListItemClickListener(SkillsAdapter adapter, SkillsAdapter.SkillViewHolder holder, Skill skill) {
        this.adapter = adapter;
        this.holder = holder;
        this.skill = skill;
    }

    @Override
    public void onClick(View view) {
        // The state is flipped before the redraw and the callback, so both see the new value.
        skill.setSelected(!skill.isSelected());
        // Uses the holder's current position, so the right row is redrawn even after other rows
        // moved.
        adapter.notifyItemChanged(holder.getBindingAdapterPosition());
        adapter.onItemClick.invoke(skill, skill.isSelected());
    }
}
