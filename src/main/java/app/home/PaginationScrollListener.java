/*
 * Watches the home scroll view. When its last child's bottom exactly meets the viewport bottom and
 * more pages exist, it increments the fragment's page number and launches a job-list request in
 * the view model's scope. The fragment's hasMorePages and isLoadingMore flags gate the request,
 * and pageNo together with buildJobListParams supply its parameters.
 */
package app.home;

import android.util.Log;
import android.view.ViewTreeObserver;

import androidx.core.widget.NestedScrollView;

import app.jobdetail.JobListPaginationCoroutine;

import com.tech.onh.ui.home.HomeFragmentNew;
import com.tech.onh.ui.job.JobViewModel;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import androidx.lifecycle.ViewModelKt;

import databinding.FragmentHomeBinding;

import java.util.Map;
import java.util.Objects;

// Loads the next page of jobs once the scroll view reaches its bottom.
public final class PaginationScrollListener implements ViewTreeObserver.OnScrollChangedListener {
   public final HomeFragmentNew fragment;

   public PaginationScrollListener(HomeFragmentNew fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onScrollChanged() {
      HomeFragmentNew fragment = this.fragment;
      try {
         FragmentHomeBinding binding = fragment.binding;
         Intrinsics.checkNotNull(binding);
         NestedScrollView scrollView = binding.scrollView;
         // Remaining distance is bottom − (height + scrollY); for example, bottom 2000, height 800
         // and scrollY 1200 give 0, which is the only value that triggers loading.
         int bottom = scrollView.getChildAt(scrollView.getChildCount() - 1).getBottom();
         int height = scrollView.getHeight();
         int scrollY = scrollView.getScrollY();
         if (bottom - (height + scrollY) == 0 && fragment.hasMorePages) {
            Log.d("OnH_app", "setScrollViewListener: loadMore");
            if (!fragment.isLoadingMore) {
               // The page number is incremented before the params are built, so the request asks
               // for the new page.
               fragment.pageNo++;
               Log.d("OnH_app", "pageNumber: " + fragment.pageNo);
               JobViewModel model = fragment.getJobViewModel();
               Map<String, String> params = fragment.buildJobListParams();
               Objects.requireNonNull(model);
               // Runs in the view model's scope, so it is cancelled when the view model is
               // cleared.
               BuildersKt.launch(ViewModelKt.getViewModelScope(model), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new JobListPaginationCoroutine(model, params, null));
            }
         }
      } catch (Exception e) {
         // Any failure, such as a null binding after the view is destroyed, is logged and that
         // scroll event is dropped.
         Log.e("OnH_app", "setScrollViewListener: " + e.getMessage());
      }
   }
}
