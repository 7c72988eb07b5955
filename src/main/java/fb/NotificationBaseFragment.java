/*
 * Gives the notification fragment dependency injection through Hilt's fragment machinery.
 * generatedComponent creates a single FragmentComponentManager on first use, using double-checked
 * locking on componentLock with componentManager marked volatile. injectMembers casts the
 * component to BaseFragmentComponent and injects this fragment. Both onAttach overloads build the
 * wrapped context first and then inject. getContext and onGetLayoutInflater both hand out wrapped
 * contexts, so inflated views and lookups see the fragment's component.
 */
package fb;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.di.BaseFragmentComponent;

import com.tech.onh.ui.notification.NotificationFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

/**
 * Hilt base of NotificationFragment: builds the fragment component lazily, wraps the host context,
 * and injects once on attach.
 */
public abstract class NotificationBaseFragment extends Fragment implements GeneratedComponentManager<Object> {
    public volatile FragmentComponentManager componentManager;
    public ContextWrapper contextWrapper;
    /**
     * Guards injectMembers. In androidx, onAttach(Context) also calls the deprecated
     * onAttach(Activity) when an activity hosts the fragment, so both overrides run on one attach
     * and injection must happen only the first time.
     */
    public boolean injected;
    public final Object componentLock = new Object();

    public void injectMembers() {
        // Because of the cast to NotificationFragment, any other subclass throws
        // ClassCastException on attach.
        if (!injected) {
            injected = true;
            ((BaseFragmentComponent) generatedComponent()).injectNotificationFragment((NotificationFragment) this);
        }
    }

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

    public final void initContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
    }

    @Override
    public Context getContext() {
        // Before the first attach there is neither a host context nor a wrapper, so null is
        // returned. After detach, the wrapper built earlier is still returned.
        if (super.getContext() == null && this.contextWrapper == null) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        injectMembers();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // Rejects a second attach to a different activity, because the wrapper and component built
        // for the first activity would otherwise be reused.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        injectMembers();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
