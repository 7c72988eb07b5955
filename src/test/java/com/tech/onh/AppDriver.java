package com.tech.onh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.fragment.app.DialogFragment;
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
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import stub.BackendServer;

/** What the job tests share: the backend stand-in, a user signed in over HTTP or through the app, the app's views and its main looper. */
public abstract class AppDriver {
    /**
     * One client for every direct call; it never carries the app's interceptors.
     */
    private static final OkHttpClient http = new OkHttpClient();
    protected static BackendServer backend;
    protected MainActivity activity;
    protected String token;

    @BeforeClass
    public static void startBackend() throws Exception {
        // Port 0 takes any free port; baseUrl() reports the one chosen.
        backend = BackendServer.start(0);
        // Set before any activity is built, so the app's clients reach this server.
        System.setProperty("onh.baseUrl", backend.baseUrl());
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
        // Cleared so the next test class does not point at a stopped server.
        System.clearProperty("onh.baseUrl");
    }

    /** Signs the phone in with the stand-in's OTP and keeps the token where the app keeps it. */
    protected void login(String phone) {
        call("auth/login-otp", "mobile_no", phone, "whatsapp_alert", "1");
        token = json("auth/verify-otp", "mobile_no", phone, "otp", backend.otp(phone)).get("access_token").getAsString();
        // Written to the same prefs and key the app reads, so the app starts signed in.
        ProfileStore.getInstance().prefs.edit().putString("user_token", token).commit();
    }

    /** Starts the app and signs the phone in through its screens: register, a short number, consent, a wrong OTP, the stand-in's OTP. */
    protected void signInInApp(String phone) throws InterruptedException {
        // setup() runs the activity to resumed, and visible() attaches its window so clicks reach
        // the views.
        activity = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        waitFor(() -> at(R.id.firstScreenFragment));
        tap(R.id.register);
        waitFor(() -> at(R.id.registerFragment));
        // Five digits, to see the length toast before the full number.
        type(R.id.mobile, phone.substring(0, 5));
        tap(R.id.tv_confirm);
        assertEquals("Mobile number length should be greater 10", ShadowToast.getTextOfLatestToast());
        type(R.id.mobile, phone);
        tap(R.id.checkbox);
        tap(R.id.tv_confirm);
        waitFor(() -> at(R.id.OTPFragment));
        String otp = backend.otp(phone);
        // The wrong code differs from the real one in its first digit, so it can never match.
        typeOtp(otp.charAt(0) == '9' ? "000000" : "999999");
        tap(R.id.submit);
        waitFor(() -> "Invalid OTP".equals(ShadowToast.getTextOfLatestToast()));
        typeOtp(otp);
        tap(R.id.submit);
        waitFor(() -> !at(R.id.OTPFragment));
        // null if the app stored no token.
        token = ProfileStore.getInstance().prefs.getString("user_token", null);
    }

    /** From personal details: fills them in, picks Fresher with a category, its skill and an expected CTC, and saves, up to home. */
    protected void completeProfileAsFresher() throws InterruptedException {
        // Tapped while empty first, to check that gender is the first field reported.
        tap(R.id.next);
        assertEquals("Please provide the Gender", ShadowToast.getTextOfLatestToast());
        type(R.id.full_name, "Asha Verma");
        type(R.id.et_email, "asha@example.com");
        tap(R.id.l_male);
        tap(R.id.date_of_birth);
        tapInSheet("DOBSelector", R.id.btnNext);
        tap(R.id.city);
        tapInSheet("Selector", R.id.btnNext);
        tap(R.id.area);
        tapInSheet("Selector", R.id.btnNext);
        tap(R.id.next);
        waitFor(() -> at(R.id.professionalDetailsFragment));
        tap(R.id.radioFresher);
        waitFor(() -> at(R.id.fresherFragment));
        tap(R.id.next);
        assertEquals("Please provide the Category", ShadowToast.getTextOfLatestToast());
        tap(R.id.etCategory);
        waitFor(() -> at(R.id.categoriesFragment));
        tapRow(R.id.rvCategory);
        waitFor(() -> at(R.id.skillsFragment));
        // The skills screen reuses the rvCategory id; its first row is the skill chosen.
        tapRow(R.id.rvCategory);
        tap(R.id.btnConfirm);
        waitFor(() -> at(R.id.categoriesFragment));
        tap(R.id.btnNext);
        waitFor(() -> at(R.id.fresherFragment));
        tap(R.id.expected_salary);
        tapInSheet("Selector", R.id.btnNext);
        tap(R.id.next);
        waitFor(() -> at(R.id.homeFragment));
    }

    private void typeOtp(String otp) throws InterruptedException {
        int[] ids = {R.id.verify_code_1, R.id.verify_code_2, R.id.verify_code_3, R.id.verify_code_4, R.id.verify_code_5, R.id.verify_code_6};
        // One digit per box; an OTP shorter than six characters throws here.
        for (int i = 0; i < 6; i++) type(ids[i], otp.substring(i, i + 1));
    }

    protected boolean at(int destination) {
        // The destination is null until the nav graph is set.
        return activity.navController.getCurrentDestination() != null && activity.navController.getCurrentDestination().getId() == destination;
    }

    private void type(int id, String text) throws InterruptedException {
        ((EditText) activity.findViewById(id)).setText(text);
        idle(2);
    }

    /** Clicks and lets the screen settle. */
    private void tap(int id) throws InterruptedException {
        activity.findViewById(id).performClick();
        idle(5);
    }

    private void tapRow(int recycler) throws InterruptedException {
        waitFor(() -> ((RecyclerView) activity.findViewById(recycler)).getChildCount() > 0);
        ((RecyclerView) activity.findViewById(recycler)).getChildAt(0).performClick();
        idle(5);
    }

    private void tapInSheet(String tag, int id) throws InterruptedException {
        waitFor(() -> screens().findFragmentByTag(tag) != null);
        DialogFragment sheet = (DialogFragment) screens().findFragmentByTag(tag);
        // Lets the sheet load its content before the button is pressed.
        idle(10);
        sheet.requireView().findViewById(id).performClick();
        idle(5);
    }

    /**
     * Each step runs 100 ms of main-looper time, then sleeps 20 ms so background threads can
     * progress.
     */
    protected static void idle(int steps) throws InterruptedException {
        for (int i = 0; i < steps; i++) {
            idle();
            Thread.sleep(20);
        }
    }

    /** The stand-in's answer to a post of the form (name, value, ...), or to a get without one; with the token once signed in. */
    protected String call(String path, String... form) {
        Request.Builder request = new Request.Builder().url(backend.baseUrl() + path);
        if (token != null) request.header("Authorization", "Bearer " + token);
        // Arguments are name, value pairs; an odd count throws ArrayIndexOutOfBoundsException.
        if (form.length > 0) {
            FormBody.Builder body = new FormBody.Builder();
            for (int i = 0; i < form.length; i += 2) body.add(form[i], form[i + 1]);
            // POST only with a form; otherwise a GET.
            request.post(body.build());
        }
        try (Response response = http.newCall(request.build()).execute()) {
            // The body is returned whatever the status code; only I/O errors fail the test.
            return response.body().string();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    protected JsonObject json(String path, String... form) {
        // Throws if the answer is not a JSON object.
        return new JsonParser().parse(call(path, form)).getAsJsonObject();
    }

    protected JsonObject profile() {
        return json("profile").getAsJsonObject("response");
    }

    /** FileProvider keeps the roots of the first test's data directory in a static cache. */
    protected static void clearFileProviderRoots() throws Exception {
        // Private static cache; cleared so a later test resolves roots in its own data directory.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
    }

    /** The nav host's fragments: the screen shown and the sheets it opens. */
    protected FragmentManager screens() {
        // Sheets opened by a screen are found here, not on the activity's fragment manager.
        return activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment).getChildFragmentManager();
    }

    protected void click(int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    protected String text(int id) {
        View view = activity.findViewById(id);
        // "" when the view is absent.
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
        // At most 100 rounds of 100 ms looper time and 50 ms real sleep, then the condition is
        // asserted once more.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            idle();
            Thread.sleep(50);
        }
        assertTrue(done.getAsBoolean());
    }
}
