package app.di;

import com.tech.onh.MainActivity;

/** Injects MainActivity; the activity component implements it. */
public interface MainActivity_GeneratedInjector {
    /**
     * Fills MainActivity's injected fields. It must run before any of them is read.
     */
    void injectMainActivity(MainActivity activity);
}
