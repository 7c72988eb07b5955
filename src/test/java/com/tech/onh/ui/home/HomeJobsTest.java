/*
 * Drives the home screen end to end under Robolectric, through views only. Before each test a new
 * user logs in and posts a full profile through the AppDriver helpers. MainActivity is then built,
 * and the test waits for the first screen before navigating to home and waiting for all three
 * lists to load. The tests then scroll, search, bookmark and use the filter sheet. They check what
 * the lists show and what ProfileStore's preferences or the backend's favourites hold afterwards.
 */
package com.tech.onh.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.tech.onh.AppDriver;
import com.tech.onh.MainActivity;
import com.tech.onh.R;

import app.ui.helper.ProfileStore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** Home and filter from the app's start, through the screens, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest extends AppDriver {
    /**
     * The activity's navigation controller, set in openHome; the tests read and change its current
     * destination.
     */
    private NavController nav;

    /** A signed-in user with a complete profile, on home. */
    @Before
    public void openHome() throws Exception {
        clearFileProviderRoots();
        // Gives a ten-digit number from "9876610000" to "9876699998" because (int)(r * 89999) runs
        // from 0 to 89998. With r = 0.5 the number is "9876654999", so each run most likely gets a
        // new user.
        login("98766" + (10000 + (int) (Math.random() * 89999)));
        // The profile is posted before the activity is built, so home opens with it complete;
        // categories is a JSON string holding two category entries with one key skill each.
        call("profile", "full_name", "Ravi Shah", "email_address", "ravi@example.com", "dob", "1995-01-02", "gender", "201",
                "city", "11", "area", "111", "experience_type", "221",
                "categories", "[{\"category_id\":5,\"key_skills\":[1]}, {\"category_id\":7,\"key_skills\":[3]}]");
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        nav = Navigation.findNavController(activity, R.id.nav_host_fragment);
        // Home is only navigated to once the start destination has been reached.
        waitFor(() -> nav.getCurrentDestination().getId() == R.id.firstScreenFragment);
        nav.navigate(R.id.homeFragment);
        // The state every later count in this class starts from: a first page of 10 jobs, 2
        // trending jobs and 3 categories.
        waitFor(() -> rows(R.id.job_list) == 10 && rows(R.id.rvTrendingJobs) == 2 && rows(R.id.category) == 3);
    }

    @Test
    public void homeListsPagesSearchesSavesAndFollowsTheFilter() throws Exception {
        assertEquals("Ravi Shah", text(R.id.titles));
        ProfileStore store = ProfileStore.getInstance();
        // Reads the saved profile settings straight from the shared preferences.
        assertTrue(store.prefs.getString(store.profileSettingKey, "").contains("Work From Home"));

        NestedScrollView scroll = activity.findViewById(R.id.scrollView);
        // The scroll sits inside the condition, so each check scrolls to the bottom again.
        // dispatchOnScrollChanged is called by reflection so scroll listeners on the view tree
        // observer hear it. The wait ends at 12 rows, the first page of 10 plus 2.
        waitFor(() -> {
            scroll.scrollTo(0, scroll.getChildAt(0).getBottom());
            ReflectionHelpers.callInstanceMethod(scroll.getViewTreeObserver(), "dispatchOnScrollChanged");
            return rows(R.id.job_list) == 12;
        });

        // Searching narrows the list to two rows, and the first of them has the searched category.
        search("Accountant");
        waitFor(() -> rows(R.id.job_list) == 2);
        assertEquals("Accountant", rowText(0, R.id.cat_name));
        // Bookmarking the first result sends it to the backend, which then lists one favourite
        // with id 103.
        list().findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.bookmark).performClick();
        waitFor(() -> favourites().size() == 1);
        assertEquals("103", favourites().get(0).getAsJsonObject().get("id").getAsString());
        ((EditText) activity.findViewById(R.id.search_here)).setText("");
        // Emptying the box with no search action brings back the first page of 10.
        waitFor(() -> rows(R.id.job_list) == 10);

        // The filter sheet lists three job types; the test picks the ones at positions 1 and 2,
        // idling between the two clicks.
        click(R.id.cardFilter);
        waitFor(() -> rows(R.id.jobTypeList) == 3);
        ((RecyclerView) activity.findViewById(R.id.jobTypeList)).findViewHolderForAdapterPosition(1).itemView.performClick();
        idle();
        ((RecyclerView) activity.findViewById(R.id.jobTypeList)).findViewHolderForAdapterPosition(2).itemView.performClick();
        click(R.id.btnApply);
        waitFor(() -> rows(R.id.job_list) == 2);
        // Compared as sets, so the order of the two rows doesn't matter.
        assertEquals(java.util.Set.of("Delivery Partner", "Telecaller"), java.util.Set.of(rowText(0, R.id.cat_name), rowText(1, R.id.cat_name)));
        // The saved filter string holds both picked type names.
        assertTrue(store.prefs.getString(store.filterJobTypesKey, "").contains("Part Time"));
        assertTrue(store.prefs.getString(store.filterJobTypesKey, "").contains("Work From Home"));

        click(R.id.cardFilter);
        waitFor(() -> rows(R.id.jobTypeList) == 3);
        // btnAction clears the picks. Applying then restores 10 rows and saves an empty string
        // rather than removing the key, since a missing key would return the null default.
        click(R.id.btnAction);
        click(R.id.btnApply);
        waitFor(() -> rows(R.id.job_list) == 10);
        assertEquals("", store.prefs.getString(store.filterJobTypesKey, null));
    }

    @Test
    public void bellAvatarAndEmptyStateAndTheAreaNeedsACity() throws Exception {
        // The bell opens notifications and the avatar opens the profile; going up each time
        // reloads home's first page.
        click(R.id.notification_layout);
        assertEquals(R.id.notificationFragment, nav.getCurrentDestination().getId());
        nav.navigateUp();
        waitFor(() -> rows(R.id.job_list) == 10);
        click(R.id.edit_profile);
        assertEquals(R.id.profileFragment, nav.getCurrentDestination().getId());
        nav.navigateUp();
        waitFor(() -> rows(R.id.job_list) == 10);
        // Home's first page came three times: reaching the end still asks for one next page.
        HomeFragmentNew home = (HomeFragmentNew) screens().getPrimaryNavigationFragment();
        NestedScrollView scroll = activity.findViewById(R.id.scrollView);
        idle(6); // home's delayed refresh, 500 ms after it shows
        // Tries up to 50 times and stops as soon as pageNo leaves 1. Getting exactly 2 shows that
        // one bottom reach asks for only one next page, even though the first page loaded three
        // times.
        for (int i = 0; i < 50 && home.pageNo == 1; i++) {
            scroll.scrollTo(0, scroll.getChildAt(0).getBottom());
            ReflectionHelpers.callInstanceMethod(scroll.getViewTreeObserver(), "dispatchOnScrollChanged");
            idle();
        }
        assertEquals(2, home.pageNo);
        waitFor(() -> rows(R.id.job_list) == 12);

        // A search with no match shows the empty view with the no-jobs message and hides the list.
        search("Astronaut");
        waitFor(() -> activity.findViewById(R.id.empty_view).getVisibility() == View.VISIBLE);
        assertEquals(activity.getString(R.string.text_no_jobs_msg), text(R.id.emptyMessage));
        assertFalse(list().isShown());

        // In the filter, the area field refuses to open while no city is chosen and shows a toast
        // instead.
        click(R.id.cardFilter);
        waitFor(() -> activity.findViewById(R.id.areaInput) != null);
        click(R.id.areaInput);
        assertEquals("Please select City", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Fires the keyboard's search action after typing, then idles so the request and its result
     * are handled.
     */
    private void search(String query) {
        EditText box = activity.findViewById(R.id.search_here);
        box.setText(query);
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idle();
    }

    /**
     * Asks the backend for page 1 of favourite jobs and returns its data array.
     */
    private JsonArray favourites() {
        return json("jobs?pageno=1&is-favourite=1").getAsJsonArray("data");
    }

    private RecyclerView list() {
        return activity.findViewById(R.id.job_list);
    }

    /**
     * Returns "" while the row isn't bound yet, so polling conditions can call it before the list
     * fills.
     */
    private String rowText(int position, int id) {
        RecyclerView.ViewHolder row = list().findViewHolderForAdapterPosition(position);
        return row == null ? "" : ((TextView) row.itemView.findViewById(id)).getText().toString();
    }
}
