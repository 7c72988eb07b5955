/*
 * Requests jobs with is-applied set to 1 and shows them under a horizontal row of status tabs.
 * onCreateView binds the views by hand and builds the tab adapter. onViewCreated fills the tabs,
 * observes the view model's job list result and makes the first request. A tab click goes through
 * CategoryClickReference to refetch with a status filter. binding is set in onCreateView and
 * cleared in onDestroyView, so it may only be used between those two calls.
 */
package com.tech.onh.ui.applied;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.viewbinding.ViewBindings;

import app.ui.helper.ProfileStore;
import app.errors.DobNextClickListener;
import app.ui.list.AppliedCategoryAdapter;
import app.ui.list.AppliedJobsAdapter;
import app.ui.list.FragmentStateObserver;
import app.ui.list.HiltFragmentBase;

import com.tech.onh.R;
import com.tech.onh.model.applied.AppliedCategory;
import com.tech.onh.ui.job.JobViewModel;

import databinding.FragmentAppliedBinding;

import emptystate.EmptyViewBinding;

import java.util.ArrayList;
import java.util.HashMap;

import kotlin.Lazy;
import kotlin.jvm.internal.Reflection;

import toolbar.ToolbarBinding;

public final class AppliedFragment extends HiltFragmentBase {
    /**
     * Resolves on the first getValue, using the store and factory that the producers supply, so
     * the same JobViewModel is reused across view recreation within this fragment.
     */
    public final Lazy viewModelLazy;
    /**
     * Non-null only from onCreateView until onDestroyView; any method touching it outside that
     * window throws NullPointerException.
     */
    public FragmentAppliedBinding binding;
    public AppliedJobsAdapter appliedJobAdapter;
    public AppliedCategoryAdapter categoryAdapter;
    public static final int ALL_CATEGORY_ID = 0;

    /**
     * Switches between the empty panel and the job list, so exactly one of the two is visible at a
     * time.
     */
    public final void showEmptyState(boolean show) {
        if (show) {
            EmptyViewBinding emptyStateBinding = this.binding.emptyView;
            emptyStateBinding.mainView.setVisibility(View.VISIBLE);
            RecyclerView rvJobs = this.binding.rvJobs;
            rvJobs.setVisibility(View.GONE);
        } else {
            EmptyViewBinding emptyStateBinding = this.binding.emptyView;
            emptyStateBinding.mainView.setVisibility(View.GONE);
            RecyclerView rvJobs = this.binding.rvJobs;
            rvJobs.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_applied, container, false);
        // Id of the view looked up last, reported when it is missing
        int missingId = R.id.category;
        // missingId is updated just before each lookup, so a failed lookup falls through to the
        // throw naming the first view not found. For example, a layout without rvJobs reports
        // rvJobs.
        RecyclerView category = ViewBindings.findChildViewById(root, R.id.category);
        if (category != null) {

            missingId = R.id.empty_view;
            View emptyView = ViewBindings.findChildViewById(root, R.id.empty_view);
            if (emptyView != null) {

                EmptyViewBinding emptyViewBinding = EmptyViewBinding.bind(emptyView);
                missingId = R.id.leftGuideline;
                Guideline leftGuideline = ViewBindings.findChildViewById(root, R.id.leftGuideline);
                if (leftGuideline != null) {
                    missingId = R.id.rightGuideline;
                    Guideline rightGuideline = ViewBindings.findChildViewById(root, R.id.rightGuideline);
                    if (rightGuideline != null) {

                        missingId = R.id.rvJobs;
                        RecyclerView rvJobs = ViewBindings.findChildViewById(root, R.id.rvJobs);
                        if (rvJobs != null) {
                            missingId = R.id.toolbar;
                            View toolbar = ViewBindings.findChildViewById(root, R.id.toolbar);
                            if (toolbar != null) {
                                // Binding for the toolbar
                                ToolbarBinding toolbarBinding = ToolbarBinding.bind(toolbar);
                                // Main binding
                                binding = new FragmentAppliedBinding((ConstraintLayout) root, category, emptyViewBinding, leftGuideline, rightGuideline, rvJobs, toolbarBinding);
                                // Initialize the category adapter
                                categoryAdapter = new AppliedCategoryAdapter(new CategoryClickReference(this));
                                // Return the root view
                                return binding.root;
                            }
                        }

                    }

                }

            }
        }

        // Reached only when a lookup returned null. getResourceName turns the numeric id into its
        // resource name for the exception message.
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Hide toolbar elements
        binding.toolbar.tvTitle.setText("");
        binding.toolbar.btnAction.setVisibility(View.GONE);
        // Empty state image and message
        ImageView emptyImage = binding.emptyView.emptyImage;
        Context context = this.getContext();
        // getContext returns null once the fragment is detached; in that case the image and
        // message are cleared instead of throwing.
        emptyImage.setImageDrawable(context != null ? context.getDrawable(R.drawable.sad) : null);
        TextView emptyMessage = binding.emptyView.emptyMessage;
        Context messageContext = this.getContext();
        emptyMessage.setText(messageContext != null ? messageContext.getString(R.string.text_no_applied_job_msg) : null);

        // Set up empty state view
        binding.emptyView.emptySecondary.setVisibility(View.GONE);
        // Setup category tabs
        ArrayList<AppliedCategory> categories = new ArrayList<>();
        // The ids are the applied-status values sent on a click, and list order is tab order: 0,
        // 1, 5, 3. The All tab uses 0, which CategoryClickReference treats as no filter.
        categories.add(new AppliedCategory(ALL_CATEGORY_ID, "All", true));
        categories.add(new AppliedCategory(1, "Applied", false));
        categories.add(new AppliedCategory(5, "Rejected", false));
        categories.add(new AppliedCategory(3, "Interviewed", false));
        categoryAdapter.submitList(categories);
        RecyclerView categoryList = binding.category;
        // One row, horizontal orientation, so the tabs scroll sideways.
        categoryList.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL));
        categoryList.setAdapter(categoryAdapter);
        // Lets the list skip remeasuring itself when adapter contents change; the tab set built
        // here never changes size.
        categoryList.setHasFixedSize(true);

        binding.toolbar.ivBack.setOnClickListener(new DobNextClickListener(this));
        JobViewModel jobsViewModel = this.getViewModel();
        // Ties the observer to the view's lifecycle, which matches the span in which binding is
        // set.
        jobsViewModel.getRepository().getJobListResult().observe(this.getViewLifecycleOwner(), new FragmentStateObserver(this));

        // The first load sends only is-applied=1, the same request the All tab makes.
        JobViewModel viewModel = this.getViewModel();
        HashMap<String, String> params = new HashMap<>();
        params.put("is-applied", "1");
        viewModel.getJobList(params);
    }

    /**
     * The first call creates or fetches the JobViewModel; later calls return the same instance.
     */
    public final JobViewModel getViewModel() {
        return (JobViewModel)this.viewModelLazy.getValue();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the reference lets the destroyed view hierarchy be released while the fragment
        // itself lives on, for example on the back stack.
        this.binding = null;
    }

    /**
     * Both the store producer and the factory producer share one owner producer that returns this
     * fragment, so both come from it.
     */
    public AppliedFragment() {
        FragmentOwnerProducer ownerProducer = new FragmentOwnerProducer(this);
        this.viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(JobViewModel.class), new ViewModelStoreProducer(ownerProducer), new ViewModelFactoryProducer(ownerProducer, this));
        ProfileStore.getInstance();
    }

}
