/*
 * Rebuilds the filter screen from three sources: the job types saved under the session's job-types
 * key, the stored profile's categories (ticked to match the shared model), and the shared model's
 * values. The model's values reach the screen through observers of kinds 0 to 6. Selector picks
 * arrive as fragment results keyed GENDER, EXPECTED_CTC, CITY and AREA and go straight into the
 * model. applyFilters gathers the ticked items and the selected fields, writes them to the model
 * and the session, and pops the screen.
 */
package com.tech.onh.ui.filter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.FragmentKt;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.filter.observers.CategorySelectionHandler;
import app.filter.observers.FilterClickListener;
import app.filter.observers.FilterObserver;
import app.filter.observers.FilterViewModel;
import app.filter.observers.InjectableFragment;
import app.filter.observers.JobTypeAdapter;
import app.profile.handlers.SelectedCategoryAdapter;
import app.ui.helper.ProfileStore;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tech.onh.R;
import com.tech.onh.model.profile.Category;
import com.tech.onh.model.profile.Response;
import com.tech.onh.model.profileSettingData.Area;
import com.tech.onh.model.profileSettingData.City;
import com.tech.onh.model.profileSettingData.ExpectedCtc;
import com.tech.onh.model.profileSettingData.Gender;
import com.tech.onh.model.profileSettingData.JobType;
import com.tech.onh.ui.home.FilterViewModelFactoryProvider;
import com.tech.onh.ui.home.FilterViewModelStoreProvider;
import com.tech.onh.ui.location.ProfileSettingViewModel;

import java.util.ArrayList;
import java.util.List;

import databinding.FragmentFilterBinding;
import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.internal.Reflection;

/**
 * The filter screen: gender, salary, city and area selectors, job types and the profile's
 * categories. Applying keeps the choices in the session and hands them to home through the
 * activity's FilterViewModel.
 */
public final class FilterFragment extends InjectableFragment {
    /**
     * Set in onCreateView and cleared in onDestroyView, so it is valid only between the two.
     */
    public FragmentFilterBinding binding;
    /**
     * Both adapters are created in onViewCreated. applyFilters reads the ticked items from their
     * current lists rather than from separate fields.
     */
    public JobTypeAdapter jobTypeAdapter;
    public SelectedCategoryAdapter selectedCategoryAdapter;

    /**
     * These are the choices applyFilters stores. A null field, or an id meaning unset (-1 for
     * salary, empty for the other three), is saved as "".
     */
    public ExpectedCtc selectedCtc;
    public Gender selectedGender;
    public City selectedCity;
    public Area selectedArea;
    public ArrayList<JobType> selectedJobTypes = new ArrayList<>();
    public ArrayList<Category> selectedCategories = new ArrayList<>();
    /** The job types applied last time, as kept in the session. */
    public ArrayList<JobType> jobTypes = new ArrayList<>();
    /** The profile's categories, shown as chips. */
    public ArrayList<Category> categories = new ArrayList<>();

    /**
     * The view model is created on the first getValue, using the store and factory that the two
     * provider objects supply; getFilterViewModel casts the result.
     */
    public final Lazy filterViewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(FilterViewModel.class), new FilterViewModelStoreProvider(this), new FilterViewModelFactoryProvider(this));

    public final FilterViewModel getFilterViewModel() {
        return (FilterViewModel) filterViewModel.getValue();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentFilterBinding.inflate(inflater, container, false);
        return binding.root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ProfileStore store = ProfileStore.getInstance();
        // A missing key yields "" and leaves jobTypes as the empty list. Otherwise the JSON that
        // applyFilters also writes under this key is decoded into a list of JobType.
        String savedJobTypes = store.prefs.getString(store.jobTypesKey, "");
        if (savedJobTypes != null && !savedJobTypes.isEmpty()) {
            jobTypes = new Gson().fromJson(savedJobTypes, new TypeToken<ArrayList<JobType>>() {}.getType());
        }
        // getProfile decodes a fresh copy on each call, so ticking these categories does not
        // change what is stored. A missing profile or category list gives an empty list.
        Response profile = store.getProfile();
        categories = profile != null && profile.getCategories() != null ? new ArrayList<>(profile.getCategories()) : new ArrayList<>();
        // The categories held by the shared model; null until the model has been given a list.
        List<Category> chosen = getFilterViewModel().categories.getValue();
        int count = 0;
        // Each category is unticked first, then ticked if its id equals the id of any model
        // category. For example, profile ids 4, 7 and 9 with model ids 7 and 9 tick two chips, and
        // count ends at 2.
        for (Category category : categories) {
            category.setSelected(false);
            if (chosen != null) {
                for (Category picked : chosen) {
                    if (picked.getId().equals(category.getId())) {
                        category.setSelected(true);
                        count++;
                    }
                }
            }
        }
        // The click callback does nothing; ticks are read from the adapter's list when filters are
        // applied.
        jobTypeAdapter = new JobTypeAdapter(jobType -> Unit.INSTANCE);
        selectedCategoryAdapter = new SelectedCategoryAdapter(true, new CategorySelectionHandler(this));
        // For a horizontal staggered grid the span count means rows, so the chips fill two rows
        // that scroll sideways.
        binding.categoryList.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.HORIZONTAL));
        binding.categoryList.setAdapter(selectedCategoryAdapter);
        selectedCategoryAdapter.submitList(categories);
        updateCategoryCount(count);

        binding.toolbar.tvTitle.setText(R.string.filter_title);
        binding.toolbar.ivBack.setOnClickListener(v -> NavHostFragment.findNavController(this).navigateUp());
        binding.toolbar.btnAction.setText(R.string.filter_clear_all);
        binding.toolbar.btnAction.setVisibility(View.VISIBLE);
        // Clear-all, apply and the four selector fields share one listener class, told apart by
        // the index.
        binding.toolbar.btnAction.setOnClickListener(new FilterClickListener(this, 0));
        binding.btnApply.setOnClickListener(new FilterClickListener(this, 1));
        binding.genderInput.setOnClickListener(new FilterClickListener(this, 2));
        binding.salaryInput.setOnClickListener(new FilterClickListener(this, 3));
        binding.cityInput.setOnClickListener(new FilterClickListener(this, 4));
        binding.areaInput.setOnClickListener(new FilterClickListener(this, 5));

        // Each selector returns its pick as a Parcelable under "object". The listener forwards it
        // to the shared model instead of touching the views.
        FragmentKt.setFragmentResultListener(this, "GENDER", (key, bundle) -> {
            getFilterViewModel().setGender(bundle.getParcelable("object"));
            return Unit.INSTANCE;
        });
        FragmentKt.setFragmentResultListener(this, "EXPECTED_CTC", (key, bundle) -> {
            getFilterViewModel().setExpectedCtc(bundle.getParcelable("object"));
            return Unit.INSTANCE;
        });
        // An area belongs to one city, so a new city clears the area.
        FragmentKt.setFragmentResultListener(this, "CITY", (key, bundle) -> {
            getFilterViewModel().setCity(bundle.getParcelable("object"));
            // The placeholder's empty id is what applyFilters treats as no area, so after a city
            // change the area is stored as "" until a new one is picked.
            getFilterViewModel().setArea(new Area("", "Select Area"));
            return Unit.INSTANCE;
        });
        FragmentKt.setFragmentResultListener(this, "AREA", (key, bundle) -> {
            getFilterViewModel().setArea(bundle.getParcelable("object"));
            return Unit.INSTANCE;
        });

        // Scoped to this fragment, so the settings request belongs to this screen while the chosen
        // values live in the shared model.
        ProfileSettingViewModel settingViewModel = new ViewModelProvider(this).get(ProfileSettingViewModel.class);
        // All seven observers are tied to the view lifecycle, so they stop when the view is
        // destroyed and are added again on the next onViewCreated.
        settingViewModel.getRepository().getProfileSettingLiveData().observe(getViewLifecycleOwner(), new FilterObserver(this, 0));
        FilterViewModel model = getFilterViewModel();
        model.expectedCtc.observe(getViewLifecycleOwner(), new FilterObserver(this, 1));
        model.gender.observe(getViewLifecycleOwner(), new FilterObserver(this, 2));
        model.city.observe(getViewLifecycleOwner(), new FilterObserver(this, 3));
        model.area.observe(getViewLifecycleOwner(), new FilterObserver(this, 4));
        model.categories.observe(getViewLifecycleOwner(), new FilterObserver(this, 5));
        model.jobTypes.observe(getViewLifecycleOwner(), new FilterObserver(this, 6));
        // The settings request starts only after its observer is attached.
        settingViewModel.getProfileSetting();
    }

    public final void updateCategoryCount(int count) {
        // Formats the category-count string resource with the given number.
        binding.tvCategoryCount.setText(getString(R.string.filter_category_count, count));
    }

    /**
     * Publishes the chosen values to home, keeps them in the session (an unset value as "") and
     * goes back.
     */
    public final void applyFilters() {
        // Only the job types ticked in the adapter's current list are kept; the same applies to
        // categories below.
        ArrayList<JobType> types = new ArrayList<>();
        for (JobType jobType : jobTypeAdapter.getCurrentList()) {
            if (jobType.isSelected()) types.add(jobType);
        }
        ArrayList<Category> picked = new ArrayList<>();
        for (Category category : selectedCategoryAdapter.getCurrentList()) {
            if (category.isSelected()) picked.add(category);
        }
        FilterViewModel model = getFilterViewModel();
        // The model's lists are replaced even when empty, so an apply with nothing ticked clears
        // the earlier choice.
        model.jobTypes.setValue(types);
        model.categories.setValue(picked);
        Gson gson = new Gson();
        ProfileStore store = ProfileStore.getInstance();
        String[] keys = {store.filterSalaryKey, store.filterGenderKey, store.filterCityKey, store.filterAreaKey, store.filterJobTypesKey, store.filterCategoriesKey};
        // Each value pairs with the key at the same index. For example, salary id -1 and gender id
        // "" both give "", while a city with id "12" is stored as its JSON.
        String[] values = {
                selectedCtc != null && selectedCtc.getId() != -1 ? gson.toJson(selectedCtc) : "",
                selectedGender != null && !selectedGender.getId().isEmpty() ? gson.toJson(selectedGender) : "",
                selectedCity != null && !selectedCity.getId().isEmpty() ? gson.toJson(selectedCity) : "",
                selectedArea != null && !selectedArea.getId().isEmpty() ? gson.toJson(selectedArea) : "",
                types.isEmpty() ? "" : gson.toJson(types),
                picked.isEmpty() ? "" : gson.toJson(picked)};
        // applied turns true once any of the six values is non-empty, so picking a single job type
        // still marks the filters changed; six empty values leave it false.
        boolean applied = false;
        for (int i = 0; i < keys.length; i++) {
            store.prefs.edit().putString(keys[i], values[i]).apply();
            applied |= !values[i].isEmpty();
        }
        // Copies the job-types JSON (index 4) to the key onViewCreated reads, so the next visit
        // starts from these types.
        store.prefs.edit().putString(store.jobTypesKey, values[4]).apply();
        // Set only after every key has been written, so anything reacting to the flag finds the
        // session already updated.
        model.changed.setValue(applied);
        NavHostFragment.findNavController(this).navigateUp();
    }

    public final void setSalaryActive(boolean active) {
        setActive(binding.salaryInput, active);
    }

    public final void setGenderActive(boolean active) {
        setActive(binding.genderInput, active);
    }

    public final void setCityActive(boolean active) {
        setActive(binding.cityInput, active);
    }

    public final void setAreaActive(boolean active) {
        setActive(binding.areaInput, active);
    }

    private void setActive(EditText input, boolean active) {
        // Active fields use the primary color and inactive ones the unhighlighted color. This
        // needs an attached context and a live binding.
        input.setTextColor(requireContext().getColor(active ? R.color.colorPrimary : R.color.unhighlighted_text_color));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The fragment can outlive its view, so the view tree is released here. The setters above
        // must not run after this point.
        binding = null;
    }
}
