package app.home;

import android.util.Log;
import android.view.ViewTreeObserver;

import androidx.core.widget.NestedScrollView;

import app.jobdetail.JobListPaginationCoroutine;

import com.tech.onh.ui.home.HomeFragmentNew;
import com.tech.onh.ui.job.JobViewModel;

import coroutine.CoroutineLauncher;

import kotlin.jvm.internal.Intrinsics;

import ktx.FragmentResultApi;

import logging.LogMessageBuilder;

import screens.FragmentHomeBinding;

import util.ErrorLogger;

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
         NestedScrollView scrollView = (NestedScrollView) binding.scrollView;
         // The last child's bottom minus viewport height and scroll offset is the distance left to
         // scroll; for example bottom 2400, height 800, scrollY 1600 gives 0, the end.
         int bottom = scrollView.getChildAt(scrollView.getChildCount() - 1).getBottom();
         int height = scrollView.getHeight();
         int scrollY = scrollView.getScrollY();
         // Requires an exact zero, so overscroll or rounding past the end does not trigger a load.
         if (bottom - (height + scrollY) == 0 && fragment.canLoadMore) {
            Log.d("OnH_app", "setScrollViewListener: loadMore");
            // The isLoading guard keeps a second page request from starting while one is in
            // flight.
            if (!fragment.isLoading) {
               // The page number is advanced before the request is launched.
               fragment.pageNumber++;
               Log.d("OnH_app", "pageNumber: " + fragment.pageNumber);
               JobViewModel model = fragment.getJobViewModel();
               Map<String, String> params = fragment.getQueryParams();
               Objects.requireNonNull(model);
               CoroutineLauncher.launch(FragmentResultApi.scopeOf(model), null, 0, new JobListPaginationCoroutine(model, params, null), 3, null);
            }
         }
      } catch (Exception e) {
         ErrorLogger.log(e, LogMessageBuilder.build("setScrollViewListener: "), "OnH_app");
      }
   }
}
