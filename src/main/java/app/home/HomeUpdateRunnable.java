/*
 * Runs one of two deferred updates on the home fragment, chosen by the action code. Code 0
 * restores cached data. Any other code syncs the category chips' selected flags with the
 * fragment's filter categories. The sync changes Category objects in the adapter's current list in
 * place and notifies each changed row, instead of submitting a new list.
 */
package app.home;

import android.util.Log;

import com.tech.onh.model.profile.Category;
import com.tech.onh.ui.home.HomeFragmentNew;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.TypeIntrinsics;

import java.util.List;

public final class HomeUpdateRunnable implements Runnable {
   public final HomeFragmentNew fragment;
   public final int action;

   public HomeUpdateRunnable(HomeFragmentNew fragment, int action) {
      this.action = action;
      this.fragment = fragment;
   }

   @Override
   public final void run() {
      HomeFragmentNew fragment = this.fragment;
      switch (this.action) {
         case 0:
            fragment.setCachedData();
            return;
         default:
            // Marks the selected categories in the adapter, or falls back to selecting all.
            List list = TypeIntrinsics.asMutableList(fragment.categoryAdapter.getCurrentList());
            // When specific filters exist, the entry at index 0 is unselected before the matching
            // rows are marked.
            if (!fragment.filterCategories.isEmpty()) {
               ((Category) fragment.categoryAdapter.getCurrentList().get(0)).setSelected(false);
               fragment.categoryAdapter.notifyItemChanged(0);
               // A filter that covers all but one category is treated as no filter, and selection
               // is reset; for example, 5 categories with 4 filters resets.
               if (fragment.filterCategories.size() != fragment.categories.size() - 1) {
                  for (Category category : fragment.filterCategories) {
                     int size = list.size();
                     // Compares ids in a nested scan, so each filter category marks every row with
                     // the same id; f filters over n rows take f×n comparisons.
                     for (int i = 0; i < size; i++) {
                        if (Intrinsics.areEqual(((Category) list.get(i)).getId(), category.getId())) {
                           ((Category) fragment.categoryAdapter.getCurrentList().get(i)).setSelected(true);
                           fragment.categoryAdapter.notifyItemChanged(i);
                        }
                     }
                  }
               } else {
                  fragment.resetCategorySelection();
               }
            } else {
               fragment.resetCategorySelection();
            }
            Log.i("OnH_app", "onCreateView: " + fragment.filterCategories.size());
            Log.i("OnH_app", "onCreateView: " + fragment.categories.size());
            Log.i("OnH_app", "onCreateView: " + fragment.filterCategories.size());
            return;
      }
   }
}
