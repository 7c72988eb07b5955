package app.messenger;

import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import java.io.IOException;

public final class BundleResultParser implements Continuation {
    public static final BundleResultParser INSTANCE;

    @Override
    public final Object then(final Task obj) throws IOException {
        // A successful task returns its Bundle. A failure is logged at debug level and then
        // rethrown as an IOException with SERVICE_NOT_AVAILABLE, keeping the original cause.
        if (obj.isSuccessful()) {
            return (Bundle) obj.getResult();
        }
        if (Log.isLoggable("Rpc", 3)) {
            final String value = String.valueOf(obj.getException());
            Log.d("Rpc", new StringBuilder(value.length() + 22).append("Error making request: ").append(value).toString());
        }
        throw new IOException("SERVICE_NOT_AVAILABLE", obj.getException());
    }

    static {
        INSTANCE = new BundleResultParser();
    }
}
