/*
 * Handles a successful AppUpdateInfo lookup for MainActivity in one of three ways, chosen by the
 * kind passed in. Kind 0 resumes a developer-triggered update that is already running. Kind 1
 * shows the update snackbar once the download is done. Any other kind starts a flexible update,
 * but only when one is available and allowed. Both branches that start an update read the
 * activity's appUpdateManager, pass its activityResultLauncher, and throw when the manager was
 * never set.
 */
package app.di;

import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.tech.onh.MainActivity;

public final class ActivityCallbackListener implements com.google.android.gms.tasks.OnSuccessListener<Object> {
    /**
     * Picks the branch in onSuccess: 0, 1, or anything else for the default.
     */
    public final int kind;
    public final MainActivity activity;

    public ActivityCallbackListener(final MainActivity activity, final int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onSuccess(Object result) {
        final com.google.android.play.core.appupdate.AppUpdateInfo appUpdateInfo;
        // Arrow labels do not fall through, so exactly one branch runs per call.
        switch (kind) {
            case 0 -> {
                // The result must be an AppUpdateInfo; any other object throws ClassCastException
                // here.
                appUpdateInfo = (com.google.android.play.core.appupdate.AppUpdateInfo) result;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");

                // An update already in progress is resumed; the same launcher and
                // options as the default branch are used.
                final boolean inProgress = appUpdateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS;
                if (inProgress) {
                    final com.google.android.play.core.appupdate.AppUpdateManager appUpdateManager = activity.appUpdateManager;
                    if (appUpdateManager != null) {
                        // startUpdateFlowForResult reports the user's choice through
                        // activity.activityResultLauncher, not through this listener.
                        appUpdateManager.startUpdateFlowForResult(appUpdateInfo, activity.activityResultLauncher, com.google.android.play.core.appupdate.AppUpdateOptions.newBuilder(AppUpdateType.FLEXIBLE).build());
                    } else {
                        // This Kotlin helper throws by itself, so the throw on the next line is
                        // never reached.
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("appUpdateManager");
                        throw null;
                    }
                }
            }

            case 1 -> {
                appUpdateInfo = (com.google.android.play.core.appupdate.AppUpdateInfo) result;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");

                // Mirrors InstallStateListener: a downloaded update shows the update snackbar.
                if (appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED) {
                    activity.showUpdateSnackbar();
                }
            }

            default -> {
                appUpdateInfo = (com.google.android.play.core.appupdate.AppUpdateInfo) result;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");

                // Starts the update flow only when an update is available and the flexible type is
                // allowed; if either fails nothing happens.
                final boolean available = appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE;
                // Both checks run before the manager is touched, so a missing manager only throws
                // when an update would really start. For example, UPDATE_NOT_AVAILABLE with the
                // type allowed skips the block entirely.
                final boolean allowed = appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE);
                if (available && allowed) {
                    final com.google.android.play.core.appupdate.AppUpdateManager appUpdateManager = activity.appUpdateManager;
                    if (appUpdateManager != null) {
                        appUpdateManager.startUpdateFlowForResult(appUpdateInfo, activity.activityResultLauncher, com.google.android.play.core.appupdate.AppUpdateOptions.newBuilder(AppUpdateType.FLEXIBLE).build());
                    } else {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("appUpdateManager");
                        throw null;
                    }
                }
            }

        }
    }
}
