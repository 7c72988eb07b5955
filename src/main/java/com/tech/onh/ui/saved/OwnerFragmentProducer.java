/*
 * Supplies the fragment given at construction as the owner for SavedFragment's view-model lookup.
 * ViewModelStoreProducer and ViewModelFactoryProducer both call it.
 */
package com.tech.onh.ui.saved;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OwnerFragmentProducer extends Lambda implements Function0 {
    public final Fragment fragment;

    public OwnerFragmentProducer(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        return this.fragment;
    }
}
