package compat;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.circularreveal.CircularRevealFrameLayout;

/**
 * Adds no members to CircularRevealFrameLayout. Deprecated, so new code should extend CircularRevealFrameLayout directly.
 */
@Deprecated
public class TransformationChildLayout extends CircularRevealFrameLayout {
    /**
     * Delegates with null attributes so both constructors run the same super constructor.
     */
    public TransformationChildLayout(Context context) {
        this(context, null);
    }

    public TransformationChildLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
