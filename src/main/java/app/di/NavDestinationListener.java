package app.di;

import android.os.Bundle;
import android.view.View;

import com.tech.onh.MainActivity;

import databinding.ActivityMainBinding;

/**
 * The bottom navigation bar is shown only on the top-level destinations of the app bar
 * configuration.
 */
public final class NavDestinationListener implements g1.h_2.b_2 {
    public final MainActivity activity;
    public final j1.a_2 appBarConfiguration;

    public NavDestinationListener(final MainActivity activity, final j1.a_2 appBarConfiguration){
        this.activity = activity;
        this.appBarConfiguration = appBarConfiguration;
    }

    @Override
    public final void a(g1.h_2 controller, g1.p_2 destination, Bundle bundle) {
        final MainActivity activity = this.activity;
        final j1.a_2 appBarConfiguration = this.appBarConfiguration;
        final int defaultCode = MainActivity.defaultCode;
        gc.l_2.f(activity, "this$0");
        gc.l_2.f(appBarConfiguration, "$appBarConfiguration");
        gc.l_2.f(destination, "destination");

        ActivityMainBinding binding = activity.binding;
        if (binding == null) {
            gc.l_2.m("binding");
            throw null;
        }
        View bottomNavView = binding.bottomNavView;
        gc.l_2.e(bottomNavView, "binding.bottomNavView");
        // 0 and 8 are View.VISIBLE and View.GONE; GONE also frees the bar's layout space.
        bottomNavView.setVisibility(
                appBarConfiguration.a.contains(Integer.valueOf(destination.v)) ? 0 : 8
        );
    }
}
