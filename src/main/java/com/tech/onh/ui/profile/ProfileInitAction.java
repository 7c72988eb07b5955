/*
 * A zero-argument Kotlin function that passes the captured saved-state Bundle to
 * ProfileFragment.applyEducation and returns Unit. Both values are fixed at construction, so each
 * invocation repeats the same call.
 */
package com.tech.onh.ui.profile;

import android.os.Bundle;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ProfileInitAction extends Lambda implements Function0 {
    public final Bundle savedInstanceState;
    public final ProfileFragment profileFragment;

    @Override
    public Object invoke() {
        this.profileFragment.applyEducation(this.savedInstanceState);
        return Unit.INSTANCE;
    }

    public ProfileInitAction(ProfileFragment profileFragment, Bundle bundle) {
        super(0);
        this.profileFragment = profileFragment;
        this.savedInstanceState = bundle;
    }
}
