package handlers;

import app.profile.handlers.BaseFragment;

/** Base of EditProfileFragment: the Hilt fragment base the profile screens share. */
public abstract class EditProfileFragmentBase extends BaseFragment {
}
