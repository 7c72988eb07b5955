package app.messenger;

import android.util.SparseArray;

/** Small stand-in for play-services-cloud-messaging's internal MessengerIpcClient connection (no public API gives it; no Play services here): it holds each request until a reply or timeout ends it. */
public final class MessengerIpcClient {
    public final SparseArray<IpcRequest<?>> pending = new SparseArray<>();

    public MessengerIpcClient(TaggedLogger owner) {
    }

    public synchronized boolean send(IpcRequest<?> request) {
        pending.put(request.requestId, request);
        return true;
    }

    public void maybeShutdown() {
    }
}
