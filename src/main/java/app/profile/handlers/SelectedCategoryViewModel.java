/*
 * Holds a list of categories in a MutableLiveData, which has no value until something sets one.
 */
package app.profile.handlers;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.tech.onh.model.profile.Category;

import java.util.List;

public final class SelectedCategoryViewModel extends ViewModel {
    public final MutableLiveData<List<Category>> categories = new MutableLiveData<>();
}
