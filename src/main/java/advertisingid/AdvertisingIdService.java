/*
 * Binder interface with an advertising ID query and a limit-ad-tracking check.
 */
package advertisingid;

import android.os.IInterface;

public interface AdvertisingIdService extends IInterface {
    boolean isLimitAdTrackingEnabled(boolean defaultHint);

    String getAdvertisingId();
}
