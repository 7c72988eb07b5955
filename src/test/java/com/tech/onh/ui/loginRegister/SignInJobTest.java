/*
 * Signs a fixed phone number in through the app's OTP screens, then completes the profile as a
 * fresher. Both steps go through AppDriver helpers, and the test checks the stored token, the
 * number shown and the profile ProfileStore keeps.
 */
package com.tech.onh.ui.loginRegister;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.ui.helper.ProfileStore;

import com.tech.onh.AppDriver;
import com.tech.onh.R;
import com.tech.onh.model.profile.Response;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Sign-in with OTP (issue 4) and the profile it completes (issue 5), driven through the screens against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SignInJobTest extends AppDriver {
    @Test
    public void otpSignInThenProfileCompletedAsFresher() throws Exception {
        // A fixed number, unlike the random ones the other tests log in with.
        String phone = "9876500022";
        signInInApp(phone);
        waitFor(() -> at(R.id.personalDetailsFragment));
        // The stored token must be longer than 10 characters.
        assertTrue(ProfileStore.getInstance().prefs.getString("user_token", "").length() > 10);
        assertEquals(phone, text(R.id.mobile));
        completeProfileAsFresher();
        Response fresher = ProfileStore.getInstance().getProfile();
        assertEquals("Asha Verma", fresher.getFull_name());
        assertEquals("asha@example.com", fresher.getEmail_address());
        // These three are only checked for being non-empty, since their text comes from what the
        // fresher flow picked.
        assertTrue(!fresher.getCity().isEmpty() && !fresher.getArea().isEmpty() && !fresher.getDob().isEmpty());
        assertEquals("Fresher", fresher.getExperience_type());
        assertEquals(1, fresher.getCategories().size());
        assertTrue(!fresher.getExpected_ctc().isEmpty());
    }
}
