/*
 * Pops the fragment's back stack when popBackStack is true, and otherwise does nothing.
 */
package app.profile.handlers;

import androidx.navigation.fragment.FragmentKt;

import com.tech.onh.ui.profile.ProfileFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CancelDismissAction extends Lambda implements Function0 {
    public final boolean popBackStack;
    public final ProfileFragment fragment;

    public CancelDismissAction(boolean popBackStack, ProfileFragment profileFragment) {
        super(0);
        this.popBackStack = popBackStack;
        this.fragment = profileFragment;
    }

    @Override
    public Object invoke() {
        // ProfileClickListener's save prompt passes false, so answering no there leaves navigation
        // as it is.
        if (popBackStack) {
            FragmentKt.findNavController(fragment).popBackStack();
        }
        return Unit.INSTANCE;
    }
}
