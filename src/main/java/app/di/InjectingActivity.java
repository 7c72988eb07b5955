package app.di;

import b1.b0_2;

import java.util.Objects;

/**
 * Builds the activity component lazily and wires view model creation through the injection graph.
 */
public abstract class InjectingActivity extends i.d_2 implements rb.b_2{

    public volatile pb.a_2 componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public InjectingActivity() {
        this.addOnContextAvailableListener(new ActivityContextListener(this));
    }
    @Override
    public final Object b() {
        // Double-checked locking; the volatile field makes the published manager visible to other
        // threads.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if(this.componentManager == null) {
                    this.componentManager = new pb.a_2(this);
                }
            }
        }
        return this.componentManager.b();
    }

    @Override
    public b0_2.b_2 getDefaultViewModelProviderFactory() {
        final b0_2.b_2 defaultFactory = super.getDefaultViewModelProviderFactory();
        // Launch extras, or null when there is no intent, become the initial saved state for view
        // models.
        final ob.a_2.c_2 factoryFactory = ea.e_2.k(this, ob.a_2.a_3.class).a();
        Objects.requireNonNull(factoryFactory);
        return factoryFactory
                .a(this, getIntent() != null ? getIntent().getExtras() : null, defaultFactory);
    }
}
