package bottomsheet;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import p0.d_2;

public class SheetStateListener implements d_2 {
    public final BottomSheetBehavior sheet;
    public final int state;

    @Override // p0.d_2
    public boolean a(View view, d_2.a_2 arguments) {
        this.sheet.D(this.state);
        return true;
    }

    public SheetStateListener(BottomSheetBehavior bottomSheetBehavior, int i) {
        this.sheet = bottomSheetBehavior;
        this.state = i;
    }
}
