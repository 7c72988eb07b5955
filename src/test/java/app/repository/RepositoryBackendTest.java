/*
 * Builds the app's API clients through AppComponent, aimed at a base URL given as a system
 * property, wraps them in the repositories, runs each suspend call to completion and reads what
 * the repository posted to its LiveData. The tests cover OTP sign-in and token-carrying profile
 * calls, job lists, favourites, applying, assessments and notifications, and an unreachable host.
 * Each test starts with the session preferences cleared, so no token is left from an earlier test.
 */
package app.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import androidx.lifecycle.LiveData;
import api.JobsCartAPI;
import api.UserAPI;
import app.ui.helper.ProfileStore;
import app.ui.helper.Resource;
import com.tech.onh.AppDriver;
import com.tech.onh.model.jobs.JobListResponse;
import com.tech.onh.model.login.LoginVerifyOtpResponse;
import app.di.AppComponent;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import modules.ServicesModule;
import java.util.Map;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The repositories against the backend stand-in, on the clients AppComponent builds. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RepositoryBackendTest extends AppDriver {
    private ProfileStore store;

    @Before
    public void newSession() throws Exception {
        store = new ProfileStore(RuntimeEnvironment.getApplication());
        // commit writes synchronously, so the clear is done before the test's first call.
        store.prefs.edit().clear().commit();
    }

    /** The service as the app's AppComponent builds it, pointed at baseUrl. */
    private <T> T api(Class<T> service, String baseUrl) {
        // The property is set first so that the component created next is aimed at this base URL;
        // a new component on each call lets one test use a different host.
        System.setProperty("onh.baseUrl", baseUrl);
        AppComponent app = new AppComponent(new ApplicationContextModule(RuntimeEnvironment.getApplication()), new ServicesModule());
        // Any service other than UserAPI gets the jobs client; cast checks the returned object
        // against the requested class.
        return service.cast(service == UserAPI.class ? app.userAPIProvider.get() : app.jobsCartAPIProvider.get());
    }

    private JobsCartAPI jobs() {
        return api(JobsCartAPI.class, backend.baseUrl());
    }

    /** Runs a repository call and hands back what it posted to the live data. */
    private static <T> Resource<T> call(Function1<Continuation<? super kotlin.Unit>, Object> call, LiveData<Resource<T>> result) throws InterruptedException {
        // runBlocking runs the suspend call on this thread until it returns, with the lambda
        // passing its continuation on; idling the main looper then delivers LiveData posts queued
        // there, so getValue sees the result.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> call.invoke(c));
        shadowOf(Looper.getMainLooper()).idle();
        return result.getValue();
    }

    private String signIn(String phone) throws InterruptedException {
        // Requests an OTP, verifies it with the code the backend issued for the phone, and stores
        // the access token in the same preferences key the app uses before returning it.
        AuthRepository auth = new AuthRepository(api(UserAPI.class, backend.baseUrl()));
        call(c -> auth.loginOTP(Map.of("mobile_no", phone, "whatsapp_alert", "1"), c), auth.getLoginOtpResult());
        Resource<LoginVerifyOtpResponse> verified = call(c -> auth.loginVerifyOTP(Map.of("mobile_no", phone, "otp", backend.otp(phone)), c), auth.getVerifyOtpResult());
        store.prefs.edit().putString("user_token", verified.getData().getAccess_token()).commit();
        return verified.getData().getAccess_token();
    }

    @Test
    public void signInWithOtpThenProfileCallsCarryTheToken() throws Exception {
        AuthRepository auth = new AuthRepository(api(UserAPI.class, backend.baseUrl()));
        // A two-digit number is refused with a message, while a wrong OTP comes back as data with
        // status 0 rather than as an error resource.
        assertEquals("Please enter a valid mobile number", call(c -> auth.loginOTP(Map.of("mobile_no", "12"), c), auth.getLoginOtpResult()).getMessage());
        assertTrue(call(c -> auth.loginOTP(Map.of("mobile_no", "9000000001"), c), auth.getLoginOtpResult()) instanceof Resource.Success);
        assertEquals(0, call(c -> auth.loginVerifyOTP(Map.of("mobile_no", "9000000001", "otp", "x"), c), auth.getVerifyOtpResult()).getData().getStatus());

        ProfileRepository profile = new ProfileRepository(jobs());
        // With no token stored yet, both the profile and the settings calls end as Retry
        // resources.
        assertTrue(call(profile::getUserProfile, profile.getProfileLiveData()) instanceof Resource.Retry);
        ProfileSettingRepository settings = new ProfileSettingRepository(jobs());
        assertTrue(call(settings::getProfileSettings, settings.getProfileSettingLiveData()) instanceof Resource.Retry);

        assertTrue(!signIn("9000000001").isEmpty());
        assertEquals("9000000001", call(profile::getUserProfile, profile.getProfileLiveData()).getData().getResponse().getMobile_no());
        // The edit sends ids for gender and city and an empty birth date; the response is expected
        // to carry the names Female and Ahmedabad and both skill ids of the one category.
        Map<String, String> edit = Map.of("full_name", "Asha", "gender", "202", "city", "11", "dob", "",
                "categories", "[{\"category_id\":5,\"key_skills\":[1, 2]}]");
        Resource<com.tech.onh.model.profile.ProfileDetails> edited = call(c -> profile.editProfileInfo(edit, c), profile.getBasicInfoLiveData());
        assertEquals("Female", edited.getData().getResponse().getGender());
        assertEquals("Ahmedabad", edited.getData().getResponse().getCity());
        assertEquals(2, edited.getData().getResponse().getCategories().get(0).getSkills().size());
        assertEquals(2, call(settings::getProfileSettings, settings.getProfileSettingLiveData()).getData().getResponse().getCities().size());
        assertEquals("Sales Manager", call(c -> settings.getDesignations(Map.of("category_ids", "5"), c), settings.getDesignationLiveData()).getData().getResponse().get(1).getTitle());
    }

    @Test
    public void jobsCategoriesAndNotifications() throws Exception {
        signIn("9000000002");
        CategoryRepository categories = new CategoryRepository(jobs());
        assertEquals(3, call(categories::getCategories, categories.getCategories()).getData().getCategories().size());
        assertEquals("Category not found", call(c -> categories.getSkills(Map.of("category_id", "404"), c), categories.getSkills()).getMessage());

        JobRepository repo = new JobRepository(jobs());
        // Page 1 holds ten jobs and page 2 two, consistent with twelve jobs at ten a page; the
        // paginated call posts to its own LiveData.
        assertEquals(10, call(c -> repo.getJobList(Map.of("pageno", "1"), c), repo.getJobListResult()).getData().getData().size());
        assertEquals(2, call(c -> repo.getJobListPaginated(Map.of("pageno", "2"), c), repo.getJobListPaginatedResult()).getData().getData().size());
        assertEquals("106", call(c -> repo.getTrendingJobList(Map.of("is-featured", "1", "gender", "202"), c), repo.getTrendingJobListResult()).getData().getData().get(1).getId());
        assertEquals("1", call(c -> repo.favouriteAJob(Map.of("job_id", "103", "is_favourite", "1"), c), repo.getFavouriteJobResult()).getData().is_favourite());

        assertTrue(call(c -> repo.applyToJob(Map.of("job_id", "102"), c), repo.getJobQuestionResult()) instanceof Resource.Success);
        assertEquals("You have already applied to this job", call(c -> repo.applyToJob(Map.of("job_id", "102"), c), repo.getJobQuestionResult()).getMessage());
        // Sets the application status on the server directly, so the applied-status filter has a
        // job to match without any step in the app.
        backend.setApplicationStatus("9000000002", "102", "3");
        Resource<JobListResponse> interviewed = call(c -> repo.getJobList(Map.of("is-applied", "1", "applied-status", "3"), c), repo.getJobListResult());
        assertEquals("102", interviewed.getData().getData().get(0).getId());

        // The submitted answers fail the assessment with status 0; the job detail then shows
        // assessment_block, and applying is refused with a message.
        assertEquals(0, call(c -> repo.updateJobAssessment(Map.of("job_id", "101", "assessment_response", "{\"q1\":\"1\",\"q2\":\"0\"}"), c), repo.getAssessmentResult()).getData().getStatus());
        assertTrue(call(c -> repo.getJobDetails(Map.of("job_id", "101"), c), repo.getJobDetailResult()).getData().getData().getAssessment_block());
        assertEquals("The assessment for this job was not passed", call(c -> repo.applyToJob(Map.of("job_id", "101"), c), repo.getJobQuestionResult()).getMessage());

        NotificationRepository notes = new NotificationRepository(jobs());
        // Takes the first notification's id and marks it read; the next fetch must show that same
        // first entry with isRead 1, which relies on the order staying the same between fetches.
        String id = call(c -> notes.getNotifications(Map.of(), c), notes.getNotifications()).getData().getData().get(0).getNotification_id();
        assertTrue(call(c -> notes.markNotificationRead(Map.of("notification_id", id), c), notes.getMarkRead()) instanceof Resource.Success);
        assertEquals("1", call(c -> notes.getNotifications(Map.of(), c), notes.getNotifications()).getData().getData().get(0).getIsRead());
        assertTrue(call(notes::markAllReadNotifications, notes.getMarkAllRead()) instanceof Resource.Success);
    }

    @Test
    public void unreachableHostTakesTheNoInternetPath() throws Exception {
        // A host under .invalid never resolves, so each call fails at the network level, and the
        // repositories report that as Unauthorized.
        JobsCartAPI offline = api(JobsCartAPI.class, "http://backend.invalid/");
        CategoryRepository categories = new CategoryRepository(offline);
        assertTrue(call(categories::getCategories, categories.getCategories()) instanceof Resource.Unauthorized);
        ProfileRepository profile = new ProfileRepository(offline);
        assertTrue(call(profile::getUserProfile, profile.getProfileLiveData()) instanceof Resource.Unauthorized);
    }
}
