/*
 * Inflates and binds the selector sheet: a header, an empty-result label, a search field with an
 * add icon, a number picker and a next button. Every child is looked up once, in the constructor,
 * inside the root LinearLayout.
 */
package com.tech.onh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.tech.onh.R;

/** View binding for layout/fragment_profile_setting (the selector sheet). */
public final class FragmentProfileSettingBinding implements ViewBinding {
    public final LinearLayout root;
    public final TextView tvHeader, tvNoRecordFound;
    public final View cardLineBar;
    public final EditText etSearch;
    public final ImageView ivAdd;
    public final NumberPicker numberPicker;
    public final Button btnNext;

    private FragmentProfileSettingBinding(LinearLayout root) {
        this.root = root;
        tvHeader = root.findViewById(R.id.tvHeader);
        tvNoRecordFound = root.findViewById(R.id.tvNoRecordFound);
        cardLineBar = root.findViewById(R.id.cardLineBar);
        etSearch = root.findViewById(R.id.etSearch);
        ivAdd = root.findViewById(R.id.ivAdd);
        numberPicker = root.findViewById(R.id.numberPicker);
        btnNext = root.findViewById(R.id.btnNext);
    }

    public static FragmentProfileSettingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // When attachToParent is true, LayoutInflater returns the parent rather than the new view.
        // The cast and every lookup then act on the parent, which must itself be a LinearLayout.
        // With false, the new view is returned unattached.
        return new FragmentProfileSettingBinding((LinearLayout) inflater.inflate(R.layout.fragment_profile_setting, parent, attachToParent));
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
