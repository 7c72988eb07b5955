/*
 * Click handler for the questions dialog's next or submit button. It compares the current page,
 * held in the shared IntRef, with the question count and with the number of answers in
 * extraParams. On the last page with every question answered, it runs the optional completion
 * callback and closes the dialog. Otherwise it either blocks with a toast or moves the pager
 * forward by one page.
 */
package app.jobdetail;

import android.app.Dialog;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.tech.onh.utils.DynamicHeightViewPager;

import java.util.List;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Ref;

public final class ShowQuestionsClickListener implements View.OnClickListener {

    public final Ref.IntRef pagerIndex;
    public final List questions;
    public final JobDetailBottomSheet fragment;
    public final Function0 onComplete;
    public final Dialog dialog;
    public final Lazy viewPagerDelegate;

    public ShowQuestionsClickListener(Ref.IntRef pagerIndex, List questions, JobDetailBottomSheet fragment, Function0 onComplete, Dialog dialog, Lazy viewPagerDelegate) {
        this.pagerIndex = pagerIndex;
        this.questions = questions;
        this.fragment = fragment;
        this.onComplete = onComplete;
        this.dialog = dialog;
        this.viewPagerDelegate = viewPagerDelegate;

    }

    @Override
    public final void onClick(View view) {
        Ref.IntRef pagerIndex = this.pagerIndex;
        List questions = this.questions;
        JobDetailBottomSheet fragment = this.fragment;
        Function0 onComplete = this.onComplete;
        Dialog dialog = this.dialog;
        Lazy viewPagerDelegate = this.viewPagerDelegate;

        // With three questions, index 2 is the last page, and submitting there needs three entries
        // in extraParams.
        if (pagerIndex.element == questions.size() - 1) {
            Log.e("OnH_app", new StringBuilder("showQuestionsDialog: ").append(fragment.extraParams).toString());
            Log.e("OnH_app", "showQuestionsDialog: " + fragment.extraParams.size());
            // Only the entry count is compared, not which question ids are present.
            if (fragment.extraParams.size() == questions.size()) {
                // onComplete may be null, in which case the dialog simply closes.
                if (onComplete != null) {
                    onComplete.invoke();
                }
                dialog.dismiss();
                return;
            }
            Toast.makeText(fragment.getContext(), "Please answers all the questions", Toast.LENGTH_SHORT).show();
        } else if (pagerIndex.element == fragment.extraParams.size()) {
            // Reached when the page index equals the answer count. For example, on page 1 with one
            // stored answer the current page is still unanswered, so the user is held back.
            Toast.makeText(fragment.getContext(), "Please answer the questions", Toast.LENGTH_SHORT).show();
        } else {
            ((DynamicHeightViewPager) viewPagerDelegate.getValue()).setCurrentItem(pagerIndex.element + 1);
        }
    }
}
