package com.tech.onh.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.tech.onh.MainActivity;
import com.tech.onh.R;

import app.ui.helper.ProfileStore;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import stub.BackendServer;

/** Home and filter from the app's start, through the screens, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {
    private static BackendServer backend;
    private static final OkHttpClient http = new OkHttpClient();
    private String token;
    private MainActivity activity;
    private NavController nav;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = BackendServer.start(0);
        System.setProperty("onh.baseUrl", backend.baseUrl());
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    /** A signed-in user with a complete profile, on home. */
    @Before
    public void openHome() throws Exception {
        // FileProvider keeps the roots of the first test's data directory in a static cache.
        java.lang.reflect.Field roots = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((java.util.Map<?, ?>) roots.get(null)).clear();
        String phone = "98766" + (10000 + (int) (Math.random() * 89999));
        call("auth/login-otp", new FormBody.Builder().add("mobile_no", phone).add("whatsapp_alert", "1").build());
        token = new JsonParser().parse(call("auth/verify-otp", new FormBody.Builder().add("mobile_no", phone)
                .add("otp", backend.otp(phone)).build())).getAsJsonObject().get("access_token").getAsString();
        call("profile", new FormBody.Builder().add("full_name", "Ravi Shah").add("email_address", "ravi@example.com")
                .add("dob", "1995-01-02").add("gender", "201").add("city", "11").add("area", "111").add("experience_type", "221")
                .add("categories", "[{\"category_id\":5,\"key_skills\":[1]}, {\"category_id\":7,\"key_skills\":[3]}]").build());
        ProfileStore.getInstance().prefs.edit().putString("user_token", token).commit();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        nav = Navigation.findNavController(activity, R.id.nav_host_fragment);
        waitFor(() -> nav.getCurrentDestination().getId() == R.id.firstScreenFragment);
        nav.navigate(R.id.homeFragment);
        waitFor(() -> rows(R.id.job_list) == 10 && rows(R.id.rvTrendingJobs) == 2 && rows(R.id.category) == 3);
    }

    @Test
    public void homeListsPagesSearchesSavesAndFollowsTheFilter() throws Exception {
        assertEquals("Ravi Shah", text(R.id.titles));
        ProfileStore store = ProfileStore.getInstance();
        assertTrue(store.prefs.getString(store.profileSettingKey, "").contains("Work From Home"));

        NestedScrollView scroll = activity.findViewById(R.id.scrollView);
        waitFor(() -> {
            scroll.scrollTo(0, scroll.getChildAt(0).getBottom());
            ReflectionHelpers.callInstanceMethod(scroll.getViewTreeObserver(), "dispatchOnScrollChanged");
            return rows(R.id.job_list) == 12;
        });

        search("Accountant");
        waitFor(() -> rows(R.id.job_list) == 2);
        assertEquals("Accountant", rowText(0, R.id.cat_name));
        list().findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.bookmark).performClick();
        waitFor(() -> favourites().size() == 1);
        assertEquals("103", favourites().get(0).getAsJsonObject().get("id").getAsString());
        ((EditText) activity.findViewById(R.id.search_here)).setText("");
        waitFor(() -> rows(R.id.job_list) == 10);

        click(R.id.cardFilter);
        waitFor(() -> rows(R.id.jobTypeList) == 3);
        ((RecyclerView) activity.findViewById(R.id.jobTypeList)).findViewHolderForAdapterPosition(1).itemView.performClick();
        click(R.id.btnApply);
        waitFor(() -> rows(R.id.job_list) == 1 && "Delivery Partner".equals(rowText(0, R.id.cat_name)));
        assertTrue(store.prefs.getString(store.key5, "").contains("Part Time"));

        click(R.id.cardFilter);
        waitFor(() -> rows(R.id.jobTypeList) == 3);
        click(R.id.btnAction);
        click(R.id.btnApply);
        waitFor(() -> rows(R.id.job_list) == 10);
        assertEquals("", store.prefs.getString(store.key5, null));
    }

    @Test
    public void bellAvatarAndEmptyStateAndTheAreaNeedsACity() throws Exception {
        click(R.id.notification_layout);
        assertEquals(R.id.notificationFragment, nav.getCurrentDestination().getId());
        nav.navigateUp();
        waitFor(() -> rows(R.id.job_list) == 10);
        click(R.id.edit_profile);
        assertEquals(R.id.profileFragment, nav.getCurrentDestination().getId());
        nav.navigateUp();
        waitFor(() -> rows(R.id.job_list) == 10);

        search("Astronaut");
        waitFor(() -> activity.findViewById(R.id.empty_view).getVisibility() == View.VISIBLE);
        assertEquals(activity.getString(R.string.text_no_jobs_msg), text(R.id.emptyMessage));
        assertFalse(list().isShown());

        click(R.id.cardFilter);
        waitFor(() -> activity.findViewById(R.id.areaInput) != null);
        click(R.id.areaInput);
        assertEquals("Please select City", ShadowToast.getTextOfLatestToast());
    }

    private void search(String query) {
        EditText box = activity.findViewById(R.id.search_here);
        box.setText(query);
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idle();
    }

    private JsonArray favourites() {
        try {
            return new JsonParser().parse(call("jobs?pageno=1&is-favourite=1", null)).getAsJsonObject().getAsJsonArray("data");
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

    private RecyclerView list() {
        return activity.findViewById(R.id.job_list);
    }

    private int rows(int id) {
        RecyclerView view = activity.findViewById(id);
        return view == null || view.getAdapter() == null ? -1 : view.getAdapter().getItemCount();
    }

    private String rowText(int position, int id) {
        RecyclerView.ViewHolder row = list().findViewHolderForAdapterPosition(position);
        return row == null ? "" : ((TextView) row.itemView.findViewById(id)).getText().toString();
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        idle();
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
