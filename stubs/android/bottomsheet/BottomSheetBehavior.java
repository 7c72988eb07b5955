package bottomsheet;

import android.view.View;

import com.google.android.material.shape.MaterialShapeDrawable;

/**
 * Small stand-in for the private inset and shape state of Material's BottomSheetBehavior, which the
 * listeners in this package write but Material keeps private (no public call reaches it).
 */
public class BottomSheetBehavior<V extends View> extends com.google.android.material.bottomsheet.BottomSheetBehavior<V> {
    // insetTop, insetBottom, gestureInsetBottom
    public int r, q, k;
    // paddingBottom/Left/RightSystemWindowInsets
    public boolean m, n, o;
    public MaterialShapeDrawable i;

    /** updatePeekHeight: keeps a fixed peek height clear of the gesture inset. */
    public void M(boolean animate) {
        if (getPeekHeight() != PEEK_HEIGHT_AUTO) {
            setPeekHeight(Math.max(getPeekHeight(), k), animate);
        }
    }
}
