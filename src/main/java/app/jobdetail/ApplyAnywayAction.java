/*
 * A no-argument callback for the apply-anyway button. It hides the apply label, shows the sending
 * animation, then asks the job view model to apply to the job whose id comes from the fragment's
 * jobIdArgs.
 */
package app.jobdetail;

import android.util.Log;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;

import databinding.JobDetailBinding;
import app.ui.helper.UiHelpersKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ApplyAnywayAction extends Lambda implements Function0 {
    public final JobDetailBottomSheet fragment;

    public ApplyAnywayAction(JobDetailBottomSheet fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        Log.d("OnH_app", "btnApplyAnyway clicked");
        JobDetailBinding applyBinding = fragment.binding;
        TextView tvApply = applyBinding.tvApply;
        UiHelpersKt.makeInvisible(tvApply);
        JobDetailBinding sendingBinding = fragment.binding;
        LottieAnimationView ivSending = sendingBinding.ivSending;
        UiHelpersKt.showView(ivSending);
        // The request starts only after the views are switched, so the sending state is already on
        // screen when it begins.
        fragment.getJobViewModel().applyToJob(fragment.jobIdArgs());
        return Unit.INSTANCE;
    }

}
