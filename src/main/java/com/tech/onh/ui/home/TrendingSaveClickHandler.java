/*
 * Handles the save tap on a trending job. Like SaveClickHandler it flips is_favourite and records
 * the row position in the fragment. Instead of calling a JobViewModel method, it launches
 * FavouriteTrendingJobCoroutine in the ViewModel's scope with the job_id and is_favourite params.
 */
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

public final class TrendingSaveClickHandler extends FunctionReferenceImpl implements Function2 {
    public TrendingSaveClickHandler(Object receiver) {
        super(2, receiver, HomeFragmentNew.class, "onTrendingSaveClicked", "onTrendingSaveClicked(Lcom/tech/onh/model/jobs/DataX;I)V", 0);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        DataX job = (DataX) p1;
        int position = ((Number) p2).intValue();
        Intrinsics.checkNotNullParameter(job, "p0");
        HomeFragmentNew fragment = (HomeFragmentNew) this.receiver;
        // Toggle the favourite flag
        int isFav = !Intrinsics.areEqual(job.is_favourite(), "1") ? 1 : 0;
        // isFav is 0 when is_favourite is "1", and 1 for "0", null or any other value.
        Map<String, String> params = new HashMap<>();
        params.put("job_id", job.getId());
        params.put("is_favourite", String.valueOf(isFav));
        // Shares selectedJobPosition with the main list's save handler, so the last tap on either
        // list wins.
        fragment.selectedJobPosition = position;
        JobViewModel model = fragment.getJobViewModel();
        // viewModelScope lasts until JobViewModel is cleared, so the request keeps running if the
        // fragment's view is destroyed in the meantime.
        BuildersKt.launch(ViewModelKt.getViewModelScope(model), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FavouriteTrendingJobCoroutine(model, params, null));
        return Unit.INSTANCE;
    }
}
