/*
 * Handles clicks on the fresher profile screen, with each instance acting on the action code it
 * was built with. Codes 0 and 1 open category selection, 2 opens the expected-CTC selector, 3
 * navigates up, and every other code validates and submits. Submission needs only a category and
 * an expected CTC, and all values are read from the fragment's fields.
 */
package app.ui.listeners;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.navigation.fragment.NavHostFragment;

import com.tech.onh.model.profile.Response;
import com.tech.onh.ui.loginRegister.FresherFragment;

import java.util.HashMap;

import app.ui.helper.ProfileStore;
import app.profile.handlers.SelectorBottomSheet;
import kotlin.Pair;

public final class FresherClickListener implements View.OnClickListener {
    public final int action;

    public final FresherFragment fragment;

    public FresherClickListener(FresherFragment fresherFragment, int action) {
        this.action = action;
        this.fragment = fresherFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                fragment.navigateToCategories();
                return;
            case 1:
                fragment.navigateToCategories();
                return;
            case 2: {
                // Creates a new selector sheet, asks for the expected-CTC list and shows it under
                // the tag "Selector" in the parent fragment manager.
                SelectorBottomSheet selector = new SelectorBottomSheet();
                Bundle bundle = new Bundle();
                bundle.putString("type", "EXPECTED_CTC");
                selector.setArguments(bundle);
                selector.show(fragment.getParentFragmentManager(), "Selector");
                return;
            }
            case 3:
                NavHostFragment.findNavController(fragment).navigateUp();
                return;
            default: {
                String category = fragment.categoryListText;
                String expectedCtc = fragment.expectedCtcId;
                // first: valid, second: message
                Pair<Boolean, String> validation = new Pair<>(Boolean.TRUE, "");
                // The category is checked first, so when both values are empty the toast names the
                // category; either failure is reported by a toast.
                if (TextUtils.isEmpty(category)) {
                    validation = new Pair<>(Boolean.FALSE, "Please provide the Category");
                } else if (TextUtils.isEmpty(expectedCtc)) {
                    validation = new Pair<>(Boolean.FALSE, "Please provide the Expected CTC");
                }
                if (validation.getFirst()) {
                    HashMap map = new HashMap<>();
                    Response profile = fragment.profileResponse;
                    // Without a profile response the map stays empty but is still passed to
                    // updateProfile.
                    if (profile != null) {
                        map.put("candidate_id", profile.getIndexId());
                        map.put("referralCode", ProfileStore.getInstance().getReferralCode());
                        map.put("device_token", ProfileStore.getInstance().getDeviceToken());
                        map.put("expected_ctc", fragment.expectedCtcId);
                        map.put("experience_type", fragment.experienceType);
                        // Categories are sent only once the fragment reports them as loaded, in
                        // the string form of its selected category parameters.
                        if (fragment.categoriesLoaded) {
                            map.put("categories", fragment.selectedCategoryParams.toString());
                        }
                    }
                    // Logs the request's keys only.
                    Log.d("OnH_app", "getProfessionalRequest: " + map.keySet());
                    fragment.getProfileViewModel().updateProfile(map);
                } else {
                    Toast.makeText(fragment.getContext(), validation.getSecond(), Toast.LENGTH_SHORT).show();
                }
                return;
            }
        }
    }
}
