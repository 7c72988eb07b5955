/*
 * Reacts to each Resource emission for a selector bottom sheet: Loading shows the shared loader,
 * while Success, Error and Unauthorized first hide it. After that, Success fills the sheet, Error
 * shows the message as a toast, and Unauthorized asks the host MainActivity for its no-internet
 * snackbar. The mode decides how Success is read: 0 expects a ProfileSettingResponse and hands it
 * to the sheet's populatePicker, and any other value expects a DesignationResponse and fills the
 * sheet's number picker directly. The observer keeps no state of its own; it only writes fields on
 * the fragment.
 */
package app.profile.handlers

import android.widget.Toast
import androidx.lifecycle.Observer
import app.ui.helper.Resource
import app.util.ViewUtils
import com.tech.onh.MainActivity
import com.tech.onh.model.profile.DesignationResponse
import com.tech.onh.model.profileSettingData.ProfileSettingResponse

/**
 * The mode is fixed at construction, so one instance reads only one payload type; a posted value
 * that is not a Resource makes the casts below throw.
 */
class ProfileDataObserver(
    val fragment: SelectorBottomSheet,
    val mode: Int
) : Observer<Any?> {

    override fun onChanged(t: Any?) {
        when (mode) {
            0 -> {
                val response = t as Resource<*>?
                when (response) {
                    is Resource.Success -> {
                        ViewUtils.hideLoader()
                        val profileSettingResponse = response.data as ProfileSettingResponse?
                        val responseData = profileSettingResponse?.response
                        // A null wrapper or null payload leaves the sheet unchanged, although the
                        // loader has already been hidden.
                        if (responseData != null) {
                            // The whole response is kept on the fragment as well as being passed
                            // to populatePicker.
                            fragment.response = responseData
                            fragment.populatePicker(responseData)
                        }
                    }

                    is Resource.Error -> {
                        ViewUtils.hideLoader()
                        Toast.makeText(
                            fragment.requireContext(),
                            response.message.toString(),
                            Toast.LENGTH_SHORT
                        ).show()
                    }

                    is Resource.Loading -> {
                        ViewUtils.showLoader(fragment.context)
                    }

                    is Resource.Unauthorized -> {
                        ViewUtils.hideLoader()
                        // The cast requires the sheet to be hosted by MainActivity; another host,
                        // or a detached sheet whose activity is null, throws here.
                        val mainActivity = fragment.activity as MainActivity
                        mainActivity.showNoInternetSnackbar()
                    }

                    else -> {}
                }
            }

            else -> {
                val body = t as Resource<*>?
                when (body) {
                    is Resource.Success -> {
                        ViewUtils.hideLoader()
                        val designationResponse = body.data as DesignationResponse?
                        val responseData = designationResponse?.response
                        if (responseData != null) {
                            // A missing arguments bundle or type key becomes the text "null", so
                            // nothing matches and only the loader is hidden.
                            val typeValue = fragment.arguments?.get("type").toString()
                            if (typeValue == "DESIGNATION") {
                                fragment.designations = responseData
                                // Null names become empty strings, so the list keeps one entry per
                                // designation, in order, for the name lookups the click listener
                                // does later.
                                fragment.pickerValues = fragment.designations
                                    .map { it.name }
                                    .map { it.orEmpty() }
                                    .toMutableList()
                                val allValues: Array<String> =
                                    fragment.pickerValues.toTypedArray()
                                // NumberPicker counts from minValue, so three designations give
                                // the range 1..3 and value 1 shows the first name. displayedValues
                                // must hold maxValue - minValue + 1 entries, which is exactly the
                                // list size. With wrapping off, scrolling stops at both ends.
                                fragment.binding!!.numberPicker.apply {
                                    displayedValues = allValues
                                    wrapSelectorWheel = false
                                    minValue = 1
                                    maxValue = fragment.pickerValues.size
                                }
                                // The first entry is preselected before any scroll, and
                                // previousValues then refers to the same list object as
                                // pickerValues, not a copy.
                                fragment.selectedValue = fragment.pickerValues[0]
                                fragment.previousValues = fragment.pickerValues
                            }
                        }
                    }

                    is Resource.Error -> {
                        ViewUtils.hideLoader()
                        Toast.makeText(
                            fragment.requireContext(),
                            body.message.toString(),
                            Toast.LENGTH_SHORT
                        ).show()
                    }

                    is Resource.Loading -> {
                        ViewUtils.showLoader(fragment.context)
                    }

                    is Resource.Unauthorized -> {
                        ViewUtils.hideLoader()
                        val mainActivity = fragment.activity as MainActivity
                        mainActivity.showNoInternetSnackbar()
                    }

                    else -> {}
                }
            }
        }
    }
}
