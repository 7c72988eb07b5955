package app.messenger;

import android.os.Bundle;

public final class MessengerBundleFilter implements r6.k_2 {
    public static final MessengerBundleFilter INSTANCE;
    @Override
    public final r6.l_2 then(final Object o) {
        Bundle bundle = (Bundle)o;
        final int version = MessengerConstants.version;
        // A bundle carrying the google.messenger key is replaced with null, so callers never see
        // it. A null input passes through as null.
        if (bundle != null && bundle.containsKey("google.messenger")) {
            bundle = null;
        }
        return r6.o_2.e(bundle);
    }

    static {
        INSTANCE = new MessengerBundleFilter();
    }
}
