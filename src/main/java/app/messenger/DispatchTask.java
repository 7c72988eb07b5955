package app.messenger;

import android.os.Bundle;
import android.util.Log;
import android.view.inputmethod.InputMethodManager;

import app.checkout.JsonResultCallback;
import app.checkout.OtpScreen;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.URL;

import javax.net.ssl.HttpsURLConnection;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.TaskCompletionSource;

import n6.i6_2;
import n6.m6_2;

import o5.g0_2;
import o5.w_2;

import org.json.JSONObject;

public final class DispatchTask implements Runnable {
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
                        final JSONObject jsonResponse;
                        c = (HttpsURLConnection)new URL("https://" + System.getProperty("onh.myIpHost", "localhost") + "/my-ip").openConnection();
                        c.setRequestMethod("GET");
                        c.setReadTimeout(150);
                        c.setConnectTimeout(250);
                        if (c.getResponseCode() == 200) {
                            jsonResponse = com.razorpay.e_2.a(c);
                            ((JsonResultCallback) this.payload).onResult(jsonResponse);
                        }
                        else {
                            ((JsonResultCallback) this.payload).onResult(new JSONObject().put("error", (Object)"error"));
                        }
                    }
                    catch (SocketTimeoutException e) {
                        ((JsonResultCallback) this.payload).onResult(new JSONObject().put("error", (Object)"timeout"));
                    }
                    catch (Exception e6) {
                        com.razorpay.d_2.h(e6, "S3", e6.getMessage());
                        ((JsonResultCallback) this.payload).onResult(new JSONObject().put("error", (Object)"error"));
                    }
                    finally {
                        if (c != null) {
                            c.disconnect();
                        }
                    }
                }
                catch (Exception e2) {
                    com.razorpay.d_2.h(e2, "S3", e2.getMessage());
                }

                return;
            }
            case 8: {
                final InputMethodManager imm = (InputMethodManager)((OtpScreen)this.payload).activity.getSystemService("input_method");
                imm.showSoftInput(((OtpScreen)this.payload).otpInput, 0);
                return;
            }
            case 7: {
                synchronized (((r6.t_2) this.payload).q) {
                    if (((r6.t_2) this.payload).r != null) {
                        ((OnCanceledListener)((r6.t_2)this.payload).r).onCanceled();
                    }
                    break;
                }
            }
            case 6: {
                final q6.a_2 wakeLock = (q6.a_2)this.payload;
                synchronized (wakeLock.a) {
                    if (wakeLock.b()) {
                        Log.e("WakeLock", String.valueOf(wakeLock.k).concat(" ** IS FORCE-RELEASED ON TIMEOUT **"));
                        wakeLock.d();
                        if (wakeLock.b()) {
                            wakeLock.c = 1;
                            wakeLock.e(0);
                        }
                    }
                }
                break;
            }
            case 5: {
                i6_2 event = (i6_2) this.payload;
                z1.i_2 sink = event.q;
                long timestamp = event.o;
                long elapsed = event.p;
                ((m6_2)sink.q).i();
                ((m6_2)sink.q).a.d().m.c("Application going to the background");
                ((m6_2)sink.q).a.t().p.a(true);
                Bundle params = new Bundle();
                if (!((m6_2)sink.q).a.g.x()) {
                    ((m6_2)sink.q).e.c.a();
                    ((m6_2)sink.q).e.a(false, false, elapsed);
                }
                ((m6_2)sink.q).a.v().r("auto", "_ab", timestamp, params);
                return;
            }
            case 4: {
                android.os.Process.setThreadPriority(0);
                ((Runnable)this.payload).run();
                return;
            }
            case 3: {
                ((w_2)((g0_2)this.payload).h).b(new ConnectionResult(4));
                return;
            }
            case 1: {
                ((com.google.android.gms.common.api.internal.i_2)this.payload).i();
                return;
            }
            case 0: {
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

    public DispatchTask(final i6_2 payload) {
        this.kind = 5;
        this.payload = payload;
    }

    public DispatchTask(final g0_2 msg) {
        this.kind = 3;
        this.payload = msg;
    }

    public DispatchTask(final com.google.android.gms.common.api.internal.i_2 message) {
        this.kind = 1;
        this.payload = message;
    }

    public DispatchTask(final OtpScreen message) {
        this.kind = 8;
        this.payload = message;
    }

    public DispatchTask(final r6.t_2 message) {
        this.kind = '\u0007';
        this.payload = message;
    }

    public DispatchTask(final TaskCompletionSource wakeLock) {
        this.kind = 0;
        this.payload = wakeLock;
    }

    public DispatchTask(final JsonResultCallback message) {
        this.kind = '\t';

        this.payload = message;
    }

    public DispatchTask(final q6.a_2 wakeLock) {
        this.kind = 6;
        this.payload = wakeLock;
    }
}
