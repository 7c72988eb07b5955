/*
 * Wires the nav host's controller to the bottom navigation and to a destination listener,
 * registers the update launcher, and turns connectivity changes into a persistent notice. Update
 * checks run on every resume: the install-state listener is registered there and removed on pause,
 * and the update-info task feeds three callbacks. Only one snackbar is held at a time, so the
 * update notice and the offline notice replace each other.
 */
package com.tech.onh;

import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.IntentSenderRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.gms.tasks.Task;

import app.di.ActivityCallbackListener;
import app.di.ClickListener;
import app.di.InjectingActivity;
import app.di.InstallStateListener;
import app.di.NavDestinationListener;
import connectivity.InternetConnectionObserver;
import databinding.ActivityMainBinding;

/** Hosts the navigation graph, the bottom navigation, the in-app update prompts and the "no internet" notice. */
public class MainActivity extends InjectingActivity {
    public ActivityMainBinding binding;
    public NavController navController;
    public AppUpdateManager appUpdateManager;
    public ActivityResultLauncher<IntentSenderRequest> activityResultLauncher;
    private final InstallStateListener installStateListener = new InstallStateListener(this);
    private Snackbar snackbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // findFragmentById returns null if the layout lacks that container, and the call would
        // then throw here.
        navController = ((NavHostFragment) getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)).getNavController();
        // The four tab destinations count as top-level. This configuration goes only to the
        // destination listener, not to an action bar.
        AppBarConfiguration appBarConfiguration = new AppBarConfiguration.Builder(
                R.id.homeFragment, R.id.savedFragment, R.id.appliedFragment, R.id.profileFragment).build();
        NavigationUI.setupWithNavController(binding.bottomNavView, navController);
        navController.addOnDestinationChangedListener(new NavDestinationListener(this, appBarConfiguration));
        binding.profileButton.setOnClickListener(new ClickListener(this, 0));
        // Registered in onCreate because AndroidX requires launchers to be registered before the
        // activity starts. The result callback ignores the outcome.
        activityResultLauncher = registerForActivityResult(new ActivityResultContracts.StartIntentSenderForResult(), result -> { });
        appUpdateManager = AppUpdateManagerFactory.create(this);
        InternetConnectionObserver.INSTANCE.register(this);
        // The notice reacts to each reported state: true removes it, false shows it.
        InternetConnectionObserver.INSTANCE.observe(this, online -> {
            if (online) dismissSnackbar(); else showNoInternetSnackbar();
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registered here and removed in onPause, so install-state updates reach the activity only
        // while it is in the foreground.
        appUpdateManager.registerListener(installStateListener);
        Task<AppUpdateInfo> info = appUpdateManager.getAppUpdateInfo();
        // Three listeners, kinds 0 to 2, are attached to the same task, so each receives the same
        // AppUpdateInfo once the task succeeds. A task that has already finished calls them right
        // away.
        for (int kind = 0; kind < 3; kind++) info.addOnSuccessListener(new ActivityCallbackListener(this, kind));
    }

    @Override
    protected void onPause() {
        appUpdateManager.unregisterListener(installStateListener);
        super.onPause();
    }

    public void showUpdateSnackbar() {
        // The held snackbar is indefinite and would otherwise stay on screen after its reference
        // is overwritten, so it is dismissed first.
        dismissSnackbar();
        snackbar = Snackbar.make(binding.getRoot(), "An update has just been downloaded.", Snackbar.LENGTH_INDEFINITE)
                .setAction("RESTART", new ClickListener(this, 1));
        snackbar.show();
    }

    public void showNoInternetSnackbar() {
        dismissSnackbar();
        snackbar = Snackbar.make(binding.getRoot(), "No internet connection", Snackbar.LENGTH_INDEFINITE);
        snackbar.show();
    }

    public void dismissSnackbar() {
        // Works when nothing is shown. Clearing the field lets the next notice start fresh.
        if (snackbar != null) snackbar.dismiss();
        snackbar = null;
    }
}
