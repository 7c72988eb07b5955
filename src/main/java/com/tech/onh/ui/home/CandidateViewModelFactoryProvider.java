/*
 * Acts as a no-argument Kotlin function that, each time it is invoked, asks
 * getActivityViewModelFactory for a factory for the held fragment, passing a fixed description
 * string. The fragment is captured at construction.
 */
package com.tech.onh.ui.home;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import androidx.lifecycle.ViewModelProvider;

import app.category.ui.ViewModelFactoryUtilsKt;

public final class CandidateViewModelFactoryProvider extends Lambda implements Function0 {
    public final Fragment fragment;

    public CandidateViewModelFactoryProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
        return ViewModelFactoryUtilsKt.getActivityViewModelFactory(this.fragment, "requireActivity().defaultViewModelProviderFactory");
    }
}
