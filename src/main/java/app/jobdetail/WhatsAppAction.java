/*
 * A no-argument callback that passes the WhatsApp action to the fragment's openWhatsApp and
 * returns Unit, so it fits a Kotlin Function0 slot.
 */
package app.jobdetail;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class WhatsAppAction extends Lambda implements Function0 {

    public final JobDetailBottomSheet fragment;

    public WhatsAppAction(JobDetailBottomSheet fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        fragment.openWhatsApp();
        return Unit.INSTANCE;
    }
}
