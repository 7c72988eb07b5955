/*
 * Declares one callback method that receives a PersonalDetailsFragment.
 */
package app.ui.listeners;

import com.tech.onh.ui.loginRegister.PersonalDetailsFragment;

public interface PersonalDetailsFragmentBinder
{
    void bindFragment(PersonalDetailsFragment personalDetailsFragment);
}
