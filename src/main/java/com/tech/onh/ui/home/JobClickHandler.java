/*
 * The handler is bound to a HomeFragmentNew receiver. invoke passes the tapped job and the
 * fragment's parent FragmentManager to a shared helper. HomeFragmentNew builds one instance for
 * each job adapter.
 */
package com.tech.onh.ui.home;

import androidx.fragment.app.FragmentManager;

import com.tech.onh.model.jobs.DataX;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import app.ui.helper.UiHelpersKt;

/**
 * Opens the job detail for a tapped row in the main or the trending list, using the parent
 * fragment manager.
 */
public final class JobClickHandler extends FunctionReferenceImpl implements Function1 {
    public JobClickHandler(Object receiver) {
        super(1, receiver, HomeFragmentNew.class, "onJobClicked", "onJobClicked(Lcom/tech/onh/model/jobs/DataX;)V", 0);
    }

    @Override
    public final Object invoke(Object p1) {
        DataX job = (DataX) p1;
        Intrinsics.checkNotNullParameter(job, "p0");
        HomeFragmentNew fragment = (HomeFragmentNew) this.receiver;
        // getParentFragmentManager throws IllegalStateException if the fragment is not associated
        // with a FragmentManager.
        FragmentManager parentFragmentManager = fragment.getParentFragmentManager();
        Intrinsics.checkNotNullExpressionValue(parentFragmentManager, "parentFragmentManager");
        UiHelpersKt.showJobDetailFragment(job, parentFragmentManager);
        return Unit.INSTANCE;
    }
}
