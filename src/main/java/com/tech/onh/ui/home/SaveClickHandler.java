/*
 * Handles the save tap on a row of the main job list. It flips the job's favourite flag, records
 * the row position in HomeFragmentNew.selectedJobPosition, and sends job_id and the new
 * is_favourite value through JobViewModel.favouriteJob.
 */
package com.tech.onh.ui.home;

import com.tech.onh.model.jobs.DataX;

import kotlin.jvm.functions.Function2;

import java.util.HashMap;
import java.util.Map;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

public final class SaveClickHandler extends FunctionReferenceImpl implements Function2 {
    public SaveClickHandler(Object receiver) {
        super(2, receiver, HomeFragmentNew.class, "onSaveClicked", "onSaveClicked(Lcom/tech/onh/model/jobs/DataX;I)V", 0);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        DataX job = (DataX) p1;
        int position = ((Number) p2).intValue();
        Intrinsics.checkNotNullParameter(job, "p0");
        HomeFragmentNew fragment = (HomeFragmentNew) this.receiver;
        // Toggle the favourite flag
        int isFav = !Intrinsics.areEqual(job.is_favourite(), "1") ? 1 : 0;
        // isFav is 0 when is_favourite is "1", and 1 for "0", null or any other value. It is sent
        // as the string "0" or "1".
        Map<String, String> params = new HashMap<>();
        params.put("job_id", job.getId());
        params.put("is_favourite", String.valueOf(isFav));
        // Overwrites any earlier position, so the fragment keeps only the latest tapped row.
        fragment.selectedJobPosition = position;
        fragment.getJobViewModel().favouriteJob(params);
        return Unit.INSTANCE;
    }
}
