/*
 * Supplies a ViewModelStore on demand: invoke passes the stored fragment and a label string to
 * ViewModelStoreUtilsKt.getActivityViewModelStore, and OTPFragment pairs it with
 * ActivityViewModelFactoryProvider to create its lazy AuthViewModel.
 */
package com.tech.onh.ui.loginRegister;

import androidx.fragment.app.Fragment;

import app.category.ui.ViewModelStoreUtilsKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ActivityViewModelStoreProvider extends Lambda implements Function0 {
    public final Fragment fragment;

    public ActivityViewModelStoreProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return ViewModelStoreUtilsKt.getActivityViewModelStore(this.fragment, "requireActivity().viewModelStore");
    }
}
