/*
 * Supplies the ViewModelStore for HomeFragmentNew's filterViewModel by passing the fragment and a
 * label naming the activity's store to a helper. The FilterViewModel then lives as long as the
 * store that helper returns.
 */
package com.tech.onh.ui.home;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import androidx.lifecycle.ViewModelStore;

import app.category.ui.ViewModelStoreUtilsKt;

public final class FilterViewModelStoreProvider extends Lambda implements Function0 {
    public final Fragment fragment;

    public FilterViewModelStoreProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final ViewModelStore invoke() {
        return ViewModelStoreUtilsKt.getActivityViewModelStore(this.fragment, "requireActivity().viewModelStore");
    }
}
