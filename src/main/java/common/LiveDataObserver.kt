/*
 * Turns each Resource emitted to the saved screen into UI changes on the given SavedFragment:
 * Loading shows the loader, while Success, Error and Unauthorized each hide it first. Success with
 * kind 0 replaces the adapter's list with the response data; any other kind removes the row at
 * selectedPosition when it is in range. Error shows a short toast of its message, and Unauthorized
 * calls the activity's showNoInternetSnackbar.
 */
package common

import android.widget.Toast
import androidx.lifecycle.Observer
import app.ui.helper.Resource
import app.util.ViewUtils
import com.tech.onh.MainActivity
import com.tech.onh.model.jobs.JobListResponse
import com.tech.onh.ui.saved.SavedFragment

// The saved screen's observer; kind 0 handles the saved job list, kind 1 the unsave result.
class LiveDataObserver(
    val fragment: SavedFragment,
    val kind: Int,
) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        // A null value falls to the else branch and does nothing; a value that is not a Resource
        // throws ClassCastException here.
        when (val state = value as Resource<*>?) {
            is Resource.Loading -> ViewUtils.showLoader(fragment.requireContext())
            is Resource.Success -> {
                ViewUtils.hideLoader()
                if (kind == 0) {
                    val jobs = (state.data as JobListResponse? ?: return).data
                    fragment.adapter.submitList(jobs)
                    fragment.showEmptyState(jobs.isEmpty())
                } else if (fragment.selectedPosition in fragment.adapter.currentList.indices) {
                    // The unsaved job leaves the list; the last one gone shows the empty state.
                    val jobs = fragment.adapter.currentList.toMutableList()
                    jobs.removeAt(fragment.selectedPosition)
                    fragment.adapter.submitList(jobs)
                    fragment.showEmptyState(jobs.isEmpty())
                    // Reset to -1 so that a repeated success removes no other row.
                    fragment.selectedPosition = -1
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
