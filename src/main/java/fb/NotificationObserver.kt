/*
 * One Observer class serves three streams of Resource states, told apart by kind. Loading shows
 * the shared loader; every other handled state hides it first. An error becomes a short toast, and
 * Unauthorized shows the activity's no-internet snackbar. A success on the list stream fills the
 * adapter and toggles the empty view against the list and mark-all-read views. A success on either
 * mark-read stream instead requests the list again.
 */
package fb

import android.view.View
import android.widget.Toast
import androidx.lifecycle.Observer
import app.ui.helper.Resource
import app.util.ViewUtils
import com.tech.onh.MainActivity
import com.tech.onh.model.notification.NotificationExample
import com.tech.onh.ui.notification.NotificationFragment
import j6.NotificationBinding

// The notification screen's observer; kind 0 handles the list, 1 one marked read, 2 all marked read.
class NotificationObserver(
    val fragment: NotificationFragment,
    val kind: Int,
) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        // A null value matches no branch and falls to the empty else, as does any Resource subtype
        // not listed.
        when (val state = value as Resource<*>?) {
            is Resource.Loading -> ViewUtils.showLoader(fragment.requireContext())
            is Resource.Success -> {
                ViewUtils.hideLoader()
                if (kind == 0) {
                    // A success without data stops the update here and leaves the old list shown.
                    // An empty list shows the empty view and hides both the list and the
                    // mark-all-read text.
                    val notifications = (state.data as NotificationExample? ?: return).data
                    fragment.notificationAdapter.submitList(notifications)
                    val binding = fragment.binding ?: return
                    (binding.secondView as NotificationBinding).rootView.visibility =
                        if (notifications.isEmpty()) View.VISIBLE else View.GONE
                    (binding.thirdView as View).visibility = if (notifications.isEmpty()) View.GONE else View.VISIBLE
                    (binding.fifthView as View).visibility = if (notifications.isEmpty()) View.GONE else View.VISIBLE
                } else {
                    // The list is reloaded so the read flags follow the backend.
                    fragment.notificationViewModel.fetchNotifications(fragment.buildParams(""))
                }
            }
            is Resource.Error -> {
                ViewUtils.hideLoader()
                Toast.makeText(fragment.requireContext(), state.message.toString(), Toast.LENGTH_SHORT).show()
            }
            is Resource.Unauthorized -> {
                ViewUtils.hideLoader()
                (fragment.activity as MainActivity).showNoInternetSnackbar()
            }
            else -> {}
        }
    }
}
