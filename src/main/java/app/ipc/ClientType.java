package app.ipc;

import app.common.ClientTypeInfo;

/**
 * Lists the known client types; values holds only CLIENT_TELEMETRY.
 */
public final class ClientType {
    public static final ClientTypeInfo CLIENT_TELEMETRY = new ClientTypeInfo("CLIENT_TELEMETRY", 1L);
    public static final ClientTypeInfo[] values = new ClientTypeInfo[]{CLIENT_TELEMETRY};
}
