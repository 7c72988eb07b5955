/*
 * Gathers the edit-profile screen's views into final fields: twelve EditTexts, eleven
 * TextInputLayouts, two guidelines, a heading text and a nested ToolbarBinding, all handed to the
 * public constructor. Nothing is looked up or inflated here, and getRoot returns rootView.
 */
package databinding;

import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputLayout;

import toolbar.ToolbarBinding;

/** View binding for layout/fragment_edit_profile; EditProfileFragment finds the views and builds it. */
public final class FragmentEditProfileBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final EditText etArea, etCity, etCurrentCTC, etCurrentCompany, etDOB, etDesignation, etEmail, etExperience,
            etLanguage, etMobileNo, etName, etNoticePeriod;
    public final Guideline leftGuideline, rightGuideline;
    /**
     * There are eleven layouts for twelve EditTexts, because etDOB has no til counterpart;
     * anything that pairs an et field with its til field must handle etDOB on its own.
     */
    public final TextInputLayout tilArea, tilCity, tilCurrentCTC, tilCurrentCompany, tilDesignation, tilEmail,
            tilExperience, tilLanguage, tilMobileNo, tilName, tilNoticePeriod;
    public final ToolbarBinding toolbar;
    public final TextView tvBasicDetails;

    /**
     * The twelve EditText parameters come first, then the two guidelines, then the eleven
     * TextInputLayouts, each run in the same name order as the fields. A swap inside a run still
     * compiles, so pass each view to the parameter with its matching name.
     */
    public FragmentEditProfileBinding(ConstraintLayout rootView, EditText etArea, EditText etCity, EditText etCurrentCTC,
            EditText etCurrentCompany, EditText etDOB, EditText etDesignation, EditText etEmail, EditText etExperience,
            EditText etLanguage, EditText etMobileNo, EditText etName, EditText etNoticePeriod, Guideline leftGuideline,
            Guideline rightGuideline, TextInputLayout tilArea, TextInputLayout tilCity, TextInputLayout tilCurrentCTC,
            TextInputLayout tilCurrentCompany, TextInputLayout tilDesignation, TextInputLayout tilEmail,
            TextInputLayout tilExperience, TextInputLayout tilLanguage, TextInputLayout tilMobileNo,
            TextInputLayout tilName, TextInputLayout tilNoticePeriod, ToolbarBinding toolbar, TextView tvBasicDetails) {
        // Each field takes its argument unchanged; a null view is stored without a check.
        this.rootView = rootView;
        this.etArea = etArea;
        this.etCity = etCity;
        this.etCurrentCTC = etCurrentCTC;
        this.etCurrentCompany = etCurrentCompany;
        this.etDOB = etDOB;
        this.etDesignation = etDesignation;
        this.etEmail = etEmail;
        this.etExperience = etExperience;
        this.etLanguage = etLanguage;
        this.etMobileNo = etMobileNo;
        this.etName = etName;
        this.etNoticePeriod = etNoticePeriod;
        this.leftGuideline = leftGuideline;
        this.rightGuideline = rightGuideline;
        this.tilArea = tilArea;
        this.tilCity = tilCity;
        this.tilCurrentCTC = tilCurrentCTC;
        this.tilCurrentCompany = tilCurrentCompany;
        this.tilDesignation = tilDesignation;
        this.tilEmail = tilEmail;
        this.tilExperience = tilExperience;
        this.tilLanguage = tilLanguage;
        this.tilMobileNo = tilMobileNo;
        this.tilName = tilName;
        this.tilNoticePeriod = tilNoticePeriod;
        this.toolbar = toolbar;
        this.tvBasicDetails = tvBasicDetails;
    }

    /**
     * rootView is the ConstraintLayout passed first to the constructor.
     */
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
