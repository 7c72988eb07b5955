package com.tech.onh.ui.loginRegister;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.helper.ProfileStore;

import com.tech.onh.AppDriver;
import com.tech.onh.MainActivity;
import com.tech.onh.R;
import com.tech.onh.model.profile.Response;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Sign-in with OTP (issue 4) and the profile it completes (issue 5), driven through the screens against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SignInJobTest extends AppDriver {
    @Test
    public void otpSignInThenProfileCompletedAsFresher() {
        String phone = "9876500022";
        signIn(phone);
        assertTrue(ProfileStore.getInstance().prefs.getString("user_token", "").length() > 10);
        assertEquals(phone, text(R.id.mobile));
        click(R.id.next);
        assertEquals("Please provide the Gender", ShadowToast.getTextOfLatestToast());
        type(R.id.full_name, "Asha Verma");
        type(R.id.et_email, "asha@example.com");
        click(R.id.l_male);
        click(R.id.date_of_birth);
        clickInSheet("DOBSelector", R.id.btnNext);
        click(R.id.city);
        clickInSheet("Selector", R.id.btnNext);
        click(R.id.area);
        clickInSheet("Selector", R.id.btnNext);
        click(R.id.next);
        waitFor(() -> at(R.id.professionalDetailsFragment));
        Response saved = ProfileStore.getInstance().getProfile();
        assertEquals("Asha Verma", saved.getFull_name());
        assertEquals("asha@example.com", saved.getEmail_address());
        assertTrue(!saved.getCity().isEmpty() && !saved.getArea().isEmpty() && !saved.getDob().isEmpty());
        click(R.id.radioFresher);
        waitFor(() -> at(R.id.fresherFragment));
        click(R.id.next);
        assertEquals("Please provide the Category", ShadowToast.getTextOfLatestToast());
        click(R.id.etCategory);
        waitFor(() -> at(R.id.categoriesFragment));
        clickRow(R.id.rvCategory);
        waitFor(() -> at(R.id.skillsFragment));
        clickRow(R.id.rvCategory);
        click(R.id.btnConfirm);
        waitFor(() -> at(R.id.categoriesFragment));
        click(R.id.btnNext);
        waitFor(() -> at(R.id.fresherFragment));
        click(R.id.expected_salary);
        clickInSheet("Selector", R.id.btnNext);
        click(R.id.next);
        waitFor(() -> at(R.id.homeFragment));
        Response fresher = ProfileStore.getInstance().getProfile();
        assertEquals("Fresher", fresher.getExperience_type());
        assertEquals(1, fresher.getCategories().size());
        assertTrue(!fresher.getExpected_ctc().isEmpty());
    }

    private void signIn(String phone) {
        activity = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        waitFor(() -> at(R.id.firstScreenFragment));
        click(R.id.register);
        waitFor(() -> at(R.id.registerFragment));
        type(R.id.mobile, phone.substring(0, 5));
        click(R.id.tv_confirm);
        assertEquals("Mobile number length should be greater 10", ShadowToast.getTextOfLatestToast());
        type(R.id.mobile, phone);
        click(R.id.checkbox);
        click(R.id.tv_confirm);
        waitFor(() -> at(R.id.OTPFragment));
        String otp = backend.otp(phone);
        typeOtp(otp.charAt(0) == '9' ? "000000" : "999999");
        click(R.id.submit);
        waitFor(() -> "Invalid OTP".equals(ShadowToast.getTextOfLatestToast()));
        typeOtp(otp);
        click(R.id.submit);
        waitFor(() -> at(R.id.personalDetailsFragment));
    }

    private void typeOtp(String otp) {
        int[] ids = {R.id.verify_code_1, R.id.verify_code_2, R.id.verify_code_3, R.id.verify_code_4, R.id.verify_code_5, R.id.verify_code_6};
        for (int i = 0; i < 6; i++) type(ids[i], otp.substring(i, i + 1));
    }

    private boolean at(int destination) {
        return activity.navController.getCurrentDestination() != null && activity.navController.getCurrentDestination().getId() == destination;
    }

    private void type(int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
        idle(2);
    }

    @Override
    protected void click(int id) {
        activity.findViewById(id).performClick();
        idle(5);
    }

    private void clickRow(int recycler) {
        waitFor(() -> ((RecyclerView) activity.findViewById(recycler)).getChildCount() > 0);
        ((RecyclerView) activity.findViewById(recycler)).getChildAt(0).performClick();
        idle(5);
    }

    private void clickInSheet(String tag, int id) {
        waitFor(() -> screens().findFragmentByTag(tag) != null);
        DialogFragment sheet = (DialogFragment) screens().findFragmentByTag(tag);
        idle(10);
        sheet.requireView().findViewById(id).performClick();
        idle(5);
    }

    @Override
    protected void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 150 && !condition.getAsBoolean(); i++) idle(1);
        assertTrue(condition.getAsBoolean());
    }

    private static void idle(int steps) {
        for (int i = 0; i < steps; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }
}
