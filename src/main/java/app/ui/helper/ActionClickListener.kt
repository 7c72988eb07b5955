package app.ui.helper

import android.view.View

/** Runs [action] on click; [code] tells the callers' cards apart. */
class ActionClickListener(private val action: Function0<*>, val code: Int) : View.OnClickListener {
    /**
     * The view and code are not read here; only action runs.
     */
    override fun onClick(view: View?) {
        action()
    }
}
