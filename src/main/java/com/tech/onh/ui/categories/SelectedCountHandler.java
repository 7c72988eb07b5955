/*
 * Runs when the adapter reports a category being dropped: the category leaves the fragment's
 * selectedCategories, requestParams and userCategories, and the count label is refreshed. It
 * undoes what the SKILLS_ARRAY listener in CategoriesFragment adds, working on the same fragment
 * fields.
 */
package com.tech.onh.ui.categories;

import android.util.Log;

import com.tech.onh.model.profile.Category;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import kotlin.Unit;

public final class SelectedCountHandler extends FunctionReferenceImpl implements Function3 {
    public SelectedCountHandler(Object categoriesFragment) {
        super(3, categoriesFragment, CategoriesFragment.class, "selectedCount", "selectedCount(ILcom/tech/onh/model/profile/Category;Z)V", 0);
    }

    @Override
    public Object invoke(Object num, Object category, Object bool) {
        ((Number) num).intValue();
        Category category2 = (Category) category;
        ((Boolean) bool).booleanValue();
        CategoriesFragment categoriesFragment = (CategoriesFragment) this.receiver;
        // Removes by equality, so only an entry that equals the given object is dropped; when none
        // matches the list is unchanged.
        categoriesFragment.selectedCategories.remove(category2);
        String categoryId = category2.getId();
        if (!categoriesFragment.requestParams.isEmpty()) {
            // Removing the params means a category picked again opens the skills screen without
            // its earlier skills.
            categoriesFragment.requestParams.remove(categoryId);
        }
        Collection<Category> userCategories = categoriesFragment.userCategories;
        if (userCategories != null && !userCategories.isEmpty()) {
            ArrayList<Category> userCategoryList = categoriesFragment.userCategories;
            if (userCategoryList == null) {
                Intrinsics.throwUninitializedPropertyAccessException("userCategories");
                throw null;
            }
            // Only the first user category with a matching id is removed, and the loop breaks
            // right after so the list is not changed while iteration continues.
            Iterator<Category> iterator = userCategoryList.iterator();
            while (true) {
                if (!iterator.hasNext()) {
                    break;
                }
                Category next = iterator.next();
                if (Intrinsics.areEqual(next.getId(), categoryId)) {
                    ArrayList<Category> userCategoryList2 = categoriesFragment.userCategories;
                    if (userCategoryList2 != null) {
                        userCategoryList2.remove(next);
                        break;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("userCategories");
                    throw null;
                }
            }
        }
        Log.d("OnH_app", new StringBuilder("removeSelectedCategory: ").append(categoriesFragment.requestParams).toString());
        // updateSelectedCount then recounts the selected flags in list and overwrites
        // selectedCount; it throws if list was never set.
        categoriesFragment.selectedCount--;
        categoriesFragment.updateSelectedCount();
        return Unit.INSTANCE;
    }
}
