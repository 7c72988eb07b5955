/*
 * Top-level Android UI helpers shared across screens: custom dialogs built from layouts, focus and
 * text listeners on input fields, visibility shortcuts, navigation, sharing and a model-to-request
 * mapping. Each dialog helper goes through the same steps: create a Dialog with the dialog theme,
 * drop the title and the window background, set whether it can be cancelled and its content view,
 * look up child views by id, bind text and clicks, then show it. Where a button is wired, it runs
 * the caller's callback first and then dismisses. The functions keep no shared state, and each
 * call builds its own dialog or listener.
 */
package app.ui.helper

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.OpenableColumns
import android.text.Editable
import android.text.Html
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.view.Window
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.NumberPicker
import android.widget.TextView
import androidx.core.text.HtmlCompat
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.FragmentManager
import androidx.navigation.NavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.jobdetail.IneligibleReasonsAdapter
import app.jobdetail.JobDetailBottomSheet
import com.google.android.material.textfield.TextInputLayout
import com.tech.onh.R
import com.tech.onh.model.category.CategoryRequestParam
import com.tech.onh.model.jobs.InEligibleBlockReason
import com.tech.onh.model.jobs.DataX
import com.tech.onh.model.profile.Category

/**
 * Removes the splash entry, including splash itself, from the back stack and then opens the first
 * screen.
 */
fun navigateFromSplash(
    navController: NavController,
    prefs: ProfileStore,
    userType: Int?,
    destination: Int
) {
    // Clear splash so it's not in back stack
    navController.popBackStack(R.id.splashFragment, true)
    navController.navigate(R.id.firstScreenFragment, null, null)
}


fun Context.showSaveChangesDialog(
    message: String,
    positiveText: String?,
    negativeText: String?,
    onPositive: () -> Unit,
    onNegative: () -> Unit
) {
    // requestWindowFeature has to run before setContentView, because the platform refuses window
    // features once content has been added.
    val dialog = Dialog(this, R.style.Theme_Dialog).apply {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setCancelable(false)
        setContentView(R.layout.dialog_save_changes)
    }

    // These lookups only work after setContentView, and each id must exist in the layout, or the
    // first use of the view fails with a null reference.
    val tvMessage = dialog.findViewById<TextView>(R.id.tvMessage)
    val btnPositive = dialog.findViewById<Button>(R.id.btnPositive)
    val btnNegative = dialog.findViewById<Button>(R.id.btnNegative)

    tvMessage.text = message

    // A null label hides that button instead of leaving its layout text. For example, ("Save",
    // null) shows only a Save button.
    positiveText?.let { btnPositive.text = it } ?: run { btnPositive.visibility = View.GONE }
    negativeText?.let { btnNegative.text = it } ?: run { btnNegative.visibility = View.GONE }

    // The callback runs before dismiss, so if it throws, the dialog stays on screen.
    btnPositive.setOnClickListener {
        onPositive()
        dialog.dismiss()
    }

    btnNegative.setOnClickListener {
        onNegative()
        dialog.dismiss()
    }

    dialog.show()
}

fun showQualificationDowngradeDialog(
    context: Context,
    title: String,
    message: String,
    onProceed: () -> Unit,
    onDecline: () -> Unit
) {
    val dialog = Dialog(context, R.style.Theme_Dialog).apply {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setCancelable(false)
        setContentView(R.layout.custon_qualification_downgrade_popup)
    }

    val tvTitle = dialog.findViewById<TextView>(R.id.tvTitle)
    val tvMessage = dialog.findViewById<TextView>(R.id.tvMessage)
    val ivGif = dialog.findViewById<ImageView>(R.id.iv_gif)
    val llProceed = dialog.findViewById<LinearLayout>(R.id.llProceed)
    val llDecline = dialog.findViewById<LinearLayout>(R.id.llDecline)

    // Both branches parse the message as HTML in legacy mode. HtmlCompat does its own version
    // check, so the result is the same either way.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        tvMessage.text = Html.fromHtml(message, Html.FROM_HTML_MODE_LEGACY)
    } else {
        HtmlCompat.fromHtml(message, HtmlCompat.FROM_HTML_MODE_LEGACY).also {
            tvMessage.text = it
        }
    }
    tvTitle.text = title

    // The image is hidden every time, so this dialog shows only text.
    ivGif.visibility = View.GONE

    llProceed.setOnClickListener {
        onProceed()
        dialog.dismiss()
    }

    llDecline.setOnClickListener {
        onDecline()
        dialog.dismiss()
    }

    dialog.show()
}

/**
 * The colors are read once, at call time. setOnFocusChangeListener replaces any focus listener
 * already on the edit text, and nothing happens if the layout has no edit text yet.
 */
fun TextInputLayout.applyFocusStrokeColors() {
    val focusedColor = context?.getColor(R.color.colorPrimary)
    val defaultStrokeColor = context?.getColor(R.color.text_input_box_stroke)
    editText?.setOnFocusChangeListener { _, hasFocus ->
        if (hasFocus) {
            setBoxStrokeColorStateList(
                ColorStateList.valueOf(focusedColor!!)
            )
        } else {
            setBoxStrokeColorStateList(
                ColorStateList.valueOf(defaultStrokeColor!!)
            )
        }
    }
}

/**
 * Returns the DISPLAY_NAME of the first row, or null when the query yields no cursor or no rows.
 * use closes the cursor even when getColumnIndexOrThrow throws because the column is missing.
 */
fun getFileName(uri: Uri, context: Context): String? {
    var name: String? = null
    val cr = context.contentResolver
    val cursor =
        cr?.query(uri, null, null, null, null)
    cursor.use { cursor ->
        if (cursor != null && cursor.moveToFirst()) {
            val nameIndex: Int = cursor.getColumnIndexOrThrow(OpenableColumns.DISPLAY_NAME)
            name = cursor.getString(nameIndex)
        }
    }
    return name
}

fun View.hideView() {
    this.visibility = View.GONE
}

/**
 * INVISIBLE keeps the view's layout space, unlike hideView's GONE.
 */
fun View.makeInvisible() {
    this.visibility = View.INVISIBLE
}

fun View.showView() {
    this.visibility = View.VISIBLE
}

/**
 * Chains OTP boxes. Typing one character moves focus forward. In the last box, every change
 * reports true, and if that box is emptied, the false that follows overrides it. In a middle box,
 * clearing moves focus back and reports false. The first box never moves focus back.
 */
fun EditText.addOtpTextWatcher(
    nextField: EditText?,
    previousField: EditText?,
    onOtpStateChanged: (Boolean) -> Unit
) {
    this.addTextChangedListener(object : TextWatcher {
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun afterTextChanged(s: Editable?) {
            val text = s.toString()
            // Handle Forward Focus (if it's an intermediate EditText)
            if (nextField != null) {
                // Only an exact length of 1 advances, so pasting two characters leaves focus where
                // it is.
                if (text.length == 1) {
                    nextField.requestFocus()
                }
            } else {
                // This is the LAST EditText, report the OTP as entered
                onOtpStateChanged(true)
            }

            // Handle Backward Focus (if it's not the first EditText)
            if (previousField != null && text.isEmpty()) {
                previousField.requestFocus()
                onOtpStateChanged(false)
            }
        }
    })
}

/**
 * Looks for an attached JobDetailBottomSheet and only creates and shows a new one when none
 * exists. This stops repeated calls from stacking sheets, but an already open sheet keeps its
 * earlier arguments.
 */
fun DataX.showJobDetailFragment(fragmentManager: FragmentManager) {
    val allFragments = fragmentManager.fragments

    var bottomSheetFragment: JobDetailBottomSheet? = null
    for (frag in allFragments) {
        if (frag is JobDetailBottomSheet) {
            bottomSheetFragment = frag
            break
        }
    }
    if (bottomSheetFragment == null) {
        bottomSheetFragment = JobDetailBottomSheet()

        val args = Bundle().apply {
            putString("company_id", company_id)
            putString("category_id", category_id)
            putString("job_id", id)
            putString("employer_id", employer_id)
        }

        bottomSheetFragment.arguments = args
        bottomSheetFragment.show(
            fragmentManager,
            "JobDetail"
        )
    }
}

/**
 * The parameter shadows the picker's own maxValue, so the caller's value picks the action. For
 * example, 1 gives IME_ACTION_NEXT and 5 gives IME_ACTION_DONE.
 */
fun NumberPicker.setPickerImeOptions(maxValue: Int) {
    // Values below 2 use IME_ACTION_NEXT, all others IME_ACTION_DONE.
    val imeAction = if (maxValue < 2) {
        EditorInfo.IME_ACTION_NEXT
    } else {
        EditorInfo.IME_ACTION_DONE
    }

    // The internal EditText of NumberPicker has a specific ID.
    // We use Resources.getSystem() to get the resource ID for "numberpicker_input".
    val numberPickerEditText = this.findViewById<TextView>(
        Resources.getSystem().getIdentifier(
            "numberpicker_input",
            "id",
            "android"
        )
    )

    // Set the determined IME action on the internal EditText.
    numberPickerEditText.imeOptions = imeAction
}


/**
 * Starts a plain-text ACTION_SEND directly, with no chooser wrapped around it.
 */
fun Context.shareJobLink(jobLink: String) {
    val intent = Intent()
    intent.action = Intent.ACTION_SEND
    intent.putExtra(Intent.EXTRA_TEXT, "" + jobLink)
    intent.type = "text/plain"
    // startActivity throws ActivityNotFoundException if no installed app accepts the intent.
    startActivity(intent)
}

/**
 * A single-button status dialog. The image resource goes into the iv_gif view, and the callback's
 * return value is ignored.
 */
fun showJobStatusDialog(
    context: Context,
    title: String,
    message: String,
    imageRes: Int,
    onOkayClicked: Function0<*>
) {
    val dialog = Dialog(context, R.style.Theme_Dialog)
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
    dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    dialog.setCancelable(false)
    dialog.setContentView(R.layout.custon_job_status_popup)

    val tvTitle = dialog.findViewById<TextView>(R.id.tvTitle)
    val tvMessage = dialog.findViewById<TextView>(R.id.tvMessage)
    val ivBanner = dialog.findViewById<ImageView>(R.id.iv_gif)
    val llBack = dialog.findViewById<LinearLayout>(R.id.llBack)

    tvTitle.text = title
    tvMessage.text = message
    ivBanner.setImageResource(imageRes)

    llBack.setOnClickListener {
        onOkayClicked.invoke()
        dialog.dismiss()
    }

    dialog.show()
}


/**
 * No click listeners are set here, so the user can only leave this dialog by cancelling it, which
 * setCancelable(true) allows.
 */
fun Context.showWrongTimeDialog(
    title: String,
    message: String,
    preferredTime: String
) {
    val dialog = Dialog(this, R.style.Theme_Dialog).apply {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setCancelable(true)
        setContentView(R.layout.custon_bs_wrong_time)
    }

    val tvTitle = dialog.findViewById<TextView>(R.id.tvTitle)
    val tvMessage = dialog.findViewById<TextView>(R.id.tvMessage)
    val tvTime = dialog.findViewById<TextView>(R.id.tv_pref_time)

    tvTitle.text = title
    tvMessage.text = message
    tvTime.text = preferredTime

    dialog.show()
}

/**
 * Turns the category into a request by keeping only the skill ids. For example, skills with ids 3
 * and 7 give key_skills [3, 7]. Any exception during the mapping is logged and becomes a null
 * result.
 */
fun Category.toCategoryRequestParam(): CategoryRequestParam? {
    try {
        val skillIds = this.skills.map { it.id }
        return CategoryRequestParam(
            category_id = this.id,
            key_skills = skillIds,
            experience = this.experience
        )
    }catch (exception:Exception){
        Log.e("OnH_app", "toCategoryRequestParam: $exception")
        return null
    }
}

/**
 * Lists the reasons in a vertical RecyclerView. With an empty list, the dialog still shows both
 * actions over an empty list area.
 */
fun showIneligibleJobAlert(
    context: Context,
    reasons: List<InEligibleBlockReason>,
    applyAction: Function0<*>,
    exploreAction: Function0<*>
) {
    val dialog = Dialog(context, R.style.Theme_Dialog)
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
    dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    dialog.setCancelable(false)
    dialog.setContentView(R.layout.dialog_ineligible_job)

    val rvReasons = dialog.findViewById<RecyclerView>(R.id.rvReasons)
    rvReasons.layoutManager = LinearLayoutManager(context)
    rvReasons.adapter = IneligibleReasonsAdapter(reasons)

    dialog.findViewById<View>(R.id.btnApplyAnyway).setOnClickListener {
        applyAction()
        dialog.dismiss()
    }
    dialog.findViewById<View>(R.id.btnExplore).setOnClickListener {
        exploreAction()
        dialog.dismiss()
    }

    dialog.show()
}

/**
 * Any edit after an error has been set hides the error. Each call adds another watcher, so
 * repeated calls stack listeners.
 */
fun TextInputLayout.clearErrorOnInput() {
    editText?.doAfterTextChanged { error = null }
}
