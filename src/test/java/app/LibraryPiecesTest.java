package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;
import android.os.Binder;
import android.os.Bundle;
import android.os.Parcel;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentRuntime;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.IOException;
import java.lang.reflect.Type;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.security.cert.Certificate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSocketFactory;

import aa.MultiFormatWriter;
import advertisingid.AdvertisingIdServiceProxy;
import app.bitset.BitVector;
import app.component.ComponentDescriptor;
import app.component.ComponentFactory;
import app.messenger.BundleResultParser;
import app.messenger.DispatchRunnable;
import app.messenger.DispatchTask;
import app.messenger.MessengerBundleFilter;
import app.messenger.MessengerIpcClient;
import app.messenger.OneWayRequest;
import app.messenger.TaggedLogger;
import app.security.trust.CaIssuerIndex;
import app.tasks.CancelableTaskCompletionSource;
import app.tasks.ContinueWithTaskListener;
import app.tasks.TaskStepListener;
import okhttp3.internal.tls.BasicCertificateChainCleaner;
import okhttp3.tls.HandshakeCertificates;
import okhttp3.tls.HeldCertificate;
import typetoken.TypeToken;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Robolectric supplies working Bundle, Parcel, Binder, Process and Context for these plain JVM
 * tests.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class LibraryPiecesTest {

    @Test
    public void barcodeWriterPicksWriterByFormat() throws Exception {
        // The matrix width equals the requested 100.
        BitMatrix qr = new MultiFormatWriter().encode("hello", BarcodeFormat.QR_CODE, 100, 100, null);
        assertEquals(100, qr.getWidth());
        assertTrue(qr.get(20, 20)); // finder pattern corner
        BitMatrix code128 = new MultiFormatWriter().encode("ABC123", BarcodeFormat.CODE_128, 200, 10, null);
        assertEquals(200, code128.getWidth());
        try {
            // MAXICODE has no writer, so encode throws IllegalArgumentException.
            new MultiFormatWriter().encode("x", BarcodeFormat.MAXICODE, 10, 10, null);
            fail();
        } catch (IllegalArgumentException expected) {
        }
    }

    @Test
    public void bitVectorAppendsReadsAndPrints() {
        BitVector v = new BitVector();
        // 5 in 3 bits is 101; the extra true bit makes 1011.
        v.appendBits(5, 3);
        v.appendBit(true);
        // Appending the vector to itself doubles it to 10111011, 8 bits.
        v.appendVector(v);
        assertEquals(8, v.size);
        assertTrue(v.getBit(0) && !v.getBit(1) && v.getBit(7));
        // 8 plus 30 gives 38 bits, which round up to 5 bytes.
        v.appendBits(0, 30);
        assertEquals(5, v.byteLength());
        // toString puts a space before each group of 8 bits, X for 1 and . for 0.
        assertEquals(" X.XXX.XX ........", v.toString().substring(0, 18));
    }

    @Test
    public void advertisingIdProxyAsksService() {
        // Fake service: it checks the interface token, answers code 1 with an id string and echoes
        // the int argument for any other code.
        Binder service = new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                data.enforceInterface("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
                reply.writeNoException();
                if (code == 1) {
                    reply.writeString("ad-id");
                } else {
                    reply.writeInt(data.readInt());
                }
                return true;
            }
        };
        AdvertisingIdServiceProxy proxy = new AdvertisingIdServiceProxy(service);
        assertEquals("ad-id", proxy.getAdvertisingId());
        assertTrue(proxy.isLimitAdTrackingEnabled(false));
    }

    @Test
    public void chainCleanerOrdersChainUpToTrustedRoot() throws Exception {
        // The root is a CA allowing one intermediate; the intermediate allows none. The stranger
        // is self-signed and unrelated.
        HeldCertificate root = new HeldCertificate.Builder().certificateAuthority(1).build();
        HeldCertificate intermediate = new HeldCertificate.Builder().certificateAuthority(0).signedBy(root).build();
        HeldCertificate leaf = new HeldCertificate.Builder().addSubjectAlternativeName("example.test").signedBy(intermediate).build();
        HeldCertificate stranger = new HeldCertificate.Builder().build();
        BasicCertificateChainCleaner cleaner = new BasicCertificateChainCleaner(new CaIssuerIndex(root.certificate()));
        // The stranger is dropped, and the root comes from the trust index rather than from the
        // input list.
        List<Certificate> cleaned = cleaner.clean(Arrays.asList(leaf.certificate(), stranger.certificate(), intermediate.certificate()), "example.test");
        assertEquals(Arrays.asList(leaf.certificate(), intermediate.certificate(), root.certificate()), cleaned);
        // An empty index has no issuer to return, so the lookup gives null.
        assertNull(new CaIssuerIndex().findByIssuerAndSignature(leaf.certificate()));
    }

    @Test
    public void typeTokenCanonicalizesTypes() {
        // The anonymous subclass captures List<String> as its generic supertype.
        TypeToken<List<String>> token = new TypeToken<List<String>>() {};
        Type type = token.runtimeType;
        // A token built from the captured Type equals the subclass token.
        assertEquals(new TypeToken<Object>(type), token);
        assertSame(List.class, token.rawType);
        assertEquals("java.util.List<java.lang.String>", token.toString());
    }

    @Test
    public void messengerRequestsAndRpcContinuations() throws Exception {
        Bundle ack = new Bundle();
        ack.putBoolean("ack", true);
        OneWayRequest oneWay = new OneWayRequest(1, new Bundle(), 0);
        // With last argument 0, only a response holding ack=true succeeds.
        oneWay.handleResponse(ack);
        assertTrue(oneWay.completion.getTask().isSuccessful());
        OneWayRequest noAck = new OneWayRequest(2, new Bundle(), 0);
        noAck.handleResponse(new Bundle());
        assertEquals("Invalid response to one way request", noAck.completion.getTask().getException().getMessage());
        OneWayRequest data = new OneWayRequest(3, new Bundle(), 1);
        data.handleResponse(new Bundle());
        // With last argument 1, an empty response resolves to the Bundle.EMPTY instance itself.
        assertSame(Bundle.EMPTY, data.completion.getTask().getResult());

        try {
            // Any failed task becomes an IOException reading "SERVICE_NOT_AVAILABLE".
            BundleResultParser.INSTANCE.then(Tasks.forException(new IllegalStateException()));
            fail();
        } catch (IOException e) {
            assertEquals("SERVICE_NOT_AVAILABLE", e.getMessage());
        }
        Bundle messenger = new Bundle();
        messenger.putString("google.messenger", "x");
        // A bundle carrying "google.messenger" resolves to a task whose result is null.
        assertNull(((Task<?>) MessengerBundleFilter.INSTANCE.then(messenger)).getResult());
        // Tags are joined in brackets ahead of the formatted message.
        assertEquals("[a,b] n=1", new TaggedLogger("Rpc", new String[] {"a", "b"}).formatMessage("n=%d", 1));
    }

    @Test
    public void dispatchRunnableRunsContinuationStepsAndIpcTimeout() {
        CancelableTaskCompletionSource mapped = new CancelableTaskCompletionSource();
        // Result 4 goes through the continuation and yields "n=4".
        new DispatchRunnable(new TaskStepListener((SuccessContinuation<Object, Object>) n -> Tasks.forResult("n=" + n), mapped), Tasks.forResult(4), null).run();
        assertEquals("n=4", mapped.getTask().getResult());
        CancelableTaskCompletionSource failed = new CancelableTaskCompletionSource();
        IOException down = new IOException("down");
        // A failed source task passes the same exception object on.
        new DispatchRunnable(new TaskStepListener((SuccessContinuation<Object, Object>) n -> Tasks.forResult(n), failed), Tasks.forException(down), null).run();
        assertSame(down, failed.getTask().getException());
        CancelableTaskCompletionSource empty = new CancelableTaskCompletionSource();
        new DispatchRunnable(new TaskStepListener((SuccessContinuation<Object, Object>) n -> null, empty), Tasks.forResult(1), null).run();
        // A continuation that returns null fails the target.
        assertEquals("Continuation returned null", empty.getTask().getException().getMessage());
        CancelableTaskCompletionSource chained = new CancelableTaskCompletionSource();
        new DispatchRunnable(new ContinueWithTaskListener(t -> Tasks.forResult(t.getResult() + "!"), chained), Tasks.forResult("a")).run();
        assertEquals("a!", chained.getTask().getResult());
        Exception[] heard = new Exception[1];
        // The failure-listener form hands the exception to the listener.
        new DispatchRunnable(new TaskStepListener(new Object(), (OnFailureListener) e -> heard[0] = e), Tasks.forException(down)).run();
        assertSame(down, heard[0]);

        // send records the request in pending; running DispatchRunnable on the client and that
        // request takes the timeout path, failing the request and removing it.
        MessengerIpcClient client = new MessengerIpcClient(null);
        OneWayRequest request = new OneWayRequest(7, new Bundle(), 0);
        client.send(request);
        new DispatchRunnable(client, request).run();
        assertEquals("Timed out waiting for response", request.completion.getTask().getException().getMessage());
        assertEquals(0, client.pending.size());
    }

    @Test
    public void dispatchTaskTimesOutRpcRunsAtDefaultPriorityAndProbesMyIp() throws Exception {
        TaskCompletionSource<Object> rpc = new TaskCompletionSource<>();
        new DispatchTask(rpc).run();
        // The second run finds the task already failed; the result stays TIMEOUT and nothing is
        // thrown.
        new DispatchTask(rpc).run();
        assertEquals("TIMEOUT", rpc.getTask().getException().getMessage());
        // Priority 10 is set first, so reading 0 inside the runnable shows DispatchTask resets it.
        android.os.Process.setThreadPriority(10);
        int[] priority = {-1};
        new DispatchTask(() -> priority[0] = android.os.Process.getThreadPriority(android.os.Process.myTid())).run();
        assertEquals(0, priority[0]);

        // Self-signed certificate for localhost, trusted below through the JVM-wide default socket
        // factory.
        HeldCertificate cert = new HeldCertificate.Builder().addSubjectAlternativeName("localhost").build();
        HandshakeCertificates serverCerts = new HandshakeCertificates.Builder().heldCertificate(cert).build();
        // Port 0 lets the system pick a free port.
        HttpsServer server = HttpsServer.create(new InetSocketAddress("localhost", 0), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(serverCerts.sslContext()));
        server.createContext("/my-ip", x -> {
            byte[] body = "{\"ip\":\"10.0.0.7\"}".getBytes();
            x.sendResponseHeaders(200, body.length);
            x.getResponseBody().write(body);
            x.close();
        });
        server.start();
        // The default factory is saved and restored in finally so later tests do not trust only
        // this certificate.
        SSLSocketFactory systemFactory = HttpsURLConnection.getDefaultSSLSocketFactory();
        HttpsURLConnection.setDefaultSSLSocketFactory(new HandshakeCertificates.Builder().addTrustedCertificate(cert.certificate()).build().sslSocketFactory());
        List<JSONObject> results = new ArrayList<>();
        // Bound but never accepted, so the connection opens and no reply comes, which forces the
        // read timeout.
        try (ServerSocket silent = new ServerSocket(0)) {
            // The onh.myIpHost property redirects the probe and is cleared in finally.
            System.setProperty("onh.myIpHost", "localhost:" + server.getAddress().getPort());
            // the probe's read timeout is 150 ms: the first calls may spend it warming up TLS
            for (int i = 0; i < 5 && (results.isEmpty() || !results.get(0).has("ip")); i++) {
                results.clear();
                new DispatchTask(results::add).run();
            }
            assertEquals("10.0.0.7", results.get(0).getString("ip"));
            System.setProperty("onh.myIpHost", "localhost:" + silent.getLocalPort());
            new DispatchTask(results::add).run();
            // A silent server is reported as "timeout".
            assertEquals("timeout", results.get(1).getString("error"));
            // A server that hangs up at once: the probe fails without a timeout.
            try (ServerSocket hangUp = new ServerSocket(0)) {
                new Thread(() -> {
                    try {
                        hangUp.accept().close();
                    } catch (IOException ignored) {
                    }
                }).start();
                System.setProperty("onh.myIpHost", "localhost:" + hangUp.getLocalPort());
                new DispatchTask(results::add).run();
            }
            // A hang-up is reported as "error", not "timeout".
            assertEquals("error", results.get(2).getString("error"));
        } finally {
            System.clearProperty("onh.myIpHost");
            HttpsURLConnection.setDefaultSSLSocketFactory(systemFactory);
            server.stop(0);
        }
    }

    @Test
    public void libraryVersionComponentResolvesFromContext() {
        Context context = RuntimeEnvironment.getApplication();
        // Runnable::run delivers events inline; the context is registered so the factory can read
        // the package name.
        ComponentRuntime runtime = new ComponentRuntime(Runnable::run, Collections.emptyList(),
                Component.of(context, Context.class), ComponentFactory.create("lib", c -> c.getPackageName()));
        Set<ComponentDescriptor> versions = runtime.setOf(ComponentDescriptor.class);
        // Exactly one descriptor is expected: the one registered as "lib".
        assertEquals(1, versions.size());
        ComponentDescriptor version = versions.iterator().next();
        assertEquals("lib", version.key());
        assertEquals(context.getPackageName(), version.label());
    }
}
