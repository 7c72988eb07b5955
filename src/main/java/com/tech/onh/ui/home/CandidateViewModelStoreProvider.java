/*
 * Supplies a ViewModelStore on demand: each invoke hands the held fragment to
 * getActivityViewModelStore and returns its result, so the object can stand wherever a Kotlin ()
 * -> ViewModelStore is expected.
 */
package com.tech.onh.ui.home;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import androidx.lifecycle.ViewModelStore;

import app.category.ui.ViewModelStoreUtilsKt;

/**
 * Activity-scoped store, so the candidate view model outlives this fragment's view.
 */
public final class CandidateViewModelStoreProvider extends Lambda implements Function0 {
    public final Fragment fragment;

    public CandidateViewModelStoreProvider(Fragment fragment) {
        // Arity 0 matches Function0, whose invoke takes no arguments.
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final ViewModelStore invoke() {
        return ViewModelStoreUtilsKt.getActivityViewModelStore(this.fragment, "requireActivity().viewModelStore");
    }
}
