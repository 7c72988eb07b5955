/*
 * Shares the tapped job's link through a helper, using HomeFragmentNew's context. When the
 * fragment has no context, the tap does nothing.
 */
package com.tech.onh.ui.home;

import android.content.Context;

import com.tech.onh.model.jobs.DataX;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import app.ui.helper.UiHelpersKt;

public final class ShareClickHandler extends FunctionReferenceImpl implements Function1 {
    public ShareClickHandler(Object receiver) {
        super(1, receiver, HomeFragmentNew.class, "onShareClicked", "onShareClicked(Lcom/tech/onh/model/jobs/DataX;)V", 0);
    }

    @Override
    public final Object invoke(Object p1) {
        DataX job = (DataX) p1;
        Intrinsics.checkNotNullParameter(job, "p0");
        HomeFragmentNew fragment = (HomeFragmentNew) this.receiver;
        Context context = fragment.getContext();
        // getContext returns null while the fragment is not attached to a host, and this check
        // then skips sharing.
        if (context != null) {
            UiHelpersKt.shareJobLink(context, job.getLink());
        }

        return Unit.INSTANCE;
    }
}
