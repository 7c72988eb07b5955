/*
 * Handles a click in the selector bottom sheet in one of two ways, chosen by mode. Mode 0 opens a
 * popup for adding a designation, prefilled with the sheet's search text, and wires its add button
 * to an ItemClickListener holding a DesignationDialogCallback for the sheet. Any other mode
 * confirms the current choice. It hides the keyboard and finds the entry whose name equals
 * selectedValue in the list for the sheet's type. It then packs that entry's id, and for some
 * types the entry itself, into a Bundle, publishes the Bundle as a fragment result keyed by the
 * type, and dismisses the sheet.
 */
package app.profile.handlers

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.Window
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.LinearLayout
import androidx.fragment.app.setFragmentResult
import app.ui.list.ItemClickListener
import com.tech.onh.R

class ProfileSelectClickListener(
    val fragment: SelectorBottomSheet,
    val mode: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (mode) {
            0 -> {
                // The popup starts with whatever is in the search field; binding must be non-null,
                // so the sheet's view has to still exist when this runs.
                val designationValue = fragment.binding!!.etSearch.text.toString()
                val callback = DesignationDialogCallback(fragment)
                val dialog = Dialog(fragment.requireContext(), R.style.Theme_Dialog)
                // Android requires window features to be requested before setContentView, so this
                // call has to stay ahead of it.
                dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
                dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                dialog.setCancelable(true)
                dialog.setContentView(R.layout.add_designation_popup)
                val etDesignation = dialog.findViewById<EditText>(R.id.etDesignation)
                val llAdd = dialog.findViewById<LinearLayout>(R.id.llAdd)
                etDesignation.setText(designationValue)
                // The listener is given the EditText itself, not its current text, together with
                // the dialog.
                llAdd.setOnClickListener(ItemClickListener(callback, etDesignation, dialog))
                dialog.show()
            }

            else -> {
                // Any failure while hiding the keyboard is swallowed, so the selection is still
                // delivered.
                try {
                    val inputManager = view.context.getSystemService(
                        Context.INPUT_METHOD_SERVICE
                    ) as InputMethodManager
                    inputManager.hideSoftInputFromWindow(view.windowToken, 0)
                } catch (ignored: Exception) {
                }
                val extras = Bundle()
                // Resolve the id (and, for some types, the object) of the picked entry
                when (fragment.arguments?.get("type").toString()) {
                    "NOTICE_PERIOD" -> {
                        // Lookups match on display name, so when names repeat the first entry with
                        // that name wins; with no match the id extra is stored as null.
                        val period = fragment.noticePeriods.find {
                            it.name == fragment.selectedValue
                        }
                        val extra = period?.id
                        extras.putString("id", extra)
                    }

                    "AREA" -> {
                        val area = fragment.areas.find { it.name == fragment.selectedValue }
                        extras.putString("id", area?.id)
                        extras.putParcelable("object", area)
                    }

                    "CITY" -> {
                        val city = fragment.cities.find { it.name == fragment.selectedValue }
                        extras.putString("id", city?.id)
                        extras.putParcelable("object", city)
                    }

                    "GENDER" -> {
                        val gender = fragment.genders.find { it.name == fragment.selectedValue }
                        extras.putString("id", gender?.id)
                        extras.putParcelable("object", gender)
                    }

                    "LANGUAGES" -> {
                        val language = fragment.languages.find { it.name == fragment.selectedValue }
                        extras.putString("id", language?.id)
                    }

                    "CURRENT_CTC" -> {
                        val ctc = fragment.currentCtcs.find { it.name == fragment.selectedValue }
                        // The id goes through toString here, so a missing entry yields the text
                        // "null" rather than a null extra; EXPECTED_CTC, EDUCATION, STREAM and
                        // EXPERIENCE behave the same way.
                        extras.putString("id", ctc?.id.toString())
                    }

                    "EXPECTED_CTC" -> {
                        val ctc = fragment.expectedCtcs.find { it.name == fragment.selectedValue }
                        extras.putString("id", ctc?.id.toString())
                        extras.putParcelable("object", ctc)
                    }

                    "EDUCATION" -> {
                        // True when pendingIndex is below selectedIndex; for example, pendingIndex
                        // 1 with selectedIndex 3 sends isEducationDowngrading as true.
                        val downgrade = fragment.pendingIndex < fragment.selectedIndex
                        val education = fragment.educations.find {
                            it.name == fragment.selectedValue
                        }
                        val extra = education?.id
                        // This repeats the search above, so baseEducation is the same object as
                        // education, or null.
                        val baseEducation = fragment.educations.find {
                            it.name == fragment.selectedValue
                        }
                        extras.putString("id", extra.toString())
                        extras.putBoolean("isEducationDowngrading", downgrade)
                        extras.putParcelable("education", baseEducation)
                    }

                    "STREAM" -> {
                        val stream = fragment.streams.find { it.name == fragment.selectedValue }
                        extras.putString("id", stream?.id.toString())
                    }

                    "EXPERIENCE" -> {
                        val experience =
                            fragment.experiences.find { it.name == fragment.selectedValue }
                        extras.putString("id", experience?.id.toString())
                    }

                    "DESIGNATION" -> {
                        val designation =
                            fragment.designations.find { it.name == fragment.selectedValue }
                        // With no matching designation the id falls back to -1 and is sent as the
                        // text "-1".
                        val identifier = designation?.id ?: -1
                        Log.e("OnH_app", "setListener: " + identifier)
                        extras.putString("id", identifier.toString())
                    }
                }
                // With no selection nothing is published and the sheet stays open; an unrecognised
                // type still yields a result holding only selectedValue.
                if (fragment.selectedValue != null) {
                    extras.putString("selectedValue", fragment.selectedValue)
                    // The request key is the type text, so only listeners registered under that
                    // same type receive this bundle.
                    fragment.setFragmentResult(
                        fragment.arguments?.get("type").toString(),
                        extras
                    )
                    fragment.dismiss()
                }
            }
        }
    }
}
