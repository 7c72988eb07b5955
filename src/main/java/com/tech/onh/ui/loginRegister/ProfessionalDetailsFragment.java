/*
 * Shows a professional-details screen with a fresher choice, an experienced choice and a toolbar
 * back arrow. onCreateView inflates the layout and builds FragmentProfessionalDetailsBinding by
 * hand, throwing if any required child is missing. onViewCreated gives the back arrow and both
 * choices a ProfessionalDetailsClickListener with indices 0 to 2. The binding exists only between
 * onCreateView and onDestroyView.
 */
package com.tech.onh.ui.loginRegister;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBindings;

import binding.FragmentProfessionalDetailsBinding;

import com.tech.onh.R;

import app.ui.listeners.ProfessionalDetailsClickListener;
import app.ui.listeners.ProfessionalDetailsFragmentBase;

import kotlin.jvm.internal.Intrinsics;

import toolbar.ToolbarBinding;

public final class ProfessionalDetailsFragment extends ProfessionalDetailsFragmentBase {
    /**
     * Non-null only while the view exists; onDestroyView sets it back to null.
     */
    public FragmentProfessionalDetailsBinding binding;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(R.layout.fragment_professional_details, container, false);
        // id is set before each lookup, so the exception names the first view not found. For
        // example, a missing R.id.radioFresher is reported by its resource name.
        int id = R.id.leftGuideline;
        Guideline guideline = (Guideline) ViewBindings.findChildViewById(view, R.id.leftGuideline);
        if (guideline != null) {
            id = R.id.ll_are_you_fresher;
            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_are_you_fresher);
            if (linearLayout != null) {
                id = R.id.radioExperinced;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.radioExperinced);
                if (textView != null) {
                    id = R.id.radioFresher;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.radioFresher);
                    if (textView2 != null) {
                        id = R.id.rightGuideline;
                        Guideline guideline2 = (Guideline) ViewBindings.findChildViewById(view, R.id.rightGuideline);
                        if (guideline2 != null) {
                            id = R.id.toolbar;
                            View toolbarView = ViewBindings.findChildViewById(view, R.id.toolbar);
                            if (toolbarView != null) {
                                // The included toolbar is bound through ToolbarBinding.bind
                                // instead of a cast.
                                ToolbarBinding toolbarBinding = ToolbarBinding.bind(toolbarView);
                                id = R.id.tvlabel;
                                TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.tvlabel);
                                if (textView3 != null) {
                                    ConstraintLayout constraintLayout = (ConstraintLayout) view;
                                    // Arguments must follow the FragmentProfessionalDetailsBinding
                                    // constructor order.
                                    this.binding = new FragmentProfessionalDetailsBinding(constraintLayout, guideline, linearLayout, textView, textView2, guideline2, toolbarBinding, textView3);

                                    return constraintLayout;
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        FragmentProfessionalDetailsBinding binding = ProfessionalDetailsFragment.this.binding;
        Intrinsics.checkNotNull(binding);
        // Each listener holds this fragment and an index: 0 for the back arrow, 1 for fresher and
        // 2 for experienced. The index is the only argument that tells them apart.
        binding.toolbar.ivBack.setOnClickListener(new ProfessionalDetailsClickListener(this, 0));
        FragmentProfessionalDetailsBinding binding2 = ProfessionalDetailsFragment.this.binding;
        Intrinsics.checkNotNull(binding2);
        binding2.radioFresher.setOnClickListener(new ProfessionalDetailsClickListener(this, 1));
        FragmentProfessionalDetailsBinding binding3 = ProfessionalDetailsFragment.this.binding;
        Intrinsics.checkNotNull(binding3);
        binding3.radioExperinced.setOnClickListener(new ProfessionalDetailsClickListener(this, 2));
    }

    /**
     * Only calls the superclass; no result listeners or back-press callback are set up here.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }
}
