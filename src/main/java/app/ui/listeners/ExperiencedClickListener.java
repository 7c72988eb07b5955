/*
 * Handles clicks on the experienced-candidate profile screen, where the action code fixed at
 * construction decides what one tap does. Codes 0 to 6 open category selection or a
 * SelectorBottomSheet whose "type" argument names the list to show, and code 7 navigates up. Any
 * other code validates the values collected on the fragment and, if all are present, builds a
 * request map for the profile view model. The listener keeps no state of its own: it reads the
 * fragment's fields and binding, so these must be set up before a tap.
 */
package app.ui.listeners;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.navigation.fragment.NavHostFragment;

import com.google.android.material.textfield.TextInputLayout;
import com.tech.onh.R;
import com.tech.onh.model.profile.Category;
import com.tech.onh.model.profile.Response;
import com.tech.onh.ui.loginRegister.ExperiencedFragment;

import app.ui.helper.ProfileStore;
import app.profile.handlers.SelectorBottomSheet;
import kotlin.Triple;

import java.util.ArrayList;
import java.util.HashMap;

public final class ExperiencedClickListener implements View.OnClickListener {
    /**
     * Set once per view when the listener is created, and the code alone tells the buttons apart;
     * every value outside 0 to 7 falls through to the submit path.
     */
    public final int action;

    public final ExperiencedFragment fragment;

    public ExperiencedClickListener(ExperiencedFragment experiencedFragment, int action) {
        this.action = action;
        this.fragment = experiencedFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                // Codes 0 and 1 behave the same, so two different views can both open category
                // selection.
                fragment.navigateToCategories();
                return;
            case 1:
                fragment.navigateToCategories();
                return;
            // Designation choices depend on the chosen categories, so their IDs are joined with
            // commas and passed as the "id" argument; for categories with IDs 4 and 9 the argument
            // is "4,9".
            case 2: {
                ArrayList<Object> ids = new ArrayList<>();
                for (Category category : fragment.selectedCategories) {
                    ids.add(category.getId());
                }
                if (!ids.isEmpty()) {
                    SelectorBottomSheet selector = new SelectorBottomSheet();
                    Bundle bundle = new Bundle();
                    bundle.putString("type", "DESIGNATION");
                    bundle.putString("id", TextUtils.join(",", ids));
                    selector.setArguments(bundle);
                    selector.show(fragment.getParentFragmentManager(), "Selector");
                } else {
                    // With no category selected, no sheet opens and a short toast asks for
                    // categories first.
                    Toast.makeText(fragment.getContext(), "Please select Categories", Toast.LENGTH_SHORT).show();
                }
                return;
            }
            // Cases 3 to 6 differ only in the type string; each creates a new sheet and shows it
            // under the tag "Selector" in the parent fragment manager.
            case 3: {
                SelectorBottomSheet selector = new SelectorBottomSheet();
                Bundle bundle = new Bundle();
                bundle.putString("type", "EXPECTED_CTC");
                selector.setArguments(bundle);
                selector.show(fragment.getParentFragmentManager(), "Selector");
                return;
            }
            case 4: {
                SelectorBottomSheet selector = new SelectorBottomSheet();
                Bundle bundle = new Bundle();
                bundle.putString("type", "CURRENT_CTC");
                selector.setArguments(bundle);
                selector.show(fragment.getParentFragmentManager(), "Selector");
                return;
            }
            case 5: {
                SelectorBottomSheet selector = new SelectorBottomSheet();
                Bundle bundle = new Bundle();
                bundle.putString("type", "NOTICE_PERIOD");
                selector.setArguments(bundle);
                selector.show(fragment.getParentFragmentManager(), "Selector");
                return;
            }
            case 6: {
                SelectorBottomSheet selector = new SelectorBottomSheet();
                Bundle bundle = new Bundle();
                bundle.putString("type", "EXPERIENCE");
                selector.setArguments(bundle);
                selector.show(fragment.getParentFragmentManager(), "Selector");
                return;
            }
            case 7:
                // Moves up one level in the navigation graph that hosts the fragment.
                NavHostFragment.findNavController(fragment).navigateUp();
                return;
            default: {
                String category = fragment.categoryListText;
                String expectedCtc = fragment.expectedCtc;
                String currentCompany = String.valueOf(fragment.binding.currentCompany.getText());
                String currentCtc = fragment.currentCtc;
                String designation = fragment.currentDesignation;
                String yearOfExperience = fragment.experienceYear;
                String noticePeriod = fragment.noticePeriod;
                // first: valid, second: message, third: index of the invalid field
                Triple<Boolean, String, Integer> validation = new Triple<>(Boolean.TRUE, "", -1);
                // The checks follow field order and stop at the first empty value, so each tap
                // reports only one problem. For example, with a category chosen but no company
                // typed, the result is (false, company message, 1) and the later fields are not
                // examined.
                if (TextUtils.isEmpty(category)) {
                    validation = new Triple<>(Boolean.FALSE, "Please provide the Category", 0);
                } else if (TextUtils.isEmpty(currentCompany)) {
                    validation = new Triple<>(Boolean.FALSE, "Please provide the Current company", 1);
                } else if (TextUtils.isEmpty(designation)) {
                    validation = new Triple<>(Boolean.FALSE, "Please provide the Designation", 2);
                } else if (TextUtils.isEmpty(yearOfExperience)) {
                    validation = new Triple<>(Boolean.FALSE, "Please provide the Years of experience", 3);
                } else if (TextUtils.isEmpty(currentCtc)) {
                    validation = new Triple<>(Boolean.FALSE, "Please provide the Current CTC", 4);
                } else if (TextUtils.isEmpty(expectedCtc)) {
                    validation = new Triple<>(Boolean.FALSE, "Please provide the Expected CTC", 5);
                } else if (TextUtils.isEmpty(noticePeriod)) {
                    validation = new Triple<>(Boolean.FALSE, "Please provide the Notice period", 6);
                }
                if (validation.getFirst()) {
                    HashMap map = new HashMap<>();
                    // The map is filled only when the fragment already holds its profile response;
                    // otherwise an empty map is still passed to updateProfile.
                    Response profile = fragment.response;
                    if (profile != null) {
                        map.put("candidate_id", profile.getIndexId());
                        map.put("referralCode", ProfileStore.getInstance().getReferralCode());
                        map.put("device_token", ProfileStore.getInstance().getDeviceToken());
                        map.put("expected_ctc", fragment.expectedCtc);
                        map.put("experience_type", fragment.experienceType);
                        map.put("current_company", String.valueOf(fragment.binding.currentCompany.getText()));
                        map.put("current_ctc", fragment.currentCtc);
                        String selectedDesignation = fragment.currentDesignation;
                        // The map gets a designation key only when a designation has been picked;
                        // a null or empty value leaves out both possible designation keys.
                        if (selectedDesignation != null && selectedDesignation.length() != 0) {
                            String value;
                            String key;
                            // "-1" marks a designation typed in by the user
                            if ("-1".equals(fragment.currentDesignation)) {
                                // The typed text is trimmed, so leading and trailing spaces are
                                // not sent.
                                value = fragment.binding.designation.getText().toString().trim();
                                key = "current_designation_other";
                            } else {
                                value = fragment.currentDesignation;
                                key = "current_designation";
                            }
                            map.put(key, value);
                        }
                        map.put("experience_year", fragment.experienceYear);
                        map.put("notice_period", fragment.noticePeriod);
                        // Categories are added only after the fragment marks them as set, using
                        // the string form of its selected category parameters.
                        if (fragment.categoriesSet) {
                            map.put("categories", fragment.selectedCategoryParams.toString());
                        }
                    }
                    // Only the key set is logged, not the values.
                    Log.d("OnH_app", "getProfessionalRequest: " + map.keySet());
                    fragment.profileViewModel().updateProfile(map);
                } else if (validation.getThird() == 1) {
                    fragment.binding.currentCompany.clearFocus();
                    TextInputLayout layout = fragment.binding.tilCurrentCompany;
                    Context context = fragment.getContext();
                    layout.setBackground(context.getDrawable(R.drawable.selector_textinput_layout_mandatory));
                    layout.setStartIconDrawable(context.getDrawable(R.drawable.selector_company_icon));
                    layout.setDefaultHintTextColor(context.getColorStateList(R.color.categoryRejectColor));
                    // Removed first, so that repeated taps keep one watcher on the field.
                    fragment.binding.currentCompany.removeTextChangedListener(fragment.companyTextWatcher);
                    fragment.binding.currentCompany.addTextChangedListener(fragment.companyTextWatcher);
                } else {
                    Toast.makeText(fragment.getContext(), validation.getSecond(), Toast.LENGTH_SHORT).show();
                }
                return;
            }
        }
    }
}
