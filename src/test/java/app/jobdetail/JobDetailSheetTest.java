/*
 * Drives the app under Robolectric against the backend AppDriver starts, checking results in the
 * sheet's views and by asking the backend directly. One test registers in the app, completes a
 * fresher profile, then bookmarks, fills the basic-info popup, applies past an ineligibility alert
 * and tries share, WhatsApp and call. The other signs in with a profile already complete on the
 * server and fails a job's assessment. A content provider registered before each test serves the
 * file the document picker hands back.
 */
package app.jobdetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.OpenableColumns;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.tech.onh.AppDriver;
import com.tech.onh.R;
import com.tech.onh.model.jobs.Data;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** The job sheet against the backend stand-in: detail, bookmark, basic-info popup, ineligible alert, apply, assessment. */
@RunWith(RobolectricTestRunner.class)
public class JobDetailSheetTest extends AppDriver {
    /** The document the picker hands back: a named PDF. */
    public static final class Docs extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] p, String s, String[] a, String o) {
            // Answers every uri with a single row whose display name is the uri's last path
            // segment, so a uri ending in cv.pdf is shown as cv.pdf.
            MatrixCursor c = new MatrixCursor(new String[]{OpenableColumns.DISPLAY_NAME});
            c.addRow(new Object[]{uri.getLastPathSegment()});
            return c;
        }
        /**
         * Ignores uri and mode and writes a fresh temp file with a short PDF header on each call;
         * an IOException is rethrown as FileNotFoundException, the only checked exception this
         * signature allows.
         */
        @Override public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            try {
                File f = File.createTempFile("resume", ".pdf");
                Files.write(f.toPath(), "%PDF-1.4 resume".getBytes());
                return ParcelFileDescriptor.open(f, ParcelFileDescriptor.MODE_READ_ONLY);
            } catch (IOException e) {
                throw new FileNotFoundException(e.getMessage());
            }
        }
        @Override public String getType(Uri uri) { return "application/pdf"; }
        @Override public Uri insert(Uri uri, ContentValues v) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    @Before
    public void documents() {
        // Registers Docs under the test.docs authority so that the uri handed back as the picker's
        // result resolves to this provider.
        Robolectric.setupContentProvider(Docs.class, "test.docs");
    }

    @Test
    public void detailBookmarkAndApply() throws Exception {
        // A user who registers in the app and completes the profile there.
        signInInApp("9000000010");
        waitFor(() -> at(R.id.personalDetailsFragment));
        completeProfileAsFresher();
        JobDetailBottomSheet sheet = open("Field Sales Officer");
        assertEquals("Field Sales Officer", sheet.binding.tvJobTitle.getText().toString());
        assertEquals("Bright Foods", sheet.binding.tvCompanyName.getText().toString());

        // Each click toggles the favourite flag. The test waits on the sheet's reloaded detail,
        // then checks the server's favourites list for job 102 both ways, so a click that changed
        // only the icon would fail.
        sheet.binding.bookmark.performClick();
        waitFor(() -> "1".equals(sheet.jobDetail.is_favourite()));
        assertTrue(call("jobs?is-favourite=1").contains("\"102\""));
        sheet.binding.bookmark.performClick();
        waitFor(() -> "0".equals(sheet.jobDetail.is_favourite()));
        assertTrue(!call("jobs?is-favourite=1").contains("\"102\""));

        // Basic details not given yet: the basic-info popup opens, and saving it empty names the first missing field.
        sheet.binding.tvApply.performClick();
        idle();
        JobApplyBasicInfoFragment popup = (JobApplyBasicInfoFragment) activity.getSupportFragmentManager().findFragmentByTag("BasicDetails");
        assertNotNull(popup);
        popup.binding.llSave.performClick();
        assertEquals("Please select Language", ShadowToast.getTextOfLatestToast());

        // Language, education from the selector, a résumé from the document picker, then save.
        waitFor(() -> popup.binding.rvLanguages.getChildCount() > 1);
        // Row 1 is tapped, which is why the wait needs more than one row; the profile check below
        // then expects languages to read 2.
        popup.binding.rvLanguages.getChildAt(1).performClick();
        popup.binding.llMaxQualification.performClick();
        idle();
        Fragment selector = activity.getSupportFragmentManager().findFragmentByTag("Selector");
        // The selector's confirm is tapped with no row chosen; the field then reads 10th Pass,
        // stored in the profile as qualification 1.
        selector.getView().findViewById(R.id.btnNext).performClick();
        idle();
        assertEquals("10th Pass", popup.binding.etMaxQualification.getText().toString());
        popup.binding.llResume.performClick();
        // The résumé row starts an activity for result; the test takes that intent and answers it
        // as the picker would, with a Docs uri, so the file's name and bytes come from the
        // provider above.
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://test.docs/cv.pdf")));
        assertEquals("cv.pdf", popup.binding.tvResume.getText().toString());
        popup.binding.llSave.performClick();
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("BasicDetails") == null);
        String profile = call("profile");
        assertTrue(profile.contains("\"qualification\":\"1\"") && profile.contains("\"languages\":\"2\"") && profile.contains("/files/"));

        // The sheet reloads with the saved education, which this job finds too low: apply anyway.
        waitFor(() -> !sheet.jobDetail.getIneligible_block_reasons().isEmpty());
        sheet.binding.tvApply.performClick();
        // dialogWith runs before idle, so the alert must already be showing right after the click;
        // the idle then lets the reasons list bind its first row.
        Dialog alert = dialogWith(R.id.rvReasons);
        idle();
        assertEquals("This job needs 12th Pass", ((TextView) ((RecyclerView) alert.findViewById(R.id.rvReasons))
                .getChildAt(0).findViewById(R.id.tvMessage)).getText().toString());
        // Apply anyway goes through despite the reasons: the applied label turning visible, a
        // dialog holding cardWhatsApp and the server's applied list all confirm it.
        alert.findViewById(R.id.btnApplyAnyway).performClick();
        waitFor(() -> sheet.binding.tvApplied.getVisibility() == View.VISIBLE);
        assertNotNull(dialogWith(R.id.cardWhatsApp));
        assertTrue(call("jobs?is-applied=1").contains("\"102\""));

        // Share sends the job's link; WhatsApp (offered once applied) opens the job's WhatsApp chat.
        sheet.binding.share.performClick();
        assertEquals("https://jobs.example/job", shadowOf(activity).getNextStartedActivity().getStringExtra(Intent.EXTRA_TEXT));
        sheet.binding.cardWhatsApp.performClick();
        assertEquals("https://api.whatsapp.com/send?phone=9000000000", shadowOf(activity).getNextStartedActivity().getDataString());

        // Call asks for the permission: denied, it is not asked again at once; granted, the call goes out, or the HR
        // hours are shown outside them.
        while (shadowOf(activity).getNextStartedActivity() != null) idle();
        if (shadowOf(activity).getLastRequestedPermission() != null) answer(shadowOf(activity).getLastRequestedPermission(), PackageManager.PERMISSION_DENIED);
        sheet.binding.cardCall.performClick();
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        assertEquals(Manifest.permission.CALL_PHONE, asked.requestedPermissions[0]);
        answer(asked, PackageManager.PERMISSION_DENIED);
        assertSame(asked, shadowOf(activity).getLastRequestedPermission());
        sheet.binding.cardCall.performClick();
        // The shadow grant makes checkSelfPermission report the permission as granted; the answer
        // alone only delivers the result callback.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        answer(shadowOf(activity).getLastRequestedPermission(), PackageManager.PERMISSION_GRANTED);
        idle();
        Intent placed = shadowOf(activity).getNextStartedActivity();
        // Because && binds tighter than ||, the first half needs both a started intent and
        // ACTION_CALL; the hours dialog alone also passes.
        assertTrue(placed != null && Intent.ACTION_CALL.equals(placed.getAction()) || dialogWith(R.id.tv_pref_time) != null);
        // A job without calling hours shows the alert without them.
        JsonObject noHours = new Gson().toJsonTree(sheet.jobDetail).getAsJsonObject();
        noHours.remove("calling_time_start");
        sheet.jobDetail = new Gson().fromJson(noHours, Data.class);
        if (dialogWith(R.id.tv_pref_time) != null) dialogWith(R.id.tv_pref_time).dismiss();
        sheet.binding.cardCall.performClick();
        assertEquals("", ((TextView) dialogWith(R.id.tv_pref_time).findViewById(R.id.tv_pref_time)).getText().toString());
    }

    @Test
    public void completeAtSignInGoesOnToQuestionsAndAFailedAssessmentBlocksTheJob() throws Exception {
        // Signs in over HTTP and stores name, email, birth date and experience type on the server
        // before the app starts, so the in-app sign-in finds a complete profile and lands on home.
        login("9000000011");
        call("profile", "full_name", "Ravi Shah", "email_address", "ravi@example.com", "dob", "1995-01-02", "experience_type", "221");
        signInInApp("9000000011");
        waitFor(() -> at(R.id.homeFragment));
        JobDetailBottomSheet quiz = open("Sales Executive");
        quiz.binding.tvApply.performClick();
        idle();
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("BasicDetails"));
        Dialog questions = dialogWith(R.id.viewPager);
        View next = questions.findViewById(R.id.btnNext);
        next.performClick();
        assertEquals("Please answer the questions", ShadowToast.getTextOfLatestToast());
        pickOption(questions, 1);
        next.performClick();
        idle();
        // One option is picked on each of the two pages; after next moves on, the button reads as
        // submit, marking the last page.
        pickOption(questions, 1);
        assertEquals(activity.getString(R.string.text_submit), ((TextView) next).getText().toString());
        next.performClick();
        // The failure dialog is found by its llBack view and checked by its title; its back tap
        // leaves the job blocked by the assessment and job 101 absent from the applied list.
        waitFor(() -> dialogWith(R.id.llBack) != null);
        assertEquals(activity.getString(R.string.text_nooo), ((TextView) dialogWith(R.id.llBack).findViewById(R.id.tvTitle)).getText().toString());
        dialogWith(R.id.llBack).findViewById(R.id.llBack).performClick();
        waitFor(() -> quiz.jobDetail.getAssessment_block());
        assertTrue(!call("jobs?is-applied=1").contains("\"101\""));
    }

    /** Answers the permission request as the system does once the user has chosen. */
    private void answer(ShadowActivity.PermissionsRequest asked, int result) {
        // Builds the result intent the platform delivers, with the asked permissions and a single
        // result code, and passes it with the request code by reflection to Activity's hidden
        // dispatchRequestPermissionsResult, which runs onRequestPermissionsResult.
        Intent answer = new Intent().putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", asked.requestedPermissions)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[]{result});
        ReflectionHelpers.callInstanceMethod(Activity.class, activity, "dispatchRequestPermissionsResult",
                ReflectionHelpers.ClassParameter.from(int.class, asked.requestCode), ReflectionHelpers.ClassParameter.from(Intent.class, answer));
    }

    /**
     * Searches shown dialogs newest first and returns the first one still showing that contains
     * the id, or null, so an earlier dismissed dialog with the same view is skipped.
     */
    private Dialog dialogWith(int id) {
        for (int i = ShadowDialog.getShownDialogs().size() - 1; i >= 0; i--) {
            Dialog d = ShadowDialog.getShownDialogs().get(i);
            if (d.isShowing() && d.findViewById(id) != null) return d;
        }
        return null;
    }

    private void pickOption(Dialog dialog, int index) {
        com.tech.onh.utils.DynamicHeightViewPager pager = dialog.findViewById(R.id.viewPager);
        View page = pager.getChildAt(pager.getCurrentItem());
        RecyclerView options = page.findViewById(R.id.rvOptions);
        // Measuring and laying out the list by hand in a 1000 by 1000 box gives it child rows to
        // click inside a dialog the test has not laid out.
        options.measure(0, 0);
        options.layout(0, 0, 1000, 1000);
        options.getChildAt(index).performClick();
    }

    /** Taps the job's row in the home list, as a user opens a job. */
    private JobDetailBottomSheet open(String title) throws Exception {
        FragmentManager fm = screens();
        // Dismisses any sheet left from an earlier open, so the JobDetail tag looked up after the
        // tap belongs to the new sheet.
        for (Fragment f : fm.getFragments()) if (f instanceof JobDetailBottomSheet) ((JobDetailBottomSheet) f).dismiss();
        idle();
        waitFor(() -> row(title) != null);
        row(title).performClick();
        idle();
        JobDetailBottomSheet sheet = (JobDetailBottomSheet) fm.findFragmentByTag("JobDetail");
        // The sheet exists right after idle, but its detail comes from the server later, so the
        // wait is on the loaded title matching.
        waitFor(() -> sheet.jobDetail != null && title.equals(sheet.jobDetail.getJob_title()));
        return sheet;
    }

    private View row(String title) {
        RecyclerView list = activity.findViewById(R.id.job_list);
        if (list != null) for (int i = 0; i < list.getChildCount(); i++) if (hasText(list.getChildAt(i), title)) return list.getChildAt(i);
        return null;
    }

    private static boolean hasText(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return true;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (hasText(((ViewGroup) v).getChildAt(i), text)) return true;
        return false;
    }
}
