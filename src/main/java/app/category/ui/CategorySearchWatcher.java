/*
 * Filters the categories list live as the user types in the search field, passing the text to the
 * category adapter's Filter and doing nothing before or after the change.
 */
package app.category.ui;

import android.text.Editable;
import android.text.TextWatcher;

import com.tech.onh.ui.categories.CategoriesFragment;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class CategorySearchWatcher implements TextWatcher {

    public final CategoriesFragment fragment;

    public CategorySearchWatcher(CategoriesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Empty text clears the filter with an empty query. Text that is only spaces takes the
        // else branch but trims to the same empty query.
        if (String.valueOf(s).length() == 0) {
            // categoryAdapter must be set before this watcher gets text, or the access throws
            // UninitializedPropertyAccessException.
            CategoryAdapter categoryAdapter = fragment.categoryAdapter;
            if (categoryAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("categoryAdapter");
                throw null;
            }
            categoryAdapter.getFilter().filter("");
        } else {
            CategoryAdapter categoryAdapter2 = fragment.categoryAdapter;
            if (categoryAdapter2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("categoryAdapter");
                throw null;
            }
            // Leading and trailing spaces are trimmed, so "  Design " filters on "Design".
            categoryAdapter2.getFilter().filter(StringsKt.trim(String.valueOf(s)).toString());
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
