package app.filter.observers;

import b1.o_2;
import b1.y_2;

import com.tech.onh.model.profile.Category;
import com.tech.onh.model.profileSettingData.Area;
import com.tech.onh.model.profileSettingData.City;
import com.tech.onh.model.profileSettingData.ExpectedCtc;
import com.tech.onh.model.profileSettingData.Gender;
import com.tech.onh.model.profileSettingData.JobType;

import java.util.List;

/**
 * Holds the filter selections as observable fields that survive fragment recreation; each starts
 * empty until a value is set.
 */
public final class FilterViewModel extends y_2 {

    public final o_2<List<Category>> categories;

    public final o_2<ExpectedCtc> expectedCtc;

    public final o_2<Gender> gender;

    public final o_2<City> city;

    public final o_2<Area> area;

    public final o_2<List<JobType>> jobTypes;

    /**
     * Nothing shown here writes to this field, so observers will see no value unless some other
     * code sets one.
     */
    public final o_2<Boolean> changed;

    public FilterViewModel() {

        this.categories = new o_2<>();

        this.expectedCtc = new o_2<>();

        this.gender = new o_2<>();

        this.city = new o_2<>();

        this.area = new o_2<>();

        this.jobTypes = new o_2<>();

        this.changed = new o_2<>();

    }

    /**
     * Each setter replaces the stored value and notifies observers; it does not merge with the old
     * value.
     */
    public final void setArea(Area area) {
        this.area.j(area);
    }

    public final void setCity(City city) {
        this.city.j(city);
    }

    public final void setGender(Gender gender) {
        this.gender.j(gender);
    }

    public final void setExpectedCtc(ExpectedCtc expectedCtc) {
        this.expectedCtc.j(expectedCtc);
    }
}
