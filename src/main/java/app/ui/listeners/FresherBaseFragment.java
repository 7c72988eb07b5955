/*
 * Provides the Hilt setup for FresherFragment. One FragmentComponentManager is created lazily and
 * shared by component lookup, the host context wrapper and the wrapped layout inflater, while
 * ViewModels come from Hilt's fragment factory, which uses the default factory as a fallback. Both
 * attach callbacks wrap the context before injecting, and guards make a repeated attach a no-op.
 * Casting in injectOnce requires the concrete class to be FresherFragment and the component to
 * implement FresherInjector.
 */
package app.ui.listeners;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.tech.onh.ui.loginRegister.FresherFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

/**
 * FresherBaseFragment.java
 * <p>
 * Base class for {@link FresherFragment}.
 * Provides shared fragment behaviour including Hilt component management
 * and injects the fragment once it is attached to its context.
 */
public abstract class FresherBaseFragment extends Fragment implements GeneratedComponentManager<Object> {
    public ContextWrapper contextWrapper;
    /**
     * Read without a lock in generatedComponent; volatile makes a manager written under
     * componentLock visible to every thread.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Set to true before inject runs, so a second attach never injects a second time.
     */
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Builds the manager on first use only; the second null test inside the lock keeps two
        // threads from both creating one.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    public FresherBaseFragment() {
        super();
    }

    public FresherBaseFragment(@LayoutRes int contentLayoutId) {
        super(contentLayoutId);
    }

    /**
     * Called from onAttach() to perform DI injection — safe to call multiple times
     * but the actual inject happens only once.
     */
    public void injectOnce() {
        if (!injected) {
            injected = true;
            ((FresherInjector) generatedComponent()).inject((FresherFragment) this);
        }
    }


    public final void initContextWrapper() {
        if (contextWrapper == null) {
            Context context = super.getContext();
            contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
        }
    }

    @Nullable
    @Override
    public Context getContext() {
        // Null only before the first attach; afterwards the cached wrapper is returned even when
        // the fragment's own host context is gone.
        if (super.getContext() == null && contextWrapper == null) {
            return null;
        } else {
            initContextWrapper();
            return contextWrapper;
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // Throws IllegalStateException when an existing wrapper belongs to a different activity
        // from the one now attaching, as happens when the fragment survives into a new activity.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! "
                + "Hilt Fragments should not be retained.");
        initContextWrapper();
        injectOnce();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // If both onAttach overloads run for one attach, this second pass neither rebuilds the
        // wrapper nor injects again.
        initContextWrapper();
        injectOnce();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater baseInflater = super.onGetLayoutInflater(savedInstanceState);
        // Re-wraps the base inflater so that layouts this fragment inflates resolve through its
        // Hilt component.
        return LayoutInflater.from(
                FragmentComponentManager.createContextWrapper(baseInflater, this));
    }
}
