package app.di;

import com.tech.onh.MainActivity;

/**
 * Handles update-info results; kind picks which check runs against the same result type.
 */
public final class ActivityCallbackListener implements r6.h_2 {
    public final int kind;
    public final MainActivity activity;

    public ActivityCallbackListener(final MainActivity activity, final int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void e(Object o) {
        final z7.a_2 appUpdateInfo;
        switch (kind) {
            case 0 -> {
                final MainActivity activity = this.activity;
                appUpdateInfo = (z7.a_2) o;
                final int defaultCode = MainActivity.defaultCode;
                gc.l_2.f(activity, "this$0");

                // Availability code 3 resumes an update already in progress; the same launcher and
                // options as the default branch are used.
                final boolean inProgress = appUpdateInfo.a == 3;
                if (inProgress) {
                    final z7.b_2 appUpdateManager = activity.appUpdateManager;
                    if (appUpdateManager != null) {
                        appUpdateManager.a(appUpdateInfo, activity.activityResultLauncher, z7.c_2.c(0).a());
                    } else {
                        gc.l_2.m("appUpdateManager");
                        throw null;
                    }
                }
            }

            case 1 -> {
                final MainActivity activity = this.activity;
                appUpdateInfo = (z7.a_2) o;
                final int defaultCode = MainActivity.defaultCode;
                gc.l_2.f(activity, "this$0");

                // Mirrors InstallStateListener: install status 11 shows the update snackbar.
                if (appUpdateInfo.b == 11) {
                    activity.showUpdateSnackbar();
                }
            }

            default -> {
                final MainActivity activity = this.activity;
                appUpdateInfo = (z7.a_2) o;
                final int defaultCode = MainActivity.defaultCode;
                gc.l_2.f(activity, "this$0");

                // Starts the update flow only when availability is 2 and type 0 is allowed; if
                // either fails nothing happens.
                final boolean available = appUpdateInfo.a == 2;
                final boolean allowed = appUpdateInfo.a(0);
                if (available && allowed) {
                    final z7.b_2 appUpdateManager = activity.appUpdateManager;
                    if (appUpdateManager != null) {
                        appUpdateManager.a(appUpdateInfo, activity.activityResultLauncher, z7.c_2.c(0).a());
                    } else {
                        gc.l_2.m("appUpdateManager");
                        throw null;
                    }
                }
            }

        }
    }
}
