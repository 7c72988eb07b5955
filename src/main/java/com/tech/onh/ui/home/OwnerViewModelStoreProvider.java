/*
 * Returns the ViewModelStore of whatever owner the producer yields. For jobViewModel that owner is
 * the fragment itself, so the ViewModel lives as long as the fragment.
 */
package com.tech.onh.ui.home;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

public final class OwnerViewModelStoreProvider extends Lambda implements Function0 {
    public final Function0 ownerProducer;

    public OwnerViewModelStoreProvider(Function0 ownerProducer) {
        super(0);
        this.ownerProducer = ownerProducer;
    }

    @Override
    public final ViewModelStore invoke() {
        // The cast throws ClassCastException if the producer returns something that is not a
        // ViewModelStoreOwner.
        ViewModelStore viewModelStore = ((ViewModelStoreOwner) this.ownerProducer.invoke()).getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(viewModelStore, "ownerProducer().viewModelStore");
        return viewModelStore;
    }
}
