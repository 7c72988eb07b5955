/*
 * Runs one of several small jobs, chosen by the kind code that its constructor fixes. The payload
 * is the only state, and run() casts it back to that constructor's type. The jobs include an HTTPS
 * address lookup reported to a JSON callback, showing the OTP keyboard, cancellation and wake lock
 * timeout handling, a background session event, a runnable reset to default priority, sign-in
 * failure, an API call, and an RPC timeout. No case handles kind 2.
 */
package app.messenger;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.inputmethod.InputMethodManager;

import app.checkout.JsonResultCallback;
import app.checkout.OtpScreen;
import app.gmsapi.ApiManagerCall;
import app.gmsapi.SignInCoordinator;
import app.measurement.BackgroundEvent;
import app.measurement.ObjectHolder;
import app.measurement.SessionTracker;
import app.stats.WakeLockState;
import app.tasks.TaskStepListener;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.URL;

import javax.net.ssl.HttpsURLConnection;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.TaskCompletionSource;

import org.json.JSONObject;

public final class DispatchTask implements Runnable {
    /**
     * Selects the case in run(); each constructor sets its own value, for example 6 for a
     * WakeLockState.
     */
    public final int kind;
    public Object payload;

    @Override
    public final void run() {
        switch (this.kind)
        {
            case 9: {
                HttpsURLConnection c = null;
                try {
                    try {
                        // The host comes from the onh.myIpHost system property and falls back to
                        // localhost; the path is /my-ip.
                        c = (HttpsURLConnection)new URL("https://" + System.getProperty("onh.myIpHost", "localhost") + "/my-ip").openConnection();
                        c.setRequestMethod("GET");
                        // The timeouts are short, 250 ms to connect and 150 ms to read, so a slow
                        // host produces the timeout result instead of holding the thread.
                        c.setReadTimeout(150);
                        c.setConnectTimeout(250);
                        // The callback gets the parsed body on HTTP 200, {"error":"error"} on
                        // other codes or failures, and {"error":"timeout"} on a socket timeout.
                        if (c.getResponseCode() == HttpsURLConnection.HTTP_OK) {
                            ((JsonResultCallback) this.payload).onResult(com.razorpay.HttpJsonReader.read(c));
                        }
                        else {
                            ((JsonResultCallback) this.payload).onResult(new JSONObject().put("error", "error"));
                        }
                    }
                    catch (SocketTimeoutException e) {
                        ((JsonResultCallback) this.payload).onResult(new JSONObject().put("error", "timeout"));
                    }
                    catch (Exception e) {
                        com.razorpay.AnalyticsUtil.reportError(e, "S3", e.getMessage());
                        ((JsonResultCallback) this.payload).onResult(new JSONObject().put("error", "error"));
                    }
                    finally {
                        // The connection is closed whatever happened, including when no response
                        // was read.
                        if (c != null) {
                            c.disconnect();
                        }
                    }
                }
                catch (Exception e) {
                    // The outer catch covers exceptions thrown by the callback or by JSON building
                    // inside the inner handlers. It reports them under S3 instead of letting them
                    // leave run().
                    com.razorpay.AnalyticsUtil.reportError(e, "S3", e.getMessage());
                }

                return;
            }
            case 8: {
                // Shows the soft keyboard for the OTP input with no flags.
                final InputMethodManager imm = (InputMethodManager)((OtpScreen)this.payload).activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(((OtpScreen)this.payload).otpInput, 0);
                return;
            }
            case 7: {
                // onCanceled reaches the listener current under the lock, if one is set; a null
                // listener drops the cancellation.
                synchronized (((TaskStepListener) this.payload).stepOrLock) {
                    if (((TaskStepListener) this.payload).resultOrListener != null) {
                        ((OnCanceledListener)((TaskStepListener)this.payload).resultOrListener).onCanceled();
                    }
                    break;
                }
            }
            case 6: {
                final WakeLockState wakeLock = (WakeLockState)this.payload;
                // Both isHeld checks and the release run while holding the state's lock.
                synchronized (wakeLock.lock) {
                    if (wakeLock.isHeld()) {
                        Log.e("WakeLock", String.valueOf(wakeLock.name).concat(" ** IS FORCE-RELEASED ON TIMEOUT **"));
                        // If the lock is still held after the holders are cleared, the count is
                        // forced to 1, so a single release(0) brings it down to zero.
                        wakeLock.clearHolders();
                        if (wakeLock.isHeld()) {
                            wakeLock.heldCount = 1;
                            wakeLock.release(0);
                        }
                    }
                }
                break;
            }
            case 5: {
                BackgroundEvent event = (BackgroundEvent) this.payload;
                ObjectHolder trackerHolder = event.holder;
                long timestamp = event.timestamp;
                long elapsed = event.elapsed;
                ((SessionTracker)trackerHolder.value).i();
                ((SessionTracker)trackerHolder.value).core.logger().verbose.log("Application going to the background");
                ((SessionTracker)trackerHolder.value).core.prefs().backgrounded.set(true);
                Bundle params = new Bundle();
                // When config.x() returns false, the pending engagement task is canceled and
                // engagement is recorded with the elapsed time. In both cases the _ab event is
                // then logged with origin auto at the event's timestamp and an empty bundle.
                if (!((SessionTracker)trackerHolder.value).core.config.x()) {
                    ((SessionTracker)trackerHolder.value).engagement.pendingTask.cancel();
                    ((SessionTracker)trackerHolder.value).engagement.recordEngagement(false, false, elapsed);
                }
                ((SessionTracker)trackerHolder.value).core.eventLogger().logEvent("auto", "_ab", timestamp, params);
                return;
            }
            case 4: {
                // The priority is reset first, so the wrapped runnable runs at default priority on
                // this thread.
                android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_DEFAULT);
                ((Runnable)this.payload).run();
                return;
            }
            // Reports a fixed SIGN_IN_REQUIRED result to the sign-in callback.
            case 3: {
                ((SignInCoordinator)this.payload).callback.onSignInFailed(new ConnectionResult(ConnectionResult.SIGN_IN_REQUIRED));
                return;
            }
            case 1: {
                ((ApiManagerCall)this.payload).execute();
                return;
            }
            case 0: {
                // trySetException succeeds only when the source is not yet complete, so the
                // warning is logged only when this timeout ended the request; a reply that arrived
                // earlier wins.
                if (((TaskCompletionSource) this.payload).trySetException(new IOException("TIMEOUT"))) {
                    Log.w("Rpc", "No response");
                    return;
                }
                return;
            }
        }
    }

    public DispatchTask(final Runnable runnable) {
        this.kind = 4;
        this.payload = runnable;
    }

    public DispatchTask(final BackgroundEvent payload) {
        this.kind = 5;
        this.payload = payload;
    }

    public DispatchTask(final SignInCoordinator msg) {
        this.kind = 3;
        this.payload = msg;
    }

    public DispatchTask(final ApiManagerCall message) {
        this.kind = 1;
        this.payload = message;
    }

    public DispatchTask(final OtpScreen message) {
        this.kind = 8;
        this.payload = message;
    }

    public DispatchTask(final TaskStepListener message) {
        this.kind = 7;
        this.payload = message;
    }

    public DispatchTask(final TaskCompletionSource completion) {
        this.kind = 0;
        this.payload = completion;
    }

    public DispatchTask(final JsonResultCallback message) {
        this.kind = 9;

        this.payload = message;
    }

    public DispatchTask(final WakeLockState wakeLock) {
        this.kind = 6;
        this.payload = wakeLock;
    }
}
