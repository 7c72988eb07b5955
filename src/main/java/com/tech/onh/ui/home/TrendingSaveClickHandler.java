package com.tech.onh.ui.home;

import com.tech.onh.model.jobs.DataX;
import com.tech.onh.ui.job.JobViewModel;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import androidx.lifecycle.ViewModelKt;

import kotlin.jvm.functions.Function2;

import java.util.HashMap;
import java.util.Map;

import app.jobdetail.FavouriteTrendingJobCoroutine;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;


import kotlin.Unit;

/**
 * Favourite toggle for trending rows. The result is posted to a separate response, so the
 * main-list observer does not act on it.
 */
public final class TrendingSaveClickHandler extends FunctionReferenceImpl implements Function2 {
    public TrendingSaveClickHandler(Object receiver) {
        super(2, receiver, HomeFragmentNew.class, "onTrendingSaveClicked", "onTrendingSaveClicked(Lcom/tech/onh/model/jobs/DataX;I)V", 0);
    }

    @Override
    public final Object invoke(Object job, Object position) {
        DataX p1 = (DataX) job;
        int p2 = ((Number) position).intValue();
        Intrinsics.checkNotNullParameter(p1, "p0");
        HomeFragmentNew fragment = (HomeFragmentNew) this.receiver;
        int index = HomeFragmentNew.INDEX;
        // Toggle the favourite flag
        int isFav = true ^ Intrinsics.areEqual(p1.is_favourite(), "1") ? 1 : 0;
        Map map = (Map) (new HashMap());
        String value = p1.getId();
        map.put("job_id", value);
        value = String.valueOf(isFav);
        map.put("is_favourite", value);
        fragment.selectedJobPosition = p2;
        JobViewModel model = fragment.getJobViewModel();
        BuildersKt.launch(ViewModelKt.getViewModelScope(model), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FavouriteTrendingJobCoroutine(model, map, null));
        return Unit.INSTANCE;
    }
}
