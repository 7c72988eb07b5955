/*
 * Binds the date-of-birth sheet from an inflated root that must be a LinearLayout. The date picker
 * and next button are found once and then kept.
 */
package com.tech.onh.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.tech.onh.R;

/** View binding for layout/dob_selector_bottom_sheet. */
public final class DobSelectorBottomSheetBinding implements ViewBinding {
    public final LinearLayout root;
    public final DatePicker datePicker;
    public final Button btnNext;

    private DobSelectorBottomSheetBinding(LinearLayout root) {
        this.root = root;
        // Both children are looked up inside root; a missing id leaves that field null.
        datePicker = root.findViewById(R.id.datePicker);
        btnNext = root.findViewById(R.id.btnNext);
    }

    public static DobSelectorBottomSheetBinding bind(View rootView) {
        return new DobSelectorBottomSheetBinding((LinearLayout) rootView);
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
