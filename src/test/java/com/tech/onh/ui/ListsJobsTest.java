package com.tech.onh.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.jobdetail.JobDetailBottomSheet;
import app.ui.helper.ProfileStore;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tech.onh.MainActivity;
import com.tech.onh.R;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stub.BackendServer;

/** Saved jobs, applied jobs and notifications, driven through MainActivity against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ListsJobsTest {
    private static BackendServer backend;
    private static int phones = 0;
    private final OkHttpClient http = new OkHttpClient();
    private String phone;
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
        System.clearProperty("onh.baseUrl");
    }

    /** A signed-in user: the token the stand-in gives at OTP verify, kept where the app keeps it. */
    @Before
    public void signIn() throws Exception {
        // FileProvider keeps the roots of the first test's data directory in a static cache.
        java.lang.reflect.Field roots = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((java.util.Map<?, ?>) roots.get(null)).clear();
        phone = String.valueOf(9800000000L + ++phones);
        call("auth/login-otp", Map.of("mobile_no", phone));
        token = call("auth/verify-otp", Map.of("mobile_no", phone, "otp", backend.otp(phone))).get("access_token").getAsString();
        ProfileStore.getInstance().prefs.edit().putString("user_token", token).commit();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
    }

    private JsonObject call(String path, Map<String, String> form) throws Exception {
        Request.Builder request = new Request.Builder().url(backend.baseUrl() + path);
        if (token != null) request.header("Authorization", "Bearer " + token);
        if (form != null) {
            FormBody.Builder body = new FormBody.Builder();
            form.forEach(body::add);
            request.post(body.build());
        }
        try (Response response = http.newCall(request.build()).execute()) {
            return new JsonParser().parse(response.body().string()).getAsJsonObject();
        }
    }

    private void settle() throws InterruptedException {
        for (int i = 0; i < 15; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Thread.sleep(60);
        }
    }

    private void open(int destination) throws InterruptedException {
        activity.navController.navigate(destination);
        settle();
    }

    private RecyclerView list(int id) {
        RecyclerView list = activity.findViewById(id);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list;
    }

    private List<String> texts(RecyclerView list, int id) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) texts.add(((TextView) list.getChildAt(i).findViewById(id)).getText().toString());
        return texts;
    }

    private List<String> ids(JsonArray items, String key) {
        List<String> ids = new ArrayList<>();
        for (JsonElement item : items) ids.add(item.getAsJsonObject().get(key).getAsString());
        return ids;
    }

    private boolean jobSheetShown() {
        for (Fragment f : activity.getSupportFragmentManager().getPrimaryNavigationFragment().getChildFragmentManager().getFragments()) {
            if (f instanceof JobDetailBottomSheet) return true;
        }
        return false;
    }

    @Test
    public void savedJobsListUnsaveAndOpen() throws Exception {
        call("jobs/favourite", Map.of("job_id", "101", "is_favourite", "1"));
        call("jobs/favourite", Map.of("job_id", "103", "is_favourite", "1"));
        open(R.id.savedFragment);

        RecyclerView saved = list(R.id.rvJobs);
        assertEquals(List.of("Sales Executive", "Accountant"), texts(saved, R.id.cat_name));

        saved.getChildAt(0).findViewById(R.id.bookmark).performClick();
        settle();
        assertEquals(List.of("Accountant"), texts(list(R.id.rvJobs), R.id.cat_name));
        assertEquals(List.of("103"), ids(call("jobs?pageno=1&is-favourite=1", null).getAsJsonArray("data"), "id"));

        list(R.id.rvJobs).getChildAt(0).performClick();
        settle();
        assertTrue(jobSheetShown());

        list(R.id.rvJobs).getChildAt(0).findViewById(R.id.bookmark).performClick();
        settle();
        View empty = activity.findViewById(R.id.empty_view);
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertEquals(activity.getString(R.string.text_no_saved_job_msg), ((TextView) empty.findViewById(R.id.emptyMessage)).getText().toString());
        assertEquals(0, call("jobs?pageno=1&is-favourite=1", null).getAsJsonArray("data").size());
    }

    @Test
    public void appliedJobsFollowTheStatusChips() throws Exception {
        for (String job : List.of("101", "102", "103")) call("jobs/apply", Map.of("job_id", job));
        backend.setApplicationStatus(phone, "102", "5");
        backend.setApplicationStatus(phone, "103", "3");
        open(R.id.homeFragment);
        open(R.id.appliedFragment);
        assertEquals(3, list(R.id.rvJobs).getChildCount());

        list(R.id.category).getChildAt(2).performClick();
        settle();
        RecyclerView applied = list(R.id.rvJobs);
        assertEquals(List.of("Field Sales Officer"), texts(applied, R.id.cat_name));
        assertEquals(activity.getString(R.string.job_status_rejected_msg), texts(applied, R.id.tvStatusMsg).get(0));

        list(R.id.category).getChildAt(3).performClick();
        settle();
        assertEquals(List.of("Accountant"), texts(list(R.id.rvJobs), R.id.cat_name));
        list(R.id.rvJobs).getChildAt(0).performClick();
        settle();
        assertTrue(jobSheetShown());

        list(R.id.rvJobs).getChildAt(0).findViewById(R.id.cardMoreJobs).performClick();
        settle();
        assertEquals(R.id.homeFragment, activity.navController.getCurrentDestination().getId());
    }

    @Test
    public void notificationsOpenMarkReadAndMarkAll() throws Exception {
        open(R.id.notificationFragment);
        RecyclerView notifications = list(R.id.rvNotifications);
        assertEquals(List.of("Welcome", "New job near you"), texts(notifications, R.id.tvNotificationTitle));

        notifications.getChildAt(1).performClick();
        settle();
        assertTrue(jobSheetShown());
        JsonArray stored = call("notifications", null).getAsJsonArray("data");
        assertEquals(List.of("0", "1"), ids(stored, "is_read"));

        activity.findViewById(R.id.tvMarkAllRead).performClick();
        settle();
        assertEquals(List.of("1", "1"), ids(call("notifications", null).getAsJsonArray("data"), "is_read"));

        list(R.id.rvNotifications).getChildAt(0).performClick();
        settle();
        assertEquals(R.id.profileFragment, activity.navController.getCurrentDestination().getId());
    }
}
