/*
 * Sets up Hilt injection for AppliedFragment and routes layout inflation and ViewModel creation
 * through Hilt. On attach it wraps the host context in a component-aware wrapper and injects once.
 * The component manager is built lazily under a lock and shared by every caller. The context
 * wrapper is created once and reused, and getContext hands out that wrapper in place of the raw
 * context.
 */
package app.ui.list;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.tech.onh.ui.applied.AppliedFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class HiltFragmentBase extends Fragment implements GeneratedComponentManager<Object> {
    /**
     * Built on first attach or getContext call and kept afterwards; onAttach(Activity) compares
     * its activity with the new one.
     */
    public ContextWrapper contextWrapper;
    /**
     * Set before injection runs, so a second onAttach call skips injecting again.
     */
    public boolean injected;
    public final Object componentLock = new Object();
    /**
     * volatile so that the unlocked first null check in generatedComponent sees a fully built
     * manager.
     */
    public volatile FragmentComponentManager componentManager = null;

    public HiltFragmentBase() {
        injected = false;
    }

    public HiltFragmentBase(int contentLayoutId) {
        super(contentLayoutId);
        injected = false;
    }

    // Lazily creates the component manager with double-checked locking.
    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Passes the default factory to Hilt's helper, whose result is the factory this fragment
        // uses for ViewModels.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initContextWrapper() {
        if (this.contextWrapper == null) {
            // super.getContext is used because this class's getContext calls initContextWrapper,
            // which would recurse while the wrapper is still null.
            Context context = super.getContext();
            this.contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
        }
    }

    public void injectIfNeeded() {
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((AppliedFragmentComponent) generatedComponent()).injectAppliedFragment((AppliedFragment) this);
    }

    @Override
    public void onAttach(Activity activity) {
        boolean sameActivity = true;
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // A fragment kept across a new activity would still hold a wrapper around the old one, and
        // this check fails in that case.
        if (contextWrapper != null && FragmentComponentManager.findActivity(contextWrapper) != activity) {
            sameActivity = false;
        }
        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        injectIfNeeded();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Inflaters handed out by this fragment carry the component-aware context wrapper.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public Context getContext() {
        // Before attach neither context exists, so null is returned; after that the wrapper is
        // built on demand.
        if (super.getContext() == null && this.contextWrapper == null) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        // Fragment.onAttach(Context) also calls the Activity overload when the host is an
        // activity, so these two calls are then no-ops.
        injectIfNeeded();
    }
}
