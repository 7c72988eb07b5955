/*
 * Holds two observable values for one screen, a category list and a text message, both unset until
 * something posts them.
 */
package app.home;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.tech.onh.model.profile.Category;

import java.util.List;

public final class CandidateViewModel extends ViewModel {

    public final MutableLiveData<List<Category>> categories = new MutableLiveData<>();
    public final MutableLiveData<String> message = new MutableLiveData<>();

}
