/*
 * Drives the home screen's job feed. onCreateView binds the layout by hand, builds the job,
 * trending and category adapters, and subscribes to filter and profile LiveData; onViewCreated
 * then wires clicks, search, more observers and a category result listener. The filter values,
 * search text, selected category ids and pageNo are plain public fields shared with the click
 * handlers and observers in this package. Each reload resets pageNo to 1 and hasMorePages to true,
 * then calls JobViewModel.getJobList with the map from buildJobListParams. Since onDestroyView
 * sets binding to null, every method that touches views expects to run between onCreateView and
 * onDestroyView.
 */
package com.tech.onh.ui.home;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import androidx.activity.result.ActivityResultLauncher;

import emptystate.EmptyViewBinding;

import kotlin.collections.CollectionsKt;

import com.google.android.material.appbar.AppBarLayout;
import com.tech.onh.R;
import com.tech.onh.model.category.CategoryRequestParam;
import com.tech.onh.model.profile.Category;
import com.tech.onh.model.profile.Response;
import com.tech.onh.model.profileSettingData.Area;
import com.tech.onh.model.profileSettingData.City;
import com.tech.onh.model.profileSettingData.ExpectedCtc;
import com.tech.onh.model.profileSettingData.Gender;
import com.tech.onh.model.profileSettingData.JobType;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tech.onh.ui.job.JobViewModel;
import com.tech.onh.ui.location.ProfileSettingViewModel;
import com.tech.onh.ui.profile.ProfileViewModel;

import androidx.core.content.ContextCompat;

import androidx.activity.result.contract.ActivityResultContracts.RequestPermission;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import databinding.FragmentHomeBinding;

import de.hdodenhof.circleimageview.CircleImageView;

import app.filter.observers.FilterViewModel;

import androidx.fragment.app.FragmentKt;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelKt;

import kotlin.jvm.functions.Function2;

import app.home.CategoryAdapter;
import app.home.CandidateViewModel;
import app.home.HiltFragment;
import app.home.HomeListObserver;
import app.home.HomeClickListener;
import app.home.HomeObserver;
import app.home.HomeUpdateRunnable;
import app.home.JobAdapter;
import app.home.PaginationScrollListener;
import home.SearchTextWatcher;

import app.jobdetail.TrendingJobListCoroutine;

import app.injection.fragment.JobListAdapter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.TypeIntrinsics;


import me.tankery.lib.circularseekbar.CircularSeekBar;

import app.profile.handlers.SharedProfileViewModel;

import androidx.appcompat.content.res.AppCompatResources;

import app.ui.helper.ProfileStore;

import app.category.ui.SearchEditorActionListener;

import kotlin.Lazy;
import kotlin.Unit;

import androidx.core.text.HtmlCompat;

import app.ui.helper.UiHelpersKt;

import androidx.viewbinding.ViewBindings;

/**
 * Each ViewModel sits behind a Lazy, so none is created until its getter or getValue first runs.
 */
public final class HomeFragmentNew extends HiltFragment {

    /**
     * When true, updateEmptyState shows the filter-specific no-jobs message; when false, it shows
     * the general one.
     */
    public boolean isFilterApplied;

    /**
     * True while a further page is loading; the scroll listener asks for no other page meanwhile.
     */
    public boolean isLoadingMore;

    /**
     * Set in onCreateView and cleared in onDestroyView. Methods call Intrinsics.checkNotNull on
     * it, so they throw if used while there is no view.
     */
    public FragmentHomeBinding binding;

    /**
     * The adapters are created in onCreateView and are null before the first view. The checks on
     * them throw UninitializedPropertyAccessException in that case.
     */
    public JobListAdapter jobListAdapter;
    public JobAdapter trendingAdapter;
    public CategoryAdapter categoryAdapter;

    /**
     * Store and factory both come from this fragment through FragmentOwnerProvider. JobViewModel
     * is therefore scoped to this fragment and is created on the first getJobViewModel call.
     */
    public final Lazy jobViewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(JobViewModel.class), new OwnerViewModelStoreProvider(new FragmentOwnerProvider(this)), new OwnerViewModelFactoryProvider(new FragmentOwnerProvider(this), this));

    /**
     * Read once when the fragment is constructed. It can be null if no profile had been saved by
     * then, which the category result listener covers by reading the store again.
     */
    public final Response profileResponse = ProfileStore.getInstance().getProfile();

    /**
     * -1 until a save tap on either job list records the tapped row's position; each later tap
     * overwrites it.
     */
    public int selectedJobPosition = -1;
    /**
     * Page number sent as "pageno". It is reset to 1 by a category tap, by performSearch and by
     * onStop.
     */
    public int pageNo = 1;
    /**
     * Sent as "q" only when non-empty.
     */
    public String searchQuery = "";
    /**
     * Set back to true every time pageNo is reset to 1.
     */
    public boolean hasMorePages = true;
    /** The one listener that loads the next page as the list scrolls to its end. */
    public final PaginationScrollListener paginationScrollListener = new PaginationScrollListener(this);

    /**
     * Filter values. Each empty string is left out of the request, and expectedCtc is also left
     * out when it is "-1".
     */
    public String city = "";
    public String area = "";
    public String gender = "";
    public String expectedCtc = "";

    public List<Category> categories = CollectionsKt.emptyList();
    public List<Category> filterCategories = CollectionsKt.emptyList();
    /**
     * The ids of these job types are joined with commas into "job-type"; an empty list omits the
     * key.
     */
    public List<JobType> jobTypes = CollectionsKt.emptyList();
    /**
     * Joined with commas into "category_id". After a category tap it holds at most one id.
     */
    public List<String> selectedCategoryIds = new ArrayList<>();
    /**
     * Replaced wholesale by the list that arrives under the "CATEGORY_ARRAY" fragment result.
     */
    public ArrayList<CategoryRequestParam> selectedCategoryList = new ArrayList<>();

    /**
     * FilterViewModel, CandidateViewModel and SharedProfileViewModel get their store and factory
     * from their own provider classes. profileSettingViewModel and profileViewModel, like
     * jobViewModel, use this fragment as the owner.
     */
    public final Lazy filterViewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(FilterViewModel.class), new FilterViewModelStoreProvider(this), new FilterViewModelFactoryProvider(this));
    public final Lazy candidateViewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(CandidateViewModel.class), new CandidateViewModelStoreProvider(this), new CandidateViewModelFactoryProvider(this));
    public final Lazy sharedProfileViewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(SharedProfileViewModel.class), new UserViewModelStoreProvider(this), new UserViewModelFactoryProvider(this));
    public final Lazy profileSettingViewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(ProfileSettingViewModel.class), new ProfileSettingStoreProvider(new ProfileSettingOwnerProvider(this)), new ProfileSettingFactoryProvider(new ProfileSettingOwnerProvider(this), this));

    public final Lazy profileViewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(ProfileViewModel.class), new ProfileStoreProvider(new ProfileOwnerProvider(this)), new ProfileFactoryProvider(new ProfileOwnerProvider(this), this));

    /**
     * Registered as a field initializer so it exists before the fragment is created, as the
     * Activity Result API requires. The grant result is ignored.
     */
    public final ActivityResultLauncher<String> permissionLauncher = registerForActivityResult(new RequestPermission(), isGranted -> {
    });

    public HomeFragmentNew() {
        super();
    }

    /**
     * Each getter forces its Lazy. The first call creates the ViewModel, and later calls return
     * the same one.
     */
    public final FilterViewModel getFilterViewModel() {
        return (FilterViewModel) filterViewModel.getValue();
    }

    public final SharedProfileViewModel getSharedProfileViewModel() {
        return (SharedProfileViewModel) sharedProfileViewModel.getValue();
    }

    public final ProfileViewModel getProfileViewModel() {
        return (ProfileViewModel) profileViewModel.getValue();
    }

    public final JobViewModel getJobViewModel() {
        return (JobViewModel) jobViewModel.getValue();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The profile settings request starts here, before any view exists. onViewCreated later
        // observes the repository's LiveData as HomeObserver case 16, and LiveData hands the
        // latest value to a new observer.
        super.onCreate(savedInstanceState);
        ((ProfileSettingViewModel) profileSettingViewModel.getValue()).getProfileSetting();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Each lookup first stores its id in id. If a view is missing, the nested ifs fall through
        // to the throw below with that view's id.
        View rootView = inflater.inflate(R.layout.home_fragment_layout, container, false);
        int id = R.id.app_bar;
        AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(rootView, R.id.app_bar);
        if (appBarLayout != null) {
            id = R.id.cardFilter;
            CardView cardFilter = (CardView) ViewBindings.findChildViewById(rootView, R.id.cardFilter);
            if (cardFilter != null) {
                id = R.id.cardSearch;
                CardView cardSearch = (CardView) ViewBindings.findChildViewById(rootView, R.id.cardSearch);
                if (cardSearch != null) {
                    id = R.id.category;
                    RecyclerView category = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.category);
                    if (category != null) {
                        id = R.id.edit_profile;
                        CircleImageView editProfile = (CircleImageView) ViewBindings.findChildViewById(rootView, R.id.edit_profile);
                        if (editProfile != null) {
                            id = R.id.empty_view;
                            View emptyViewView = ViewBindings.findChildViewById(rootView, R.id.empty_view);
                            if (emptyViewView != null) {
                                // The empty_view child gets its own binding, which is reached
                                // later as binding.emptyView.
                                EmptyViewBinding emptyView = EmptyViewBinding.bind(emptyViewView);
                                id = R.id.ivFilter;
                                ImageView ivFilter = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivFilter);
                                if (ivFilter != null) {
                                    id = R.id.job_list;
                                    RecyclerView jobList = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.job_list);
                                    if (jobList != null) {
                                        id = R.id.llTrendingJobs;
                                        LinearLayout llTrendingJobs = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.llTrendingJobs);
                                        if (llTrendingJobs != null) {
                                            id = R.id.noti_count;
                                            TextView notiCount = (TextView) ViewBindings.findChildViewById(rootView, R.id.noti_count);
                                            if (notiCount != null) {
                                                id = R.id.notification_budge;
                                                RelativeLayout notificationBudge = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.notification_budge);
                                                if (notificationBudge != null) {
                                                    id = R.id.notification_layout;
                                                    RelativeLayout notificationLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.notification_layout);
                                                    if (notificationLayout != null) {
                                                        id = R.id.pb;
                                                        ProgressBar pb = (ProgressBar) ViewBindings.findChildViewById(rootView, R.id.pb);
                                                        if (pb != null) {
                                                            id = R.id.progressBar;
                                                            CircularSeekBar progressBar = (CircularSeekBar) ViewBindings.findChildViewById(rootView, R.id.progressBar);
                                                            if (progressBar != null) {
                                                                id = R.id.rvTrendingJobs;
                                                                RecyclerView rvTrendingJobs = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.rvTrendingJobs);
                                                                if (rvTrendingJobs != null) {
                                                                    id = R.id.scrollView;
                                                                    NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, R.id.scrollView);
                                                                    if (scrollView != null) {
                                                                        id = R.id.search_here;
                                                                        EditText searchHere = (EditText) ViewBindings.findChildViewById(rootView, R.id.search_here);
                                                                        if (searchHere != null) {
                                                                            id = R.id.titles;
                                                                            TextView titles = (TextView) ViewBindings.findChildViewById(rootView, R.id.titles);
                                                                            if (titles != null) {
                                                                                id = R.id.tvDesignation;
                                                                                TextView tvDesignation = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvDesignation);
                                                                                if (tvDesignation != null) {
                                                                                    // Built only when all nineteen child views were
                                                                                    // found. The root must be a CoordinatorLayout, or
                                                                                    // the cast throws.
                                                                                    binding = new FragmentHomeBinding(
                                                                                            (CoordinatorLayout) rootView,
                                                                                            appBarLayout,
                                                                                            cardFilter,
                                                                                            cardSearch,
                                                                                            category,
                                                                                            editProfile,
                                                                                            emptyView,
                                                                                            ivFilter,
                                                                                            jobList,
                                                                                            llTrendingJobs,
                                                                                            notiCount,
                                                                                            notificationBudge,
                                                                                            notificationLayout,
                                                                                            pb,
                                                                                            progressBar,
                                                                                            rvTrendingJobs,
                                                                                            scrollView,
                                                                                            searchHere,
                                                                                            titles,
                                                                                            tvDesignation
                                                                                    );
                                                                                    // Both job adapters get a JobClickHandler, so either
                                                                                    // list opens the same detail screen. The save
                                                                                    // handlers differ between the main and the trending
                                                                                    // list.
                                                                                    jobListAdapter = new JobListAdapter(
                                                                                            new JobClickHandler(this),
                                                                                            new SaveClickHandler(this),
                                                                                            new ShareClickHandler(this)
                                                                                    );
                                                                                    trendingAdapter = new JobAdapter(
                                                                                            new JobClickHandler(this),
                                                                                            new TrendingSaveClickHandler(this)
                                                                                    );
                                                                                    categoryAdapter = new CategoryAdapter(new CategoryClickHandler(this));
                                                                                    // Observers are tied to getViewLifecycleOwner, so
                                                                                    // they stop when the view is destroyed and are added
                                                                                    // again with the next view. Here each HomeObserver
                                                                                    // gets this fragment and one of the numbers 0 to 7.
                                                                                    getFilterViewModel().expectedCtc.observe(getViewLifecycleOwner(), new HomeObserver(this, 0));
                                                                                    getFilterViewModel().gender.observe(getViewLifecycleOwner(), new HomeObserver(this, 1));
                                                                                    getFilterViewModel().city.observe(getViewLifecycleOwner(), new HomeObserver(this, 2));
                                                                                    getFilterViewModel().area.observe(getViewLifecycleOwner(), new HomeObserver(this, 3));
                                                                                    getFilterViewModel().categories.observe(getViewLifecycleOwner(), new HomeObserver(this, 4));
                                                                                    getFilterViewModel().jobTypes.observe(getViewLifecycleOwner(), new HomeObserver(this, 5));
                                                                                    getFilterViewModel().changed.observe(getViewLifecycleOwner(), new HomeObserver(this, 6));
                                                                                    ((CandidateViewModel) candidateViewModel.getValue()).categories.observe(getViewLifecycleOwner(), HomeListObserver.INSTANCE);
                                                                                    getSharedProfileViewModel().profileData.observe(getViewLifecycleOwner(), new HomeObserver(this, 7));
                                                                                    Intrinsics.checkNotNull(binding);
                                                                                    return binding.root;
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
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returned null. id holds the first missing view, for example
        // R.id.pb when the progress bar is absent, and getResourceName turns it into its full
        // resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Receives the chosen categories under "CATEGORY_ARRAY", stores them in
        // selectedCategoryList and sends them to the profile through updateProfile.
        FragmentKt.setFragmentResultListener(this, "CATEGORY_ARRAY", new Function2() {
            @Override
            public Object invoke(Object key, Object result) {
                String requestKey = (String) key;
                Bundle bundle = (Bundle) result;
                Intrinsics.checkNotNullParameter(requestKey, "requestKey");
                Intrinsics.checkNotNullParameter(bundle, "bundle");
                // checkNotNull throws if the bundle has no "arrayList" entry.
                ArrayList<CategoryRequestParam> receivedList = bundle.getParcelableArrayList("arrayList");
                Intrinsics.checkNotNull(receivedList);
                selectedCategoryList = receivedList;
                Log.d("OnH_app", "selectedCategoryList: " + selectedCategoryList);
                ProfileViewModel model = getProfileViewModel();
                HashMap<String, String> map = new HashMap<>();
                // The session's profile, when the screen was built before one was saved.
                Response profile = profileResponse != null ? profileResponse : ProfileStore.getInstance().getProfile();
                // Without a profile, the map stays empty, yet updateProfile is still called with
                // it.
                if (profile != null) {
                    map.put("candidate_id", profile.getIndexId());
                    map.put("referralCode", ProfileStore.getInstance().getReferralCode());
                    map.put("device_token", ProfileStore.getInstance().getDeviceToken());
                    Collection collection = selectedCategoryList;
                    // Categories are sent as the list's toString text, and only when the list has
                    // entries; an empty list omits the "categories" key.
                    if (collection != null && !collection.isEmpty()) {
                        String categoriesText = selectedCategoryList.toString();
                        Intrinsics.checkNotNullExpressionValue(categoriesText, "requestObjectList.toString()");
                        map.put("categories", categoriesText);
                    }
                }
                model.updateProfile(map);
                return Unit.INSTANCE;
            }
        });
        (new Handler()).postDelayed(new HomeUpdateRunnable(this, 0), 500L);
        // A HomeUpdateRunnable with case 0 was posted just above to run 500 ms later on this
        // thread's looper. Nested scrolling is switched off on both lists so they move with the
        // outer NestedScrollView.
        binding.jobList.setNestedScrollingEnabled(false);
        binding.rvTrendingJobs.setNestedScrollingEnabled(false);
        binding.jobList.setLayoutManager(new LinearLayoutManager(getContext()));
        RecyclerView jobList = binding.jobList;
        JobListAdapter adapter = jobListAdapter;
        // Throws UninitializedPropertyAccessException if onCreateView did not build the adapter.
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        jobList.setAdapter(adapter);
        binding.emptyView.emptyImage.setImageDrawable(AppCompatResources.getDrawable(getContext(), R.drawable.sad));
        // The title is set to null when the fragment has no context.
        binding.emptyView.emptyTitle.setText(getContext() != null ? getContext().getString(R.string.text_sorry) : null);
        binding.emptyView.emptySecondary.setVisibility(View.GONE);
        // HomeClickListener cases 0 to 3 go to edit profile, the empty-state message, the filter
        // card and the notification layout, in that order.
        binding.editProfile.setOnClickListener(new HomeClickListener(this, 0));
        binding.emptyView.emptyMessage.setOnClickListener(new HomeClickListener(this, 1));
        // Search input is handled both by an editor-action listener and by a text watcher.
        binding.searchHere.setOnEditorActionListener(new SearchEditorActionListener(this));
        binding.searchHere.addTextChangedListener(new SearchTextWatcher(this));
        binding.cardFilter.setOnClickListener(new HomeClickListener(this, 2));
        binding.notificationLayout.setOnClickListener(new HomeClickListener(this, 3));
        // HomeObserver cases 8 to 16 here continue from 0 to 7 in onCreateView, so each number
        // from 0 to 16 is used exactly once.
        getProfileViewModel().getRepository().getProfileLiveData().observe(getViewLifecycleOwner(), new HomeObserver(this, 8));
        ((CandidateViewModel) candidateViewModel.getValue()).message.observe(getViewLifecycleOwner(), new HomeObserver(this, 9));
        getProfileViewModel().getRepository().getBasicInfoLiveData().observe(getViewLifecycleOwner(), new HomeObserver(this, 10));
        // The first-page result and the paginated result arrive through separate LiveData, as
        // cases 13 and 14.
        getJobViewModel().getRepository().getJobListResult().observe(getViewLifecycleOwner(), new HomeObserver(this, 13));
        getJobViewModel().getRepository().getJobListPaginatedResult().observe(getViewLifecycleOwner(), new HomeObserver(this, 14));
        getJobViewModel().getRepository().getTrendingJobListResult().observe(getViewLifecycleOwner(), new HomeObserver(this, 15));
        getJobViewModel().getRepository().getFavouriteJobResult().observe(getViewLifecycleOwner(), new HomeObserver(this, 11));
        getJobViewModel().getRepository().getFavouriteTrendingJobResult().observe(getViewLifecycleOwner(), new HomeObserver(this, 12));
        ((ProfileSettingViewModel) profileSettingViewModel.getValue()).getRepository().getProfileSettingLiveData().observe(getViewLifecycleOwner(), new HomeObserver(this, 16));
        // checkNotNull throws if the fragment has no context at this point.
        Context context = getContext();
        Intrinsics.checkNotNull(context);
        // Ask for the notification permission on Android 13+ when it is not granted yet
        if (!Intrinsics.areEqual(Build.VERSION.SDK_INT >= 33 ? Boolean.valueOf(ContextCompat.checkSelfPermission(context, "android.permission.POST_NOTIFICATIONS") == 0) : null, Boolean.TRUE) && Build.VERSION.SDK_INT >= 33) {
            // Reached only on API 33 or higher when checkSelfPermission did not return
            // PERMISSION_GRANTED (0). Below 33 the first operand is null, not TRUE, but the SDK
            // check stops the launch.
            permissionLauncher.launch("android.permission.POST_NOTIFICATIONS", null);
        }
    }

    /**
     * When isEmpty is true, shows the empty view and hides the job list, choosing
     * text_no_jobs_msg_filter if isFilterApplied and text_no_jobs_msg otherwise. When false, it
     * shows the list and hides the empty view.
     */
    public final void updateEmptyState(boolean isEmpty) {
        int messageRes;
        FragmentHomeBinding currentBinding;
        String messageText = null;
        if (isEmpty) {
            if (isFilterApplied) {
                messageRes = R.string.text_no_jobs_msg_filter;
                // API 24 and higher use Html.fromHtml with flags. Older versions go through
                // HtmlCompat, which first needs the text checked as non-null.
                if (Build.VERSION.SDK_INT >= 24) {
                    currentBinding = binding;
                    Intrinsics.checkNotNull(currentBinding);
                    TextView message = currentBinding.emptyView.emptyMessage;
                    Context context = getContext();
                    if (context != null) {
                        messageText = context.getString(messageRes);
                    }
                    message.setText(Html.fromHtml(messageText, 0));
                } else {
                    currentBinding = binding;
                    Intrinsics.checkNotNull(currentBinding);
                    TextView messageView = currentBinding.emptyView.emptyMessage;
                    Context context = getContext();
                    if (context != null) {
                        messageText = context.getString(messageRes);
                    }
                    // Throws if there is no context, because messageText then stays null.
                    Intrinsics.checkNotNull(messageText);
                    messageView.setText(HtmlCompat.fromHtml(messageText, 0));
                }
                FragmentHomeBinding filterBinding = binding;
                Intrinsics.checkNotNull(filterBinding);
                LinearLayout mainView = filterBinding.emptyView.mainView;
                Intrinsics.checkNotNullExpressionValue(mainView, "binding.emptyView.mainView");
                UiHelpersKt.showView(mainView);
                filterBinding = binding;
                Intrinsics.checkNotNull(filterBinding);
                RecyclerView jobList = filterBinding.jobList;
                Intrinsics.checkNotNullExpressionValue(jobList, "binding.jobList");
                UiHelpersKt.hideView(jobList);
            } else {
                messageRes = R.string.text_no_jobs_msg;
                if (Build.VERSION.SDK_INT >= 24) {
                    currentBinding = binding;
                    Intrinsics.checkNotNull(currentBinding);
                    TextView message = currentBinding.emptyView.emptyMessage;
                    Context context = getContext();
                    message.setText(Html.fromHtml(context != null ? context.getString(messageRes) : null, 0));
                } else {
                    currentBinding = binding;
                    Intrinsics.checkNotNull(currentBinding);
                    TextView message = currentBinding.emptyView.emptyMessage;
                    Context context = getContext();
                    String string = context != null ? context.getString(messageRes) : null;
                    Intrinsics.checkNotNull(string);
                    message.setText(HtmlCompat.fromHtml(string, 0));
                }
                FragmentHomeBinding emptyBinding = binding;
                Intrinsics.checkNotNull(emptyBinding);
                LinearLayout mainView = emptyBinding.emptyView.mainView;
                Intrinsics.checkNotNullExpressionValue(mainView, "binding.emptyView.mainView");
                UiHelpersKt.showView(mainView);
                emptyBinding = binding;
                Intrinsics.checkNotNull(emptyBinding);
                RecyclerView jobList = emptyBinding.jobList;
                Intrinsics.checkNotNullExpressionValue(jobList, "binding.jobList");
                UiHelpersKt.hideView(jobList);
            }
        } else {
            // In the non-empty case only visibility changes; the message text is left as it was.
            FragmentHomeBinding listBinding = binding;
            Intrinsics.checkNotNull(listBinding);
            LinearLayout mainView = listBinding.emptyView.mainView;
            Intrinsics.checkNotNullExpressionValue(mainView, "binding.emptyView.mainView");
            UiHelpersKt.hideView(mainView);
            listBinding = binding;
            Intrinsics.checkNotNull(listBinding);
            RecyclerView jobList = listBinding.jobList;
            Intrinsics.checkNotNullExpressionValue(jobList, "binding.jobList");
            UiHelpersKt.showView(jobList);
        }
    }

    /**
     * Requests the main list with the current params. It then starts the trending request in
     * JobViewModel's scope with "is-featured" set to "1".
     */
    public final void fetchFeaturedJobs() {
        getJobViewModel().getJobList(buildJobListParams());
        JobViewModel model = getJobViewModel();
        HashMap<String, String> params = new HashMap<>();
        params.put("is-featured", "1");
        // The coroutine runs in viewModelScope, so it outlives this view but is cancelled when
        // JobViewModel is cleared.
        BuildersKt.launch(ViewModelKt.getViewModelScope(model), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new TrendingJobListCoroutine(model, params, null));
    }

    /**
     * Loads the lists once the view is up. On a fresh start the activity's FilterViewModel is
     * empty, so the filters kept in the session are put back into it first.
     */
    public final void setCachedData() {
        // A null changed means this FilterViewModel has not been filled yet. Any later value, true
        // or false, skips the restore.
        FilterViewModel model = getFilterViewModel();
        if (model.changed.getValue() == null) {
            ProfileStore store = ProfileStore.getInstance();
            String[] keys = {store.filterSalaryKey, store.filterGenderKey, store.filterCityKey, store.filterAreaKey, store.filterJobTypesKey, store.filterCategoriesKey};
            String[] saved = new String[keys.length];
            boolean applied = false;
            // applied becomes true if any key holds a saved value. For example, if only the city
            // key holds JSON, only setCity runs and changed becomes true.
            for (int i = 0; i < keys.length; i++) {
                saved[i] = store.prefs.getString(keys[i], "");
                applied |= !saved[i].isEmpty();
            }
            // Each non-empty value is parsed by Gson into its model type. List values use
            // TypeTokens so the element type is kept.
            Gson gson = new Gson();
            if (!saved[0].isEmpty()) model.setExpectedCtc(gson.fromJson(saved[0], ExpectedCtc.class));
            if (!saved[1].isEmpty()) model.setGender(gson.fromJson(saved[1], Gender.class));
            if (!saved[2].isEmpty()) model.setCity(gson.fromJson(saved[2], City.class));
            if (!saved[3].isEmpty()) model.setArea(gson.fromJson(saved[3], Area.class));
            if (!saved[4].isEmpty()) model.jobTypes.setValue(gson.fromJson(saved[4], new TypeToken<ArrayList<JobType>>() {}.getType()));
            if (!saved[5].isEmpty()) model.categories.setValue(gson.fromJson(saved[5], new TypeToken<ArrayList<Category>>() {}.getType()));
            // changed is set last, so observers that are already active see it after the other
            // fields hold their restored values.
            model.changed.setValue(applied);
        }
        // Runs whether or not anything was restored.
        fetchFeaturedJobs();
    }

    /**
     * Reloads the list from page 1 for the current searchQuery.
     */
    public final void performSearch() {
        // Resetting first makes buildJobListParams send "pageno" "1" along with the current "q".
        pageNo = 1;
        hasMorePages = true;
        getJobViewModel().getJobList(buildJobListParams());
    }

    /**
     * Marks the filter's categories in the category strip.
     */
    public final void updateFilterUi() {
        // Runs HomeUpdateRunnable case 1 at once on the calling thread instead of posting it.
        new HomeUpdateRunnable(this, 1).run();
    }

    /**
     * Shows the category strip with an extra selected "All" entry at the front, unless the first
     * entry is already named "All".
     */
    public final void showCategories(ArrayList<Category> list) {
        try {
            // Prepend an "All" entry when the list does not start with one
            if (!Intrinsics.areEqual(list.get(0).getName(), "All")) {
                Category category = new Category("", "", "", "", "", "", "", "", "All", "", CollectionsKt.emptyList());
                category.setSelected(true);
                list.add(0, category);
            }
            // The adapter and a new layout manager are set again on every call, replacing the
            // previous ones.
            ListAdapter adapter = categoryAdapter;
            if (adapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("categoryAdapter");
                throw null;
            }
            adapter.submitList(list);
            FragmentHomeBinding currentBinding = binding;
            Intrinsics.checkNotNull(currentBinding);
            RecyclerView categoryList = currentBinding.category;
            // One row that scrolls horizontally.
            categoryList.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL));
            CategoryAdapter listAdapter = categoryAdapter;
            if (listAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("categoryAdapter");
                throw null;
            }
            categoryList.setAdapter(listAdapter);
            categoryList.setHasFixedSize(true);
        } catch (Exception e) {
        }
    }

    /**
     * Marks the first entry selected and all others unselected, notifying each position so the
     * rows redraw. It throws if the adapter was never created or its list is empty.
     */
    public final void resetCategorySelection() {
        ListAdapter currentAdapter = categoryAdapter;
        if (currentAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("categoryAdapter");
            throw null;
        }
        // Only the size is taken from oldList. Each loop step reads the entry again through
        // getCurrentList.
        List oldList = TypeIntrinsics.asMutableList(currentAdapter.getCurrentList());
        ListAdapter selectionAdapter = categoryAdapter;
        if (selectionAdapter != null) {
            ((Category) selectionAdapter.getCurrentList().get(0)).setSelected(true);
            RecyclerView.Adapter notifyAdapter = categoryAdapter;
            if (notifyAdapter != null) {
                notifyAdapter.notifyItemChanged(0);
                int position = 0;

                for (int size = oldList.size(); position < size; position++) {
                    selectionAdapter = categoryAdapter;
                    if (selectionAdapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("categoryAdapter");
                        throw null;
                    }

                    ((Category) selectionAdapter.getCurrentList().get(position)).setSelected(position == 0);
                    notifyAdapter = categoryAdapter;
                    if (notifyAdapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("categoryAdapter");
                        throw null;
                    }

                    // With three entries, position 0 becomes selected and positions 1 and 2
                    // unselected, each followed by notifyItemChanged. Position 0 is therefore
                    // notified twice.
                    notifyAdapter.notifyItemChanged(position);
                }

            } else {
                Intrinsics.throwUninitializedPropertyAccessException("categoryAdapter");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("categoryAdapter");
            throw null;
        }
    }

    /**
     * The section is shown when the argument is true and hidden when it is false, so callers pass
     * "has items".
     */
    public final void updateTrendingVisibility(boolean visible) {
        if (visible) {
            FragmentHomeBinding currentBinding = binding;
            Intrinsics.checkNotNull(currentBinding);
            LinearLayout trendingLayout = currentBinding.llTrendingJobs;
            Intrinsics.checkNotNullExpressionValue(trendingLayout, "binding.llTrendingJobs");
            UiHelpersKt.showView(trendingLayout);
        } else {
            FragmentHomeBinding currentBinding = binding;
            Intrinsics.checkNotNull(currentBinding);
            LinearLayout trendingLayout = currentBinding.llTrendingJobs;
            Intrinsics.checkNotNullExpressionValue(trendingLayout, "binding.llTrendingJobs");
            UiHelpersKt.hideView(trendingLayout);
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // The profile is requested again every time the fragment resumes, for example when
        // returning from another screen.
        getProfileViewModel().fetchProfile();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding stops the old views being held once the view is gone. Any later use
        // of binding throws until onCreateView runs again.
        binding = null;
    }

    @Override
    public void onStop() {
        super.onStop();
        // Only pageNo is reset; hasMorePages and the filter fields keep their values.
        pageNo = 1;
    }

    /**
     * Builds the request from the fields and adds a key only for a non-empty value. Example:
     * pageNo 2, job types with ids 3 and 5, searchQuery "driver", expectedCtc "-1" and nothing
     * else gives {pageno=2, job-type=3,5, q=driver}.
     */
    public final Map<String, String> buildJobListParams() {
        Map params = new HashMap();
        params.put("pageno", String.valueOf(pageNo));
        String ids;
        if (!jobTypes.isEmpty()) {
            ArrayList jobTypeIds = new ArrayList(CollectionsKt.collectionSizeOrDefault(jobTypes, 10));

            for (JobType job : jobTypes) {
                jobTypeIds.add(job.getId());
            }

            ids = TextUtils.join(",", (ArrayList<String>) jobTypeIds);
            Intrinsics.checkNotNullExpressionValue(ids, "join(\",\", ids)");
            params.put("job-type", ids);
        }

        boolean hasValue;
        if (searchQuery.length() > 0) {
            hasValue = true;
        } else {
            hasValue = false;
        }

        if (hasValue) {
            params.put("q", searchQuery);
        }

        if (gender.length() > 0) {
            hasValue = true;
        } else {
            hasValue = false;
        }

        if (hasValue) {
            params.put("gender", gender);
        }

        if (city.length() > 0) {
            hasValue = true;
        } else {
            hasValue = false;
        }

        if (hasValue) {
            params.put("city", city);
        }

        if (area.length() > 0) {
            hasValue = true;
        } else {
            hasValue = false;
        }

        if (hasValue) {
            params.put("area", area);
        }

        if (expectedCtc.length() > 0) {
            hasValue = true;
        } else {
            hasValue = false;
        }

        // An expectedCtc of "-1" is left out, just like an empty one.
        if (hasValue && !Intrinsics.areEqual(expectedCtc, "-1")) {
            params.put("salary", expectedCtc);
        }

        if (!selectedCategoryIds.isEmpty()) {
            ids = TextUtils.join(",", selectedCategoryIds);
            Intrinsics.checkNotNullExpressionValue(ids, "join(\",\", selectedCategoryIds)");
            params.put("category_id", ids);
        }

        // Logs the whole map, including any search text, under the OnH_app tag.
        Log.i("OnH_app", "getJobListRequest: " + params);
        return params;
    }

}
