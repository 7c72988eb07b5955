package com.tech.onh.ui.categories;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentKt;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.category.ui.BaseSkillsFragment;
import app.category.ui.FetchSkillsContinuation;
import app.category.ui.SkillsAdapter;
import app.category.ui.SkillsNextClickListener;
import app.ui.helper.ProfileStore;
import app.ui.list.FragmentStateObserver;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.tech.onh.R;

import databinding.FragmentSkillsBinding;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;
import kotlin.text.StringsKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

/**
 * SkillsFragment allows users to select their skills and enter their years of experience.
 * It fetches skills based on category ID and handles user confirmation of selected skills.
 */
public final class SkillsFragment extends BaseSkillsFragment {
    public final Lazy<CategoryViewModel> viewModel;

    public FragmentSkillsBinding binding;
    public SkillsAdapter skillsAdapter;

    /**
     * The ID of the category for which skills are being fetched.
     */
    public String categoryId;

    /**
     * The skills passed in with the fragment arguments.
     */
    public List<String> selectedSkills;

    /**
     * A list of IDs representing the skills selected by the user.
     */
    public ArrayList<String> selectedSkillIds;

    /**
     * A string representation of the years of experience entered by the user.
     */
    public String expInYears;

    /**
     * The ID of the selected experience, if applicable.
     */
    public String selectedExperienceId;

    /**
     * Flag indicating whether the user is a fresher (no prior experience).
     */
    public boolean isFresher;
    {
        // These defaults apply until onViewCreated reads the arguments. After that, isFresher is
        // false whenever the arguments or the "isFresher" key are missing.
        selectedSkillIds=new ArrayList<>();
        selectedExperienceId="";
        isFresher=true;
    }

    public static final int NONE = 0;

    public SkillsFragment() {
        // ViewModel scoped to this fragment, as with by viewModels()
        Function0<Fragment> ownerProducer = () -> this;
        // The ViewModel is created on the first getValue() call, is held in this fragment's
        // ViewModelStore, and survives configuration changes.
        viewModel = FragmentViewModelLazyKt.createViewModelLazy(this,
                Reflection.getOrCreateKotlinClass(CategoryViewModel.class),
                () -> {
                    ViewModelStore viewModelStore = ((ViewModelStoreOwner) ownerProducer.invoke()).getViewModelStore();
                    return viewModelStore;
                },
                () -> {
                    Object owner = ownerProducer.invoke();
                    HasDefaultViewModelProviderFactory hasFactory = owner instanceof HasDefaultViewModelProviderFactory
                            ? (HasDefaultViewModelProviderFactory) owner : null;
                    ViewModelProvider.Factory factory = null;
                    if (hasFactory != null) {
                        factory = hasFactory.getDefaultViewModelProviderFactory();
                    }
                    // This falls back to the fragment's own default factory. Since the owner is
                    // this fragment, the branch above normally supplies it already.
                    if (factory == null) {
                        factory = getDefaultViewModelProviderFactory();
                    }
                    return factory;
                });
        ProfileStore.getInstance();
    }

    /**
     * Inflates the layout for the SkillsFragment.
     *
     * @param inflater           The LayoutInflater used to inflate the view.
     * @param container          The parent view that the fragment's UI should be attached to.
     * @param savedInstanceState A saved instance state, if the fragment is being re-created.
     * @return The root view of the fragment.
     */
    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // attachToParent is false because the FragmentManager attaches the returned root itself.
        this.binding = FragmentSkillsBinding.inflate(inflater, container, false);

        // Initialize the skillsAdapter
        this.skillsAdapter = new SkillsAdapter((skill, isChecked) -> {
            // Add or remove the skill id depending on whether it is checked
            if (isChecked) {
                selectedSkillIds.add(skill.getId());
            } else {
                selectedSkillIds.remove(skill.getId());
            }
            return Unit.INSTANCE;
        });

        return binding.getRoot();
    }

    /**
     * Initializes fragment views, sets up data from arguments, and configures the UI.
     *
     * @param view               The view created by the fragment.
     * @param savedInstanceState A saved instance state, if the fragment is being re-created.
     */
    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Get arguments from the bundle safely
        Bundle arguments = getArguments();
        categoryId = String.valueOf(arguments != null ? arguments.getString("categoryId") : null);

        String categoryIcon = null;
        if (arguments != null) {
            categoryIcon = arguments.getString("categoryIcon");
        }
        String categoryName = arguments != null ? arguments.getString("categoryName") : null;
        isFresher = arguments != null && arguments.getBoolean("isFresher");
        // getStringArrayList returns null for a missing key, and the next step handles that.
        List list = (arguments != null) ? arguments.getStringArrayList("skills") : null;

        // Initialize skills list with empty list if null
        selectedSkills = (list == null) ? EmptyList.INSTANCE : list;

        // A missing expInYears argument becomes the text "null"; treat it as empty
        expInYears = String.valueOf(arguments != null ? arguments.getString("expInYears") : null);
        // The comparison ignores case, so "NULL" or "Null" is also cleared.
        if (expInYears.length() > 0) {
            if(StringsKt.equals(expInYears,"null",true)){
                    expInYears="";
            }
        }

        Log.d("OnH_app", "onViewCreated: " + categoryId);

        // Show the category name
        ((TextView) this.binding.categoryView.tvCategoryName).setText(categoryName);

        // Check if categoryIcon is not null or empty
        if (!(categoryIcon == null || categoryIcon.length() == 0)) {
            RequestBuilder<Drawable> request = Glide.with(this.binding.getRoot().getContext())
                    .load(categoryIcon)
                    .placeholder(R.drawable.dummy_user);
            request.into((CircleImageView) this.binding.categoryView.ivCategoryIcon);
        }

        // If categoryId is not empty, fetch the skills
        if (categoryId.length() != 0) {
            HashMap<String, String> map = new HashMap<>();
            map.put("category_id", categoryId);

            CategoryViewModel categoryViewModel = viewModel.getValue();

            // The fetch runs in viewModelScope, so it outlives view recreation and is cancelled
            // only when the ViewModel is cleared. Its result comes back through skillsLiveData,
            // observed below.
            CoroutineScope scope = ViewModelKt.getViewModelScope(categoryViewModel);

            BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FetchSkillsContinuation(categoryViewModel, map, null));
        }

        // Hide the bottom navigation on this screen
        BottomNavigationView bottomNav = requireActivity().findViewById(R.id.bottom_nav_view);
        bottomNav.setVisibility(View.GONE);


        // Setting up recycler view and button action attached here
        RecyclerView rvCategory = this.binding.rvCategory;
        // Two spans, and 1 is StaggeredGridLayoutManager.VERTICAL, so skills lay out as a
        // two-column vertical grid.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, 1);
        rvCategory.setLayoutManager(layoutManager);

        RecyclerView categoryView = binding.rvCategory;
        categoryView.setAdapter(this.skillsAdapter);
        // This is only valid while item changes never resize the RecyclerView itself.
        categoryView.setHasFixedSize(true);

        // Toggle the visibility of the experience input based on the current fresher status
        if (isFresher) {
            // Freshers get no experience field, so any prefilled expInYears stays hidden.
            this.binding.tilExperience.setVisibility(View.GONE);
        } else {
            this.binding.tilExperience.setVisibility(View.VISIBLE);

            // Show the experience if expInYears is not empty
            if (!(expInYears.length() == 0)) {
                this.binding.etExperience.setText(expInYears);
            }
        }

        this.binding.etExperience.setOnClickListener(new SkillsNextClickListener(this,0));
        this.binding.btnConfirm.setOnClickListener(new SkillsNextClickListener(this,1));
        // Observing with the view lifecycle removes the observer in onDestroyView. This prevents
        // duplicate observers and updates to a stale binding after the view is recreated.
        viewModel.getValue().repository.getSkills().observe(this.getViewLifecycleOwner(), new FragmentStateObserver(this));
    }


    /**
     * Lifecycle method called when the fragment is created.
     * Sets up result listeners for experience input.
     *
     * @param savedInstanceState A saved instance state, if the fragment is being re-created.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Receive the selected experience
        FragmentKt.setFragmentResultListener(this, "EXPERIENCE", new Function2<String, Bundle, Unit>() {
            @Override
            public Unit invoke(String requestKey, Bundle bundle) {
                String selectedValue = bundle.getString("selectedValue");

                // This is read when the result arrives and replaces any earlier selection.
                selectedExperienceId = String.valueOf(bundle.getString("id"));

                FragmentSkillsBinding expBinding = binding;
                expBinding.etExperience.setText(String.valueOf(selectedValue));
                return Unit.INSTANCE;
            }
        });
    }
    /**
     * Lifecycle method called when the fragment's view is destroyed.
     * Cleans up resources associated with the view.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The fragment can outlive its view on the back stack. Dropping the binding releases the
        // old view hierarchy, and binding must not be used until onCreateView runs again.
        this.binding = null;
    }
}
