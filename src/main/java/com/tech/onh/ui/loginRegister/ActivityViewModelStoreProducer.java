package com.tech.onh.ui.loginRegister;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import app.category.ui.ViewModelStoreUtilsKt;

/**
 * Supplies the host activity's ViewModelStore, so view models created through it outlive this
 * fragment.
 */
public final class ActivityViewModelStoreProducer extends Lambda implements Function0 {
    public final Fragment fragment;

    public ActivityViewModelStoreProducer(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        return ViewModelStoreUtilsKt.getActivityViewModelStore(this.fragment, "requireActivity().viewModelStore");
    }
}
