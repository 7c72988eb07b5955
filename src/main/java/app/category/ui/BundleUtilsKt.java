package app.category.ui;

import android.os.Bundle;

import kotlin.jvm.internal.Intrinsics;

public final class BundleUtilsKt {
    /**
     * str and bundle are checked for null with str2 and str3 as the error names; the value read is
     * keyed by str4, null if absent.
     */
    public static String getStringArgument(String str, String str2, Bundle bundle, String str3, String str4) {
        Intrinsics.checkNotNullParameter(str, str2);
        Intrinsics.checkNotNullParameter(bundle, str3);
        return bundle.getString(str4);
    }
}
