/*
 * Creates the shared static ProfileStore before the injecting base class's onCreate runs, so the
 * store already exists while that setup happens.
 */
package com.tech.onh;

import app.di.InjectingApplication;
import app.ui.helper.ProfileStore;

public final class ONHApplication extends InjectingApplication {
    public static ProfileStore sessionManager;

    @Override
    public void onCreate() {
        sessionManager = new ProfileStore(getApplicationContext());
        super.onCreate();
    }
}
