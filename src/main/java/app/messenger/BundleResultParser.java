package app.messenger;

import android.os.Bundle;
import android.util.Log;

import java.io.IOException;

public final class BundleResultParser implements r6.c_2 {
    public static final BundleResultParser INSTANCE;

    @Override
    public final Object then(final r6.l_2 obj) throws IOException {
        // A successful task returns its Bundle. A failure is logged at debug level and then
        // rethrown as an IOException with SERVICE_NOT_AVAILABLE, keeping the original cause.
        if (obj.q()) {
            return (Bundle) obj.m();
        }
        if (Log.isLoggable("Rpc", 3)) {
            final String value = String.valueOf(obj.l());
            Log.d("Rpc", new StringBuilder(value.length() + 22).append("Error making request: ").append(value).toString());
        }
        throw new IOException("SERVICE_NOT_AVAILABLE", obj.l());
    }

    static {
        INSTANCE = new BundleResultParser();
    }
}
