package app.di;

import com.google.android.play.core.install.InstallState;
import com.tech.onh.MainActivity;

/**
 * Watches install state and shows the update prompt when the state code equals 11.
 */
public final class InstallStateListener implements com.google.android.play.core.install.InstallStateUpdatedListener {

    public final MainActivity activity;

    public InstallStateListener(final MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onStateUpdate(InstallState o) {
        final MainActivity activity = this.activity;
        final InstallState state = (InstallState) o;
        final int defaultCode = MainActivity.defaultCode;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(state, "state");

        // Every other state code is ignored.
        if (state.installStatus() == 11) {
            activity.showUpdateSnackbar();
        }
    }
}
