/*
 * Gives a subclass Hilt injection: when the fragment attaches, it wraps the host context in one
 * bound to this fragment and then injects the fragment once through its component. The component
 * manager is created lazily, and getContext, the layout inflater and the default view-model
 * factory all pass through Hilt's wrappers, so views and view models made here can reach the
 * component. Because injectFragment casts this to ProfessionalDetailsFragment, any other subclass
 * would fail that cast.
 */
package app.ui.listeners;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.tech.onh.ui.loginRegister.ProfessionalDetailsFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class ProfessionalDetailsFragmentBase extends Fragment implements GeneratedComponentManager<Object> {

    /**
     * volatile lets the unlocked first null check see a manager fully built by another thread; the
     * second check inside the lock stops two threads from each creating one.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object lock = new Object();
    /**
     * Never reset, so a fragment instance is injected at most once, whichever onAttach overload
     * runs.
     */
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    public ContextWrapper contextWrapper;

    // Wraps the host context once so the fragment's component can be reached through it.
    public final void initContextWrapper() {
        if (contextWrapper == null) {
            Context context = super.getContext();
            // Uses super.getContext because the overridden getContext calls this method and would
            // otherwise recurse.
            contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        injectFragment();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // A wrapper made for one activity may not be reused with another; attaching to a different
        // activity fails this check.
        Preconditions.checkState(wrapper == null
                        || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        initContextWrapper();
        injectFragment();
    }

    public ProfessionalDetailsFragmentBase() {
    }

    public ProfessionalDetailsFragmentBase(int contentLayoutId) {
        super(contentLayoutId);
    }

    // Injects dependencies only on the first attach.
    public void injectFragment() {
        if (!injected) {
            injected = true;
            ((ProfessionalDetailsInjector) generatedComponent()).inject((ProfessionalDetailsFragment) this);
        }
    }

    @Override
    public Context getContext() {
        // Returns null only while detached and never wrapped; once a wrapper exists it keeps being
        // returned, even after detach.
        if (super.getContext() == null && contextWrapper == null) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this,
                super.getDefaultViewModelProviderFactory());
    }
}
