package app.ui.helper;

import android.app.Dialog;
import android.view.View;

import kotlin.jvm.functions.Function0;

/** Row of a picker dialog: closes the dialog, then runs its action. */
public class DialogPositiveListener implements View.OnClickListener {
    public final Function0<?> action;
    public final Dialog dialog;

    public DialogPositiveListener(Function0<?> action, Dialog dialog, int kind) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Dismissed first, so the dialog is already closed even if the action throws.
        dialog.dismiss();
        action.invoke();
    }
}
