/*
 * Supplies the view-model factory that the helper returns for the held fragment;
 * CategoriesFragment hands an instance to the SharedProfileViewModel lazy, so the lookup runs only
 * when that view model is first read.
 */
package com.tech.onh.ui.categories;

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
    public Object invoke() {
        return ViewModelFactoryUtilsKt.getActivityViewModelFactory(fragment, "requireActivity().defaultViewModelProviderFactory");
    }
}
