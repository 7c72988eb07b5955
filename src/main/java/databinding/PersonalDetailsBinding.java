/*
 * Holds the views of the personal details form as public final fields for the screen code. These
 * are text inputs for name, mobile, email, city, area and date of birth, paired male and female
 * layouts with their images and labels, the profile image, two guidelines and a nested
 * ToolbarBinding. Every view arrives already found through the constructor and is stored
 * unchanged. getRoot returns the ConstraintLayout root.
 */
package databinding;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputLayout;

import de.hdodenhof.circleimageview.CircleImageView;
import toolbar.ToolbarBinding;

/** View binding for layout/fragment_personal_details. */
public final class PersonalDetailsBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final EditText area, city, dateOfBirth, etEmail, fullName, mobile;
    public final TextView choose, next, txtfemale, txtmale;
    public final ImageView editImage, female, male;
    public final LinearLayout lFemale, lMale;
    public final Guideline leftGuideline, rightGuideline;
    public final CircleImageView profileImage;
    public final TextInputLayout tilEmail, tilName;
    public final ToolbarBinding toolbar;

    /**
     * Parameters after root are in alphabetical order rather than grouped like the fields. Six
     * EditText, four TextView and three ImageView parameters share types, so an argument list in
     * the wrong order compiles but binds, for example, city to area.
     */
    public PersonalDetailsBinding(ConstraintLayout root, EditText area, TextView choose, EditText city, EditText dateOfBirth, ImageView editImage,
                                  EditText etEmail, ImageView female, EditText fullName, LinearLayout lFemale, LinearLayout lMale,
                                  Guideline leftGuideline, ImageView male, EditText mobile, TextView next, CircleImageView profileImage,
                                  Guideline rightGuideline, TextInputLayout tilEmail, TextInputLayout tilName, ToolbarBinding toolbar,
                                  TextView txtfemale, TextView txtmale) {
        this.root = root;
        this.area = area;
        this.choose = choose;
        this.city = city;
        this.dateOfBirth = dateOfBirth;
        this.editImage = editImage;
        this.etEmail = etEmail;
        this.female = female;
        this.fullName = fullName;
        this.lFemale = lFemale;
        this.lMale = lMale;
        this.leftGuideline = leftGuideline;
        this.male = male;
        this.mobile = mobile;
        this.next = next;
        this.profileImage = profileImage;
        this.rightGuideline = rightGuideline;
        this.tilEmail = tilEmail;
        this.tilName = tilName;
        this.toolbar = toolbar;
        this.txtfemale = txtfemale;
        this.txtmale = txtmale;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
