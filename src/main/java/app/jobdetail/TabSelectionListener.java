/*
 * Tab listener that scrolls the job detail sheet to the section for the selected tab. Position 0
 * targets viewJob and position 1 targets llCompanyDetails. A null tab or any other position does
 * nothing.
 */
package app.jobdetail;

import android.view.View;

import com.google.android.material.tabs.TabLayout;

import databinding.JobDetailBinding;
import views.ScrollToViewRunnable;

public final class TabSelectionListener implements TabLayout.OnTabSelectedListener {
    public final JobDetailBottomSheet fragment;

    public TabSelectionListener(JobDetailBottomSheet fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    /**
     * Left empty, so tapping the already selected tab does not scroll again.
     */
    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        View sectionView;
        // A null tab becomes a null position, which falls through to the early return.
        Integer position = tab != null ? Integer.valueOf(tab.getPosition()) : null;
        if (position == null || position.intValue() != 0) {
            if (position != null && position.intValue() == 1) {
                JobDetailBinding jobDetailBinding = this.fragment.binding;
                View companyDetails = jobDetailBinding.llCompanyDetails;
                sectionView = companyDetails;
            } else {
                return;
            }
        } else {
            JobDetailBinding jobDetailBinding = this.fragment.binding;
            View jobView = jobDetailBinding.viewJob;
            sectionView = jobView;
        }
        // The scroll is posted to the view's message queue rather than run inside the tab
        // callback, so it happens on a later pass of the UI thread.
        sectionView.post(new ScrollToViewRunnable(sectionView));
    }

}
