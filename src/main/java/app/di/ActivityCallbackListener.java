package app.di;

import com.tech.onh.MainActivity;

/**
 * Handles update-info results; kind picks which check runs against the same result type.
 */
public final class ActivityCallbackListener implements com.google.android.gms.tasks.OnSuccessListener<Object> {
    public final int kind;
    public final MainActivity activity;

    public ActivityCallbackListener(final MainActivity activity, final int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onSuccess(Object o) {
        final com.google.android.play.core.appupdate.AppUpdateInfo appUpdateInfo;
        switch (kind) {
            case 0 -> {
                final MainActivity activity = this.activity;
                appUpdateInfo = (com.google.android.play.core.appupdate.AppUpdateInfo) o;
                final int defaultCode = MainActivity.defaultCode;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");

                // Availability code 3 resumes an update already in progress; the same launcher and
                // options as the default branch are used.
                final boolean inProgress = appUpdateInfo.updateAvailability() == 3;
                if (inProgress) {
                    final com.google.android.play.core.appupdate.AppUpdateManager appUpdateManager = activity.appUpdateManager;
                    if (appUpdateManager != null) {
                        appUpdateManager.startUpdateFlowForResult(appUpdateInfo, activity.activityResultLauncher, com.google.android.play.core.appupdate.AppUpdateOptions.newBuilder(0).build());
                    } else {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("appUpdateManager");
                        throw null;
                    }
                }
            }

            case 1 -> {
                final MainActivity activity = this.activity;
                appUpdateInfo = (com.google.android.play.core.appupdate.AppUpdateInfo) o;
                final int defaultCode = MainActivity.defaultCode;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");

                // Mirrors InstallStateListener: install status 11 shows the update snackbar.
                if (appUpdateInfo.installStatus() == 11) {
                    activity.showUpdateSnackbar();
                }
            }

            default -> {
                final MainActivity activity = this.activity;
                appUpdateInfo = (com.google.android.play.core.appupdate.AppUpdateInfo) o;
                final int defaultCode = MainActivity.defaultCode;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");

                // Starts the update flow only when availability is 2 and type 0 is allowed; if
                // either fails nothing happens.
                final boolean available = appUpdateInfo.updateAvailability() == 2;
                final boolean allowed = appUpdateInfo.isUpdateTypeAllowed(0);
                if (available && allowed) {
                    final com.google.android.play.core.appupdate.AppUpdateManager appUpdateManager = activity.appUpdateManager;
                    if (appUpdateManager != null) {
                        appUpdateManager.startUpdateFlowForResult(appUpdateInfo, activity.activityResultLauncher, com.google.android.play.core.appupdate.AppUpdateOptions.newBuilder(0).build());
                    } else {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("appUpdateManager");
                        throw null;
                    }
                }
            }

        }
    }
}
