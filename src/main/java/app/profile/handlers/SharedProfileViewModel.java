package app.profile.handlers;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.tech.onh.model.profile.Response;

/**
 * Holds the signed-in user's profile as observable state shared by the activity's screens (the
 * screens read it as profileData, userProfile or liveData).
 */
public final class SharedProfileViewModel extends ViewModel {
    public final MutableLiveData<Response> profileData = new MutableLiveData<>();
    /**
     * Both are the same object as profileData, not copies, so one set reaches observers of all
     * three.
     */
    public final MutableLiveData<Response> userProfile = profileData;
    public final MutableLiveData<Response> liveData = profileData;

    /**
     * setValue must be called on the main thread.
     */
    public void setProfile(Response response) {
        profileData.setValue(response);
    }
}
