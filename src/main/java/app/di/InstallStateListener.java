/*
 * Reacts to Play install state changes for MainActivity and does nothing unless the status is
 * DOWNLOADED.
 */
package app.di;

import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.model.InstallStatus;
import com.tech.onh.MainActivity;

/**
 * Watches install state and shows the update prompt once the update is downloaded.
 */
public final class InstallStateListener implements com.google.android.play.core.install.InstallStateUpdatedListener {

    public final MainActivity activity;

    public InstallStateListener(final MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onStateUpdate(InstallState state) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
        // Both checks throw if their value is null, before any status is read.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(state, "state");

        // Statuses such as DOWNLOADING or FAILED are ignored; every callback that reports
        // DOWNLOADED calls showUpdateSnackbar again.
        if (state.installStatus() == InstallStatus.DOWNLOADED) {
            activity.showUpdateSnackbar();
        }
    }
}
