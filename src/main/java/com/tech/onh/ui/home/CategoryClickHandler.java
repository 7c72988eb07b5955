/*
 * Handles a tap on a category in the home screen's category strip. It leaves at most one category
 * id selected in HomeFragmentNew, or resets the strip when the tapped entry has an empty id. Then
 * it scrolls to the top and reloads the job list from page 1 using the fragment's current filters.
 */
package com.tech.onh.ui.home;

import com.tech.onh.model.profile.Category;

import databinding.FragmentHomeBinding;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

public final class CategoryClickHandler extends FunctionReferenceImpl implements Function1 {
    public CategoryClickHandler(Object receiver) {
        super(1, receiver, HomeFragmentNew.class, "onCategoryClicked", "onCategoryClicked(Lcom/tech/onh/model/profile/Category;)V", 0);
    }

    @Override
    public final Object invoke(Object p1) {
        Category category = (Category) p1;
        Intrinsics.checkNotNullParameter(category, "p0");
        // The cast assumes the receiver passed to the constructor is a HomeFragmentNew; any other
        // object throws ClassCastException here.
        HomeFragmentNew fragment = (HomeFragmentNew) this.receiver;
        // Clearing first means the list holds zero or one id afterwards, so the request never
        // combines categories.
        fragment.selectedCategoryIds.clear();
        boolean alreadySelected;
        boolean hasId;
        // An entry with an empty id adds no id and instead resets the strip's selection, so the
        // request carries no "category_id".
        if (category.getId().length() > 0) {
            hasId = true;
        } else {
            hasId = false;
        }

        if (hasId) {
            alreadySelected = fragment.selectedCategoryIds.contains(category.getId());
            if (!alreadySelected) {
                fragment.selectedCategoryIds.add(category.getId());
            }
        } else {
            fragment.resetCategorySelection();
        }

        // Throws if the view has been destroyed, because onDestroyView sets binding to null.
        FragmentHomeBinding binding = fragment.binding;
        Intrinsics.checkNotNull(binding);
        binding.scrollView.scrollTo(0, 0);
        // Resetting pageNo and hasMorePages before buildJobListParams makes the request ask for
        // "pageno" "1". With one tapped id "7", "category_id" is "7".
        fragment.pageNo = 1;
        fragment.hasMorePages = true;
        fragment.getJobViewModel().getJobList(fragment.buildJobListParams());
        return Unit.INSTANCE;
    }
}
