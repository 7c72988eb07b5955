/*
 * Sets up Hilt injection for the skills screen. Each onAttach wraps the host context once, then
 * gets the component from a FragmentComponentManager that is created lazily and cast to
 * SkillsFragmentInjector, and injects this object as a SkillsFragment. getContext, layout
 * inflation and ViewModel creation use the same wrapper or Hilt factory, so everything the
 * fragment creates resolves against one component.
 */
package app.category.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.tech.onh.ui.categories.SkillsFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class BaseSkillsFragment extends Fragment implements GeneratedComponentManager<Object> {
    public ContextWrapper componentContext;
    /**
     * Flipped before injecting and never cleared in this class, so re-attaching the fragment does
     * not inject it twice.
     */
    public boolean injected;
    public final Object componentLock;
    public volatile FragmentComponentManager componentManager;

    public BaseSkillsFragment() {
        this.componentLock = new Object();
        injected = false;
    }

    public BaseSkillsFragment(int layoutRes) {
        super(layoutRes);
        this.componentLock = new Object();
        injected = false;
    }

    /**
     * Both casts must hold: the component implements SkillsFragmentInjector and this is a
     * SkillsFragment, or a ClassCastException is thrown.
     */
    public void inject() {
        if (!injected) {
            injected = true;
            ((SkillsFragmentInjector) generatedComponent()).inject((SkillsFragment) this);
        }
    }

    public final void initContextWrapper() {
        if (componentContext == null) {
            Context context = super.getContext();
            componentContext = FragmentComponentManager.createContextWrapper(context, this);
        }
    }

    @Override
    public Context getContext() {
        // Null only while there is neither a host context nor a wrapper; after that the cached
        // wrapper is returned.
        if (super.getContext() == null && componentContext == null) {
            return null;
        }
        initContextWrapper();
        return componentContext;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Wrapping the inflater gives inflated views a context tied to this fragment's component.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory factory = super.getDefaultViewModelProviderFactory();
        return DefaultViewModelFactories.getFragmentFactory(this, factory);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // Fails with IllegalStateException when an existing wrapper belongs to a different
        // activity than the one now attaching.
        Preconditions.checkState(
            contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        inject();
    }

    @Override
    public final Object generatedComponent() {
        // The volatile read skips the lock once the manager exists, and the second null check
        // inside the lock stops two threads from each creating one.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }
}
