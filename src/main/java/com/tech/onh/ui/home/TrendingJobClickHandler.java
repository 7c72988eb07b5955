package com.tech.onh.ui.home;

import androidx.fragment.app.FragmentManager;

import com.tech.onh.model.jobs.DataX;

import functions.Function1;

import jvminternal.FunctionReferenceImpl;
import jvminternal.Intrinsics;

import stdlib.Unit;

import utils.Extensions;

/**
 * Same action as the main-list job click, for a trending-list row.
 */
public final class TrendingJobClickHandler extends FunctionReferenceImpl implements Function1 {
    public TrendingJobClickHandler(Object receiver) {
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
