/*
 * Handles the register screen's clicks: clickAction 0 navigates back, and any other value hides
 * the keyboard and checks the mobile number. A valid number makes the auth view model request an
 * OTP; otherwise a toast shows the reason.
 */
package app.ui.listeners

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import com.tech.onh.ui.loginRegister.RegisterFragment
import androidx.navigation.fragment.NavHostFragment

class RegisterClickListener(val fragment: RegisterFragment, val clickAction: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        if (this.clickAction == 0) {
            NavHostFragment.findNavController(fragment).navigateUp()
        } else {
            // Failures while hiding the keyboard, including a null view, are swallowed so that
            // validation still runs.
            try {
                (view!!.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(view.windowToken, 0)
            } catch (ignored: Exception) {
            }

            val binding = fragment.binding
            val mobileNumberText = binding!!.mobile.text.toString()
            fragment.authViewModel

            var valid = true
            var message = ""

            if (TextUtils.isEmpty(mobileNumberText)) {
                valid = false
                message = "Please provide Mobile number"
            } else if (mobileNumberText.length != 10) {
                valid = false
                message = "Mobile number length should be greater 10"
            }

            if (valid) {
                val params = HashMap<String, String>()
                params["mobile_no"] = binding.mobile.text.toString()
                // The checkbox state is sent as the string 1 or 0.
                params["whatsapp_alert"] = if (binding.checkbox.isChecked) "1" else "0"

                fragment.authViewModel!!.loginOTP(params)
            } else {
                Toast.makeText(fragment.context, message, Toast.LENGTH_SHORT).show()
            }
        }
    }
}
