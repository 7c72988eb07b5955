/*
 * On every navigation change, shows MainActivity's bottom navigation bar only on the top-level
 * destinations of the given AppBarConfiguration and hides it everywhere else.
 */
package app.di;

import android.os.Bundle;
import android.view.View;

import com.tech.onh.MainActivity;

import databinding.ActivityMainBinding;

public final class NavDestinationListener implements androidx.navigation.NavController.OnDestinationChangedListener {
    public final MainActivity activity;
    /**
     * Its top-level destination set decides where the bar shows.
     */
    public final androidx.navigation.ui.AppBarConfiguration appBarConfiguration;

    public NavDestinationListener(final MainActivity activity, final androidx.navigation.ui.AppBarConfiguration appBarConfiguration){
        this.activity = activity;
        this.appBarConfiguration = appBarConfiguration;
    }

    @Override
    public final void onDestinationChanged(androidx.navigation.NavController controller, androidx.navigation.NavDestination destination, Bundle bundle) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(appBarConfiguration, "$appBarConfiguration");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(destination, "destination");

        // An unset binding throws rather than skipping the update, so this listener must be added
        // only after MainActivity sets binding.
        ActivityMainBinding binding = activity.binding;
        if (binding == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Membership is checked by destination id, boxed to Integer to match the set; for example,
        // a destination whose id is not in the top-level set hides the bar.
        View bottomNavView = binding.bottomNavView;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(bottomNavView, "binding.bottomNavView");
        // GONE also frees the bar's layout space.
        bottomNavView.setVisibility(
                appBarConfiguration.getTopLevelDestinations().contains(Integer.valueOf(destination.getId())) ? View.VISIBLE : View.GONE
        );
    }
}
