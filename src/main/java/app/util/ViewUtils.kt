/*
 * Keeps at most one non-cancelable progress dialog. showLoader closes any open dialog before
 * building a new one, so a null context still clears the old dialog but shows nothing.
 */
package app.util

import android.app.Dialog
import android.content.Context
import android.widget.ProgressBar

/** The app's one progress dialog, shown while a request runs. */
object ViewUtils {
    private var dialog: Dialog? = null

    fun showLoader(context: Context?) {
        hideLoader()
        if (context == null) return
        dialog = Dialog(context).apply {
            setContentView(ProgressBar(context))
            setCancelable(false)
            show()
        }
    }

    fun hideLoader() {
        dialog?.takeIf { it.isShowing }?.dismiss()
        dialog = null
    }
}
