/*
 * Declares the CLIENT_TELEMETRY feature at version 1, plus an array holding just it.
 */
package app.ipc;

import com.google.android.gms.common.Feature;

public final class ClientType {
    public static final Feature CLIENT_TELEMETRY = new Feature("CLIENT_TELEMETRY", 1L);
    public static final Feature[] values = new Feature[]{CLIENT_TELEMETRY};
}
