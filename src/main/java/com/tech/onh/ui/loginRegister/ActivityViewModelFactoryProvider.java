/*
 * Supplies a ViewModel factory on demand: invoke hands the stored fragment and a label string to
 * ViewModelFactoryUtilsKt.getActivityViewModelFactory and returns its result, and OTPFragment uses
 * one as the factory producer of its lazy AuthViewModel.
 */
package com.tech.onh.ui.loginRegister;

import androidx.fragment.app.Fragment;

import app.category.ui.ViewModelFactoryUtilsKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ActivityViewModelFactoryProvider extends Lambda implements Function0 {
    public final Fragment fragment;

    public ActivityViewModelFactoryProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return ViewModelFactoryUtilsKt.getActivityViewModelFactory(this.fragment, "requireActivity().defaultViewModelProviderFactory");
    }
}
