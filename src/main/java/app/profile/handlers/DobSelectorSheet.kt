/*
 * Shows a bottom sheet with the platform date picker for picking a date of birth, limited to dates
 * from 100 to 18 years before today. The picker's year, month and day spinners are moved into
 * day-month-year order. It starts on the 18-year limit, or on the "userDOB" argument when that
 * parses into three parts. `selectedDate` holds the date text, and the Next button is handed to
 * `DobNextClickListener` with this sheet.
 */
package app.profile.handlers

import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.NumberPicker
import app.errors.DobNextClickListener
import app.ui.helper.setPickerImeOptions
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.tech.onh.R
import com.tech.onh.databinding.DobSelectorBottomSheetBinding
import java.util.Calendar

class DobSelectorSheet : BottomSheetDialogFragment() {
    /**
     * Set in onCreateView and cleared in onDestroyView, so the `binding!!` calls only work while
     * the view exists.
     */
    var binding: DobSelectorBottomSheetBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DobSelectorBottomSheetBinding.bind(
            inflater.inflate(
                R.layout.dob_selector_bottom_sheet,
                container,
                false
            )
        )
        return binding!!.root
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }

    /**
     * Year-month-day text with a one-based month and no zero padding, so the fifth of March
     * becomes "Y-3-5"; it starts as the 18-year limit date.
     */
    var selectedDate: String? = null
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If the argument is missing, toString gives the text "null". That text is not empty, but
        // it splits into one part, so the updateDate step below skips it.
        val dob = arguments?.get("userDOB").toString()
        // Both limits keep today's day and month and change only the year, so with a current year
        // Y the picker spans Y-100 to Y-18.
        val max18 = Calendar.getInstance().apply { set(Calendar.YEAR, get(Calendar.YEAR) - 18) }
        val min100 = Calendar.getInstance().apply {
            set(
                Calendar.YEAR,
                get(Calendar.YEAR) - 100
            )
        }
        binding!!.datePicker.minDate = min100.timeInMillis
        binding!!.datePicker.maxDate = max18.timeInMillis

        // Default = 18 years old
        selectedDate = "${max18.get(Calendar.YEAR)}-${max18.get(Calendar.MONTH) + 1}-${
            max18.get(
                Calendar.DAY_OF_MONTH
            )
        }"
        // The picker starts on the youngest allowed age. `DateChangeListener` gets this sheet so
        // it can act on later picks.
        binding!!.datePicker.init(
            max18.get(Calendar.YEAR),
            max18.get(Calendar.MONTH),
            max18.get(Calendar.DAY_OF_MONTH),
            DateChangeListener(this)
        )

        val datePicker = binding!!.datePicker

        // Reorder the platform date picker's internal spinners to day-month-year
        val system = Resources.getSystem()
        // These ids come from the platform's own resources, not the app's. The casts below are
        // non-null, so the picker layout must contain all four views.
        val dayResId = system.getIdentifier("day", "id", "android")
        val monthResId = system.getIdentifier("month", "id", "android")
        val yearResId = system.getIdentifier("year", "id", "android")
        val pickersId = system.getIdentifier("pickers", "id", "android")

        val dayPicker = datePicker.findViewById<View>(dayResId) as NumberPicker
        val monthPicker = datePicker.findViewById<View>(monthResId) as NumberPicker
        val yearPicker = datePicker.findViewById<View>(yearResId) as NumberPicker
        val pickersLayout = datePicker.findViewById<View>(pickersId) as LinearLayout

        // The three spinners are removed and added back in the order of `ymdOrder`. Each spinner's
        // position (0, 1 or 2) is passed to `setPickerImeOptions`.
        pickersLayout.removeAllViews()
        val ymdOrder = "dmy"

        for (i in ymdOrder.indices) {
            when (ymdOrder[i]) {
                'y' -> {
                    pickersLayout.addView(yearPicker)
                    yearPicker.setPickerImeOptions(i)
                }

                'm' -> {
                    pickersLayout.addView(monthPicker)
                    monthPicker.setPickerImeOptions(i)
                }

                'd' -> {
                    pickersLayout.addView(dayPicker)
                    dayPicker.setPickerImeOptions(i)
                }

                else -> throw IllegalArgumentException("Invalid char[] ymdOrder")
            }
        }

        // The stored date must be "year-month-day" with a one-based month, so "2000-3-5" becomes
        // year 2000, month index 2, day 5.
        if (dob.isNotEmpty()) {
            val splitDate = dob.split("-")
            if (splitDate.size == 3) {
                binding!!.datePicker.updateDate(
                    splitDate[0].toInt(),
                    splitDate[1].toInt() - 1,
                    splitDate[2].toInt()
                )
            }
        }

        binding!!.btnNext.setOnClickListener(DobNextClickListener(this))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }

    /**
     * Dropping the binding here frees the view tree. Any later `binding!!` use would throw.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
