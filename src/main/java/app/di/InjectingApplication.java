package app.di;

import android.app.Application;

import com.tech.onh.ONHApplication;

/**
 * Holds the application-level component manager, created when the application object is
 * constructed.
 */
public abstract class InjectingApplication extends Application implements rb.b_2 {

    public final pb.d_2 componentManager = new pb.d_2(new pb.e_2() {
    });

    @Override
    public final Object b() {
        return componentManager.b();
    }

    @Override
    public void onCreate() {
        // unchecked cast to the application's generated injector
        ((ONHApplication_GeneratedInjector) componentManager.b()).injectONHApplication((ONHApplication) this);
        // Injection runs before super.onCreate so injected fields are ready for anything that runs
        // in onCreate.
        super.onCreate();
    }
}
