/*
 * Inflates fragment_profile through the static inflate, which casts the result to LinearLayout
 * before the private constructor finds every other view by id and binds the toolbar's views
 * through ToolbarBinding.bind. All fields are final, so each must be assigned exactly once in the
 * constructor; adding a field means adding its lookup there, or the class does not compile.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.tech.onh.R;

import me.tankery.lib.circularseekbar.CircularSeekBar;
import toolbar.ToolbarBinding;

/** View binding for layout/fragment_profile. */
public final class FragmentProfileBinding implements ViewBinding {
    /**
     * There are six LinearLayouts, root included; root is the inflated layout itself and is not
     * looked up.
     */
    public final LinearLayout root, cardPersonDetails, lMale, lFemale,
            llCandidateTypeFresher, llCandidateTypeExperience;
    public final ToolbarBinding toolbar;
    public final ImageView editProfile, ivEdit, ivCTCIcon, ivMale, ivFemale;
    public final TextView fullName, tvDesignation, tvProfileProgress, tvLocation, tvMobile, tvEmail, tvSalary,
            tvExperience, tvNoticePeriod, tvEditProfile, tvMale, tvFemale;
    /**
     * progressBar is a CircularSeekBar, not a framework ProgressBar.
     */
    public final CircularSeekBar progressBar;
    public final RecyclerView rvCategories;
    /**
     * There are nine TextInputLayouts for ten EditTexts, because etResume is the only EditText
     * without a til counterpart.
     */
    public final TextInputLayout tilCategory, tilMaxQualification, tilStream, tilInstituteName, tilCertification,
            tilAboutMe, tilExpectedCTC, tilPrevCompany, tilPrevDesignation;
    public final EditText etCategory, etMaxQualification, etStream, etInstituteName, etCertification, etAboutMe,
            etExpectedCTC, etPrevCompany, etPrevDesignation, etResume;

    /**
     * Each findViewById takes its type from the field it is assigned to: a view of another class
     * under the id throws ClassCastException here, and an id missing under root leaves the field
     * null.
     */
    private FragmentProfileBinding(LinearLayout root) {
        this.root = root;
        // The view with id toolbar is handed to ToolbarBinding.bind, so the toolbar's own views
        // are reached through this nested binding.
        toolbar = ToolbarBinding.bind(root.findViewById(R.id.toolbar));
        cardPersonDetails = root.findViewById(R.id.cardPersonDetails);
        lMale = root.findViewById(R.id.lMale);
        lFemale = root.findViewById(R.id.lFemale);
        // The male and female options each have a container, an icon and a label, and each is
        // found separately by id.
        ivMale = root.findViewById(R.id.ivMale);
        tvMale = root.findViewById(R.id.tvMale);
        ivFemale = root.findViewById(R.id.ivFemale);
        tvFemale = root.findViewById(R.id.tvFemale);
        llCandidateTypeFresher = root.findViewById(R.id.llCandidateTypeFresher);
        llCandidateTypeExperience = root.findViewById(R.id.llCandidateTypeExperience);
        editProfile = root.findViewById(R.id.editProfile);
        ivEdit = root.findViewById(R.id.ivEdit);
        ivCTCIcon = root.findViewById(R.id.ivCTCIcon);
        fullName = root.findViewById(R.id.fullName);
        tvDesignation = root.findViewById(R.id.tvDesignation);
        tvProfileProgress = root.findViewById(R.id.tvProfileProgress);
        tvLocation = root.findViewById(R.id.tvLocation);
        tvMobile = root.findViewById(R.id.tvMobile);
        tvEmail = root.findViewById(R.id.tvEmail);
        tvSalary = root.findViewById(R.id.tvSalary);
        tvExperience = root.findViewById(R.id.tvExperience);
        tvNoticePeriod = root.findViewById(R.id.tvNoticePeriod);
        tvEditProfile = root.findViewById(R.id.tvEditProfile);
        progressBar = root.findViewById(R.id.progressBar);
        rvCategories = root.findViewById(R.id.rvCategories);
        tilCategory = root.findViewById(R.id.tilCategory);
        tilMaxQualification = root.findViewById(R.id.tilMaxQualification);
        tilStream = root.findViewById(R.id.tilStream);
        tilInstituteName = root.findViewById(R.id.tilInstituteName);
        tilCertification = root.findViewById(R.id.tilCertification);
        tilAboutMe = root.findViewById(R.id.tilAboutMe);
        tilExpectedCTC = root.findViewById(R.id.tilExpectedCTC);
        tilPrevCompany = root.findViewById(R.id.tilPrevCompany);
        tilPrevDesignation = root.findViewById(R.id.tilPrevDesignation);
        etCategory = root.findViewById(R.id.etCategory);
        etMaxQualification = root.findViewById(R.id.etMaxQualification);
        etStream = root.findViewById(R.id.etStream);
        etInstituteName = root.findViewById(R.id.etInstituteName);
        etCertification = root.findViewById(R.id.etCertification);
        etAboutMe = root.findViewById(R.id.etAboutMe);
        etExpectedCTC = root.findViewById(R.id.etExpectedCTC);
        etPrevCompany = root.findViewById(R.id.etPrevCompany);
        etPrevDesignation = root.findViewById(R.id.etPrevDesignation);
        etResume = root.findViewById(R.id.etResume);
    }

    public static FragmentProfileBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attachToParent true, LayoutInflater.inflate returns parent instead of the new
        // layout, so the cast and every lookup then run against parent.
        return new FragmentProfileBinding((LinearLayout) inflater.inflate(R.layout.fragment_profile, parent, attachToParent));
    }

    /**
     * Returns the same LinearLayout that the constructor received.
     */
    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
