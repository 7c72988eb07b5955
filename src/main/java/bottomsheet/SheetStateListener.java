/*
 * Accessibility action that moves a bottom sheet to a fixed state. The state is chosen at
 * construction, and perform applies it on every call, ignores its arguments and always reports the
 * action as handled.
 */
package bottomsheet;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import androidx.core.view.accessibility.AccessibilityViewCommand;

public class SheetStateListener implements AccessibilityViewCommand {
    public final BottomSheetBehavior sheet;
    public final int state;

    @Override // androidx.core.view.accessibility.AccessibilityViewCommand
    public boolean perform(View view, AccessibilityViewCommand.CommandArguments arguments) {
        this.sheet.setState(this.state);
        return true;
    }

    public SheetStateListener(BottomSheetBehavior bottomSheetBehavior, int state) {
        this.sheet = bottomSheetBehavior;
        this.state = state;
    }
}
