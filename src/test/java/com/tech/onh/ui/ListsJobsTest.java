/*
 * Drives the saved-jobs, applied-jobs and notifications screens inside MainActivity against the
 * stub backend that AppDriver provides. Before each test a fresh phone number signs in, and the
 * activity is built afterwards so it starts already signed in. Tests set up server data with call,
 * open screens directly through the NavController and let the looper settle. They read rows from
 * RecyclerViews laid out tall enough to bind every row. Each on-screen result is checked against
 * the server's own JSON.
 */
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
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.tech.onh.AppDriver;
import com.tech.onh.MainActivity;
import com.tech.onh.R;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Saved jobs, applied jobs and notifications, driven through MainActivity against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ListsJobsTest extends AppDriver {
    /**
     * The counter is static and shared across test instances, so each test signs in with a new
     * number and starts from its own data on the server.
     */
    private static int phones = 0;
    private String phone;

    /** A signed-in user: the token the stand-in gives at OTP verify, kept where the app keeps it. */
    @Before
    public void signIn() throws Exception {
        clearFileProviderRoots();
        // The pre-increment makes the first number 9800000001.
        phone = String.valueOf(9800000000L + ++phones);
        login(phone);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
    }

    private void settle() throws InterruptedException {
        // Fifteen rounds give 3 s of looper time, with real sleeps so replies from the server can
        // arrive.
        for (int i = 0; i < 15; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Thread.sleep(60);
        }
    }

    private void open(int destination) throws InterruptedException {
        activity.navController.navigate(destination);
        settle();
    }

    /**
     * A RecyclerView binds only the rows that fit, so it is measured and laid out 4000 px tall so
     * that every row of these short lists is a child.
     */
    private RecyclerView list(int id) {
        RecyclerView list = activity.findViewById(id);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list;
    }

    private List<String> texts(RecyclerView list, int id) {
        List<String> texts = new ArrayList<>();
        // Children come in on-screen order, so the list follows the adapter order from the top.
        for (int i = 0; i < list.getChildCount(); i++) texts.add(((TextView) list.getChildAt(i).findViewById(id)).getText().toString());
        return texts;
    }

    private List<String> ids(JsonArray items, String key) {
        List<String> ids = new ArrayList<>();
        // Values are read as strings, so numeric fields compare as text such as "1".
        for (JsonElement item : items) ids.add(item.getAsJsonObject().get(key).getAsString());
        return ids;
    }

    private boolean jobSheetShown() {
        for (Fragment f : screens().getFragments()) {
            if (f instanceof JobDetailBottomSheet) return true;
        }
        return false;
    }

    @Test
    public void savedJobsListUnsaveAndOpen() throws Exception {
        call("jobs/favourite", "job_id", "101", "is_favourite", "1");
        call("jobs/favourite", "job_id", "103", "is_favourite", "1");
        open(R.id.savedFragment);

        RecyclerView saved = list(R.id.rvJobs);
        // Jobs 101 and 103 were saved, and they list in that order as these two titles.
        assertEquals(List.of("Sales Executive", "Accountant"), texts(saved, R.id.cat_name));

        saved.getChildAt(0).findViewById(R.id.bookmark).performClick();
        settle();
        assertEquals(List.of("Accountant"), texts(list(R.id.rvJobs), R.id.cat_name));
        // The query asks the server for favourites only, so the unsave is confirmed on the server
        // as well as on screen.
        assertEquals(List.of("103"), ids(json("jobs?pageno=1&is-favourite=1").getAsJsonArray("data"), "id"));

        list(R.id.rvJobs).getChildAt(0).performClick();
        settle();
        assertTrue(jobSheetShown());

        // Unsaving the last job empties the list, and the empty view shows the saved-jobs message.
        list(R.id.rvJobs).getChildAt(0).findViewById(R.id.bookmark).performClick();
        settle();
        View empty = activity.findViewById(R.id.empty_view);
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertEquals(activity.getString(R.string.text_no_saved_job_msg), ((TextView) empty.findViewById(R.id.emptyMessage)).getText().toString());
        assertEquals(0, json("jobs?pageno=1&is-favourite=1").getAsJsonArray("data").size());
    }

    @Test
    public void appliedJobsFollowTheStatusChips() throws Exception {
        for (String job : List.of("101", "102", "103")) call("jobs/apply", "job_id", job);
        // Jobs 102 and 103 get distinct statuses so that each status chip lists a different job.
        backend.setApplicationStatus(phone, "102", "5");
        backend.setApplicationStatus(phone, "103", "3");
        open(R.id.homeFragment);
        open(R.id.appliedFragment);
        // The first chip lists all three applications.
        assertEquals(3, list(R.id.rvJobs).getChildCount());

        // The third chip lists only job 102, which had status 5, and its row carries the rejected
        // message.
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

        // The card on an applied row leads back to the home screen.
        list(R.id.rvJobs).getChildAt(0).findViewById(R.id.cardMoreJobs).performClick();
        settle();
        assertEquals(R.id.homeFragment, activity.navController.getCurrentDestination().getId());
    }

    @Test
    public void notificationsOpenMarkReadAndMarkAll() throws Exception {
        open(R.id.notificationFragment);
        RecyclerView notifications = list(R.id.rvNotifications);
        // The stub server starts each user with these two notifications in this order.
        assertEquals(List.of("Welcome", "New job near you"), texts(notifications, R.id.tvNotificationTitle));

        notifications.getChildAt(1).performClick();
        settle();
        assertTrue(jobSheetShown());
        JsonArray stored = json("notifications").getAsJsonArray("data");
        // Opening the second notification marks only that one as read on the server.
        assertEquals(List.of("0", "1"), ids(stored, "is_read"));

        activity.findViewById(R.id.tvMarkAllRead).performClick();
        settle();
        assertEquals(List.of("1", "1"), ids(json("notifications").getAsJsonArray("data"), "is_read"));

        list(R.id.rvNotifications).getChildAt(0).performClick();
        settle();
        // The first notification opens the profile screen rather than a job sheet.
        assertEquals(R.id.profileFragment, activity.navController.getCurrentDestination().getId());
    }
}
