/*
 * Click handler for MainActivity whose behaviour is fixed by clickId. Id 0 opens the profile
 * screen, but only while the home destination is showing, and hides the profile button first. Any
 * other id asks the update manager to finish installing a downloaded update. Unset activity
 * properties (navController, binding, appUpdateManager) throw instead of being skipped.
 */
package app.di;

import android.view.View;

import com.tech.onh.MainActivity;
import com.tech.onh.R;

import databinding.ActivityMainBinding;

public final class ClickListener implements View.OnClickListener {

    public final MainActivity activity;
    public final int clickId;

    public ClickListener(final MainActivity activity, final int clickId) {
        this.clickId = clickId;
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        // Arrow labels do not fall through, so a click runs one branch; any id other than 0, such
        // as 1, lands in default.
        switch (clickId) {
            case 0 -> {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");

                androidx.navigation.NavController navController = activity.navController;
                if (navController == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("navController");
                    // The Kotlin helper throws by itself, so the throw after it is never reached.
                    throw null;
                }
                final androidx.navigation.NavDestination destination = navController.getCurrentDestination();
                boolean onHome = false;
                // A null current destination counts as not home, so the click does nothing.
                if (destination != null && destination.getId() == R.id.homeFragment) {
                    onHome = true;
                }
                if (onHome) {
                    ActivityMainBinding binding = activity.binding;
                    if (binding == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // The button is hidden before navigating, and nothing in this branch shows it
                    // again.
                    binding.profileButton.setVisibility(View.GONE);
                    androidx.navigation.NavController currentNavController = activity.navController;
                    if (currentNavController == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("navController");
                        throw null;
                    }
                    // Passing null for args and options navigates with the action's own defaults.
                    currentNavController.navigate(R.id.action_homeFragment_to_profileFragment, null, null);
                }
            }

            default -> {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");

                // The default branch calls completeUpdate() on the update manager; an unset manager
                // throws rather than being skipped.
                com.google.android.play.core.appupdate.AppUpdateManager appUpdateManager = activity.appUpdateManager;
                if (appUpdateManager != null) {
                    appUpdateManager.completeUpdate();
                } else {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("appUpdateManager");
                    throw null;
                }
            }
        }
    }
}
