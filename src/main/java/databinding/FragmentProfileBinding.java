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

/** View binding for layout/fragment_profile (the profile handlers name some views differently, so both names are kept). */
public final class FragmentProfileBinding implements ViewBinding {
    public final LinearLayout root, cardPersonDetails, lMale, lFemale, genderFirstLayout, genderSecondLayout,
            llCandidateTypeFresher, llCandidateTypeExperience, fresherOption, experiencedOption;
    public final ToolbarBinding toolbar;
    public final ImageView editProfile, ivEdit, ivCTCIcon, genderFirstImage, genderSecondImage;
    public final TextView fullName, tvDesignation, tvProfileProgress, tvLocation, tvMobile, tvEmail, tvSalary,
            tvExperience, tvNoticePeriod, tvEditProfile, genderFirstText, genderSecondText;
    public final CircularSeekBar progressBar;
    public final RecyclerView rvCategories;
    public final TextInputLayout tilCategory, tilMaxQualification, tilStream, tilInstituteName, tilCertification,
            tilAboutMe, tilExpectedCTC, tilPrevCompany, tilPrevDesignation;
    public final EditText etCategory, etMaxQualification, etStream, etInstituteName, etCertification, etAboutMe,
            etExpectedCTC, etPrevCompany, etPrevDesignation, etResume, resumeInput;

    private FragmentProfileBinding(LinearLayout root) {
        this.root = root;
        toolbar = ToolbarBinding.bind(root.findViewById(R.id.toolbar));
        cardPersonDetails = root.findViewById(R.id.cardPersonDetails);
        lMale = genderFirstLayout = root.findViewById(R.id.lMale);
        lFemale = genderSecondLayout = root.findViewById(R.id.lFemale);
        genderFirstImage = root.findViewById(R.id.ivMale);
        genderFirstText = root.findViewById(R.id.tvMale);
        genderSecondImage = root.findViewById(R.id.ivFemale);
        genderSecondText = root.findViewById(R.id.tvFemale);
        llCandidateTypeFresher = fresherOption = root.findViewById(R.id.llCandidateTypeFresher);
        llCandidateTypeExperience = experiencedOption = root.findViewById(R.id.llCandidateTypeExperience);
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
        etResume = resumeInput = root.findViewById(R.id.etResume);
    }

    public static FragmentProfileBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new FragmentProfileBinding((LinearLayout) inflater.inflate(R.layout.fragment_profile, parent, attachToParent));
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
