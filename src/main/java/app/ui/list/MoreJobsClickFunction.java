/*
 * Kotlin function object bound to an AppliedFragment. Invoking it navigates up one level through
 * that fragment's navigation controller.
 */
package app.ui.list;

import com.tech.onh.ui.applied.AppliedFragment;

import androidx.navigation.fragment.NavHostFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

import java.util.Objects;

// Function reference to AppliedFragment.onMoreJobClick.
public final class MoreJobsClickFunction extends FunctionReferenceImpl implements Function0 {
    @Override
    public Object invoke() {
        AppliedFragment fragment = (AppliedFragment) this.receiver;
        // A null receiver fails here with NullPointerException before any navigation is tried.
        Objects.requireNonNull(fragment);
        NavHostFragment.findNavController(fragment).navigateUp();
        return Unit.INSTANCE;
    }

    public MoreJobsClickFunction(Object receiver) {
        super(0, receiver, AppliedFragment.class, "onMoreJobClick", "onMoreJobClick()V", 0);
    }
}
