package com.tech.onh.ui.saved;

import com.tech.onh.model.jobs.DataX;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

/**
 * Bound reference to the fragment's save-click handler, taking the job and its adapter position.
 */
public final class SaveClickHandler extends FunctionReferenceImpl implements Function2 {
    public SaveClickHandler(Object obj) {
        super(2, obj, SavedFragment.class, "onSaveClicked", "onSaveClicked(Lcom/tech/onh/model/jobs/DataX;I)V", 0);
    }

    @Override
    public Object invoke(Object item, Object index) {
        DataX dataX = (DataX) item;
        int position = ((Number) index).intValue();
        Intrinsics.checkNotNullParameter(dataX, "p0");
        SavedFragment savedFragment = (SavedFragment) this.receiver;
        int defaultIndex = SavedFragment.DEFAULT_INDEX;
        savedFragment.getClass();
        // the comparison result is unused: a saved job is always sent as no longer favourite
        Intrinsics.areEqual(dataX.is_favourite(), "1");
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("job_id", dataX.getId());
        // On this screen every item is already saved, so the request always clears the favourite
        // flag.
        hashMap.put("is_favourite", String.valueOf(0));
        // Stored before the request so the favourite result can be matched to this row.
        savedFragment.selectedPosition = position;
        savedFragment.getViewModel().favouriteJob(hashMap);
        return Unit.INSTANCE;
    }
}
