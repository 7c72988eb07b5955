package app.gmsapi;

import com.google.android.gms.common.ConnectionResult;

/** Small stand-in for play-services-base's internal SignInCoordinator callback (not served here). */
public interface SignInCallback {
    void onSignInFailed(ConnectionResult result);
}
