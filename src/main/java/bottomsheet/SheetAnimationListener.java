package bottomsheet;

import android.animation.ValueAnimator;

import com.google.android.material.shape.MaterialShapeDrawable;

public class SheetAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    public final BottomSheetBehavior sheet;

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        // The animator must produce Float values, or this cast throws. While the sheet has no
        // shape drawable, updates are dropped.
        float animatedValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
        MaterialShapeDrawable shapeDrawable = this.sheet.i;
        if (shapeDrawable != null) {
            shapeDrawable.setInterpolation(animatedValue);
        }
    }

    public SheetAnimationListener(BottomSheetBehavior bottomSheetBehavior) {
        this.sheet = bottomSheetBehavior;
    }
}
