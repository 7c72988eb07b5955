/*
 * Client-side proxy for the advertising ID service. Each method builds a request that starts with
 * the interface token, sends a numbered transaction through RemoteProxy, and reads one value from
 * the reply before recycling it.
 */
package advertisingid;

import android.os.IBinder;
import android.os.Parcel;

public final class AdvertisingIdServiceProxy extends RemoteProxy implements AdvertisingIdService {
    @Override
    public final String getAdvertisingId() {
        // Transaction 1 carries only the interface token. The string is read out before the reply
        // is recycled.
        Parcel reply = transactAndGetReply(1, obtainRequestParcel());
        String id = reply.readString();
        reply.recycle();
        return id;
    }

    public AdvertisingIdServiceProxy(IBinder binder) {
        super(binder);
    }

    @Override
    public final boolean isLimitAdTrackingEnabled(boolean defaultHint) {
        // The request always carries 1, whatever defaultHint is. A nonzero reply int reads as true.
        Parcel request = obtainRequestParcel();
        request.writeInt(1);
        Parcel reply = transactAndGetReply(2, request);
        boolean enabled = reply.readInt() != 0;
        reply.recycle();
        return enabled;
    }
}
