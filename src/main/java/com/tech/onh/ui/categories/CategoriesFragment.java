/*
 * Shows a searchable list of categories from which the user picks up to four, each with skills
 * chosen on a separate skills screen, and hands the picks back to the calling screen. onCreate
 * starts the category fetch, builds the adapter with CategoryClickHandler and
 * SelectedCountHandler, and registers the back handler and the SKILLS_ARRAY result listener.
 * onCreateView binds the layout, and onViewCreated seeds requestParams from the arguments and
 * wires the list, search and buttons. Selection lives in the isSelected flags of the Category
 * objects in list plus requestParams keyed by category id, and sendResultToCaller packs both into
 * the CATEGORY_ARRAY result. The binding exists only between onCreateView and onDestroyView.
 */
package com.tech.onh.ui.categories;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedDispatcher;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.category.ui.BaseCategoriesFragment;
import app.category.ui.CategoriesBackClickListener;
import app.category.ui.CategoryAdapter;
import app.category.ui.CategoryObserver;
import app.category.ui.CategorySearchWatcher;
import app.category.ui.FetchCategoriesContinuation;
import app.category.ui.SearchEditorActionListener;
import app.ui.helper.ProfileStore;
import app.profile.handlers.SharedProfileViewModel;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.tech.onh.R;
import com.tech.onh.model.category.CategoryRequestParam;
import com.tech.onh.model.profile.Category;
import com.tech.onh.model.profile.Response;

import androidx.activity.OnBackPressedCallback;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.TypeIntrinsics;

import androidx.fragment.app.FragmentKt;
import androidx.lifecycle.ViewModelKt;
import androidx.navigation.fragment.NavHostFragment;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import ta.RegisterBinding;

import androidx.viewbinding.ViewBindings;

import kotlin.Lazy;
import kotlin.Unit;

import toolbar.ToolbarBinding;

import androidx.fragment.app.FragmentViewModelLazyKt;

public final class CategoriesFragment extends BaseCategoriesFragment {
    /**
     * View binding, set in onCreateView and cleared in onDestroyView; methods that touch views
     * assert it is non-null, so they may only run while the view exists.
     */
    public RegisterBinding binding;
    /**
     * True when the arguments carry isFromFresherToExperienceFlow; it stops onViewCreated from
     * loading earlier selections and stops CategoryClickHandler from falling back to the profile's
     * skills.
     */
    public boolean fromFresherFlow;

    /**
     * Fragment-scoped CategoryViewModel, created on first read through FragmentOwnerProvider,
     * ViewModelStoreOwnerProvider and ViewModelFactoryProvider; getViewModel is the only reader.
     */
    public final Lazy viewModelDelegate;

    /**
     * Profile snapshot read once at construction; CategoryClickHandler takes default skills and
     * experience from its categories, and it may be null.
     */
    public final Response response;

    public boolean isDirty;

    /**
     * Categories the user already has; SelectedCountHandler drops the entry with a deselected
     * category's id and skips that step while this is null or empty.
     */
    public ArrayList<Category> userCategories;

    /**
     * Categories picked here; SkillsResultListener appends to it, SelectedCountHandler removes
     * from it, and sendResultToCaller rebuilds it from the selected flags before sending it.
     */
    public ArrayList<Category> selectedCategories;

    /**
     * Skills and experience per category, keyed by category id; a later entry for the same id
     * replaces the earlier one, so each category is sent at most once.
     */
    public HashMap<String, CategoryRequestParam> requestParams;

    /**
     * Categories shown in the adapter, with selection held in each element's isSelected flag. It
     * is null until set, and most readers throw an uninitialized-property exception if they find
     * it null.
     */
    public List<Category> list;

    /**
     * Number of selected categories against the limit of four; updateSelectedCount recomputes it,
     * onResume shows it, and CategoryClickHandler refuses taps once it reaches 4.
     */
    public int selectedCount;

    /**
     * SharedProfileViewModel resolved through the activity store and factory providers;
     * onCreateView observes its liveData with CategoryObserver index 0.
     */
    public final Lazy sharedViewModelDelegate;

    /**
     * Read from the isFresher argument in onViewCreated and passed on to the skills screen by
     * CategoryClickHandler.
     */
    public boolean isFresher;
    /**
     * Created once in onCreate and kept across view recreation; onDestroyView detaches it from the
     * RecyclerView of the view being destroyed.
     */
    public CategoryAdapter categoryAdapter;

    /**
     * Both lazies only record their producers here; no view model is created until first read, and
     * the first read of the fragment-scoped one is getViewModel in onCreate, after the fragment is
     * attached.
     */
    public CategoriesFragment() {
        FragmentOwnerProvider ownerProvider = new FragmentOwnerProvider(this);
        this.viewModelDelegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(CategoryViewModel.class), new ViewModelStoreOwnerProvider(ownerProvider), new ViewModelFactoryProvider(ownerProvider, this));
        this.response = ProfileStore.getInstance().getProfile();
        this.selectedCategories = new ArrayList<>();
        this.requestParams = new HashMap<>();
        this.sharedViewModelDelegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(SharedProfileViewModel.class), new ActivityViewModelStoreProvider(this), new ActivityViewModelFactoryProvider(this));
    }

    /**
     * Recounts the selected flags in list, logs each selected id and name, stores the count and
     * shows it as count/4, so two selected categories show "2/4". It throws if list is unset and
     * needs the binding to be present.
     */
    public final void updateSelectedCount() {
        Iterable<Category> categories = this.list;
        if (categories != null) {
            Collection<Category> selected = new ArrayList<>();
            for (Category category : categories) {
                if (category.isSelected()) {
                    selected.add(category);
                }
            }
            // This second pass only logs; the count comes from the first pass.
            List<Category> categories2 = this.list;
            if (categories2 != null) {
                for (Category category : categories2) {
                    if (category.isSelected()) {
                        Log.d("OnH_app", new StringBuilder("updateSelectedCount: ").append(category.getId()).append(" -> ").append(category.getName()).toString());
                    }
                }
                this.selectedCount = selected.size();
                RegisterBinding binding = this.binding;
                Intrinsics.checkNotNull(binding);
                binding.tvSelectedCount.setText(this.selectedCount + "/4");
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("list");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("list");
        throw null;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        CategoryViewModel viewModel = getViewModel();
        Objects.requireNonNull(viewModel);
        // The fetch runs in the view model's scope, so it is cancelled only when the view model is
        // cleared, not when the view goes away; results reach the screen through the repository
        // categories observed in onViewCreated.
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FetchCategoriesContinuation(viewModel, null));
        // Taps go to CategoryClickHandler and deselections to SelectedCountHandler, both bound to
        // this fragment so they read and change its fields directly.
        this.categoryAdapter = new CategoryAdapter(new CategoryClickHandler(this), new SelectedCountHandler(this));
        Bundle arguments = getArguments();
        // A missing key or absent arguments count as false.
        this.fromFresherFlow = arguments != null && arguments.getBoolean("isFromFresherToExperienceFlow");
        // Back first publishes the current selection and only then pops the screen, so the
        // caller's listener has the result when it resumes; the callback is tied to this
        // fragment's lifecycle and is removed with it.
        OnBackPressedCallback callback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                CategoriesFragment.this.sendResultToCaller();
                NavHostFragment.findNavController(CategoriesFragment.this).navigateUp();
            }
        };
        ComponentActivity activity = getActivity();
        OnBackPressedDispatcher dispatcher = activity == null ? null : activity.getOnBackPressedDispatcher();
        if (dispatcher != null) {
            dispatcher.addCallback(this, callback);
        }

        // Receives the category edited on the skills screen and marks it as selected.
        final class SkillsResultListener extends Lambda implements Function2 {
            public SkillsResultListener() {
                super(2);
            }

            @Override
            public Object invoke(Object o1, Object o2) {
                String key = (String) o1;
                Bundle bundle2 = (Bundle) o2;
                Intrinsics.checkNotNullParameter(key, "requestKey");
                Intrinsics.checkNotNullParameter(bundle2, "bundle");
                // The skills screen returns one category's params under catObject; a result
                // without it changes nothing.
                CategoryRequestParam categoryRequestParam = (CategoryRequestParam) bundle2.getParcelable("catObject");
                if (categoryRequestParam != null) {
                    Log.d("OnH_app", "onCreate: " + categoryRequestParam);
                    CategoriesFragment categoriesFragment = CategoriesFragment.this;
                    // Replaces any earlier entry for the same category id, so editing skills twice
                    // keeps only the latest params.
                    categoriesFragment.requestParams.put(categoryRequestParam.getCategory_id(), categoryRequestParam);
                    Log.d("OnH_app", "prepareRequestObjectList: " + categoriesFragment.requestParams);
                    String categoryId = categoryRequestParam.getCategory_id();
                    Collection<Category> categories = categoriesFragment.list;
                    // While list is still null or empty nothing is marked or redrawn, though the
                    // params entry above is kept and is sent later.
                    if (categories != null && !categories.isEmpty()) {
                        List<Category> list1 = categoriesFragment.list;
                        if (list1 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("list");
                            throw null;
                        }
                        Category found = null;
                        for (Category category : list1) {
                            if (Intrinsics.areEqual(category.getId(), categoryId)) {
                                found = category;
                                break;
                            }
                        }
                        // The same category can be appended again when its skills are edited
                        // twice; sendResultToCaller rebuilds selectedCategories from the flags
                        // before sending, so the result holds it once.
                        if (found != null) {
                            categoriesFragment.selectedCategories.add(found);
                        }
                        List<Category> list2 = categoriesFragment.list;
                        if (list2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("list");
                            throw null;
                        }
                        Category found2 = null;
                        for (Category category : list2) {
                            if (Intrinsics.areEqual(category.getId(), categoryId)) {
                                found2 = category;
                                break;
                            }
                        }
                        if (found2 != null) {
                            // Setting the flag is what counts the category: updateSelectedCount
                            // and sendResultToCaller both read the flags, not selectedCategories.
                            found2.setSelected(true);
                        }
                        CategoryAdapter categoryAdapter = categoriesFragment.categoryAdapter;
                        if (categoryAdapter == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("categoryAdapter");
                            throw null;
                        }
                        List<Category> list3 = categoriesFragment.list;
                        if (list3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("list");
                            throw null;
                        }
                        categoryAdapter.submitList(TypeIntrinsics.asMutableList(list3));
                        RecyclerView.Adapter adapter = categoriesFragment.categoryAdapter;
                        if (adapter == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("categoryAdapter");
                            throw null;
                        }
                        // Redraws every row so the newly set flag shows, then the count label is
                        // refreshed, for example from "1/4" to "2/4".
                        adapter.notifyDataSetChanged();
                        categoriesFragment.updateSelectedCount();
                    }
                }
                return Unit.INSTANCE;
            }
        }
        // Results under SKILLS_ARRAY come from the skills screen opened by CategoryClickHandler.
        FragmentKt.setFragmentResultListener(this, "SKILLS_ARRAY", new SkillsResultListener());
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        View inflate = layoutInflater.inflate(R.layout.fragment_categories, viewGroup, false);
        // Bind the required views; the id of the first missing one is reported.
        int missingId = R.id.btnNext;
        Button button = (Button) ViewBindings.findChildViewById(inflate, missingId);
        if (button != null) {
            missingId = R.id.cardSearch;
            CardView cardView = (CardView) ViewBindings.findChildViewById(inflate, missingId);
            if (cardView != null) {
                missingId = R.id.leftGuideline;
                Guideline guideline = (Guideline) ViewBindings.findChildViewById(inflate, missingId);
                if (guideline != null) {
                    missingId = R.id.rightGuideline;
                    Guideline guideline2 = (Guideline) ViewBindings.findChildViewById(inflate, missingId);
                    if (guideline2 != null) {
                        missingId = R.id.rvCategory;
                        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, missingId);
                        if (recyclerView != null) {
                            missingId = R.id.search_here;
                            EditText editText = (EditText) ViewBindings.findChildViewById(inflate, missingId);
                            if (editText != null) {
                                missingId = R.id.toolbar;
                                View toolbarView = ViewBindings.findChildViewById(inflate, missingId);
                                if (toolbarView != null) {
                                    ToolbarBinding toolbarBinding = ToolbarBinding.bind(toolbarView);
                                    missingId = R.id.tvHeader;
                                    TextView textView = (TextView) ViewBindings.findChildViewById(inflate, missingId);
                                    if (textView != null) {
                                        missingId = R.id.tvSelected;
                                        TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, missingId);
                                        if (textView2 != null) {
                                            missingId = R.id.tvSelectedCount;
                                            TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, missingId);
                                            if (textView3 != null) {
                                                this.binding = new RegisterBinding((ConstraintLayout) inflate, button, cardView, guideline, guideline2, recyclerView, editText, toolbarBinding, textView, textView2, textView3);
                                                ((SharedProfileViewModel) this.sharedViewModelDelegate.getValue()).liveData.observe(getViewLifecycleOwner(), new CategoryObserver(this, 0));
                                                RegisterBinding binding2 = this.binding;
                                                Intrinsics.checkNotNull(binding2);
                                                ConstraintLayout constraintLayout = binding2.root;
                                                // Every index returns the root layout.
                                                switch (binding2.index) {
                                                    case 0:
                                                    default:
                                                        return constraintLayout;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the observers added for this view's lifecycle from the repository categories
        // before the binding is cleared.
        getViewModel().repository.getCategories().removeObservers(getViewLifecycleOwner());
        // The adapter outlives the view, so the old list lets go of it.
        this.binding.rvCategory.setAdapter(null);
        // After this, any method that asserts the binding is non-null throws until onCreateView
        // runs again.
        this.binding = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        RegisterBinding binding2 = this.binding;
        Intrinsics.checkNotNull(binding2);
        // Restores the label from the stored count without recounting list, so returning from the
        // skills screen with three picks shows "3/4".
        binding2.tvSelectedCount.setText(this.selectedCount + "/4");
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        ((BottomNavigationView) requireActivity().findViewById(R.id.bottom_nav_view)).setVisibility(View.GONE);
        RegisterBinding binding2 = this.binding;
        Intrinsics.checkNotNull(binding2);
        binding2.toolbar.tvTitle.setText("");
        RegisterBinding binding3 = this.binding;
        Intrinsics.checkNotNull(binding3);
        binding3.toolbar.btnAction.setVisibility(View.GONE);
        if (getArguments() != null) {
            Bundle arguments = getArguments();
            // A missing isFresher key reads as false.
            Boolean isFresherArg = arguments == null ? null : Boolean.valueOf(arguments.getBoolean("isFresher"));
            this.isFresher = isFresherArg == null ? false : isFresherArg.booleanValue();
            Bundle arguments2 = getArguments();
            if (arguments2 != null) {
                arguments2.getBoolean("isFromHome");
            }
            // In the fresher flow the caller's earlier selections are not loaded, so the screen
            // starts with no request params.
            if (!this.fromFresherFlow) {
                Bundle arguments3 = getArguments();
                if (arguments3 != null && arguments3.containsKey("selectedCatsAndSkills")) {
                    Bundle arguments4 = getArguments();
                    // checkNotNull throws if the key is present but holds no list.
                    ArrayList parcelableArrayList = arguments4 == null ? null : arguments4.getParcelableArrayList("selectedCatsAndSkills");
                    Intrinsics.checkNotNull(parcelableArrayList);
                    Log.d("OnH_app", new StringBuilder("setupUI: ").append(parcelableArrayList).toString());
                    if (!parcelableArrayList.isEmpty()) {
                        for (CategoryRequestParam categoryRequestParam : (ArrayList<CategoryRequestParam>) parcelableArrayList) {
                            // Keyed by category id, so when the arguments repeat an id the last
                            // entry wins.
                            this.requestParams.put(categoryRequestParam.getCategory_id(), categoryRequestParam);
                        }
                    }
                }
            }
        }
        RegisterBinding binding4 = this.binding;
        Intrinsics.checkNotNull(binding4);
        RecyclerView recyclerView = binding4.rvCategory;
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        // The adapter is created in onCreate, which runs before this, so the throw below is
        // reached only if that order is broken.
        CategoryAdapter categoryAdapter2 = this.categoryAdapter;
        if (categoryAdapter2 != null) {
            recyclerView.setAdapter(categoryAdapter2);
            recyclerView.setHasFixedSize(true);
            // The caller's earlier selections are dropped from the arguments so that recreating
            // the view does not reload them over edits made here; the flow flags stay.
            if (getArguments() != null) getArguments().remove("selectedCatsAndSkills");
            RegisterBinding binding5 = this.binding;
            Intrinsics.checkNotNull(binding5);
            // The toolbar back arrow and the Next button use the same listener type with index 0
            // and 1.
            binding5.toolbar.ivBack.setOnClickListener(new CategoriesBackClickListener(this, 0));
            RegisterBinding binding6 = this.binding;
            Intrinsics.checkNotNull(binding6);
            binding6.searchHere.setOnEditorActionListener(new SearchEditorActionListener(this));
            RegisterBinding binding7 = this.binding;
            Intrinsics.checkNotNull(binding7);
            // Search text changes and the keyboard's editor action are handled by the search
            // listeners, which receive this fragment.
            binding7.searchHere.addTextChangedListener(new CategorySearchWatcher(this));
            RegisterBinding binding8 = this.binding;
            Intrinsics.checkNotNull(binding8);
            binding8.btnNext.setOnClickListener(new CategoriesBackClickListener(this, 1));
            // Category updates arrive through CategoryObserver index 1, tied to the view lifecycle
            // so they stop when the view is destroyed.
            getViewModel().repository.getCategories().observe(getViewLifecycleOwner(), new CategoryObserver(this, 1));
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("categoryAdapter");
        throw null;
    }

    /**
     * The first call creates the view model through the lazy; later calls return the same instance
     * while the fragment's store holds it.
     */
    public final CategoryViewModel getViewModel() {
        return (CategoryViewModel) this.viewModelDelegate.getValue();
    }

    /**
     * Does nothing while list is null or empty, so backing out before categories load sends no
     * result.
     */
    public final void sendResultToCaller() {
        if (this.list != null) {
            List<Category> list2 = this.list;
            if (list2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("list");
                throw null;
            } else if (!list2.isEmpty()) {
                List<Category> categories = this.list;
                if (categories != null) {
                    Collection<Category> selected = new ArrayList<>();
                    for (Category category : categories) {
                        if (category.isSelected()) {
                            selected.add(category);
                        }
                    }
                    // selectedCategories is rebuilt from the flags here, replacing whatever
                    // SkillsResultListener and SelectedCountHandler left in it.
                    this.selectedCategories.clear();
                    this.selectedCategories.addAll(selected);
                    Log.d("OnH_app", new StringBuilder("sendResultToCaller: ").append(this.requestParams).toString());
                    // The params come from a HashMap, so their order in the list follows the map
                    // and not the order in which categories were picked.
                    ArrayList<CategoryRequestParam> requestParamList = new ArrayList<>();
                    for (Map.Entry<String, CategoryRequestParam> entry : this.requestParams.entrySet()) {
                        CategoryRequestParam value = entry.getValue();
                        requestParamList.add(value);
                    }
                    Bundle bundle = new Bundle();
                    bundle.putParcelableArrayList("arrayList", requestParamList);
                    bundle.putParcelableArrayList("categoryList", this.selectedCategories);
                    // Published under CATEGORY_ARRAY for the calling screen; a second call before
                    // the caller reads it replaces the earlier bundle.
                    FragmentKt.setFragmentResult(this, "CATEGORY_ARRAY", bundle);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("list");
                throw null;
            }
        }
    }
}
