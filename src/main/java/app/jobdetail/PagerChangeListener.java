/*
 * Page listener for the questions pager. On each page selection it stores the new position in the
 * shared IntRef and relabels the next button. Other code holding the same IntRef can read the
 * current page without asking the pager.
 */
package app.jobdetail;

import android.content.Context;
import android.widget.Button;

import androidx.viewpager.widget.ViewPager;

import com.tech.onh.R;
import com.tech.onh.model.jobs.Question;

import java.util.List;

import kotlin.jvm.internal.Ref;

public final class PagerChangeListener implements ViewPager.OnPageChangeListener {
    public final Ref.IntRef pageRef;
    public final List<Question> questions;
    public final Button nextButton;
    public final JobDetailBottomSheet fragment;

    public PagerChangeListener(Ref.IntRef pageRef, List<Question> questions, Button nextButton, JobDetailBottomSheet fragment) {
        this.pageRef = pageRef;
        this.questions = questions;
        this.nextButton = nextButton;
        this.fragment = fragment;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageSelected(int position) {
        // Stored before the label changes, so a reader of the IntRef sees the newly selected page.
        pageRef.element = position;
        // The last question shows "submit" instead of "next".
        if (position == questions.size() - 1) {
            Button button = nextButton;
            Context context = fragment.getContext();
            button.setText(context.getString(R.string.text_submit));
            return;
        }
        // Every other page gets "next". With three questions, positions 0 and 1 show next, which
        // also restores the label after paging back from the last page.
        Button button = nextButton;
        // getContext is used without a null check, so the fragment must still be attached whenever
        // the page changes.
        Context context = fragment.getContext();
        button.setText(context.getString(R.string.btn_next));
    }
}
