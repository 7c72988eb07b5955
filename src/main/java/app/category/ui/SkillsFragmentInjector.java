package app.category.ui;

import com.tech.onh.ui.categories.SkillsFragment;

/**
 * Receives the field injection for a SkillsFragment through its generated component.
 */
public interface SkillsFragmentInjector {
    void inject(SkillsFragment fragment);
}
