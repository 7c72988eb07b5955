/*
 * Inflates the job detail layout and finds each of its child views once, then keeps them in public
 * final fields so screen code can read them without looking them up again. inflate is the only way
 * to build one. It inflates the layout and hands the result to the private constructor. The
 * constructor casts that view to LinearLayout as the root and finds every other field by id
 * beneath it. getRoot returns that root so it can be attached to a dialog or container.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.tabs.TabLayout;
import com.tech.onh.R;

/** View binding for layout/job_detail (the job detail sheet). */
public final class JobDetailBinding implements ViewBinding {
    public final LinearLayout root, llCallingTime, llCompanyDetails, viewJob;
    public final ImageView ivCompanyLogo, bookmark, share, ivShift, ivCallingTime;
    public final TextView tvJobTitle, tvCompanyName, tvSalary, tvCity, tvJobType, tvJobShift, tvDescription,
            tvEducation, tvExperience, tvArea, tvGender, tvLanguage, tvTotalPositions, tvWorkingDays,
            tvContactPerson, tvCompany, tvCompanyDescription, tvCallingTime, tvRequirements, tvApply, tvApplied;
    public final TabLayout tabLayout;
    public final RecyclerView rvRequirements;
    public final CardView cardCall, cardWhatsApp;
    public final LottieAnimationView ivSending;

    /**
     * Each findViewById searches the whole subtree under v, so a field is null when its id is not
     * in that hierarchy. The cast on root throws ClassCastException if v is not a LinearLayout.
     */
    private JobDetailBinding(View v) {
        root = (LinearLayout) v;
        llCallingTime = v.findViewById(R.id.llCallingTime);
        llCompanyDetails = v.findViewById(R.id.llCompanyDetails);
        viewJob = v.findViewById(R.id.viewJob);
        ivCompanyLogo = v.findViewById(R.id.ivCompanyLogo);
        bookmark = v.findViewById(R.id.bookmark);
        share = v.findViewById(R.id.share);
        ivShift = v.findViewById(R.id.ivShift);
        ivCallingTime = v.findViewById(R.id.ivCallingTime);
        tvJobTitle = v.findViewById(R.id.tvJobTitle);
        tvCompanyName = v.findViewById(R.id.tvCompanyName);
        tvSalary = v.findViewById(R.id.tvSalary);
        tvCity = v.findViewById(R.id.tvCity);
        tvJobType = v.findViewById(R.id.tvJobType);
        tvJobShift = v.findViewById(R.id.tvJobShift);
        tvDescription = v.findViewById(R.id.tvDescription);
        tvEducation = v.findViewById(R.id.tvEducation);
        tvExperience = v.findViewById(R.id.tvExperience);
        tvArea = v.findViewById(R.id.tvArea);
        tvGender = v.findViewById(R.id.tvGender);
        tvLanguage = v.findViewById(R.id.tvLanguage);
        tvTotalPositions = v.findViewById(R.id.tvTotalPositions);
        tvWorkingDays = v.findViewById(R.id.tvWorkingDays);
        tvContactPerson = v.findViewById(R.id.tvContactPerson);
        tvCompany = v.findViewById(R.id.tvCompany);
        tvCompanyDescription = v.findViewById(R.id.tvCompanyDescription);
        tvCallingTime = v.findViewById(R.id.tvCallingTime);
        tvRequirements = v.findViewById(R.id.tvRequirements);
        tvApply = v.findViewById(R.id.tvApply);
        tvApplied = v.findViewById(R.id.tvApplied);
        tabLayout = v.findViewById(R.id.tabLayout);
        rvRequirements = v.findViewById(R.id.rvRequirements);
        cardCall = v.findViewById(R.id.cardCall);
        cardWhatsApp = v.findViewById(R.id.cardWhatsApp);
        ivSending = v.findViewById(R.id.ivSending);
    }

    /**
     * When attachToParent is true, LayoutInflater.inflate returns parent rather than the inflated
     * layout, so the constructor would cast parent to LinearLayout and search from there. Passing
     * false, as in inflate(inflater, container, false), makes the root the layout's own top view.
     */
    public static JobDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new JobDetailBinding(inflater.inflate(R.layout.job_detail, parent, attachToParent));
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
