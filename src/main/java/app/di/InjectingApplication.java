/*
 * Base application that owns the root component. The supplier builds one AppComponent from an
 * application-context module and a ServicesModule when the manager first asks for it. onCreate
 * then injects the application through that component.
 */
package app.di;

import android.app.Application;

import com.tech.onh.ONHApplication;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManager;
import modules.ServicesModule;

public abstract class InjectingApplication extends Application implements GeneratedComponentManager<Object> {

    public final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
        @Override
        public Object get() {
            return new AppComponent(new ApplicationContextModule(InjectingApplication.this), new ServicesModule());
        }
    });

    @Override
    public final Object generatedComponent() {
        return componentManager.generatedComponent();
    }

    @Override
    public void onCreate() {
        // unchecked cast to the application's generated injector
        ((ONHApplication_GeneratedInjector) componentManager.generatedComponent()).injectONHApplication((ONHApplication) this);
        super.onCreate();
    }
}
