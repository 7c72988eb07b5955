/*
 * Forces the job detail bottom sheet dialog to fill the screen height and open fully expanded as
 * soon as it is shown.
 */
package app.jobdetail

import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

class BottomSheetShowListener(private val fragment: JobDetailBottomSheet) :
    DialogInterface.OnShowListener {
    override fun onShow(dialogInterface: DialogInterface?) {
        // The cast assumes this listener is only attached to a BottomSheetDialog; any other dialog
        // type fails here.
        val dialog = dialogInterface as BottomSheetDialog
        val bottomSheet =
            dialog.findViewById<View>(com.tech.onh.R.id.design_bottom_sheet)
        // When no design_bottom_sheet container is found, the dialog keeps its default height and
        // state.
        if (bottomSheet != null) {
            // Stretch the sheet to full height and open it expanded
            val behaviour = BottomSheetBehavior.from(bottomSheet)
            val layoutParams: ViewGroup.LayoutParams = bottomSheet.layoutParams
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            bottomSheet.layoutParams = layoutParams
            behaviour.setState(BottomSheetBehavior.STATE_EXPANDED)
        }
    }
}
