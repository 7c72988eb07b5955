package com.tech.onh.ui.loginRegister;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import app.category.ui.ViewModelFactoryUtilsKt;

/**
 * Supplies the host activity's default factory, paired with the activity store used by
 * RegisterFragment.
 */
public final class ActivityViewModelFactoryProducer extends Lambda implements Function0 {
    public final Fragment fragment;

    public ActivityViewModelFactoryProducer(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        return ViewModelFactoryUtilsKt.getActivityViewModelFactory(this.fragment, "requireActivity().defaultViewModelProviderFactory");
    }
}
