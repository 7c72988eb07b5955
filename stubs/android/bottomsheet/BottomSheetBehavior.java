package bottomsheet;

import android.view.View;

import com.google.android.material.shape.MaterialShapeDrawable;

/**
 * Small stand-in for the private inset and shape state of Material's BottomSheetBehavior, which the
 * listeners in this package write but Material keeps private (no public call reaches it).
 */
public class BottomSheetBehavior<V extends View> extends com.google.android.material.bottomsheet.BottomSheetBehavior<V> {
    public int insetTop, insetBottom, gestureInsetBottom;
    public boolean paddingBottomSystemWindowInsets, paddingLeftSystemWindowInsets, paddingRightSystemWindowInsets;
    public MaterialShapeDrawable materialShapeDrawable;

    /** Keeps a fixed peek height clear of the gesture inset. */
    public void updatePeekHeight(boolean animate) {
        if (getPeekHeight() != PEEK_HEIGHT_AUTO) {
            setPeekHeight(Math.max(getPeekHeight(), gestureInsetBottom), animate);
        }
    }
}
