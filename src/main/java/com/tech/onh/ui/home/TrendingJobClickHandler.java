package com.tech.onh.ui.home;

import androidx.fragment.app.FragmentManager;

import com.tech.onh.model.jobs.DataX;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import app.ui.helper.UiHelpersKt;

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
        FragmentManager parentFragmentManager = fragment.getParentFragmentManager();
        Intrinsics.checkNotNullExpressionValue(parentFragmentManager, "parentFragmentManager");
        UiHelpersKt.showJobDetailFragment(job, parentFragmentManager);
        return Unit.INSTANCE;
    }
}
