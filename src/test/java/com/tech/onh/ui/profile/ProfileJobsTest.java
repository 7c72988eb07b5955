/*
 * Drives the profile screen end to end under Robolectric with native graphics. Before each test a
 * new user logs in and posts a profile, then MainActivity is built and navigated to the profile
 * screen once the name shows. Tests edit fields, answer bottom-sheet selectors and system pickers,
 * and confirm dialogs through the helpers at the end. They then read the saved profile back from
 * the backend through profile(). The sheet helpers find the dialog on top among the activity's
 * fragments. answer() replies to the activity result the screen asked for.
 */
package com.tech.onh.ui.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.NumberPicker;

import androidx.core.content.FileProvider;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.google.gson.JsonObject;
import com.tech.onh.AppDriver;
import com.tech.onh.MainActivity;
import com.tech.onh.R;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** The profile jobs from the app's start, through the screens, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProfileJobsTest extends AppDriver {

    /** A signed-in user with a complete profile, on the profile screen (home's avatar opens it). */
    @Before
    public void openProfile() throws Exception {
        // Ten digits from "9876510000" to "9876599998", so each run most likely has a new user.
        login("98765" + (10000 + (int) (Math.random() * 89999)));
        call("profile", "full_name", "Asha Rao", "email_address", "asha@example.com", "dob", "1996-03-04", "gender", "202",
                "city", "11", "area", "111", "experience_type", "222", "qualification", "2");
        // Called here, after the backend calls and before the activity is built.
        clearFileProviderRoots();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        NavController nav = Navigation.findNavController(activity, R.id.nav_host_fragment);
        waitFor(() -> nav.getCurrentDestination().getId() == R.id.firstScreenFragment);
        nav.navigate(R.id.profileFragment);
        // The screen has loaded the profile once the posted full name shows.
        waitFor(() -> "Asha Rao".contentEquals(text(R.id.fullName)));
    }

    @Test
    public void profileShowsAndSavesTypedFieldsAndPicks() throws Exception {
        assertEquals("asha@example.com", text(R.id.tvEmail));
        type(R.id.etInstituteName, "City College");
        type(R.id.etAboutMe, "Night-shift packer");
        // Confirming the sheet's shown choice picks "1 - 2 Lakh", which is saved as "1".
        click(R.id.etExpectedCTC);
        pickInSheet();
        assertEquals("1 - 2 Lakh", text(R.id.etExpectedCTC));
        // The qualification sheet needs a second confirmation through llProceed. The choice shows
        // as "10th Pass" and is saved as "1".
        click(R.id.etMaxQualification);
        pickInSheet();
        confirm(R.id.llProceed);
        assertEquals("10th Pass", text(R.id.etMaxQualification));
        // Saving asks for confirmation first; the toast means the backend accepted it.
        click(R.id.btnAction);
        confirm(R.id.btnPositive);
        waitFor(() -> "Profile updated successfully".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject profile = profile();
        assertEquals("City College", profile.get("college").getAsString());
        assertEquals("Night-shift packer", profile.get("about_me").getAsString());
        assertEquals("1", profile.get("expected_ctc").getAsString());
        assertEquals("1", profile.get("qualification").getAsString());
    }

    @Test
    public void photoFromCameraThenGalleryIsUploaded() throws Exception {
        // Both permissions are granted beforehand, so the camera and gallery intents start without
        // a prompt.
        shadowOf(activity.getApplication()).grantPermissions("android.permission.CAMERA", "android.permission.READ_MEDIA_IMAGES");
        click(R.id.editProfile);
        confirm(R.id.llCamera);
        // The camera answers with no data; the photo comes from the file answer() writes at the
        // requested output location.
        answer(null);
        waitFor(() -> profile().get("profile_photo").getAsString().startsWith("http"));
        String cameraPhoto = profile().get("profile_photo").getAsString();
        // A .png file holding text; choosing it from the gallery leaves the uploaded photo as it
        // was.
        File notAnImage = new File(activity.getCacheDir(), "note.png");
        java.nio.file.Files.write(notAnImage.toPath(), "not an image".getBytes());
        click(R.id.editProfile);
        confirm(R.id.llGallery);
        answer(uri(notAnImage));
        assertEquals(cameraPhoto, profile().get("profile_photo").getAsString());
        click(R.id.editProfile);
        confirm(R.id.llGallery);
        // A real 40 by 40 PNG replaces the camera photo.
        answer(uri(png(new File(activity.getCacheDir(), "gallery.png"))));
        waitFor(() -> !profile().get("profile_photo").getAsString().equals(cameraPhoto));
    }

    @Test
    public void pickedResumeIsUploadedOnSave() throws Exception {
        // The content starts with a PDF header and includes non-ASCII characters, written with the
        // default charset.
        File cv = new File(activity.getCacheDir(), "cv.pdf");
        try (FileOutputStream out = new FileOutputStream(cv)) {
            out.write("%PDF-1.4 résumé".getBytes());
        }
        // The picked resume is only uploaded on save, and the backend keeps the file name at the
        // end of its URL.
        click(R.id.etResume);
        answer(uri(cv));
        click(R.id.btnAction);
        confirm(R.id.btnPositive);
        waitFor(() -> profile().get("resume").getAsString().endsWith("cv.pdf"));
    }

    @Test
    public void editProfileChecksSavesAndAsksBeforeLeaving() throws Exception {
        click(R.id.tvEditProfile);
        // Saving with an empty name is stopped with a toast and nothing is sent.
        type(R.id.etName, "");
        click(R.id.btnAction);
        confirm(R.id.btnPositive);
        assertEquals("Please enter Full name", ShadowToast.getTextOfLatestToast());
        type(R.id.etName, "Asha K Rao");
        click(R.id.etCity);
        // A search typed and cleared again leaves every city to scroll through.
        sheet().<EditText>findViewById(R.id.etSearch).setText("S");
        sheet().<EditText>findViewById(R.id.etSearch).setText("");
        NumberPicker cities = sheet().findViewById(R.id.numberPicker);
        ((NumberPicker.OnValueChangeListener) ReflectionHelpers.getField(cities, "mOnValueChangeListener")).onValueChange(cities, 1, 2);
        sheet().<EditText>findViewById(R.id.etSearch).setText("Sur");
        pickInSheet();
        click(R.id.etArea);
        pickInSheet();
        click(R.id.etDOB);
        // DatePicker months start at 0, so month 4 is May and the field shows "1995-05-12".
        sheet().<DatePicker>findViewById(R.id.datePicker).updateDate(1995, 4, 12);
        pickInSheet();
        click(R.id.etExperience);
        pickInSheet();
        click(R.id.etDesignation);
        // A designation not in the list is added through ivAdd and llAdd. It is saved as
        // current_designation_other and then appears in the designations list.
        sheet().<EditText>findViewById(R.id.etSearch).setText("Forklift Driver");
        sheet().findViewById(R.id.ivAdd).performClick();
        confirm(R.id.llAdd);
        assertEquals("Forklift Driver", text(R.id.etDesignation));
        assertEquals("Adajan", text(R.id.etArea));
        assertEquals("1995-05-12", text(R.id.etDOB));
        click(R.id.btnAction);
        confirm(R.id.btnPositive);
        waitFor(() -> "Asha K Rao".contentEquals(text(R.id.fullName)));
        JsonObject profile = profile();
        assertEquals("12", profile.get("city_id").getAsString());
        assertEquals("121", profile.get("area_id").getAsString());
        assertEquals("1995-05-12", profile.get("dob").getAsString());
        assertEquals("Forklift Driver", profile.get("current_designation_other").getAsString());
        assertTrue(call("designations").contains("Forklift Driver"));

        click(R.id.tvEditProfile);
        type(R.id.etEmail, "not.saved@example.com");
        // Leaving with unsaved edits opens a dialog. btnNegative leaves without saving, so the
        // backend keeps the name and email from the last save.
        activity.getOnBackPressedDispatcher().onBackPressed();
        idle();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        confirm(R.id.btnNegative);
        waitFor(() -> activity.findViewById(R.id.fullName) != null);
        assertEquals("Asha K Rao", profile().get("full_name").getAsString());
        assertEquals("asha@example.com", profile().get("email_address").getAsString());
    }

    /**
     * Encodes a blank 40 by 40 ARGB bitmap as PNG at quality 100 into the file and returns the
     * same file.
     */
    private File png(File file) throws Exception {
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    private Uri uri(File file) {
        // The file must lie under a root this authority's provider is configured for, or
        // getUriForFile throws.
        return FileProvider.getUriForFile(activity, "com.tech.onh.FileProvider", file);
    }

    /** Answers the picker or camera the screen started, as the user would (the camera writes its photo where asked). */
    private void answer(Uri picked) throws Exception {
        // Takes the next intent the screen started for a result.
        Intent started = shadowOf(activity).getNextStartedActivityForResult().intent;
        // Only a camera intent carries EXTRA_OUTPUT. For it, a PNG is written in the files
        // directory under that URI's last path segment, where the screen will read it.
        Uri photo = started.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        if (photo != null) png(new File(activity.getFilesDir(), photo.getLastPathSegment()));
        // A null pick returns a result with no data intent, as a camera does; otherwise the URI is
        // sent as the data.
        shadowOf(activity).receiveResult(started, Activity.RESULT_OK, picked == null ? null : new Intent().setData(picked));
        idle();
    }

    /** The selector or date sheet on top, once its choices are loaded. */
    private Dialog sheet() throws Exception {
        // Polls until a dialog is showing with either a date picker or a number picker whose
        // choices are filled. It then looks the dialog up again to return it.
        waitFor(() -> {
            Dialog sheet = openSheet();
            NumberPicker picker = sheet == null ? null : sheet.findViewById(R.id.numberPicker);
            return sheet != null && (sheet.findViewById(R.id.datePicker) != null || picker != null && picker.getDisplayedValues() != null);
        });
        return openSheet();
    }

    private Dialog openSheet() {
        // Keeps the last dialog fragment with a dialog in the fragment list, or null if there is
        // none.
        Dialog open = null;
        for (Fragment f : screens().getFragments())
            if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null) open = ((DialogFragment) f).getDialog();
        return open;
    }

    /** Confirms the sheet on top with what it shows. */
    private void pickInSheet() throws Exception {
        // Confirms whatever the sheet shows, then idles so the pick reaches the screen.
        sheet().findViewById(R.id.btnNext).performClick();
        idle();
    }

    /**
     * Idles first so the dialog is showing, clicks inside the latest dialog, then idles so the
     * click's effects are handled.
     */
    private void confirm(int id) {
        idle();
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
        idle();
    }

    /**
     * Sets the text directly; no keyboard action follows.
     */
    private void type(int id, String value) {
        ((EditText) activity.findViewById(id)).setText(value);
    }
}
