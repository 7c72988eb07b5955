package com.tech.onh.ui.home;

import com.tech.onh.model.jobs.DataX;

import kotlin.jvm.functions.Function2;

import java.util.HashMap;
import java.util.Map;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

/**
 * Toggles a job's favourite state from the main list. It records the row position so the response
 * can update that row.
 */
public final class SaveClickHandler extends FunctionReferenceImpl implements Function2 {
    public SaveClickHandler(Object receiver) {
        super(2, receiver, HomeFragmentNew.class, "onSaveClicked", "onSaveClicked(Lcom/tech/onh/model/jobs/DataX;I)V", 0);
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
        fragment.getJobViewModel().favouriteJob(map);
        return Unit.INSTANCE;
    }
}
