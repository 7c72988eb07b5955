/*
 * Calls the fragment's navigateToFresher; ProfileClickListener runs it when the user confirms the
 * experience change alert.
 */
package app.profile.handlers;

import com.tech.onh.ui.profile.ProfileFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ExperienceConfirmAction extends Lambda implements Function0 {
    public final ProfileFragment fragment;

    public ExperienceConfirmAction(ProfileFragment profileFragment) {
        super(0);
        this.fragment = profileFragment;
    }

    @Override
    public Object invoke() {
        // ProfileClickListener makes the same call directly when the current experience type is
        // not Experienced.
        this.fragment.navigateToFresher();
        return Unit.INSTANCE;
    }
}
