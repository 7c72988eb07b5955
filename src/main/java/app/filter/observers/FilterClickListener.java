package app.filter.observers;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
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


/**
 * One listener class serves several filter buttons; action picks the behaviour, with 0 clearing, 1
 * applying, 2 to 4 opening a selector sheet and any other value opening the area sheet.
 */
public final class FilterClickListener implements View.OnClickListener {

    public final int action;

    public final FilterFragment fragment;

    public FilterClickListener(FilterFragment fragment, int i) {

        this.action = i;
        this.fragment = fragment;

    }

    @Override
    public final void onClick(View view) {

        switch (this.action) {

            case 0:
                FilterFragment fragment = this.fragment;
                int defaultIndex = FilterFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Clears the six stored filter values with empty strings, keeping the keys rather
                // than removing them.
                ProfileStore pref = ProfileStore.getInstance();
                pref.prefs.edit().putString(pref.filterSalaryKey, "").apply();
                pref.prefs.edit().putString(pref.filterGenderKey, "").apply();
                pref.prefs.edit().putString(pref.filterCityKey, "").apply();
                pref.prefs.edit().putString(pref.filterAreaKey, "").apply();
                pref.prefs.edit().putString(pref.filterJobTypesKey, "").apply();
                pref.prefs.edit().putString(pref.filterCategoriesKey, "").apply();

                // Placeholder values reset each field to its hint text; the salary range uses -1
                // and the others use empty ids.
                fragment.getFilterViewModel().setExpectedCtc(new ExpectedCtc(-1, "Select Salary Range"));
                fragment.getFilterViewModel().setGender(new Gender("", "Select Gender"));
                fragment.getFilterViewModel().setCity(new City(CollectionsKt.emptyList(), "", "Select City"));
                fragment.getFilterViewModel().setArea(new Area("", "Select Area"));

                // The lists built here only collect unit results from the loop and are never read;
                // the real work is the setSelected(false) call on each item.
                List<Unit> arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(fragment.jobTypes, 10));
                for (JobType jobType : fragment.jobTypes) {
                    jobType.setSelected(false);
                    arrayList.add(Unit.INSTANCE);
                }

                FilterViewModel filterViewModel = fragment.getFilterViewModel();
                ArrayList<JobType> newItemList = fragment.jobTypes;


                Intrinsics.checkNotNullParameter(newItemList, "newItemList");
                // Publishes the same list instance after clearing its flags, so observers receive
                // the mutated objects.
                filterViewModel.jobTypes.setValue((newItemList));

                ListAdapter jobTypeAdapter = fragment.jobTypeAdapter;
                // If the adapter has not been set yet, this reports the uninitialised property and
                // never returns.
                if (jobTypeAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("jobTypeAdapter");
                    throw null;
                }
                // The adapter's current list may hold different objects from fragment.jobTypes, so
                // its items are cleared separately.
                List<JobType> currentList = jobTypeAdapter.getCurrentList();
                Intrinsics.checkNotNullExpressionValue(currentList, "jobTypeAdapter.currentList");

                List<Unit> arrayList2 = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(currentList, 10));
                for (JobType jobType : currentList) {
                    jobType.setSelected(false);
                    arrayList2.add(Unit.INSTANCE);
                }

                RecyclerView.Adapter jobTypeRecyclerAdapter = fragment.jobTypeAdapter;
                if (jobTypeRecyclerAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("jobTypeAdapter");
                    throw null;
                }
                // A full rebind is needed because the items changed in place, and a diff of the
                // same objects would show no change.
                jobTypeRecyclerAdapter.notifyDataSetChanged();

                List<Unit> arrayList3 = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(fragment.categories, 10));
                for (Category category : fragment.categories) {
                    category.setSelected(false);
                    arrayList3.add(Unit.INSTANCE);
                }

                FilterViewModel filterViewModel2 = fragment.getFilterViewModel();
                ArrayList<Category> newItemList2 = fragment.categories;


                Intrinsics.checkNotNullParameter(newItemList2, "newItemList");
                filterViewModel2.categories.setValue(newItemList2);

                ListAdapter categoryAdapter = fragment.selectedCategoryAdapter;
                if (categoryAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("selectedCategoryAdapter");
                    throw null;
                }
                List<Category> currentList2 = categoryAdapter.getCurrentList();
                Intrinsics.checkNotNullExpressionValue(currentList2, "selectedCategoryAdapter.currentList");

                List<Unit> arrayList4 = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(currentList2, 10));
                for (Category category2 : currentList2) {
                    category2.setSelected(false);
                    arrayList4.add(Unit.INSTANCE);
                }

                RecyclerView.Adapter categoryRecyclerAdapter = fragment.selectedCategoryAdapter;
                if (categoryRecyclerAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("selectedCategoryAdapter");
                    throw null;
                }
                categoryRecyclerAdapter.notifyDataSetChanged();
                // The selected-category counter goes back to zero to match the cleared flags.
                fragment.updateCategoryCount(0);
                return;

            case 1:
                FilterFragment fragment1 = this.fragment;
                int defaultIndex1 = FilterFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(fragment1, "this$0");
                fragment1.applyFilters();
                return;

            case 2:
                Fragment fragment2 = this.fragment;
                int defaultIndex2 = FilterFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(fragment2, "this$0");
                SelectorBottomSheet selectorBottomSheet = new SelectorBottomSheet();
                Bundle bundle = new Bundle();
                // The "type" argument tells the shared selector sheet which list to show; every
                // sheet is shown under the tag "Selector".
                bundle.putString("type", "GENDER");

                selectorBottomSheet.setArguments(bundle);
                selectorBottomSheet.show(fragment2.getParentFragmentManager(), "Selector");
                return;

            case 3:
                Fragment fragment3 = this.fragment;
                int defaultIndex3 = FilterFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(fragment3, "this$0");
                SelectorBottomSheet selectorBottomSheet2 = new SelectorBottomSheet();
                Bundle bundle2 = new Bundle();
                bundle2.putString("type", "EXPECTED_CTC");

                selectorBottomSheet2.setArguments(bundle2);
                selectorBottomSheet2.show(fragment3.getParentFragmentManager(), "Selector");
                return;

            case 4:
                Fragment fragment4 = this.fragment;
                int defaultIndex4 = FilterFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(fragment4, "this$0");
                SelectorBottomSheet selectorBottomSheet3 = new SelectorBottomSheet();
                Bundle bundle3 = new Bundle();
                bundle3.putString("type", "CITY");

                selectorBottomSheet3.setArguments(bundle3);
                selectorBottomSheet3.show(fragment4.getParentFragmentManager(), "Selector");
                return;

            default:
                FilterFragment fragment5 = this.fragment;
                int defaultIndex5 = FilterFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(fragment5, "this$0");
                // Areas depend on a city, so the area sheet refuses to open until a city is
                // chosen.
                if (fragment5.selectedCity == null) {
                    Toast.makeText(fragment5.getContext(), "Please select City", Toast.LENGTH_SHORT).show();
                    return;
                }
                SelectorBottomSheet selectorBottomSheet4 = new SelectorBottomSheet();
                Bundle bundle4 = new Bundle();
                bundle4.putString("type", "AREA");

                City city = fragment5.selectedCity;
                // The chosen city's id lets the sheet load only that city's areas; the null check
                // above means city is not null here.
                bundle4.putString("id", city != null ? city.getId() : null);
                selectorBottomSheet4.setArguments(bundle4);
                selectorBottomSheet4.show(fragment5.getParentFragmentManager(), "Selector");
                return;
        }
    }
}
