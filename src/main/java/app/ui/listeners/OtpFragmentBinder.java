/*
 * Declares one callback method that receives an OTPFragment.
 */
package app.ui.listeners;

import com.tech.onh.ui.loginRegister.OTPFragment;

public interface OtpFragmentBinder
{
    void bindFragment(OTPFragment oTPFragment);
}
