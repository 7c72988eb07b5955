package bottomsheet;

import android.view.View;

import androidx.core.view.WindowInsetsCompat;

import com.google.android.material.internal.ViewUtils;

public class PaddingInsetsListener implements ViewUtils.OnApplyWindowInsetsListener {
    public final boolean bottomInsetsEnabled;
    public final BottomSheetBehavior sheet;

    @Override // ViewUtils.OnApplyWindowInsetsListener
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets, ViewUtils.RelativePadding initialPadding) {
        this.sheet.r = insets.getSystemWindowInsetTop();
        boolean isRtl = ViewUtils.isLayoutRtl(view);
        int paddingBottom = view.getPaddingBottom();
        int paddingLeft = view.getPaddingLeft();
        int paddingRight = view.getPaddingRight();
        if (this.sheet.m) {
            this.sheet.q = insets.getSystemWindowInsetBottom();
            paddingBottom = initialPadding.bottom + this.sheet.q;
        }
        if (this.sheet.n) {
            paddingLeft = (isRtl ? initialPadding.end : initialPadding.start) + insets.getSystemWindowInsetLeft();
        }
        if (this.sheet.o) {
            paddingRight = insets.getSystemWindowInsetRight() + (isRtl ? initialPadding.start : initialPadding.end);
        }
        view.setPadding(paddingLeft, view.getPaddingTop(), paddingRight, paddingBottom);
        if (this.bottomInsetsEnabled) {
            this.sheet.k = insets.getMandatorySystemGestureInsets().bottom;
        }
        // The peek height is updated only when a bottom value from these insets may have changed.
        if (this.sheet.m || this.bottomInsetsEnabled) {
            this.sheet.M(false);
        }
        return insets;
    }

    public PaddingInsetsListener(BottomSheetBehavior bottomSheetBehavior, boolean bottomInsetsEnabled) {
        this.sheet = bottomSheetBehavior;
        this.bottomInsetsEnabled = bottomInsetsEnabled;
    }
}
