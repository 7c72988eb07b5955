/*
 * Runs one of several unrelated jobs, chosen by the kind code that each constructor fixes. Each
 * constructor stores a target and a payload, and run() casts both back to the types that
 * constructor took, so a kind must always match its field types. The cases handle OTP and checkout
 * web view messages, task continuation steps, measurement service work, and timing out a pending
 * IPC request. No case handles kind 1, and an unmatched kind does nothing.
 */
package app.messenger;

import android.util.Log;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.RuntimeExecutionException;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;

import app.checkout.CheckoutController;
import app.checkout.CheckoutUtils;
import app.checkout.OtpScreen;
import app.checkout.OtpSms;
import app.checkout.WebViewPage;
import app.measurement.AppMetadata;
import app.measurement.ConditionalUserProperty;
import app.measurement.DelayedTask;
import app.measurement.MeasurementCore;
import app.measurement.MeasurementResultReceiver;
import app.measurement.MeasurementServiceBinder;
import app.measurement.ObjectHolder;
import app.measurement.QueuedServiceCall;
import app.measurement.ServiceClient;
import app.measurement.ServiceCore;
import app.measurement.Threads;
import app.tasks.CancelableTaskCompletionSource;
import app.tasks.ContinueWithTaskListener;
import app.tasks.TaskStepListener;

import java.util.HashMap;
import java.util.Objects;
import java.util.concurrent.CancellationException;

import org.json.JSONObject;

public final class DispatchRunnable implements Runnable {
    /**
     * Holds the constructor's second argument, except for kind 0, where it holds the IPC client;
     * its type depends on kind.
     */
    public Object payload;
    /**
     * Selects the case in run() and is fixed by the constructor, for example 12 for an OtpScreen
     * with a JSON string.
     */
    public final int kind;
    /**
     * The object the case acts on; for kind 0 this is the IpcRequest rather than the client.
     */
    public Object target;

    @Override
    public final void run() {
        switch (this.kind)
        {
            case 12: {
                try {
                    // The payload must be a JSON string with otp, sender and bank keys. A missing
                    // key throws a JSONException, which the catch below logs, so no event is
                    // tracked.
                    final JSONObject json = new JSONObject((String)this.payload);
                    final String otp = json.getString("otp");
                    final String sender = json.getString("sender");
                    final String bank = json.getString("bank");
                    final OtpSms smsData = new OtpSms(otp, sender, bank);
                    final HashMap<String, Object> props = new HashMap<String, Object>();
                    props.put("sender", smsData.sender);
                    // A sender containing RZRPAY sets razorpayOtp on the screen. Any other sender
                    // sets paymentOtpReceived and also records payment_otp_received in the shared
                    // events map.
                    if (smsData.sender.contains("RZRPAY")) {
                        ((OtpScreen)this.target).razorpayOtp = true;
                        props.put("razorpay_otp", true);
                    }
                    else {
                        props.put("razorpay_otp", false);
                        ((OtpScreen)this.target).paymentOtpReceived = true;
                        CheckoutUtils.events.put("payment_otp_received", true);
                    }
                    // A single OTP_RECEIVED event carries the sender and the razorpay_otp flag
                    // chosen above.
                    CheckoutUtils.trackEvent(com.razorpay.AnalyticsEvent.OTP_RECEIVED.eventName, com.razorpay.AnalyticsUtil.toJson(props));
                }
                catch (Exception e) {
                    Log.e("com.razorpay.checkout", "Error in parsing json", e);
                }
                return;
            }

            case 11: {
                try {
                    // Options are applied to the controller first. The page may then get inline
                    // HTML, a URL and a focus mode, in that order.
                    final JSONObject options = new JSONObject((String)this.payload);
                    ((CheckoutController)this.target).applyOptions(options);
                    if (options.has("content")) {
                        final String content = options.getString("content");
                        final WebViewPage page = ((CheckoutController)this.target).webView;
                        Objects.requireNonNull(page);
                        // Inline content is loaded as UTF-8 HTML with about:blank as its base URL
                        // and no history URL.
                        page.view.loadDataWithBaseURL("about:blank", content, "text/html", "UTF-8", null);
                    }
                    if (options.has("url")) {
                        final String urlToLoad = options.getString("url");
                        ((CheckoutController)this.target).webView.navigate(2, urlToLoad);
                    }
                    // Focus mode 1 is used only when focus is present and false; a missing focus
                    // key or a true value gives mode 2.
                    if (options.has("focus") && !options.getBoolean("focus")) {
                        ((CheckoutController)this.target).webView.setFocusMode(1);
                    }
                    else {
                        ((CheckoutController)this.target).webView.setFocusMode(2);
                    }
                }
                catch (Exception e) {
                    com.razorpay.AnalyticsUtil.reportError(e, "S2", e.getLocalizedMessage());
                    e.printStackTrace();
                }
                // The flag is set even when parsing or loading failed, because it sits after the
                // try block.
                CheckoutUtils.events.put("two_webview_flow", true);
                return;
            }
            // The JSON payload is passed on in its string form.
            case 10: {
                ((CheckoutController)this.target).postMessage(((JSONObject)this.payload).toString());
                return;
            }
            case 9: {
                // getResult() on the payload task throws RuntimeExecutionException if that task
                // failed, and the first catch below handles that case.
                Task task;
                try {
                    // A failure in the continuation never escapes run(). A wrapped Exception cause
                    // is reported unwrapped through onFailure, cancellation cancels the result, and
                    // anything else is reported as is.
                    task = ((SuccessContinuation)((TaskStepListener)this.target).stepOrLock).then(((Task)this.payload).getResult());
                }
                catch (RuntimeExecutionException ee) {
                    if (ee.getCause() instanceof Exception) {
                        ((TaskStepListener)this.target).onFailure((Exception)ee.getCause());
                        return;
                    }
                    ((CancelableTaskCompletionSource)((TaskStepListener)this.target).resultOrListener).setException(ee);
                    return;
                }
                catch (CancellationException ce) {
                    ((CancelableTaskCompletionSource)((TaskStepListener)this.target).resultOrListener).cancel();
                    return;
                }
                catch (Exception e) {
                    ((CancelableTaskCompletionSource)((TaskStepListener)this.target).resultOrListener).setException(e);
                    return;
                }
                // A continuation must return a task; null fails the result instead of leaving it
                // pending forever.
                if (task == null) {
                    ((CancelableTaskCompletionSource)((TaskStepListener)this.target).resultOrListener).setException(new NullPointerException("Continuation returned null"));
                    return;
                }
                // All three listeners use a direct executor, so the target learns the returned
                // task's outcome on the thread that completes that task.
                task.addOnSuccessListener(Runnable::run, (TaskStepListener)this.target);
                task.addOnFailureListener(Runnable::run, (TaskStepListener)this.target);
                task.addOnCanceledListener(Runnable::run, (TaskStepListener)this.target);
                return;
            }
            case 8: {
                // This holds the target's lock, so its listener cannot change while it is being
                // read and used. A null listener means the result is dropped.
                synchronized (((TaskStepListener)this.target).stepOrLock) {
                    if (((TaskStepListener)this.target).resultOrListener != null) {
                        final Exception exception = ((Task)this.payload).getException();
                        // This branch is only reached for a failed task, so getException() must
                        // return the exception. A null here fails fast.
                        Objects.requireNonNull(exception, "null reference");
                        ((OnFailureListener)((TaskStepListener)this.target).resultOrListener).onFailure(exception);
                    }
                    return;
                }
            }
            case 7: {
                Task task;
                try {
                    // This mirrors kind 9 without a separate cancellation path: every other
                    // Exception, cancellation included, is reported through setException.
                    task = (Task)((ContinueWithTaskListener)this.target).continuation.then((Task)this.payload);
                }
                catch (RuntimeExecutionException ee) {
                    // A wrapped Exception cause is unwrapped before it is set, while a wrapped
                    // Error keeps the wrapper as the exception.
                    if (ee.getCause() instanceof Exception) {
                        ((ContinueWithTaskListener)this.target).result.setException((Exception)ee.getCause());
                        return;
                    }
                    ((ContinueWithTaskListener)this.target).result.setException(ee);
                    return;
                }
                catch (Exception e) {
                    ((ContinueWithTaskListener)this.target).result.setException(e);
                    return;
                }
                if (task == null) {
                    ((ContinueWithTaskListener)this.target).result.setException(new NullPointerException("Continuation returned null"));
                    return;
                }
                // The chaining is the same as in kind 9: the target receives the inner task's
                // success, failure or cancellation.
                task.addOnSuccessListener(Runnable::run, (ContinueWithTaskListener)this.target);
                task.addOnFailureListener(Runnable::run, (ContinueWithTaskListener)this.target);
                task.addOnCanceledListener(Runnable::run, (ContinueWithTaskListener)this.target);
                return;
            }
            // The payload holder is installed as the interceptor on the core's event logger.
            case 6: {
                ((AppMeasurementDynamiteService)this.target).core.eventLogger().setEventInterceptor((ObjectHolder)this.payload);
                return;
            }
            case 5: {
                final ServiceClient client = ((AppMeasurementDynamiteService)this.target).core.serviceClient();
                final MeasurementResultReceiver receiver = (MeasurementResultReceiver)this.payload;
                // The i() and j() calls run before appMetadata(false) and runOrQueue(...), so the
                // metadata is built and the work queued only after they complete.
                client.i();
                client.j();
                final AppMetadata metaData = client.appMetadata(false);
                // The queued call carries the client, the metadata built above and the receiver,
                // so it has all it needs whether it runs at once or later.
                client.runOrQueue(new QueuedServiceCall(client, metaData, receiver));
                return;
            }
            case 4: {
                ((MeasurementServiceBinder)this.target).core.a();
                final ServiceCore store = ((MeasurementServiceBinder)this.target).core;
                final AppMetadata meta = (AppMetadata)this.payload;
                // checkNotEmpty below throws when the metadata's app id is null or empty, so
                // addApp is never reached for such metadata.
                store.scheduler().i();
                store.g();
                Preconditions.checkNotEmpty(meta.appId);
                store.addApp(meta);
                return;
            }
            case 3: {
                ((MeasurementServiceBinder)this.target).core.a();
                // The branch depends on whether the property value is null: null clears the
                // conditional user property, otherwise it is set. In both cases nothing happens if
                // findApp() finds no metadata for the app id.
                if (((ConditionalUserProperty)this.payload).property.getValue() == null) {
                    final ServiceCore store = ((MeasurementServiceBinder)this.target).core;
                    final ConditionalUserProperty property = (ConditionalUserProperty)this.payload;
                    Objects.requireNonNull(store);
                    final String appId = property.appId;
                    // A null app id throws here, before any lookup is done.
                    Objects.requireNonNull(appId, "null reference");
                    final AppMetadata metaData = store.findApp(appId);
                    if (null != metaData) {
                        store.clearConditionalUserProperty(property, metaData);
                    }
                    return;
                }
                final ServiceCore store = ((MeasurementServiceBinder)this.target).core;
                final ConditionalUserProperty property = (ConditionalUserProperty)this.payload;
                Objects.requireNonNull(store);
                final String appId = property.appId;
                Objects.requireNonNull(appId, "null reference");
                final AppMetadata metaData = store.findApp(appId);
                if (null != metaData) {
                    store.setConditionalUserProperty(property, metaData);
                }
                return;
            }
            case 2: {
                ((MeasurementCore)this.payload).f();
                // On the main thread the work is not done here; this same runnable is handed to
                // the scheduler instead. Elsewhere the scheduled time is read and zeroed first, and
                // the task runs only if it was scheduled.
                if (!Threads.isMainThread()) {
                    // Example: a scheduledTime of 1500 gives hasTimeout true, the field becomes 0,
                    // and run() fires. A second pass then sees 0 and does nothing.
                    final boolean hasTimeout = ((DelayedTask)this.target).scheduledTime != 0L;
                    ((DelayedTask)this.target).scheduledTime = 0L;
                    if (hasTimeout) {
                        ((DelayedTask)this.target).run();
                    }
                } else {
                    ((MeasurementCore)this.payload).scheduler().runOnWorker(this);
                }
                return;
            }
            case 0: {
                final MessengerIpcClient client = (MessengerIpcClient)this.payload;
                // Every read and removal of pending below happens while holding the client's lock.
                final int id = ((IpcRequest)this.target).requestId;
                synchronized (client) {
                    final IpcRequest<Object> request = (IpcRequest<Object>)client.pending.get(id);
                    // A missing entry means the request is no longer pending, so a late timeout
                    // does nothing.
                    if (request != null) {
                        Log.w("MessengerIpcClient", "Timing out request: " + id);
                        // The entry is removed before fail() so it cannot be found again, and
                        // maybeShutdown then sees one fewer pending request.
                        client.pending.remove(id);
                        request.fail(new RequestException("Timed out waiting for response", null));
                        client.maybeShutdown();
                    }
                }
                return;
            }
        }
    }

    public DispatchRunnable(final AppMeasurementDynamiteService target, final MeasurementResultReceiver message) {
        this.kind = 5;
        this.target = target;

        this.payload = message;
    }

    public DispatchRunnable(final AppMeasurementDynamiteService target, final ObjectHolder message) {
        this.kind = 6;
        this.target = target;
        this.payload = message;
    }

    public DispatchRunnable(final CheckoutController target, final JSONObject message) {
        this.kind = 10;
        this.target = target;
        this.payload = message;
    }

    /**
     * A String message selects kind 11 (options), while a JSONObject selects kind 10 (post
     * message); the overload decides which.
     */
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

    public DispatchRunnable(final ContinueWithTaskListener target, final Task message) {
        this.kind = 7;
        this.target = target;
        this.payload = message;
    }

    /**
     * The Void parameter is never used. It only sets this kind 9 constructor apart from the kind 8
     * one, which has the same first two types.
     */
    public DispatchRunnable(final TaskStepListener target, final Task message, final Void continuation) {
        this.kind = 9;
        this.target = target;
        this.payload = message;

    }

    public DispatchRunnable(final TaskStepListener target, final Task message) {
        this.kind = 8;
        this.target = target;

        this.payload = message;
    }

    /**
     * Kind 0 swaps the roles: the client goes into payload and the request into target, matching
     * the casts in run().
     */
    public DispatchRunnable(final MessengerIpcClient target, final IpcRequest message) {
        this.kind = 0;
        this.payload = target;
        this.target = message;
    }

    /**
     * Kind 2 keeps the delayed task as the target and the core as the payload that run()
     * re-checks.
     */
    public DispatchRunnable(final DelayedTask target, final MeasurementCore message) {
        this.kind = 2;

        this.target = target;

        this.payload = message;
    }

    public DispatchRunnable(final MeasurementServiceBinder target, final ConditionalUserProperty message) {
        this.kind = 3;
        this.target = target;
        this.payload = message;
    }

    public DispatchRunnable(final MeasurementServiceBinder target, final AppMetadata message) {
        this.kind = 4;
        this.target = target;
        this.payload = message;
    }
}
