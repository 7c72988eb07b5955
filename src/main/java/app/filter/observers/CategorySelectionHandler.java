package app.filter.observers;

import androidx.recyclerview.widget.ListAdapter;

import com.tech.onh.model.profile.Category;
import com.tech.onh.ui.filter.FilterFragment;

import fc.l_2;

import gc.j_2;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapts FilterFragment.onCategoryClick to a one-argument function that is bound to the fragment
 * passed as receiver.
 */
public final class CategorySelectionHandler extends j_2 implements l_2 {
    public CategorySelectionHandler(Object receiver) {
        super(1, receiver, FilterFragment.class, "onCategoryClick", "onCategoryClick(Lcom/tech/onh/model/profile/Category;)V", 0);
    }

    @Override
    public Object j(Object obj) {
        gc.l_2.f((Category) obj, "p0");

        FilterFragment filterFragment = (FilterFragment) this.p;

        ListAdapter adapter = filterFragment.selectedCategoryAdapter;
        if (adapter == null) {
            gc.l_2.m("selectedCategoryAdapter");
            throw null;
        }
        List<Category> currentList2 = adapter.getCurrentList();

        gc.l_2.e(currentList2, "selectedCategoryAdapter.currentList");
        ArrayList arrayList2 = new ArrayList();
        // Counts the selected categories in the adapter's current list rather than the fragment's
        // own list, so the badge matches what is shown.
        for (Category category : currentList2) {
            if (category.isSelected()) {
                arrayList2.add(category);
            }
        }

        filterFragment.updateCategoryCount(arrayList2.size());
        return vb.l_2.a;
    }
}
