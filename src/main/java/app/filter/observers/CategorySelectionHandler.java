/*
 * Wraps a FilterFragment as the receiver of a one-argument Kotlin function reference. When invoked
 * with a category, it counts the selected items in the fragment's selectedCategoryAdapter list and
 * passes that count to updateCategoryCount.
 */
package app.filter.observers;

import androidx.recyclerview.widget.ListAdapter;

import com.tech.onh.model.profile.Category;
import com.tech.onh.ui.filter.FilterFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class CategorySelectionHandler extends FunctionReferenceImpl implements Function1 {
    public CategorySelectionHandler(Object receiver) {
        // Arity 1 and the fragment as receiver; the name and signature strings describe the
        // referenced member for the function reference itself.
        super(1, receiver, FilterFragment.class, "onCategoryClick", "onCategoryClick(Lcom/tech/onh/model/profile/Category;)V", 0);
    }

    @Override
    public Object invoke(Object item) {
        // Only the type and non-null state of the argument are checked; the item is not used
        // afterwards.
        Intrinsics.checkNotNullParameter((Category) item, "p0");

        FilterFragment filterFragment = (FilterFragment) this.receiver;

        ListAdapter adapter = filterFragment.selectedCategoryAdapter;
        // An unset adapter raises UninitializedPropertyAccessException; the throw null just ends
        // the branch so the adapter is known non-null below.
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("selectedCategoryAdapter");
            throw null;
        }
        List<Category> currentList = adapter.getCurrentList();

        Intrinsics.checkNotNullExpressionValue(currentList, "selectedCategoryAdapter.currentList");
        ArrayList selectedCategories = new ArrayList();
        // The count comes from the adapter's whole current list, not the clicked item: with three
        // shown categories of which two are selected, updateCategoryCount receives 2.
        for (Category category : currentList) {
            if (category.isSelected()) {
                selectedCategories.add(category);
            }
        }

        filterFragment.updateCategoryCount(selectedCategories.size());
        return Unit.INSTANCE;
    }
}
