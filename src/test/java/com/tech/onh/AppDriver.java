package com.tech.onh;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.helper.ProfileStore;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Map;
import java.util.function.BooleanSupplier;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.AfterClass;
import org.junit.BeforeClass;

import stub.BackendServer;

/** What the job tests share: the backend stand-in, a user signed in over HTTP, the app's views and its main looper. */
public abstract class AppDriver {
    private static final OkHttpClient http = new OkHttpClient();
    protected static BackendServer backend;
    protected MainActivity activity;
    protected String token;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = BackendServer.start(0);
        System.setProperty("onh.baseUrl", backend.baseUrl());
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
        System.clearProperty("onh.baseUrl");
    }

    /** Signs the phone in with the stand-in's OTP and keeps the token where the app keeps it. */
    protected void login(String phone) {
        call("auth/login-otp", "mobile_no", phone, "whatsapp_alert", "1");
        token = json("auth/verify-otp", "mobile_no", phone, "otp", backend.otp(phone)).get("access_token").getAsString();
        ProfileStore.getInstance().prefs.edit().putString("user_token", token).commit();
    }

    /** The stand-in's answer to a post of the form (name, value, ...), or to a get without one; with the token once signed in. */
    protected String call(String path, String... form) {
        Request.Builder request = new Request.Builder().url(backend.baseUrl() + path);
        if (token != null) request.header("Authorization", "Bearer " + token);
        if (form.length > 0) {
            FormBody.Builder body = new FormBody.Builder();
            for (int i = 0; i < form.length; i += 2) body.add(form[i], form[i + 1]);
            request.post(body.build());
        }
        try (Response response = http.newCall(request.build()).execute()) {
            return response.body().string();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    protected JsonObject json(String path, String... form) {
        return new JsonParser().parse(call(path, form)).getAsJsonObject();
    }

    protected JsonObject profile() {
        return json("profile").getAsJsonObject("response");
    }

    /** FileProvider keeps the roots of the first test's data directory in a static cache. */
    protected static void clearFileProviderRoots() throws Exception {
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
    }

    /** The nav host's fragments: the screen shown and the sheets it opens. */
    protected FragmentManager screens() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment).getChildFragmentManager();
    }

    protected void click(int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    protected String text(int id) {
        View view = activity.findViewById(id);
        return view == null ? "" : ((TextView) view).getText().toString();
    }

    /** The items in the list's adapter, -1 while there is none. */
    protected int rows(int id) {
        RecyclerView view = activity.findViewById(id);
        return view == null || view.getAdapter() == null ? -1 : view.getAdapter().getItemCount();
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** Lets the app's background calls to the stand-in finish. */
    protected void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            idle();
            Thread.sleep(50);
        }
        assertTrue(done.getAsBoolean());
    }
}
