/*
 * A zero-argument Kotlin function that does nothing but return Unit. The shared INSTANCE serves
 * wherever such a callback is needed.
 */
package com.tech.onh.ui.profile;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ProfileNoOpAction extends Lambda implements Function0 {
    public static final ProfileNoOpAction INSTANCE = new ProfileNoOpAction();

    public ProfileNoOpAction() {
        super(0);
    }

    @Override
    public Object invoke() {
        return Unit.INSTANCE;
    }
}
