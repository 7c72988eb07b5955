/*
 * Interprets replies for an IPC request whose mode decides both the reply it expects and the type
 * code passed to IpcRequest.
 */
package app.messenger;

import android.os.Bundle;

public final class OneWayRequest extends IpcRequest<Void> {

    public final int mode;

    @Override
    public final void handleResponse(final Bundle result) {
        switch (this.mode)
        {
            // Non-zero modes complete with the data bundle, or with Bundle.EMPTY when it is
            // absent, so the result is never null.
            default: {
                final Bundle data = result.getBundle("data");
                if (data == null) {
                    complete(Bundle.EMPTY);
                } else {
                    complete(data);
                }
                return;
            }

            case 0: {
                // Mode 0 requires ack to be true; a missing ack counts as false and fails the
                // request.
                if (result.getBoolean("ack", false)) {
                    complete(null);
                } else {
                    fail(new RequestException("Invalid response to one way request", null));
                }
            }
        }
    }

    @Override
    public final boolean expectsAck() {
        switch (this.mode)
        {
            case 0: {
                return true;
            }
            default: {
                return false;
            }
        }
    }

    public OneWayRequest(final int requestId, final Bundle bundle, final int mode) {
        // Mode 1 passes 1 to the superclass and every other mode passes 2; for example, mode 0
        // gives 2.
        super(requestId, mode != 1 ? 2 : 1, bundle);
        this.mode = mode;
    }
}
