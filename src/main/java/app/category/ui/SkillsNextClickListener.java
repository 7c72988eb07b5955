/*
 * Button handler for the skills screen. kind 0 opens the experience selector sheet. Any other kind
 * validates the form and sends the chosen category, skills and experience back to the caller.
 * Validation runs in order (experience, then skills), shows a toast on the first failure and stays
 * on the screen; navigation happens only after the result is posted.
 */
package app.category.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentKt;
import androidx.navigation.fragment.NavHostFragment;

import app.profile.handlers.SelectorBottomSheet;

import com.tech.onh.model.category.CategoryRequestParam;
import com.tech.onh.ui.categories.SkillsFragment;

import kotlin.jvm.internal.Intrinsics;

public final class SkillsNextClickListener implements View.OnClickListener {

    public final int kind;
    public final SkillsFragment fragment;

    public SkillsNextClickListener(SkillsFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View it) {
        switch (kind) {
            case 0: {
                Fragment fragment = this.fragment;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                SelectorBottomSheet selectorBottomSheet = new SelectorBottomSheet();
                Bundle bundle = new Bundle();
                // The "type" argument tells the shared SelectorBottomSheet which list to show.
                bundle.putString("type", "EXPERIENCE");
                selectorBottomSheet.setArguments(bundle);
                // Shown on the parent fragment manager under the tag "Selector".
                selectorBottomSheet.show(fragment.getParentFragmentManager(), "Selector");
                return;
            }
            default: {
                SkillsFragment skillsFragment = this.fragment;
                Intrinsics.checkNotNullParameter(skillsFragment, "this$0");

                // An experience value is only required when the user is not a fresher
                if (!skillsFragment.isFresher && (skillsFragment.binding.etExperience.getText().toString().isEmpty()
                        || Intrinsics.areEqual(skillsFragment.binding.etExperience.getText().toString(), "0"))) {

                    Toast.makeText(skillsFragment.getContext(), "Please select experience", Toast.LENGTH_SHORT).show();
                } else {
                    // Reached when the user is a fresher, or when the experience text is neither
                    // empty nor "0".
                    if (skillsFragment.selectedSkillIds.isEmpty()) {
                        Toast.makeText(skillsFragment.getContext(), "Please select at least one skill", Toast.LENGTH_SHORT).show();
                    } else {
                        final Bundle bundle = new Bundle();
                        String categoryId = skillsFragment.categoryId;
                        // categoryId must be set before the Next click, or this throws
                        // UninitializedPropertyAccessException.
                        if (categoryId == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("categoryId");
                            throw null;
                        }

                        // For freshers the experience id is sent as an empty string, but the
                        // experience text field is still sent as typed.
                        CategoryRequestParam categoryRequestParam = new CategoryRequestParam(categoryId, skillsFragment.selectedSkillIds,
                                skillsFragment.isFresher ? "" : skillsFragment.selectedExperienceId,
                                skillsFragment.binding.etExperience.getText().toString());
                        bundle.putStringArrayList("arrayList", skillsFragment.selectedSkillIds);
                        bundle.putParcelable("catObject", categoryRequestParam);
                        // The result is posted under "SKILLS_ARRAY" before navigateUp, with the
                        // skill ids under "arrayList" and the full request under "catObject", so a
                        // listener on that key gets it once its lifecycle is started.
                        FragmentKt.setFragmentResult(skillsFragment, "SKILLS_ARRAY", bundle);

                        NavHostFragment.findNavController(skillsFragment).navigateUp();
                    }
                }
                return;
            }
        }
    }
}
