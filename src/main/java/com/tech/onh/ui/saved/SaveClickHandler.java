/*
 * A bound reference to SavedFragment.onSaveClicked. The job list calls it with a job and its
 * adapter position, and it sends a favourite request with is_favourite set to "0" for that job's
 * id.
 */
package com.tech.onh.ui.saved;

import com.tech.onh.model.jobs.DataX;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class SaveClickHandler extends FunctionReferenceImpl implements Function2 {
    public SaveClickHandler(Object receiver) {
        super(2, receiver, SavedFragment.class, "onSaveClicked", "onSaveClicked(Lcom/tech/onh/model/jobs/DataX;I)V", 0);
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        DataX job = (DataX) p1;
        // The position arrives boxed as a Number and is unboxed to an int here.
        int position = ((Number) p2).intValue();
        Intrinsics.checkNotNullParameter(job, "p0");
        SavedFragment savedFragment = (SavedFragment) this.receiver;
        HashMap<String, String> params = new HashMap<>();
        params.put("job_id", job.getId());
        params.put("is_favourite", String.valueOf(0));
        // The position is stored on the fragment before the request is sent, which replaces the
        // initial -1. A later tap overwrites it with that row's position.
        savedFragment.selectedPosition = position;
        savedFragment.getViewModel().favouriteJob(params);
        return Unit.INSTANCE;
    }
}
