/*
 * Exercises the categories and skills screens through MainActivity against the stub backend that
 * AppDriver provides. One test goes from home's empty search to the categories screen. It picks
 * categories with skills and experience, drops one, saves and checks the server's profile, then
 * reopens the screen to see the saved choice. The other test keeps a profile in ProfileStore and
 * checks that the fresher and experienced screens still show its chips after a trip to the
 * categories screen and back. Helpers find the current screen through the nav host's primary
 * fragment and find rows by their title text.
 */
package com.tech.onh.ui.categories;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.FragmentNavigator;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.tech.onh.AppDriver;
import com.tech.onh.MainActivity;
import com.tech.onh.R;
import com.tech.onh.model.profile.Response;

import app.ui.helper.ProfileStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Categories and skills from home's empty state, through the screens, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class CategoriesSkillsTest extends AppDriver {
    @Test
    public void picksCategoriesWithSkillsAndExperienceAndSavesThemFromHome() throws Exception {
        login("9876500042");
        // The server profile is filled in but has no categories, so the categories screen starts
        // with nothing picked.
        call("profile", "full_name", "Ravi Shah", "email_address", "ravi@example.com",
                "dob", "1995-01-02", "gender", "201", "city", "11", "area", "111", "experience_type", "222");
        // No profile in the session yet: home fetches it.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        NavController nav = Navigation.findNavController(activity, R.id.nav_host_fragment);
        // The test waits for the start screen to settle before jumping to home, so the splash's
        // own navigation cannot override the jump.
        waitFor(() -> nav.getCurrentDestination().getId() == R.id.firstScreenFragment);
        nav.navigate(R.id.homeFragment);
        // Home's first page has ten jobs; a search with no match then shows the empty message,
        // whose tap opens the categories screen.
        waitFor(() -> rows(R.id.job_list) == 10);
        EditText box = activity.findViewById(R.id.search_here);
        box.setText("no such job");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> activity.findViewById(R.id.emptyMessage).isShown());
        activity.findViewById(R.id.emptyMessage).performClick();

        waitFor(() -> rows(R.id.rvCategory) == 3);
        // The counter reads as picked categories over a maximum of four.
        assertEquals("0/4", text(R.id.tvSelectedCount));
        ((EditText) activity.findViewById(R.id.search_here)).setText(" acc ");
        // A query with padding spaces still narrows the three categories to one, then clearing it
        // restores all three.
        waitFor(() -> rows(R.id.rvCategory) == 1);
        ((EditText) activity.findViewById(R.id.search_here)).setText("");
        waitFor(() -> rows(R.id.rvCategory) == 3);

        pick("Sales", "Negotiation", "Cold Calling");
        assertEquals("1/4", text(R.id.tvSelectedCount));
        pick("Accounts", "GST");
        assertEquals("2/4", text(R.id.tvSelectedCount));
        // Tapping the check on a picked row unpicks it, which drops the counter back to 1/4.
        row(R.id.rvCategory, "Sales").findViewById(R.id.check).performClick();
        waitFor(() -> text(R.id.tvSelectedCount).equals("1/4"));

        activity.findViewById(R.id.btnNext).performClick();
        // Next saves to the server; only Accounts is still picked, so exactly one category is
        // stored.
        waitFor(() -> profile().getAsJsonArray("categories").size() == 1);
        JsonObject saved = profile().getAsJsonArray("categories").get(0).getAsJsonObject();
        assertEquals("7", saved.get("id").getAsString());
        assertEquals("4", saved.get("key_skills").getAsString());
        assertTrue(saved.get("experience_year_text").getAsString().endsWith("Years"));
        assertEquals(R.id.homeFragment, nav.getCurrentDestination().getId());

        // Opened again, the screen shows the saved category as picked.
        waitFor(() -> ProfileStore.getInstance().getProfile().getCategories().size() == 1);
        nav.navigate(R.id.categoriesFragment);
        waitFor(() -> rows(R.id.rvCategory) == 3);
        assertEquals("1/4", text(R.id.tvSelectedCount));
    }

    /** The fresher and experienced screens show the profile's categories, also after a visit to the categories screen. */
    @Test
    public void profileCategoriesStayShownAfterVisitingTheCategoriesScreen() throws Exception {
        login("9876500043");
        // The categories value is sent as a JSON string holding one category with one skill.
        call("profile", "categories", "[{\"category_id\":5,\"key_skills\":[1]}]");
        // The server's profile is copied into the local store so the activity starts with one
        // category already known.
        ProfileStore.getInstance().saveProfile(new Gson().fromJson(profile(), Response.class));
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        NavController nav = Navigation.findNavController(activity, R.id.nav_host_fragment);
        waitFor(() -> at(R.id.firstScreenFragment));
        for (int screen : new int[] {R.id.fresherFragment, R.id.experiencedFragment}) {
            nav.navigate(screen);
            // Each screen must first show exactly one chip before the trip to the categories
            // screen.
            waitFor(() -> shown(nav, screen) && chips() == 1);
            current().requireView().findViewById(R.id.etCategory).performClick();
            waitFor(() -> shown(nav, R.id.categoriesFragment));
            nav.navigateUp();
            waitFor(() -> shown(nav, screen));
            // An extra idle lets any late update land before the count is checked again.
            idle();
            assertEquals(1, chips());
        }
    }

    /** The destination is current and its fragment's view is up. */
    private boolean shown(NavController nav, int destination) {
        // The class-name check excludes the previous screen's fragment, which can still be primary
        // right after navigate or navigateUp.
        return at(destination) && current() != null && current().getView() != null
                && current().getClass().getName().equals(((FragmentNavigator.Destination) nav.getCurrentDestination()).getClassName());
    }

    /** The category chips the screen shows, -1 before it shows any list. */
    private int chips() {
        RecyclerView list = current().requireView().findViewById(R.id.rvCategories);
        return list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    /** Opens a category, meets the skills screen's checks, picks the experience and the skills, confirms. */
    private void pick(String category, String... skills) throws Exception {
        // On the skills screen the rows reuse the rvCategory id, so the wait below also needs
        // SkillsFragment to be current.
        row(R.id.rvCategory, category).findViewById(R.id.container).performClick();
        waitFor(() -> rows(R.id.rvCategory) > 0 && current() instanceof SkillsFragment);
        assertEquals(category, text(R.id.tvCategoryName));
        // Confirming without experience and again without skills each shows a validation toast,
        // and the test checks both.
        activity.findViewById(R.id.btnConfirm).performClick();
        assertEquals("Please select experience", ShadowToast.getTextOfLatestToast());
        activity.findViewById(R.id.etExperience).performClick();
        // The experience picker is a sheet tagged "Selector" in the skills screen's parent
        // fragment manager, and its dialog exists only after it is shown.
        waitFor(() -> current().getParentFragmentManager().findFragmentByTag("Selector") != null);
        DialogFragment sheet = (DialogFragment) current().getParentFragmentManager().findFragmentByTag("Selector");
        waitFor(() -> sheet.getDialog() != null);
        // Next on the sheet accepts its default choice, which fills the experience field.
        sheet.getDialog().findViewById(R.id.btnNext).performClick();
        waitFor(() -> !text(R.id.etExperience).isEmpty());
        activity.findViewById(R.id.btnConfirm).performClick();
        assertEquals("Please select at least one skill", ShadowToast.getTextOfLatestToast());
        for (String skill : skills) {
            row(R.id.rvCategory, skill).performClick();
            idle();
        }
        activity.findViewById(R.id.btnConfirm).performClick();
        // Confirming returns to the categories screen, which shows its three rows again.
        waitFor(() -> current() instanceof CategoriesFragment && rows(R.id.rvCategory) == 3);
    }

    private Fragment current() {
        // This is the screen fragment that the nav host currently shows.
        return screens().getPrimaryNavigationFragment();
    }

    private View row(int list, String title) {
        RecyclerView view = activity.findViewById(list);
        for (int i = 0; i < view.getChildCount(); i++) {
            // The title view differs by screen: tvTitle on skills rows, name on category rows.
            // Only rows that are laid out are searched, and no match fails the test with the title
            // in the message.
            TextView name = view.getChildAt(i).findViewById(current() instanceof SkillsFragment ? R.id.tvTitle : R.id.name);
            if (name.getText().toString().equals(title)) return view.getChildAt(i);
        }
        throw new AssertionError("no row " + title);
    }
}
