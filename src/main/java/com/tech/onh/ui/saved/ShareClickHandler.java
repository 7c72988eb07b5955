package com.tech.onh.ui.saved;

import android.content.Context;

import com.tech.onh.model.jobs.DataX;

import app.ui.helper.UiHelpersKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

/**
 * Bound reference to the fragment's share-click handler; shares the job's link.
 */
public final class ShareClickHandler extends FunctionReferenceImpl implements Function1 {
    public ShareClickHandler(Object obj) {
        super(1, obj, SavedFragment.class, "onShareClicked", "onShareClicked(Lcom/tech/onh/model/jobs/DataX;)V", 0);
    }

    @Override
    public Object invoke(Object obj) {
        DataX dataX = (DataX) obj;
        Intrinsics.checkNotNullParameter(dataX, "p0");
        SavedFragment savedFragment = (SavedFragment) this.receiver;
        int defaultIndex = SavedFragment.DEFAULT_INDEX;
        Context context = savedFragment.getContext();
        // Skipped silently when the fragment is detached and has no context.
        if (context != null) {
            UiHelpersKt.shareJobLink(context, dataX.getLink());
        }
        return Unit.INSTANCE;
    }
}
