/*
 * Applies system window insets to a bottom sheet's view as padding and records inset values on the
 * sheet behavior for its peek height. Each call starts from the view's current padding and
 * replaces only the sides whose flags on the sheet are set. Each replaced side is the inset added
 * to the padding captured when the listener was attached.
 */
package bottomsheet;

import android.view.View;

import androidx.core.view.WindowInsetsCompat;

import com.google.android.material.internal.ViewUtils;

public class PaddingInsetsListener implements ViewUtils.OnApplyWindowInsetsListener {
    public final boolean bottomInsetsEnabled;
    public final BottomSheetBehavior sheet;

    @Override // ViewUtils.OnApplyWindowInsetsListener
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets, ViewUtils.RelativePadding initialPadding) {
        // The top inset is stored on every call, whatever the flags, while the top padding is
        // never changed.
        this.sheet.insetTop = insets.getSystemWindowInsetTop();
        boolean isRtl = ViewUtils.isLayoutRtl(view);
        int paddingBottom = view.getPaddingBottom();
        int paddingLeft = view.getPaddingLeft();
        int paddingRight = view.getPaddingRight();
        if (this.sheet.paddingBottomSystemWindowInsets) {
            this.sheet.insetBottom = insets.getSystemWindowInsetBottom();
            paddingBottom = initialPadding.bottom + this.sheet.insetBottom;
        }
        if (this.sheet.paddingLeftSystemWindowInsets) {
            // In a right-to-left layout the end padding sits on the left, so the left side uses
            // it. For example, an end padding of 8 plus a left inset of 24 gives 32.
            paddingLeft = (isRtl ? initialPadding.end : initialPadding.start) + insets.getSystemWindowInsetLeft();
        }
        if (this.sheet.paddingRightSystemWindowInsets) {
            paddingRight = insets.getSystemWindowInsetRight() + (isRtl ? initialPadding.start : initialPadding.end);
        }
        view.setPadding(paddingLeft, view.getPaddingTop(), paddingRight, paddingBottom);
        // Gesture insets are read only when enabled at construction.
        if (this.bottomInsetsEnabled) {
            this.sheet.gestureInsetBottom = insets.getMandatorySystemGestureInsets().bottom;
        }
        // updatePeekHeight(false) runs only when a bottom value from these insets may have changed.
        if (this.sheet.paddingBottomSystemWindowInsets || this.bottomInsetsEnabled) {
            this.sheet.updatePeekHeight(false);
        }
        return insets;
    }

    public PaddingInsetsListener(BottomSheetBehavior bottomSheetBehavior, boolean bottomInsetsEnabled) {
        this.sheet = bottomSheetBehavior;
        this.bottomInsetsEnabled = bottomInsetsEnabled;
    }
}
