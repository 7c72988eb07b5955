/*
 * Each instance is bound to one fragment and one fixed click code. Codes 0 to 2 lead to profile,
 * categories and filter, and any other code falls through to notifications. The categories route
 * goes to the filter screen when a filter is applied; otherwise it opens the category picker with
 * arguments built from the profile and the fragment's current selection list.
 */
package app.home;

import android.os.Bundle;
import android.view.View;

import app.ui.helper.UiHelpersKt;

import com.tech.onh.R;
import com.tech.onh.model.category.CategoryRequestParam;
import com.tech.onh.model.profile.Category;
import com.tech.onh.ui.home.HomeFragmentNew;

import androidx.navigation.fragment.NavHostFragment;

import kotlin.text.StringsKt;

// Handles the home screen's navigation clicks; the click type picks the destination.
public final class HomeClickListener implements View.OnClickListener {

    public final HomeFragmentNew fragment;
    public final int clickType;

    public HomeClickListener(HomeFragmentNew fragment, int clickType) {
        this.fragment = fragment;
        this.clickType = clickType;
    }

    @Override
    public final void onClick(View v) {
        switch (clickType) {
            case 0: // Profile click
                NavHostFragment.findNavController(fragment).navigate(R.id.action_homeFragment_to_profileFragment, null, null);
                break;
            case 1: // Category click
                // With a filter applied, the category tap opens the filter screen with no
                // arguments instead of the picker.
                if (fragment.isFilterApplied) {
                    NavHostFragment.findNavController(fragment).navigate(R.id.action_homeFragment_to_filterFragment, null, null);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("isFromHome", true);
                    // The match ignores case, so "fresher" also sets the flag, while a missing
                    // profile or experience type leaves isFresher unset.
                    if (StringsKt.equals(fragment.profileResponse != null ? fragment.profileResponse.getExperience_type() : null, "Fresher", true)) {
                        bundle.putBoolean("isFresher", true);
                    }
                    // Seeds only an empty selection from the profile's categories, so an earlier
                    // user choice is kept; the seeded entries stay in the fragment's list for
                    // later taps.
                    if (fragment.selectedCategoryList.isEmpty()) {
                        if (fragment.profileResponse != null && fragment.profileResponse.getCategories() != null && !fragment.profileResponse.getCategories().isEmpty()) {
                            for (Category category : fragment.profileResponse.getCategories()) {
                                CategoryRequestParam requestParam = UiHelpersKt.toCategoryRequestParam(category);
                                // Categories that convert to null are skipped.
                                if (requestParam != null) {
                                    fragment.selectedCategoryList.add(requestParam);
                                }
                            }
                        }
                    }
                    // An empty list is sent when there is neither a selection nor any profile
                    // category.
                    bundle.putParcelableArrayList("selectedCatsAndSkills", fragment.selectedCategoryList);
                    NavHostFragment.findNavController(fragment).navigate(R.id.action_homeFragment_to_categoriesFragment, bundle, null);
                }
                break;
            case 2: // Filter click
                NavHostFragment.findNavController(fragment).navigate(R.id.action_homeFragment_to_filterFragment, null, null);
                break;
            default: // Notification click
                NavHostFragment.findNavController(fragment).navigate(R.id.action_homeFragment_to_notificationFragment, null, null);
                break;
        }
    }

}
