/*
 * Gives the categories screen its Hilt dependency injection. On attach it wraps the host context,
 * builds a FragmentComponentManager the first time it is needed, casts the component to
 * CategoriesFragmentInjector and injects this object as a CategoriesFragment. getContext, layout
 * inflation and the default ViewModel factory all go through Hilt helpers, so views and ViewModels
 * resolve against the same fragment component.
 */
package app.category.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.tech.onh.ui.categories.CategoriesFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class BaseCategoriesFragment extends Fragment implements GeneratedComponentManager<Object> {
    public ContextWrapper componentContext;
    /**
     * Set to true before the inject call, so a second onAttach or a call made during injection
     * skips it; this class never resets it.
     */
    public boolean injected;
    public final Object componentLock;
    public volatile FragmentComponentManager componentManager;

    public BaseCategoriesFragment() {
        this.componentLock = new Object();
        injected = false;
    }

    public BaseCategoriesFragment(int layoutRes) {
        super(layoutRes);
        this.componentLock = new Object();
        injected = false;
    }

    /**
     * Needs the component to implement CategoriesFragmentInjector and the runtime object to be a
     * CategoriesFragment; otherwise a cast throws ClassCastException.
     */
    public void inject() {
        if (!injected) {
            injected = true;
            ((CategoriesFragmentInjector) generatedComponent()).inject((CategoriesFragment) this);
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
        // Returns null only before the first attach; once a wrapper exists it is returned even if
        // the host context has become null.
        if (super.getContext() == null && componentContext == null) {
            return null;
        }
        initContextWrapper();
        return componentContext;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is wrapped too, so views inflated here get a context tied to this
        // fragment's component.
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
        // A stored wrapper whose activity differs from the new one means this instance is being
        // attached to another activity, and the check rejects that with IllegalStateException.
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
        // Double-checked locking: the volatile field lets the unlocked read see a fully built
        // manager, and the lock lets only one manager be created.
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
