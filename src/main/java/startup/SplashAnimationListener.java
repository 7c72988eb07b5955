/*
 * Waits for the splash animation to end, then passes the fragment's nav controller and the
 * application-wide session manager to the navigateFromSplash helper, with the null and 0 arguments
 * as they stand.
 */
package startup;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import androidx.navigation.fragment.NavHostFragment;

import com.tech.onh.ONHApplication;
import com.tech.onh.ui.splash.SplashFragment;

import app.ui.helper.UiHelpersKt;

/** Leaves the splash screen once its animation has played. */
public final class SplashAnimationListener extends AnimatorListenerAdapter {
    private final SplashFragment fragment;

    public SplashAnimationListener(SplashFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        UiHelpersKt.navigateFromSplash(NavHostFragment.findNavController(fragment), ONHApplication.sessionManager, null, 0);
    }
}
