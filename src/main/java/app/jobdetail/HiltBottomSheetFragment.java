/*
 * Base for a bottom sheet whose dependencies Hilt supplies. On attach it wraps the host context
 * once and then injects once through the generated component, which is created lazily under a
 * lock. getContext and the layout inflater return Hilt-wrapped contexts, and the default
 * view-model factory goes through Hilt's fragment factory. Injection casts the component to
 * JobDetailInjector and this object to JobDetailBottomSheet, so only that subclass can use this
 * base.
 */
package app.jobdetail;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class HiltBottomSheetFragment extends BottomSheetDialogFragment implements GeneratedComponentManager {
    /**
     * Volatile, so that the unlocked read in generatedComponent sees a fully built manager that
     * another thread created.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Used only as the monitor that serialises creation of componentManager.
     */
    public final Object componentLock = new Object();
    public android.content.ContextWrapper contextWrapper;
    /**
     * Guards injectOnce, because both onAttach overloads call it and injection must happen a
     * single time.
     */
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Checked twice: first without the lock for the common already-built case, then inside the
        // lock so two threads cannot both create a manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    public final void initContextWrapper() {
        // The wrapper is built on first need and reused by every later getContext call.
        if (contextWrapper == null) {
            Context baseContext = super.getContext();
            contextWrapper = FragmentComponentManager.createContextWrapper(baseContext, this);
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        LayoutInflater wrappedInflater = LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
        return wrappedInflater;
    }

    @Override
    public Context getContext() {
        // Before attach there is no base context and no wrapper yet, so null is returned instead
        // of building a wrapper around null.
        if (super.getContext() == null && contextWrapper == null) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    // Injects the fragment's dependencies the first time it is attached.
    public void injectOnce() {
        if (!injected) {
            injected = true;
            ((JobDetailInjector) this.generatedComponent()).inject((JobDetailBottomSheet) this);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // Any earlier wrapper must belong to this same activity, so re-attaching the instance to a
        // different activity fails this check.
        Preconditions.checkState(
                contextWrapper == null
                        || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        initContextWrapper();
        injectOnce();

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        injectOnce();
    }
}
