/*
 * Opens the skills screen for a tapped category, passing its id, icon, name, the fresher flag and
 * any skills and experience already known for it. Known values come first from the fragment's
 * requestParams, filled by earlier skills results or the caller's arguments; when those hold no
 * key skills and the screen is not in the fresher flow, they are looked up in the stored profile
 * Response by matching category id. Edited skills come back through the SKILLS_ARRAY listener in
 * CategoriesFragment.
 */
package com.tech.onh.ui.categories;

import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.tech.onh.R;
import com.tech.onh.model.category.CategoryRequestParam;
import com.tech.onh.model.profile.Category;
import com.tech.onh.model.profile.Response;
import com.tech.onh.model.skills.Skill;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import androidx.core.os.BundleKt;
import androidx.navigation.fragment.NavHostFragment;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.Pair;
import kotlin.Unit;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;

public final class CategoryClickHandler extends FunctionReferenceImpl implements Function1 {
    public CategoryClickHandler(Object categoriesFragment) {
        super(1, categoriesFragment, CategoriesFragment.class, "onCategoryClick", "onCategoryClick(Lcom/tech/onh/model/profile/Category;)V", 0);
    }

    @Override
    public Object invoke(Object o) {
        Category category = (Category) o;
        Intrinsics.checkNotNullParameter(category, "p0");
        CategoriesFragment categoriesFragment = (CategoriesFragment) this.receiver;
        // Four is the selection limit shown as n/4 by updateSelectedCount; at 4 or more the toast
        // below replaces navigation.
        if (categoriesFragment.selectedCount < 4) {
            Log.d("OnH_app", new StringBuilder("onCategoryClick: ").append(category.isSelected()).toString());
            // The entry keyed by the category id, if any, gives both the experience text and the
            // key skills; each is null when no entry exists.
            CategoryRequestParam categoryRequestParam = categoriesFragment.requestParams.get(category.getId());
            String experienceInYears = categoryRequestParam == null ? null : categoryRequestParam.getExperience_in_years();
            CategoryRequestParam categoryRequestParam2 = categoriesFragment.requestParams.get(category.getId());
            List keySkills = categoryRequestParam2 == null ? null : categoryRequestParam2.getKey_skills();
            // Example: with no entry for id "7" and a profile holding category "7" with skills A
            // and B, keySkills becomes the ids of A and B and the experience becomes that
            // category's experience_year_text.
            if ((keySkills == null || keySkills.isEmpty()) && !categoriesFragment.fromFresherFlow) {
                Response response = categoriesFragment.response;
                Collection categories = response == null ? null : response.getCategories();
                // Nothing chosen yet: fall back to the skills and experience saved in the profile.
                if (categories != null && !categories.isEmpty()) {
                    Response response2 = categoriesFragment.response;
                    Iterable categories2 = response2 == null ? null : response2.getCategories();
                    // Once the profile has categories its values win: a category absent from the
                    // profile leaves keySkills null here.
                    keySkills = null;
                    if (categories2 != null) {
                        Category skillsCategory = null;
                        for (Object item : categories2) {
                            if (Intrinsics.areEqual(((Category) item).getId(), category.getId())) {
                                skillsCategory = (Category) item;
                                break;
                            }
                        }
                        Iterable skills = skillsCategory == null ? null : skillsCategory.getSkills();
                        if (skills != null) {
                            // Presized to the skills count when it is a collection and to ten
                            // otherwise; only the skill ids are passed on.
                            ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(skills, 10));
                            for (Object skill : skills) {
                                arrayList.add(((Skill) skill).getId());
                            }
                            keySkills = arrayList;
                        }
                    }
                    Response response3 = categoriesFragment.response;
                    Iterable categories3 = response3 == null ? null : response3.getCategories();
                    String experienceYearText = null;
                    if (categories3 != null) {
                        Category experienceCategory = null;
                        for (Object item : categories3) {
                            if (Intrinsics.areEqual(((Category) item).getId(), category.getId())) {
                                experienceCategory = (Category) item;
                                break;
                            }
                        }
                        experienceYearText = experienceCategory == null ? null : experienceCategory.getExperience_year_text();
                    }
                    experienceInYears = String.valueOf(experienceYearText);
                }
            }
            String appImage = category.getApp_image();
            // A missing app image is sent as an empty string.
            Bundle bundle = BundleKt.bundleOf(new Pair[]{
                    new Pair<>("categoryId", category.getId()),
                    new Pair<>("categoryIcon", appImage == null ? "" : appImage),
                    new Pair<>("categoryName", category.getName()),
                    new Pair<>("isFresher", Boolean.valueOf(categoriesFragment.isFresher)),
                    new Pair<>("skills", !category.isSelected() ? EmptyList.INSTANCE : keySkills),
                    new Pair<>("expInYears", !category.isSelected() ? "" : experienceInYears)
            });
            NavHostFragment.findNavController(categoriesFragment).navigate(R.id.action_categoriesFragment_to_skillsFragment, bundle, null);
        } else {
            // With selectedCount at 4 the text reads "You cannot select more than 4 categories".
            Toast.makeText(categoriesFragment.getContext(), new StringBuilder("You cannot select more than ").append(categoriesFragment.selectedCount).append(" categories").toString(), Toast.LENGTH_SHORT).show();
        }
        return Unit.INSTANCE;
    }
}
