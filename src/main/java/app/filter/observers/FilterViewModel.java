/*
 * Holds the filter screen's current choices in separate LiveData holders that the fragment and
 * click listeners write and that observers read. Setters exist only for the four single-choice
 * values; the category and job-type lists are set through their public fields, as
 * FilterClickListener does. Each holder starts with no value, so observers receive nothing until
 * the first write.
 */
package app.filter.observers;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.tech.onh.model.profile.Category;
import com.tech.onh.model.profileSettingData.Area;
import com.tech.onh.model.profileSettingData.City;
import com.tech.onh.model.profileSettingData.ExpectedCtc;
import com.tech.onh.model.profileSettingData.Gender;
import com.tech.onh.model.profileSettingData.JobType;

import java.util.List;

public final class FilterViewModel extends ViewModel {

    public final MutableLiveData<List<Category>> categories;

    public final MutableLiveData<ExpectedCtc> expectedCtc;

    public final MutableLiveData<Gender> gender;

    public final MutableLiveData<City> city;

    public final MutableLiveData<Area> area;

    public final MutableLiveData<List<JobType>> jobTypes;

    public final MutableLiveData<Boolean> changed;

    public FilterViewModel() {

        this.categories = new MutableLiveData<>();

        this.expectedCtc = new MutableLiveData<>();

        this.gender = new MutableLiveData<>();

        this.city = new MutableLiveData<>();

        this.area = new MutableLiveData<>();

        this.jobTypes = new MutableLiveData<>();

        this.changed = new MutableLiveData<>();

    }

    /**
     * These setters use setValue, so they must be called on the main thread, where active
     * observers are notified at once.
     */
    public final void setArea(Area area) {
        this.area.setValue(area);
    }

    public final void setCity(City city) {
        this.city.setValue(city);
    }

    public final void setGender(Gender gender) {
        this.gender.setValue(gender);
    }

    public final void setExpectedCtc(ExpectedCtc expectedCtc) {
        this.expectedCtc.setValue(expectedCtc);
    }
}
