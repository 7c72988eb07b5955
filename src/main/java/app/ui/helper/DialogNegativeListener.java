package app.ui.helper;

import android.app.Dialog;

import kotlin.jvm.functions.Function0;

/** The other row of a picker dialog; it behaves as DialogPositiveListener. */
public final class DialogNegativeListener extends DialogPositiveListener {
    /**
     * Same order as the positive row: the dialog closes, then the action runs.
     */
    public DialogNegativeListener(Function0<?> action, Dialog dialog, int kind) {
        super(action, dialog, kind);
    }
}
