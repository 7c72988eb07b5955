/*
 * Produces the ViewModel factory for the owner that ownerProducer returns, falling back to the
 * fragment's own default factory. In JobApplyBasicInfoFragment the owner is the fragment itself,
 * so the factory comes from HiltFragmentBase's override.
 */
package app.jobdetail;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class OwnerViewModelFactoryProducer extends Lambda implements Function0 {
    public final Function0 ownerProducer;
    public final Fragment fragment;

    public OwnerViewModelFactoryProducer(Function0 ownerProducer, Fragment fragment) {
        super(0);
        this.ownerProducer = ownerProducer;
        this.fragment = fragment;
    }

    public Object invoke() {
        HasDefaultViewModelProviderFactory owner = null;
        Object ownerObject = this.ownerProducer.invoke();
        // An owner without a default factory leaves owner null, so the code goes straight to the
        // fallback.
        boolean isFactoryOwner = ownerObject instanceof HasDefaultViewModelProviderFactory;
        ViewModelProvider.Factory factory = null;
        if (isFactoryOwner){
            owner = (HasDefaultViewModelProviderFactory) ownerObject;
        }
        if (owner != null) {
            factory = owner.getDefaultViewModelProviderFactory();
        }
        // Falls back to the fragment's own factory when the owner provides none
        if (factory == null) {
            factory = this.fragment.getDefaultViewModelProviderFactory();
        }
        // Throws if even the fallback returned null; the string is only the error text.
        Intrinsics.checkNotNullExpressionValue(factory, "(ownerProducer() as? Has\u2026tViewModelProviderFactory");
        return factory;
    }
}
