/*
 * Handles a tab click for AppliedFragment. It casts the clicked item to AppliedCategory and asks
 * the fragment's view model for jobs with is-applied=1. It adds an applied-status filter equal to
 * the category id unless that id is 0. For example, the Rejected tab with id 5 sends is-applied=1
 * and applied-status=5.
 */
package com.tech.onh.ui.applied;

import com.tech.onh.model.applied.AppliedCategory;
import com.tech.onh.ui.job.JobViewModel;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class CategoryClickReference extends FunctionReferenceImpl implements Function1 {

    @Override
    public Object invoke(Object p1) {
        AppliedCategory appliedCategory = (AppliedCategory) p1;

        AppliedFragment fragment = (AppliedFragment) this.receiver;
        JobViewModel viewModel = fragment.getViewModel();
        HashMap<String, String> params = new HashMap<>();
        params.put("is-applied", "1");
        // Map the category ID to the appropriate filter; the "All" category sends none
        if (appliedCategory.getId() != 0) {
            params.put("applied-status", String.valueOf(appliedCategory.getId()));
        }

        viewModel.getJobList(params);

        return Unit.INSTANCE;
    }

    public CategoryClickReference(Object receiver) {
        super(1, receiver, AppliedFragment.class, "onCategoryClick", "onCategoryClick(Lcom/tech/onh/model/applied/AppliedCategory;)V", 0);
    }

}
