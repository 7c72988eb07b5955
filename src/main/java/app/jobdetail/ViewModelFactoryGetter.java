/*
 * Gives the JobViewModel lazy its factory. Every invoke asks the producer for the owner and uses
 * that owner's default factory when it has one.
 */
package app.jobdetail;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelFactoryGetter extends Lambda implements Function0 {

    public final Function0 ownerProducer;
    public final Fragment fragment;

    public ViewModelFactoryGetter(Function0 ownerProducer, Fragment fragment) {
        super(0);

        this.ownerProducer = ownerProducer;
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        // The owner is fetched at invoke time, not at construction, so the getter sees the owner
        // as it is when the ViewModel is first needed.
        Object owner = this.ownerProducer.invoke();
        HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory;
        ViewModelProvider.Factory factory = null;
        // instanceof is false for null as well, so a null owner also takes the fragment fallback
        // below.
        if (owner instanceof HasDefaultViewModelProviderFactory) {
            hasDefaultViewModelProviderFactory = (HasDefaultViewModelProviderFactory) owner;
        } else {
            hasDefaultViewModelProviderFactory = null;
        }
        if (hasDefaultViewModelProviderFactory != null) {
            factory = hasDefaultViewModelProviderFactory.getDefaultViewModelProviderFactory();
        }
        // Fall back to the fragment's own factory
        if (factory == null) {
            factory = this.fragment.getDefaultViewModelProviderFactory();
        }
        return factory;
    }
}
