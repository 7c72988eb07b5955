/*
 * Same Hilt wiring as the bottom-sheet base, plus two sheet helpers. One builds an option list in
 * code and reports the tapped index. The other shows DialogBottomSheet with the caller's listener.
 */
package app.profile.handlers

import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.tech.onh.ui.profile.DialogBottomSheet
import com.tech.onh.ui.profile.InfoDismissListener
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager

/** Hilt fragment base (view models from the app's graph) with the profile's two bottom sheets. */
abstract class BaseFragment : Fragment(), GeneratedComponentManager<Any> {
    private val componentManager by lazy { FragmentComponentManager(this) }

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory =
        DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory())

    /** Lists the options (label, icon); a tap closes the sheet and hands the option's index to onSelect. */
    fun showOptionPickerSheet(title: String, options: List<Pair<String, Int>>, onSelect: (Int) -> Unit) {
        // Needs an attached fragment, since requireContext throws IllegalStateException otherwise.
        val sheet = BottomSheetDialog(requireContext())
        // Padding values are raw pixels, not dp.
        val list = LinearLayout(requireContext()).apply { orientation = LinearLayout.VERTICAL; setPadding(48, 32, 48, 32) }
        list.addView(TextView(requireContext()).apply { text = title; textSize = 18f })
        // The index counts options only, not the title row, so the first option reports 0.
        options.forEachIndexed { index, (label, icon) ->
            list.addView(TextView(requireContext()).apply {
                text = label
                minHeight = 144
                gravity = Gravity.CENTER_VERTICAL
                compoundDrawablePadding = 32
                // icon is a drawable resource id, and 0 leaves that row without an icon.
                setCompoundDrawablesWithIntrinsicBounds(icon, 0, 0, 0)
                // The sheet is dismissed first, then onSelect receives the index. A callback that
                // throws therefore leaves the sheet already closed.
                setOnClickListener { sheet.dismiss(); onSelect(index) }
            })
        }
        sheet.setContentView(list)
        sheet.show()
    }

    /**
     * Passes every argument unchanged to DialogBottomSheet. Like the picker, it needs an attached
     * fragment for requireContext.
     */
    fun showInfo(icon: Int, title: String, message: String, buttonText: String, listener: InfoDismissListener) {
        DialogBottomSheet(requireContext(), icon, title, message, buttonText, listener).show()
    }
}
