package com.tech.onh.ui.categories;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tech.onh.MainActivity;
import com.tech.onh.R;
import com.tech.onh.model.profile.Response;

import app.ui.helper.ProfileStore;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stub.BackendServer;

/** Categories and skills from home's empty state, through the screens, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class CategoriesSkillsTest {
    private static BackendServer backend;
    private static final OkHttpClient http = new OkHttpClient();
    private String token;
    private MainActivity activity;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = BackendServer.start(0);
        System.setProperty("onh.baseUrl", backend.baseUrl());
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    @Test
    public void picksCategoriesWithSkillsAndExperienceAndSavesThemFromHome() throws Exception {
        String phone = "9876500042";
        call("auth/login-otp", new FormBody.Builder().add("mobile_no", phone).add("whatsapp_alert", "1").build());
        token = new JsonParser().parse(call("auth/verify-otp", new FormBody.Builder().add("mobile_no", phone)
                .add("otp", backend.otp(phone)).build())).getAsJsonObject().get("access_token").getAsString();
        call("profile", new FormBody.Builder().add("full_name", "Ravi Shah").add("email_address", "ravi@example.com")
                .add("dob", "1995-01-02").add("gender", "201").add("city", "11").add("area", "111").add("experience_type", "222").build());
        ProfileStore.getInstance().prefs.edit().putString("user_token", token).commit();
        ProfileStore.getInstance().saveProfile(new Gson().fromJson(profile(), Response.class));
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        NavController nav = Navigation.findNavController(activity, R.id.nav_host_fragment);
        waitFor(() -> nav.getCurrentDestination().getId() == R.id.firstScreenFragment);
        nav.navigate(R.id.homeFragment);
        waitFor(() -> rows(R.id.job_list) == 10);
        EditText box = activity.findViewById(R.id.search_here);
        box.setText("no such job");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> activity.findViewById(R.id.emptyMessage).isShown());
        activity.findViewById(R.id.emptyMessage).performClick();

        waitFor(() -> rows(R.id.rvCategory) == 3);
        assertEquals("0/4", text(R.id.tvSelectedCount));
        ((EditText) activity.findViewById(R.id.search_here)).setText(" acc ");
        waitFor(() -> rows(R.id.rvCategory) == 1);
        ((EditText) activity.findViewById(R.id.search_here)).setText("");
        waitFor(() -> rows(R.id.rvCategory) == 3);

        pick("Sales", "Negotiation", "Cold Calling");
        assertEquals("1/4", text(R.id.tvSelectedCount));
        pick("Accounts", "GST");
        assertEquals("2/4", text(R.id.tvSelectedCount));
        row(R.id.rvCategory, "Sales").findViewById(R.id.check).performClick();
        waitFor(() -> text(R.id.tvSelectedCount).equals("1/4"));

        activity.findViewById(R.id.btnNext).performClick();
        waitFor(() -> profile().getAsJsonArray("categories").size() == 1);
        JsonObject saved = profile().getAsJsonArray("categories").get(0).getAsJsonObject();
        assertEquals("7", saved.get("id").getAsString());
        assertEquals("4", saved.get("key_skills").getAsString());
        assertTrue(saved.get("experience_year_text").getAsString().endsWith("Years"));
        assertEquals(R.id.homeFragment, nav.getCurrentDestination().getId());
    }

    /** Opens a category, meets the skills screen's checks, picks the experience and the skills, confirms. */
    private void pick(String category, String... skills) throws Exception {
        row(R.id.rvCategory, category).findViewById(R.id.container).performClick();
        waitFor(() -> rows(R.id.rvCategory) > 0 && current() instanceof SkillsFragment);
        assertEquals(category, text(R.id.tvCategoryName));
        activity.findViewById(R.id.btnConfirm).performClick();
        assertEquals("Please select experience", ShadowToast.getTextOfLatestToast());
        activity.findViewById(R.id.etExperience).performClick();
        waitFor(() -> current().getParentFragmentManager().findFragmentByTag("Selector") != null);
        DialogFragment sheet = (DialogFragment) current().getParentFragmentManager().findFragmentByTag("Selector");
        waitFor(() -> sheet.getDialog() != null);
        sheet.getDialog().findViewById(R.id.btnNext).performClick();
        waitFor(() -> !text(R.id.etExperience).isEmpty());
        activity.findViewById(R.id.btnConfirm).performClick();
        assertEquals("Please select at least one skill", ShadowToast.getTextOfLatestToast());
        for (String skill : skills) {
            row(R.id.rvCategory, skill).performClick();
            idle();
        }
        activity.findViewById(R.id.btnConfirm).performClick();
        waitFor(() -> current() instanceof CategoriesFragment && rows(R.id.rvCategory) == 3);
    }

    private Fragment current() {
        return ((NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment))
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private JsonObject profile() {
        try {
            return new JsonParser().parse(call("profile", null)).getAsJsonObject().getAsJsonObject("response");
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private String call(String path, FormBody body) throws Exception {
        Request.Builder request = new Request.Builder().url(backend.baseUrl() + path);
        if (token != null) request.header("Authorization", "Bearer " + token);
        try (okhttp3.Response response = http.newCall(body == null ? request.build() : request.post(body).build()).execute()) {
            return response.body().string();
        }
    }

    private View row(int list, String title) {
        RecyclerView view = activity.findViewById(list);
        for (int i = 0; i < view.getChildCount(); i++) {
            TextView name = view.getChildAt(i).findViewById(current() instanceof SkillsFragment ? R.id.tvTitle : R.id.name);
            if (name.getText().toString().equals(title)) return view.getChildAt(i);
        }
        throw new AssertionError("no row " + title);
    }

    private int rows(int id) {
        RecyclerView view = activity.findViewById(id);
        return view == null || view.getAdapter() == null ? -1 : view.getAdapter().getItemCount();
    }

    private String text(int id) {
        View view = activity.findViewById(id);
        return view == null ? "" : ((TextView) view).getText().toString();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** Lets the app's background calls to the stand-in finish. */
    private static void waitFor(BooleanSupplier done) throws Exception {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            idle();
            Thread.sleep(50);
        }
        assertTrue(done.getAsBoolean());
    }
}
