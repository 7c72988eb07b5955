package app.di;

import android.content.Context;

import com.tech.onh.MainActivity;

/**
 * Performs injection of MainActivity exactly once, the first time a context becomes available.
 */
public class ActivityContextListener implements e.b_2 {

    public final InjectingActivity  activityComponent;

    public ActivityContextListener(final InjectingActivity activity) {
        this.activityComponent = activity;
    }
    @Override
    public void a(Context context) {
        // The flag stops a second injection if the listener fires again for the same activity.
        if(!activityComponent.injected) {
            activityComponent.injected = true;
            ((MainActivity_GeneratedInjector) activityComponent.b()).injectMainActivity((MainActivity) activityComponent);

        }
    }
}
