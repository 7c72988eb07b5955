/*
 * Click listener that dismisses a single dialog. It keeps a reference to that dialog for as long
 * as the view holds the listener.
 */
package app.errors;

import android.app.Dialog;
import android.view.View;

/** Closes the dialog it was given. */
public final class DialogDismissListener implements View.OnClickListener {
    public final Dialog dialog;

    public DialogDismissListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
