/*
 * Shows the user's saved jobs. onCreateView inflates the layout and builds the adapter with three
 * bound callbacks: open a job, clear its favourite flag, and share it. onViewCreated then requests
 * page 1 of the favourite-filtered job list, fills in the empty-state view and attaches two
 * observers to the repository's results. The JobViewModel is resolved lazily through the producer
 * classes, from this fragment's own ViewModelStore and default factory. The binding exists only
 * between onCreateView and onDestroyView, so each access is null-checked.
 */
package com.tech.onh.ui.saved;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.errors.DobNextClickListener;

import emptystate.EmptyViewBinding;

import com.tech.onh.R;
import com.tech.onh.ui.job.JobViewModel;

import app.injection.fragment.InjectableFragment;
import app.injection.fragment.JobListAdapter;
import common.LiveDataObserver;

import java.util.HashMap;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import layouts.LayoutBinding;

import app.ui.helper.ProfileStore;

public final class SavedFragment extends InjectableFragment {
    /**
     * Non-null only from onCreateView until onDestroyView. Its first field holds the empty-state
     * binding, second holds the RecyclerView and third holds the toolbar binding.
     */
    public LayoutBinding binding;
    /**
     * Created in onCreateView. If it is still unset when onViewCreated runs, onViewCreated throws.
     */
    public JobListAdapter adapter;
    /**
     * Resolved on the first getValue call rather than in the constructor, so the store and factory
     * are looked up only when getViewModel is first called.
     */
    public final Lazy viewModel;
    /**
     * Adapter position of the last job whose save control was tapped. It stays -1 until
     * SaveClickHandler sets it.
     */
    public int selectedPosition;

    public SavedFragment() {
        // The same owner producer feeds both the store producer and the factory producer, so the
        // view model is scoped to this fragment.
        OwnerFragmentProducer ownerProducer = new OwnerFragmentProducer(this);
        this.viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(JobViewModel.class), new ViewModelStoreProducer(ownerProducer), new ViewModelFactoryProducer(ownerProducer, this));
        ProfileStore.getInstance();
        this.selectedPosition = -1;
    }

    /**
     * The first call triggers the lazy lookup, and every later call returns the same JobViewModel.
     */
    public final JobViewModel getViewModel() {
        return (JobViewModel) this.viewModel.getValue();
    }

    /**
     * Exactly one of the empty state and the list is visible at a time.
     */
    public final void showEmptyState(boolean visible) {
        // Passing true shows the empty view and hides the list, and passing false does the
        // reverse. Both branches dereference the binding, so this must run only between
        // onCreateView and onDestroyView.
        if (visible) {
            LayoutBinding savedFragmentBinding = this.binding;
            Intrinsics.checkNotNull(savedFragmentBinding);
            ((LinearLayout) ((EmptyViewBinding) savedFragmentBinding.first).mainView).setVisibility(View.VISIBLE);
            LayoutBinding savedFragmentBinding2 = this.binding;
            Intrinsics.checkNotNull(savedFragmentBinding2);
            ((RecyclerView) savedFragmentBinding2.second).setVisibility(View.GONE);
            return;
        }
        LayoutBinding savedFragmentBinding3 = this.binding;
        Intrinsics.checkNotNull(savedFragmentBinding3);
        ((LinearLayout) ((EmptyViewBinding) savedFragmentBinding3.first).mainView).setVisibility(View.GONE);
        LayoutBinding savedFragmentBinding4 = this.binding;
        Intrinsics.checkNotNull(savedFragmentBinding4);
        ((RecyclerView) savedFragmentBinding4.second).setVisibility(View.VISIBLE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View root = inflater.inflate(R.layout.fragment_saved, container, false);
        // missingId is advanced before each lookup, so the exception below names the first view
        // that is absent. For example, if empty_view is found but rvJobs is not, the exception
        // reports rvJobs.
        int missingId = R.id.empty_view;
        View emptyView = ViewBindings.findChildViewById(root, R.id.empty_view);
        if (emptyView != null) {
            EmptyViewBinding emptyViewBinding = EmptyViewBinding.bind(emptyView);
            missingId = R.id.rvJobs;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(root, R.id.rvJobs);
            if (recyclerView != null) {
                missingId = R.id.toolbar;
                View toolbar = ViewBindings.findChildViewById(root, R.id.toolbar);
                if (toolbar != null) {
                    LayoutBinding toolbarBinding = LayoutBinding.bind(toolbar);
                    this.binding = new LayoutBinding((ConstraintLayout) root, emptyViewBinding, recyclerView, toolbarBinding);
                    // The three handlers are bound to this fragment, so row taps, save taps and
                    // share taps each route back here.
                    this.adapter = new JobListAdapter(new JobClickHandler(this), new SaveClickHandler(this), new ShareClickHandler(this));
                    LayoutBinding savedFragmentBinding = this.binding;
                    Intrinsics.checkNotNull(savedFragmentBinding);
                    return savedFragmentBinding.getRoot();
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding releases the destroyed view hierarchy while the fragment itself may
        // live on. Any later access throws until onCreateView runs again.
        this.binding = null;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // Page 1 of the favourite-filtered list is requested every time a view is created, not
        // just the first time.
        JobViewModel model = getViewModel();
        HashMap<String, String> params = new HashMap<>();
        params.put("pageno", "1");
        params.put("is-favourite", "1");
        model.getJobList(params);
        LayoutBinding savedFragmentBinding = this.binding;
        Intrinsics.checkNotNull(savedFragmentBinding);
        ((TextView) ((LayoutBinding) savedFragmentBinding.third).third).setText("");
        LayoutBinding savedFragmentBinding2 = this.binding;
        Intrinsics.checkNotNull(savedFragmentBinding2);
        ((Button) ((LayoutBinding) savedFragmentBinding2.third).first).setVisibility(View.GONE);
        LayoutBinding savedFragmentBinding3 = this.binding;
        Intrinsics.checkNotNull(savedFragmentBinding3);
        ImageView icon = (ImageView) ((EmptyViewBinding) savedFragmentBinding3.first).emptyImage;
        Context context = getContext();
        // The empty-state image and message are filled only when a context exists. Without one,
        // both are set to null.
        icon.setImageDrawable(context != null ? context.getDrawable(R.drawable.sad) : null);
        LayoutBinding savedFragmentBinding4 = this.binding;
        Intrinsics.checkNotNull(savedFragmentBinding4);
        TextView message = (TextView) ((EmptyViewBinding) savedFragmentBinding4.first).emptyMessage;
        Context messageContext = getContext();
        message.setText(messageContext != null ? messageContext.getString(R.string.text_no_saved_job_msg) : null);
        LayoutBinding savedFragmentBinding5 = this.binding;
        Intrinsics.checkNotNull(savedFragmentBinding5);
        ((LinearLayout) ((EmptyViewBinding) savedFragmentBinding5.first).emptySecondary).setVisibility(View.GONE);
        LayoutBinding savedFragmentBinding6 = this.binding;
        Intrinsics.checkNotNull(savedFragmentBinding6);
        ((RecyclerView) savedFragmentBinding6.second).setLayoutManager(new LinearLayoutManager(getContext()));
        LayoutBinding savedFragmentBinding7 = this.binding;
        Intrinsics.checkNotNull(savedFragmentBinding7);
        RecyclerView recyclerView = (RecyclerView) savedFragmentBinding7.second;
        JobListAdapter jobListAdapter = this.adapter;
        // If adapter is still null, the uninitialized-property exception is thrown and neither
        // observer is attached.
        if (jobListAdapter != null) {
            recyclerView.setAdapter(jobListAdapter);
            LayoutBinding savedFragmentBinding8 = this.binding;
            Intrinsics.checkNotNull(savedFragmentBinding8);
            ((ImageView) ((LayoutBinding) savedFragmentBinding8.third).second).setOnClickListener(new DobNextClickListener(this));
            // Both observers are tied to the view lifecycle owner, so they stop at onDestroyView
            // and are registered again for each new view.
            getViewModel().getRepository().getJobListResult().observe(getViewLifecycleOwner(), new LiveDataObserver(this, 0));
            getViewModel().getRepository().getFavouriteJobResult().observe(getViewLifecycleOwner(), new LiveDataObserver(this, 1));
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("adapter");
        throw null;
    }
}
