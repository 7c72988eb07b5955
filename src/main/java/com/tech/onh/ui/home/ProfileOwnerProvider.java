/*
 * Returns the fragment it was built with. HomeFragmentNew uses it as the owner source for
 * profileViewModel's store and factory, scoping that ViewModel to the fragment.
 */
package com.tech.onh.ui.home;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ProfileOwnerProvider extends Lambda implements Function0 {
    public final Fragment fragment;

    public ProfileOwnerProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Fragment invoke() {
        return this.fragment;
    }
}
