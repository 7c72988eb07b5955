/*
 * A zero-argument function that returns the fragment given to it, used as the single owner for the
 * view model's store and factory.
 */
package com.tech.onh.ui.applied;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentOwnerProducer extends Lambda implements Function0 {
    public final Fragment fragment;

    @Override
    public final Fragment invoke() {
        return this.fragment;
    }

    public FragmentOwnerProducer(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
