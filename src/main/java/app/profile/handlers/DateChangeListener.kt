package app.profile.handlers

import android.widget.DatePicker

/** Keeps the sheet's selectedDate as "YYYY-MM-DD" while the user turns the date picker. */
class DateChangeListener(val sheet: DobSelectorSheet) : DatePicker.OnDateChangedListener {
    override fun onDateChanged(view: DatePicker, year: Int, monthOfYear: Int, dayOfMonth: Int) {
        // DatePicker months run 0 to 11, so one is added; January (0) is written as 01.
        sheet.selectedDate = String.format("%d-%02d-%02d", year, monthOfYear + 1, dayOfMonth)
    }
}
