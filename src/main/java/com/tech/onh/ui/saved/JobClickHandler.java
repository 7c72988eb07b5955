/*
 * A bound reference to SavedFragment.onJobClicked, which JobListAdapter uses as the callback when
 * a job row is tapped.
 */
package com.tech.onh.ui.saved;

import androidx.fragment.app.FragmentManager;

import com.tech.onh.model.jobs.DataX;

import app.ui.helper.UiHelpersKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class JobClickHandler extends FunctionReferenceImpl implements Function1 {
    public JobClickHandler(Object receiver) {
        super(1, receiver, SavedFragment.class, "onJobClicked", "onJobClicked(Lcom/tech/onh/model/jobs/DataX;)V", 0);
    }

    @Override
    public Object invoke(Object p1) {
        DataX job = (DataX) p1;
        // The receiver is the SavedFragment passed at construction. The job goes to
        // showJobDetailFragment along with that fragment's parent FragmentManager. A null job
        // fails the check, which reports "p0" as the parameter name.
        Intrinsics.checkNotNullParameter(job, "p0");
        SavedFragment savedFragment = (SavedFragment) this.receiver;
        FragmentManager parentFragmentManager = savedFragment.getParentFragmentManager();
        Intrinsics.checkNotNullExpressionValue(parentFragmentManager, "parentFragmentManager");
        UiHelpersKt.showJobDetailFragment(job, parentFragmentManager);
        return Unit.INSTANCE;
    }
}
