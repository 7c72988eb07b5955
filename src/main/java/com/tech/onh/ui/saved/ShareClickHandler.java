/*
 * A bound reference to SavedFragment.onShareClicked, which JobListAdapter uses as the share
 * callback for a job.
 */
package com.tech.onh.ui.saved;

import android.content.Context;

import com.tech.onh.model.jobs.DataX;

import app.ui.helper.UiHelpersKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class ShareClickHandler extends FunctionReferenceImpl implements Function1 {
    public ShareClickHandler(Object receiver) {
        super(1, receiver, SavedFragment.class, "onShareClicked", "onShareClicked(Lcom/tech/onh/model/jobs/DataX;)V", 0);
    }

    @Override
    public Object invoke(Object p1) {
        DataX job = (DataX) p1;
        Intrinsics.checkNotNullParameter(job, "p0");
        SavedFragment savedFragment = (SavedFragment) this.receiver;
        // When the fragment has no context, for example after it is detached, the tap is ignored.
        // Otherwise the job's link is passed to shareJobLink.
        Context context = savedFragment.getContext();
        if (context != null) {
            UiHelpersKt.shareJobLink(context, job.getLink());
        }
        return Unit.INSTANCE;
    }
}
