package app.di;

import com.google.android.play.core.install.InstallState;
import com.tech.onh.MainActivity;

/**
 * Watches install state and shows the update prompt when the state code equals 11.
 */
public final class InstallStateListener implements d8.a_2 {

    public final MainActivity activity;

    public InstallStateListener(final MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(Object o) {
        final MainActivity activity = this.activity;
        final InstallState state = (InstallState) o;
        final int defaultCode = MainActivity.defaultCode;
        gc.l_2.f(activity, "this$0");
        gc.l_2.f(state, "state");

        // Every other state code is ignored.
        if (state.c() == 11) {
            activity.showUpdateSnackbar();
        }
    }
}
