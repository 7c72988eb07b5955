/*
 * Gathers the experience screen's views into final fields filled by the public constructor;
 * nothing is inflated or looked up here. The fields cover text inputs, three spinners, seven
 * TextInputLayouts, a category area with its RecyclerView, a pager-dot row, labels and a nested
 * ToolbarBinding, and getRoot returns root.
 */
package databinding;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import toolbar.ToolbarBinding;

/** View binding for layout/fragment_experience (the company field is also read as etCurrentCompany; a designation that is not listed is typed into the designation field, read as etOtherDesignation). */
public final class FragmentExperienceBinding implements ViewBinding {
    /**
     * root and llCategory are both ConstraintLayouts, so either one fits the other's parameter
     * without a compile error.
     */
    public final ConstraintLayout root, llCategory;
    /**
     * currentCompany is the only TextInputEditText; the other five inputs are plain EditTexts.
     */
    public final TextInputEditText currentCompany;
    public final EditText currentSalary, designation, expectedSalary, noticePeriod, yearOfExperience;
    /**
     * etCategory and next are declared as TextViews, so only TextView methods are reachable
     * through them.
     */
    public final TextView etCategory, next, tvLabelNP, tvLabelTotalExp, tvlabel;
    public final ImageView ivEdit;
    public final Guideline leftGuideline, rightGuideline;
    public final LinearLayout llExperienced, llPagerDot;
    public final RecyclerView rvCategories;
    /**
     * noticePeriod and spinnerNoticeperiod are both bound; this class does not link them, so the
     * caller decides which one it reads.
     */
    public final Spinner spinnerMonth, spinnerNoticeperiod, spinnerYear;
    public final TextInputLayout tilCategory, tilCurrentCompany, tilCurrentCtc, tilDesignation, tilExpectedCtc, tilNoticePeriod, tilYearsOfExperience;
    public final ToolbarBinding toolbar;

    /**
     * The parameters follow field-name order after root, not the grouping of the declarations
     * above; for example, yearOfExperience comes last, after toolbar and the three labels. They
     * include five EditTexts, five TextViews, three Spinners and seven TextInputLayouts, so a
     * swapped argument of the same type still compiles; pass views by matching name.
     */
    public FragmentExperienceBinding(ConstraintLayout root, TextInputEditText currentCompany, EditText currentSalary, EditText designation, TextView etCategory,
                        EditText expectedSalary, ImageView ivEdit, Guideline leftGuideline, ConstraintLayout llCategory,
                        LinearLayout llExperienced, LinearLayout llPagerDot, TextView next, EditText noticePeriod, Guideline rightGuideline,
                        RecyclerView rvCategories, Spinner spinnerMonth, Spinner spinnerNoticeperiod, Spinner spinnerYear,
                        TextInputLayout tilCategory, TextInputLayout tilCurrentCompany, TextInputLayout tilCurrentCtc,
                        TextInputLayout tilDesignation, TextInputLayout tilExpectedCtc, TextInputLayout tilNoticePeriod,
                        TextInputLayout tilYearsOfExperience, ToolbarBinding toolbar, TextView tvLabelNP, TextView tvLabelTotalExp,
                        TextView tvlabel, EditText yearOfExperience) {
        // Each reference is stored as given, without null checks.
        this.root = root;
        this.currentCompany = currentCompany;
        this.currentSalary = currentSalary;
        this.designation = designation;
        this.etCategory = etCategory;
        this.expectedSalary = expectedSalary;
        this.ivEdit = ivEdit;
        this.leftGuideline = leftGuideline;
        this.llCategory = llCategory;
        this.llExperienced = llExperienced;
        this.llPagerDot = llPagerDot;
        this.next = next;
        this.noticePeriod = noticePeriod;
        this.rightGuideline = rightGuideline;
        this.rvCategories = rvCategories;
        this.spinnerMonth = spinnerMonth;
        this.spinnerNoticeperiod = spinnerNoticeperiod;
        this.spinnerYear = spinnerYear;
        this.tilCategory = tilCategory;
        this.tilCurrentCompany = tilCurrentCompany;
        this.tilCurrentCtc = tilCurrentCtc;
        this.tilDesignation = tilDesignation;
        this.tilExpectedCtc = tilExpectedCtc;
        this.tilNoticePeriod = tilNoticePeriod;
        this.tilYearsOfExperience = tilYearsOfExperience;
        this.toolbar = toolbar;
        this.tvLabelNP = tvLabelNP;
        this.tvLabelTotalExp = tvLabelTotalExp;
        this.tvlabel = tvlabel;
        this.yearOfExperience = yearOfExperience;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
