/*
 * Checks MainActivity's start-up path, in-app update flow and no-internet notice under
 * Robolectric, stepping the main looper with idle between actions. Snackbar text is read through
 * the Material snackbar_text view and counts only while that view is shown. The update test swaps
 * in Play Core's FakeAppUpdateManager before resume and drives its download states. The
 * connectivity test feeds events straight into the ConnectivityManager callback the activity
 * registered. It points the app's reachability probe at a local ServerSocket through system
 * properties and clears them afterwards.
 */
package com.tech.onh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;

import connectivity.InternetConnectionObserver;

import java.net.ServerSocket;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkCapabilities;

/** The start (splash, then the first screen), the in-app update prompts and the connectivity notice. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Each round advances 200 ms of looper time, and the 20 ms real sleep gives background work a
     * chance to post back.
     */
    private static void idle(int times) throws InterruptedException {
        for (int i = 0; i < times; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Thread.sleep(20);
        }
    }

    private static String snackbarText(MainActivity activity) {
        TextView text = activity.findViewById(com.google.android.material.R.id.snackbar_text);
        // A snackbar that is gone or dismissed gives null, so tests can assert that no notice is
        // showing.
        return text == null || !text.isShown() ? null : text.getText().toString();
    }

    @Test
    public void startsOnSplashThenShowsTheFirstScreen() throws Exception {
        // The activity is started but not resumed, so the splash destination and version label can
        // be checked before the splash moves on.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).create().start();
        MainActivity activity = controller.get();
        assertEquals(R.id.splashFragment, activity.navController.getCurrentDestination().getId());
        assertEquals("v2.4", ((TextView) activity.findViewById(R.id.tv_version)).getText().toString());
        controller.resume().visible();
        // The loop polls for up to 100 rounds (20 s of looper time) and stops as soon as the
        // destination leaves the splash.
        for (int i = 0; i < 100 && activity.navController.getCurrentDestination().getId() == R.id.splashFragment; i++) idle(1);
        assertEquals(R.id.firstScreenFragment, activity.navController.getCurrentDestination().getId());
        assertTrue(activity.findViewById(R.id.register).isShown());
        assertTrue(activity.findViewById(R.id.sign_in).isShown());
        assertEquals(View.GONE, activity.binding.bottomNavView.getVisibility());

        activity.findViewById(R.id.sign_in).performClick();
        idle(2);
        assertEquals(R.id.registerFragment, activity.navController.getCurrentDestination().getId());
        // The current screen is the first fragment in the child fragment manager of the primary
        // navigation fragment; its arguments show that sign-in reuses the register screen in login
        // mode.
        assertTrue(activity.getSupportFragmentManager().getPrimaryNavigationFragment()
                .getChildFragmentManager().getFragments().get(0).requireArguments().getBoolean("isLogin"));
    }

    @Test
    public void flexibleUpdateIsStartedThenOfferedForRestartOnceDownloaded() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).create().start();
        MainActivity activity = controller.get();
        // The fake is set before resume so that the update check run on resume goes through it.
        FakeAppUpdateManager fake = new FakeAppUpdateManager(activity);
        activity.appUpdateManager = fake;
        controller.resume().visible();
        idle(2);
        // With no update available yet, no prompt appears.
        assertFalse(fake.isConfirmationDialogVisible());

        fake.setUpdateAvailable(2);
        // Pausing and resuming repeats the check now that the fake reports available version code
        // 2.
        controller.pause().resume();
        idle(2);
        assertTrue(fake.isConfirmationDialogVisible());
        // These three calls move the fake through acceptance, download and completion, and the
        // activity reacts to the last state with a snackbar.
        fake.userAcceptsUpdate();
        fake.downloadStarts();
        fake.downloadCompletes();
        idle(2);
        assertEquals("An update has just been downloaded.", snackbarText(activity));
        // The snackbar's action completes the update, which the fake shows as its install splash
        // screen.
        activity.findViewById(com.google.android.material.R.id.snackbar_action).performClick();
        idle(2);
        assertTrue(fake.isInstallSplashScreenVisible());
    }

    @Test
    public void noInternetNoticeFollowsTheNetworks() throws Exception {
        // setup() has registered the activity's network callback, and the test gives the active
        // network the internet capability.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ConnectivityManager cm = activity.getSystemService(ConnectivityManager.class);
        Network network = cm.getActiveNetwork();
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(cm).setNetworkCapabilities(network, caps);
        // The first registered callback is taken as the one under test.
        ConnectivityManager.NetworkCallback callback = shadowOf(cm).getNetworkCallbacks().iterator().next();

        callback.onLost(network);
        idle(2);
        assertEquals("No internet connection", snackbarText(activity));

        // The open ServerSocket gives the probe a reachable port on this machine without any real
        // network.
        try (ServerSocket probe = new ServerSocket(0)) {
            System.setProperty("onh.probeHost", "127.0.0.1");
            System.setProperty("onh.probePort", String.valueOf(probe.getLocalPort()));
            callback.onAvailable(network);
            // The probe runs off the main thread, so the loop polls up to 50 rounds until the
            // shared observer reports TRUE.
            for (int i = 0; i < 50 && !Boolean.TRUE.equals(InternetConnectionObserver.INSTANCE.getValue()); i++) idle(1);
            assertTrue(InternetConnectionObserver.INSTANCE.getValue());
            idle(2);
            assertEquals(null, snackbarText(activity));

            // Lost while its probe is still out: the probe's answer does not count it again.
            callback.onAvailable(network);
            Thread.sleep(500);
            // The capabilities are cleared before onLost so the network no longer reports internet
            // when the loss is handled.
            shadowOf(cm).setNetworkCapabilities(network, null);
            callback.onLost(network);
            idle(2);
        } finally {
            // The properties are cleared even on failure so other tests do not probe a socket that
            // is already closed.
            System.clearProperty("onh.probeHost");
            System.clearProperty("onh.probePort");
        }
        assertFalse(InternetConnectionObserver.INSTANCE.getValue());
    }
}
