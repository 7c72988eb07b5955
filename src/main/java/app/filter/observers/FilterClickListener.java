/*
 * One click listener class serves several buttons of the filter screen, chosen by the action code
 * given at construction. Action 0 clears every stored filter and resets view-model values,
 * selection flags and both adapters; 1 applies the filters; 2, 3 and 4 open a selector bottom
 * sheet for gender, salary or city. Any other code opens the area selector, but only after a city
 * has been picked. Each sheet gets a "type" string argument, and the area sheet also gets the city
 * id.
 */
package app.filter.observers;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.profile.handlers.SelectorBottomSheet;
import app.ui.helper.ProfileStore;

import com.tech.onh.model.profile.Category;
import com.tech.onh.model.profileSettingData.Area;
import com.tech.onh.model.profileSettingData.City;
import com.tech.onh.model.profileSettingData.ExpectedCtc;
import com.tech.onh.model.profileSettingData.Gender;
import com.tech.onh.model.profileSettingData.JobType;
import com.tech.onh.ui.filter.FilterFragment;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;


public final class FilterClickListener implements View.OnClickListener {

    /**
     * Codes 0 to 4 pick their own branch; every other value, negative ones included, falls through
     * to the area selector.
     */
    public final int action;

    /**
     * Fragment whose stored lists, adapters and view model every branch reads or changes.
     */
    public final FilterFragment fragment;

    public FilterClickListener(FilterFragment fragment, int action) {

        this.action = action;
        this.fragment = fragment;

    }

    @Override
    public final void onClick(View view) {

        switch (this.action) {

            case 0:
                // Fails fast if the listener was built with a null fragment; each branch repeats
                // this check.
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Each stored filter is overwritten with an empty string rather than removed,
                // through six separate editors that each apply asynchronously.
                ProfileStore pref = ProfileStore.getInstance();
                pref.prefs.edit().putString(pref.filterSalaryKey, "").apply();
                pref.prefs.edit().putString(pref.filterGenderKey, "").apply();
                pref.prefs.edit().putString(pref.filterCityKey, "").apply();
                pref.prefs.edit().putString(pref.filterAreaKey, "").apply();
                pref.prefs.edit().putString(pref.filterJobTypesKey, "").apply();
                pref.prefs.edit().putString(pref.filterCategoriesKey, "").apply();

                // Resets each single-choice filter to a placeholder object with an empty or -1 id
                // and a prompt label.
                fragment.getFilterViewModel().setExpectedCtc(new ExpectedCtc(-1, "Select Salary Range"));
                fragment.getFilterViewModel().setGender(new Gender("", "Select Gender"));
                fragment.getFilterViewModel().setCity(new City(CollectionsKt.emptyList(), "", "Select City"));
                fragment.getFilterViewModel().setArea(new Area("", "Select Area"));

                // Clears the selected flag on every job type the fragment holds; only the
                // setSelected side effect matters here.
                List<Unit> jobTypeResults = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(fragment.jobTypes, 10));
                for (JobType jobType : fragment.jobTypes) {
                    jobType.setSelected(false);
                    jobTypeResults.add(Unit.INSTANCE);
                }

                FilterViewModel jobTypesViewModel = fragment.getFilterViewModel();
                ArrayList<JobType> jobTypes = fragment.jobTypes;


                Intrinsics.checkNotNullParameter(jobTypes, "newItemList");
                // Sets the same list instance back into the LiveData so its observers run again
                // with the cleared flags.
                jobTypesViewModel.jobTypes.setValue((jobTypes));

                ListAdapter jobTypeAdapter = fragment.jobTypeAdapter;
                if (jobTypeAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("jobTypeAdapter");
                    throw null;
                }
                // The items the adapter currently shows are cleared as well, and because the flags
                // change in place, the rows are redrawn with notifyDataSetChanged instead of by
                // submitting a new list.
                List<JobType> shownJobTypes = jobTypeAdapter.getCurrentList();
                Intrinsics.checkNotNullExpressionValue(shownJobTypes, "jobTypeAdapter.currentList");

                List<Unit> shownJobTypeResults = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(shownJobTypes, 10));
                for (JobType jobType : shownJobTypes) {
                    jobType.setSelected(false);
                    shownJobTypeResults.add(Unit.INSTANCE);
                }

                RecyclerView.Adapter jobTypeRecyclerAdapter = fragment.jobTypeAdapter;
                if (jobTypeRecyclerAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("jobTypeAdapter");
                    throw null;
                }
                jobTypeRecyclerAdapter.notifyDataSetChanged();

                // Repeats the job-type reset for categories: clear the flags, push the list back
                // into the view model, then clear and redraw the selected-category adapter.
                List<Unit> categoryResults = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(fragment.categories, 10));
                for (Category category : fragment.categories) {
                    category.setSelected(false);
                    categoryResults.add(Unit.INSTANCE);
                }

                FilterViewModel categoriesViewModel = fragment.getFilterViewModel();
                ArrayList<Category> categories = fragment.categories;


                Intrinsics.checkNotNullParameter(categories, "newItemList");
                categoriesViewModel.categories.setValue(categories);

                ListAdapter categoryAdapter = fragment.selectedCategoryAdapter;
                if (categoryAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("selectedCategoryAdapter");
                    throw null;
                }
                List<Category> shownCategories = categoryAdapter.getCurrentList();
                Intrinsics.checkNotNullExpressionValue(shownCategories, "selectedCategoryAdapter.currentList");

                List<Unit> shownCategoryResults = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(shownCategories, 10));
                for (Category category : shownCategories) {
                    category.setSelected(false);
                    shownCategoryResults.add(Unit.INSTANCE);
                }

                RecyclerView.Adapter categoryRecyclerAdapter = fragment.selectedCategoryAdapter;
                if (categoryRecyclerAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("selectedCategoryAdapter");
                    throw null;
                }
                categoryRecyclerAdapter.notifyDataSetChanged();
                // Every shown category is unselected at this point, so the count is set to 0
                // directly rather than recounted.
                fragment.updateCategoryCount(0);
                return;

            case 1:
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Hands control to the fragment, which decides what applying the current choices
                // means.
                fragment.applyFilters();
                return;

            case 2:
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                SelectorBottomSheet genderSelector = new SelectorBottomSheet();
                Bundle genderBundle = new Bundle();
                // The "type" argument names the list the sheet should offer; each sheet is shown
                // on the parent fragment manager under the tag "Selector".
                genderBundle.putString("type", "GENDER");

                genderSelector.setArguments(genderBundle);
                genderSelector.show(fragment.getParentFragmentManager(), "Selector");
                return;

            case 3:
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                SelectorBottomSheet salarySelector = new SelectorBottomSheet();
                Bundle salaryBundle = new Bundle();
                salaryBundle.putString("type", "EXPECTED_CTC");

                salarySelector.setArguments(salaryBundle);
                salarySelector.show(fragment.getParentFragmentManager(), "Selector");
                return;

            case 4:
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                SelectorBottomSheet citySelector = new SelectorBottomSheet();
                Bundle cityBundle = new Bundle();
                cityBundle.putString("type", "CITY");

                citySelector.setArguments(cityBundle);
                citySelector.show(fragment.getParentFragmentManager(), "Selector");
                return;

            default:
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Areas depend on a city, so without one the user gets a short toast and no sheet
                // opens.
                if (fragment.selectedCity == null) {
                    Toast.makeText(fragment.getContext(), "Please select City", Toast.LENGTH_SHORT).show();
                    return;
                }
                SelectorBottomSheet areaSelector = new SelectorBottomSheet();
                Bundle areaBundle = new Bundle();
                areaBundle.putString("type", "AREA");

                City city = fragment.selectedCity;
                // The chosen city's id goes under "id" next to the "AREA" type.
                areaBundle.putString("id", city != null ? city.getId() : null);
                areaSelector.setArguments(areaBundle);
                areaSelector.show(fragment.getParentFragmentManager(), "Selector");
                return;
        }
    }
}
