/*
 * A BottomSheetDialog whose layout is built in code rather than inflated: init stacks the four
 * views top to bottom in a vertical LinearLayout, and the button only calls the listener, without
 * dismissing the sheet itself.
 */
package com.tech.onh.ui.profile

import android.content.Context
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialog

interface InfoDismissListener {
    fun onDismiss(data: DialogBottomSheet)
}

/** Bottom sheet with an icon, a title, a message and one button, which hands the sheet to the listener. */
class DialogBottomSheet(
    context: Context, icon: Int, title: String, message: String, buttonText: String, listener: InfoDismissListener
) : BottomSheetDialog(context) {
    init {
        setContentView(LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            // setPadding takes pixels, so this is 48 px by 32 px at any screen density.
            setPadding(48, 32, 48, 32)
            addView(ImageView(context).apply { setImageResource(icon) })
            addView(TextView(context).apply { text = title; textSize = 18f })
            addView(TextView(context).apply { text = message })
            // this@DialogBottomSheet is needed because a bare this inside apply is the Button.
            addView(Button(context).apply { text = buttonText; setOnClickListener { listener.onDismiss(this@DialogBottomSheet) } })
        })
    }
}
