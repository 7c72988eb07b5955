package app.category.ui;

import android.os.Bundle;

import kotlin.jvm.internal.Intrinsics;

public final class BundleUtilsKt {
    /**
     * value and bundle are checked for null with valueName and bundleName as the error names; the
     * value read is keyed by key, null if absent.
     */
    public static String getStringArgument(String value, String valueName, Bundle bundle, String bundleName, String key) {
        Intrinsics.checkNotNullParameter(value, valueName);
        Intrinsics.checkNotNullParameter(bundle, bundleName);
        return bundle.getString(key);
    }
}
