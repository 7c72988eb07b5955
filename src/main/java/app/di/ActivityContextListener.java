/*
 * Injects the owning activity the first time a context becomes available, casting its generated
 * component to the MainActivity injector.
 */
package app.di;

import android.content.Context;

import com.tech.onh.MainActivity;

public class ActivityContextListener implements androidx.activity.contextaware.OnContextAvailableListener {

    public final InjectingActivity activity;

    public ActivityContextListener(final InjectingActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onContextAvailable(Context context) {
        if(!activity.injected) {
            // The flag is set before injecting, so later context callbacks skip injection.
            activity.injected = true;
            ((MainActivity_GeneratedInjector) activity.generatedComponent()).injectMainActivity((MainActivity) activity);

        }
    }
}
