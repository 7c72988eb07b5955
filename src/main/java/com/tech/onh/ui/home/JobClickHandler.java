package com.tech.onh.ui.home;

import androidx.fragment.app.FragmentManager;

import com.tech.onh.model.jobs.DataX;

import functions.Function1;

import jvminternal.FunctionReferenceImpl;
import jvminternal.Intrinsics;

import stdlib.Unit;

import utils.Extensions;

/**
 * Opens the job detail for a tapped row in the main list, using the parent fragment manager.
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
        int index = HomeFragmentNew.INDEX;
        FragmentManager parentFragmentManager = fragment.getParentFragmentManager();
        Intrinsics.checkNotNullExpressionValue(parentFragmentManager, "parentFragmentManager");
        Extensions.openJobDetails(job, parentFragmentManager);
        return Unit.INSTANCE;
    }
}
