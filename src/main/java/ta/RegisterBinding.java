/*
 * Serves two layouts from one class. Each constructor fills only its own layout's views and fixes
 * index at 0 or 1, and leaves the other layout's fields null, so code reading a field must check
 * index first. Both forms share the final root and the nested ToolbarBinding, while the
 * layout-specific fields are left non-final.
 */
package ta;

import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import toolbar.ToolbarBinding;

/**
 * View binding for layout/fragment_categories (index 0) and layout/fragment_register (index 1); the fields of the other
 * layout stay null.
 */
public final class RegisterBinding implements ViewBinding {
    /**
     * Set to 0 by the categories constructor and 1 by the register constructor; it is the only
     * field that tells the two forms apart.
     */
    public final int index;
    public final ConstraintLayout root;
    public final ToolbarBinding toolbar;
    /**
     * Non-final because Java requires a final field to be assigned in every constructor, and each
     * constructor assigns only its own set.
     */
    public Button btnNext;
    public CardView cardSearch;
    public Guideline leftGuideline, rightGuideline;
    public RecyclerView rvCategory;
    public EditText searchHere;
    public TextView tvHeader, tvSelected, tvSelectedCount;
    public CheckBox checkbox;
    public ImageView ivWhatsapp;
    public EditText mobile;
    public LinearLayout pageIndicator;
    public TextView tvConfirm, tvCountryCode, tvScreenTitle, tvThisIsMy, tvWhatsapp;

    /**
     * Categories form: checkbox, ivWhatsapp, mobile, pageIndicator and the confirm, country code,
     * screen title and WhatsApp texts stay null.
     */
    public RegisterBinding(ConstraintLayout root, Button btnNext, CardView cardSearch, Guideline leftGuideline, Guideline rightGuideline,
                           RecyclerView rvCategory, EditText searchHere, ToolbarBinding toolbar, TextView tvHeader, TextView tvSelected,
                           TextView tvSelectedCount) {
        this.index = 0;
        this.root = root;
        this.btnNext = btnNext;
        this.cardSearch = cardSearch;
        this.leftGuideline = leftGuideline;
        this.rightGuideline = rightGuideline;
        this.rvCategory = rvCategory;
        this.searchHere = searchHere;
        this.toolbar = toolbar;
        this.tvHeader = tvHeader;
        this.tvSelected = tvSelected;
        this.tvSelectedCount = tvSelectedCount;
    }

    /**
     * Register form: btnNext, cardSearch, both guidelines, rvCategory, searchHere and the header
     * and selection texts stay null.
     */
    public RegisterBinding(ConstraintLayout root, CheckBox checkbox, ImageView ivWhatsapp, EditText mobile, LinearLayout pageIndicator,
                           ToolbarBinding toolbar, TextView tvConfirm, TextView tvCountryCode, TextView tvScreenTitle, TextView tvThisIsMy,
                           TextView tvWhatsapp) {
        this.index = 1;
        this.root = root;
        this.checkbox = checkbox;
        this.ivWhatsapp = ivWhatsapp;
        this.mobile = mobile;
        this.pageIndicator = pageIndicator;
        this.toolbar = toolbar;
        this.tvConfirm = tvConfirm;
        this.tvCountryCode = tvCountryCode;
        this.tvScreenTitle = tvScreenTitle;
        this.tvThisIsMy = tvThisIsMy;
        this.tvWhatsapp = tvWhatsapp;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
