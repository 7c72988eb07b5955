package bottomsheet;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import l7.m_2;

import o0.v_2;

public class PaddingInsetsListener implements m_2.b_2 {
    public final boolean bottomInsetsEnabled;
    public final BottomSheetBehavior sheet;

    @Override // l7.m_2.b_2
    public v_2 a(View view, v_2 insets, m_2.c_2 initialPadding) {
        this.sheet.r = insets.e();
        boolean isRtl = m_2.c(view);
        int paddingBottom = view.getPaddingBottom();
        int paddingLeft = view.getPaddingLeft();
        int paddingRight = view.getPaddingRight();
        if (this.sheet.m) {
            this.sheet.q = insets.b();
            paddingBottom = initialPadding.d + this.sheet.q;
        }
        if (this.sheet.n) {
            paddingLeft = (isRtl ? initialPadding.c : initialPadding.a) + insets.c();
        }
        if (this.sheet.o) {
            paddingRight = insets.d() + (isRtl ? initialPadding.a : initialPadding.c);
        }
        view.setPadding(paddingLeft, view.getPaddingTop(), paddingRight, paddingBottom);
        if (this.bottomInsetsEnabled) {
            this.sheet.k = insets.a.f().d;
        }
        // M(false) runs only when a bottom value from these insets may have changed.
        if (this.sheet.m || this.bottomInsetsEnabled) {
            this.sheet.M(false);
        }
        return insets;
    }

    public PaddingInsetsListener(BottomSheetBehavior bottomSheetBehavior, boolean z) {
        this.sheet = bottomSheetBehavior;
        this.bottomInsetsEnabled = z;
    }
}
