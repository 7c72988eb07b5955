package o5;

import com.google.android.gms.common.ConnectionResult;

/** Small stand-in for play-services-base's internal SignInCoordinator callback (not served here): b = onSignInFailed. */
public interface w_2 {
    void b(ConnectionResult result);
}
