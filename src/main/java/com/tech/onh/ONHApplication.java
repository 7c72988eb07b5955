package com.tech.onh;

import android.content.Context;

import app.di.InjectingApplication;
import app.ui.helper.ProfileStore;

public final class ONHApplication extends InjectingApplication {
    public static ProfileStore sessionManager;

    @Override
    public void onCreate() {
        Context app = getApplicationContext();
        // The store is created before super.onCreate so it is already set when injection in the
        // base class runs.
        sessionManager = new ProfileStore(app);
        super.onCreate();
    }
}
