/*
 * Supplies the view-model store that the helper returns for the held fragment; CategoriesFragment
 * gives it to the SharedProfileViewModel lazy, which calls it only when that view model is first
 * read.
 */
package com.tech.onh.ui.categories;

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
    public Object invoke() {
        return ViewModelStoreUtilsKt.getActivityViewModelStore(fragment, "requireActivity().viewModelStore");
    }
}
