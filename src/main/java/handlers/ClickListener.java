/*
 * Builds and shows the sheet for whichever edit-profile control was clicked, passing its inputs as
 * Bundle arguments. Actions 0, 8 and 9 each return early. Every other action falls through to the
 * generic selector, which reads its type string from TYPES by action index and adds an id filter
 * for two of the types.
 */
package handlers;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.navigation.fragment.NavHostFragment;

import app.profile.handlers.DobSelectorSheet;
import app.profile.handlers.SelectorBottomSheet;

import com.tech.onh.model.profile.Category;
import com.tech.onh.ui.profile.EditProfileFragment;

import java.util.ArrayList;

/**
 * Click handler of the edit-profile screen; the action index picks the control: 0 back, 1 to 7 the
 * selector of TYPES[action], 8 the date of birth, 9 save. Picks come back as fragment results.
 */
public final class ClickListener implements View.OnClickListener {
    /**
     * Index 0 is null because action 0 never reaches the lookup. TYPES has eight entries, so an
     * action below 0 or above 9 reaches the default branch and throws
     * ArrayIndexOutOfBoundsException.
     */
    private static final String[] TYPES = {null, "NOTICE_PERIOD", "CITY", "AREA", "LANGUAGES", "CURRENT_CTC", "DESIGNATION", "EXPERIENCE"};
    public final EditProfileFragment fragment;
    public final int action;

    public ClickListener(EditProfileFragment fragment, int action) {
        this.fragment = fragment;
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        Bundle args = new Bundle();
        switch (action) {
            case 0:
                // Leaving with unsaved edits asks for confirmation first; with no edits, the
                // screen is popped straight off the navigation stack.
                if (fragment.edited) fragment.showSaveConfirmation();
                else NavHostFragment.findNavController(fragment).navigateUp();
                return;
            case 8:
                DobSelectorSheet dobSheet = new DobSelectorSheet();
                args.putString("userDOB", fragment.dob);
                dobSheet.setArguments(args);
                dobSheet.show(fragment.getParentFragmentManager(), "DOBSelector");
                return;
            case 9:
                fragment.showSaveConfirmation();
                return;
            default:
                args.putString("type", TYPES[action]);
                // The area list belongs to the chosen city; designations to the profile's categories.
                if (action == 3) args.putString("id", fragment.cityId);
                // For example, categories with ids "4" and "9" send id "4,9". With no profile
                // response or no categories, the id key is left out.
                if (action == 6 && fragment.profileResponse != null && fragment.profileResponse.getCategories() != null) {
                    ArrayList<String> ids = new ArrayList<>();
                    for (Category category : fragment.profileResponse.getCategories()) ids.add(category.getId());
                    args.putString("id", TextUtils.join(",", ids));
                }
                SelectorBottomSheet selector = new SelectorBottomSheet();
                selector.setArguments(args);
                selector.show(fragment.getParentFragmentManager(), "Selector");
        }
    }
}
