package app.di;

import com.tech.onh.ONHApplication;

/** Injects the application object; AppComponent implements it. */
public interface ONHApplication_GeneratedInjector {
    /**
     * Fills the application's injected fields. It must run before any of them is read.
     */
    void injectONHApplication(ONHApplication application);
}
