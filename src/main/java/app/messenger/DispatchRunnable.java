package app.messenger;

import android.util.Log;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.RuntimeExecutionException;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;

import g1.CategoryItemBinding;

import app.checkout.CheckoutController;
import app.checkout.CheckoutUtils;
import app.checkout.OtpScreen;
import app.checkout.WebViewPage;

import g6.q0_2;

import java.util.HashMap;
import java.util.Objects;
import java.util.concurrent.CancellationException;

import n6.b6_2;
import n6.d7_2;
import n6.p4_2;
import n6.r4_2;
import n6.v6_2;

import o5.u0_2;

import org.json.JSONObject;

/**
 * One Runnable type for many unrelated jobs: kind picks the branch in run(), and each constructor
 * fixes kind together with the runtime types of target and payload that the branch casts to. A
 * mismatched pair fails with ClassCastException.
 */
public final class DispatchRunnable implements Runnable {
    public Object payload;
    public final int kind;
    public Object target;

    @Override
    public final void run() {
        switch (this.kind)
        {
            case 12: {
                try {
                    // The payload is a JSON string carrying otp, sender and bank keys. A missing
                    // key throws JSONException, and the catch below then only logs it, so no OTP
                    // flag is set and no event is tracked.
                    final JSONObject json = new JSONObject((String)this.payload);
                    final String event = json.getString("otp");
                    final String type = json.getString("sender");
                    final String body = json.getString("bank");
                    final CategoryItemBinding smsData = new CategoryItemBinding(event, type, body);
                    final HashMap<String, Object> props = new HashMap<String, Object>();
                    props.put("sender", smsData.sender);
                    // Senders containing RZRPAY mark the screen as a Razorpay OTP. Any other
                    // sender counts as a payment OTP and is also recorded in the shared events
                    // map.
                    if (((String) smsData.sender).contains("RZRPAY")) {
                        ((OtpScreen)this.target).razorpayOtp = true;
                        props.put("razorpay_otp", true);
                    }
                    else {
                        props.put("razorpay_otp", false);
                        ((OtpScreen)this.target).paymentOtpReceived = true;
                        CheckoutUtils.events.put("payment_otp_received", true);
                    }
                    // This runs for both sender paths, so the event always carries razorpay_otp as
                    // true or false.
                    CheckoutUtils.trackEvent(com.razorpay.a_2.OTP_RECEIVED.o, com.razorpay.d_2.c(props));
                }
                catch (Exception e) {
                    Log.e("com.razorpay.checkout", "Error in parsing json", e);
                }
                return;
            }

            case 11: {
                try {
                    final JSONObject options = new JSONObject((String)this.payload);
                    ((CheckoutController)this.target).applyOptions(options);
                    // The content, url and focus keys are applied independently. When both are
                    // present, the inline HTML is loaded first and the url navigation is issued
                    // after it.
                    if (options.has("content")) {
                        final String content = options.getString("content");
                        final WebViewPage page = (WebViewPage)((CheckoutController)this.target).webView;
                        Objects.requireNonNull(page);
                        page.view.loadDataWithBaseURL("about:blank", content, "text/html", "UTF-8", null);
                    }
                    if (options.has("url")) {
                        final String urlToLoad = options.getString("url");
                        ((WebViewPage)((CheckoutController)this.target).webView).navigate(2, urlToLoad);
                    }
                    // Focus mode 1 applies only when focus is present and false. A missing key, or
                    // true, selects mode 2.
                    if (options.has("focus") && !options.getBoolean("focus")) {
                        ((WebViewPage)((CheckoutController)this.target).webView).setFocusMode(1);
                    }
                    else {
                        ((WebViewPage)((CheckoutController)this.target).webView).setFocusMode(2);
                    }
                }
                catch (Exception e) {
                    com.razorpay.d_2.h(e, "S2", e.getLocalizedMessage());
                    e.printStackTrace();
                }
                // This is set even when parsing or loading failed above, because it sits outside
                // the try.
                CheckoutUtils.events.put("two_webview_flow", true);
                return;
            }
            case 10: {
                ((CheckoutController)this.target).postMessage(((JSONObject)this.payload).toString());
                return;
            }
            case 9: {
                Task task;
                try {
                    // A failure in the continuation never escapes run(). A wrapped Exception cause
                    // is reported unwrapped through onFailure, cancellation goes to v, and anything
                    // else is reported as is.
                    task = ((SuccessContinuation)((r6.t_2)this.target).q).then(((Task)this.payload).getResult());
                }
                catch (RuntimeExecutionException ee) {
                    if (ee.getCause() instanceof Exception) {
                        ((r6.t_2)this.target).onFailure((Exception)ee.getCause());
                        return;
                    }
                    ((r6.x_2)((r6.t_2)this.target).r).t(ee);
                    return;
                }
                catch (CancellationException ce) {
                    ((r6.x_2)((r6.t_2)this.target).r).v();
                    return;
                }
                catch (Exception e2) {
                    ((r6.x_2)((r6.t_2)this.target).r).t(e2);
                    return;
                }
                // A continuation that returns null is turned into a failure, so later steps never
                // wait on a missing task.
                if (task == null) {
                    ((r6.x_2)((r6.t_2)this.target).r).t(new NullPointerException("Continuation returned null"));
                    return;
                }
                // The same target is registered three times on the next task, so whichever way
                // that task ends, its outcome reaches this target.
                task.addOnSuccessListener(Runnable::run, (r6.t_2)this.target);
                task.addOnFailureListener(Runnable::run, (r6.t_2)this.target);
                task.addOnCanceledListener(Runnable::run, (r6.t_2)this.target);
                return;
            }
            case 8: {
                // This holds the target's q lock, so r cannot change while it is being read and
                // used. A null r means there is no listener, and the result is dropped.
                synchronized (((r6.t_2)this.target).q) {
                    if (((r6.t_2)this.target).r != null) {
                        final Exception exception = ((Task)this.payload).getException();
                        // This branch is only reached for a failed task, so getException() must
                        // return the exception. A null here fails fast.
                        Objects.requireNonNull(exception, "null reference");
                        ((OnFailureListener)((r6.t_2)this.target).r).onFailure(exception);
                    }
                    return;
                }
            }
            case 7: {
                Task task;
                try {
                    // This mirrors kind 9 without a separate cancellation path: every other
                    // Exception, cancellation included, is reported through t.
                    task = (Task)((r6.s_2)this.target).q.then((Task)this.payload);
                }
                catch (RuntimeExecutionException ee) {
                    if (ee.getCause() instanceof Exception) {
                        ((r6.s_2)this.target).r.t((Exception)ee.getCause());
                        return;
                    }
                    ((r6.s_2)this.target).r.t(ee);
                    return;
                }
                catch (Exception e3) {
                    ((r6.s_2)this.target).r.t(e3);
                    return;
                }
                if (task == null) {
                    ((r6.s_2)this.target).r.t(new NullPointerException("Continuation returned null"));
                    return;
                }
                task.addOnSuccessListener(Runnable::run, (r6.s_2)this.target);
                task.addOnFailureListener(Runnable::run, (r6.s_2)this.target);
                task.addOnCanceledListener(Runnable::run, (r6.s_2)this.target);
                return;
            }
            case 6: {
                ((AppMeasurementDynamiteService)this.target).a.v().z((z1.i_2)this.payload);
                return;
            }
            case 5: {
                final b6_2 processor = ((AppMeasurementDynamiteService)this.target).a.y();
                final q0_2 result = (q0_2)this.payload;
                // The i() and j() calls run before r(false) and u(...), so the metadata is built
                // and the work queued only after they complete.
                processor.i();
                processor.j();
                final d7_2 metaData = processor.r(false);
                processor.u(new u0_2(processor, metaData, result));
                return;
            }
            case 4: {
                ((p4_2)this.target).a.a();
                final v6_2 store = ((p4_2)this.target).a;
                final d7_2 meta = (d7_2)this.payload;
                store.b().i();
                store.g();
                Preconditions.checkNotEmpty(meta.o);
                store.K(meta);
                return;
            }
            case 3: {
                ((p4_2)this.target).a.a();
                // The branch depends on whether E() is null: null dispatches through o, otherwise
                // through s. In both cases nothing happens if A() finds no metadata for the app
                // id.
                if (((n6.c_2)this.payload).q.E() == null) {
                    final v6_2 store2 = ((p4_2)this.target).a;
                    final n6.c_2 event2 = (n6.c_2)this.payload;
                    Objects.requireNonNull(store2);
                    final String appId = event2.o;
                    // A null app id fails here, before any lookup.
                    Objects.requireNonNull(appId, "null reference");
                    final d7_2 metaData2 = store2.A(appId);
                    if (null != metaData2) {
                        store2.o(event2, metaData2);
                    }
                    return;
                }
                final v6_2 store3 = ((p4_2)this.target).a;
                final n6.c_2 event3 = (n6.c_2)this.payload;
                Objects.requireNonNull(store3);
                final String appId2 = event3.o;
                Objects.requireNonNull(appId2, "null reference");
                final d7_2 metaData3 = store3.A(appId2);
                if (null != metaData3) {
                    store3.s(event3, metaData3);
                }
                return;
            }
            case 2: {
                ((r4_2)this.payload).f();
                // When the check is true, the work is not done here; this same runnable is handed
                // to the object from b() instead. When it is false, c is read and zeroed first,
                // and b() runs only if c was nonzero before.
                if (!oc.y_2.u()) {
                    final boolean hasTimeout = ((n6.m_2)this.target).c != 0L;
                    ((n6.m_2)this.target).c = 0L;
                    if (hasTimeout) {
                        ((n6.m_2)this.target).b();
                    }
                } else {
                    ((r4_2)this.payload).b().s(this);
                }
                return;
            }
            case 0: {
                // For kind 0 the fields are swapped compared with the other kinds: payload holds
                // the client and target holds the request.
                final MessengerIpcClient client = (MessengerIpcClient)this.payload;
                final int id = ((IpcRequest)this.target).requestId;
                // The timeout takes the client lock and fails only a request still pending under
                // this id. A request that was already answered, and so removed, is left alone, so
                // the timeout never completes it twice.
                synchronized (client) {
                    final IpcRequest<Object> request = (IpcRequest<Object>)client.pending.get(id);
                    if (request != null) {
                        Log.w("MessengerIpcClient", new StringBuilder(31).append("Timing out request: ").append(id)
                                .toString());
                        client.pending.remove(id);
                        request.fail(new RequestException("Timed out waiting for response", null));
                        // This runs after the removal, so the check sees the pending map without
                        // this request.
                        client.maybeShutdown();
                    }
                }
                return;
            }
        }
    }

    public DispatchRunnable(final AppMeasurementDynamiteService target, final q0_2 message) {
        this.kind = 5;
        this.target = target;

        this.payload = message;
    }

    public DispatchRunnable(final AppMeasurementDynamiteService target, final z1.i_2 message) {
        this.kind = 6;
        this.target = target;
        this.payload = message;
    }

    public DispatchRunnable(final CheckoutController target, final JSONObject message) {
        this.kind = 10;
        this.target = target;
        this.payload = message;
    }

    public DispatchRunnable(final CheckoutController target, final String message) {
        this.kind = 11;

        this.target = target;

        this.payload = message;
    }

    public DispatchRunnable(final OtpScreen target, final String message) {
        this.kind = 12;
        this.target = target;

        this.payload = message;
    }

    public DispatchRunnable(final r6.s_2 target, final Task message) {
        this.kind = 7;
        this.target = target;
        this.payload = message;
    }

    /**
     * The continuation argument is accepted but not stored. run() uses only target and payload.
     */
    public DispatchRunnable(final r6.t_2 target, final Task message, final Void continuation) {
        this.kind = 9;
        this.target = target;
        this.payload = message;

    }

    public DispatchRunnable(final r6.t_2 target, final Task message) {
        this.kind = 8;
        this.target = target;

        this.payload = message;
    }

    public DispatchRunnable(final MessengerIpcClient target, final IpcRequest message) {
        this.kind = 0;
        this.payload = target;
        this.target = message;
    }

    public DispatchRunnable(final n6.m_2 target, final r4_2 message) {
        this.kind = 2;

        this.target = target;

        this.payload = message;
    }

    public DispatchRunnable(final p4_2 target, final n6.c_2 message) {
        this.kind = 3;
        this.target = target;
        this.payload = message;
    }

    public DispatchRunnable(final p4_2 target, final d7_2 message) {
        this.kind = 4;
        this.target = target;
        this.payload = message;
    }
}
