/*
 * Gives the home fragment Hilt injection: on attach it wraps the host context and injects the
 * fragment through the generated component a single time. The component manager is built lazily
 * under a lock. The wrapped context is returned from getContext and used for layout inflation, so
 * views and view models resolve through the same component. The injected flag and the
 * contextWrapper field are the state shared by attach, getContext and injection.
 */
package app.home;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.tech.onh.ui.home.HomeFragmentNew;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

// Hilt base class that injects HomeFragmentNew and wraps its context for the component.
public abstract class HiltFragment extends Fragment implements GeneratedComponentManager<Object> {
   /**
    * Stays null until the first attach or the first getContext with a host, and is reused after
    * that.
    */
   public ContextWrapper contextWrapper;
   /**
    * Marked volatile so the unlocked null check in generatedComponent sees a fully built manager
    * created on another thread.
    */
   public volatile FragmentComponentManager componentManager;
   public final Object componentLock = new Object();
   /**
    * Set before injecting, so a repeated onAttach skips injection.
    */
   public boolean injected = false;

   public HiltFragment() {}

   public HiltFragment(int contentLayoutId) {
      super(contentLayoutId);
   }

   /**
    * The casts require the component to implement HomeFragmentInjector and this instance to be a
    * HomeFragmentNew, otherwise attaching throws ClassCastException.
    */
   public void injectOnce() {
      if (!this.injected) {
         this.injected = true;
         ((HomeFragmentInjector)this.generatedComponent()).injectHomeFragment((HomeFragmentNew)this);
      }

   }

   public final void initContextWrapper() {
      if (this.contextWrapper == null) {
         // Reads Fragment's own context, because getContext is overridden here to return the
         // wrapper.
         Context context = super.getContext();
         this.contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
      }

   }

   @Override
   public final Object generatedComponent() {
      // The outer check avoids taking the lock once the manager exists, and the inner check stops
      // two threads from both creating one.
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
   public Context getContext() {
      Context context;
      // Returns null only while detached and before any wrapper exists; once a wrapper is created
      // it is still returned after detach.
      if (super.getContext() == null && this.contextWrapper == null) {
         context = null;
      } else {
         this.initContextWrapper();
         context = this.contextWrapper;
      }

      return context;
   }

   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // Wraps the default factory so view models for this fragment can be created through Hilt.
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   @Override
   public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
      // Rewraps the inflater's context so inflated views see the component-aware context.
      return LayoutInflater.from(FragmentComponentManager.createContextWrapper(layoutInflater, this));
   }

   @Override
   public void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper contextWrapper = this.contextWrapper;
      // If a wrapper already exists, the new activity must be the one it wraps, and attaching to a
      // different activity fails with this message.
      Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.initContextWrapper();
      this.injectOnce();
   }

   /**
    * Both onAttach overloads end in the same repeat-safe init and inject steps, so injection runs
    * once whichever overload the framework calls.
    */
   @Override
   public void onAttach(Context context) {
      super.onAttach(context);
      this.initContextWrapper();
      this.injectOnce();
   }
}
