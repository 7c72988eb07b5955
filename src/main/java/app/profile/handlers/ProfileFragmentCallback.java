/*
 * Declares one method through which a ProfileFragment instance is handed over.
 */
package app.profile.handlers;

import com.tech.onh.ui.profile.ProfileFragment;

public interface ProfileFragmentCallback {
    void injectProfileFragment(ProfileFragment profileFragment);
}
