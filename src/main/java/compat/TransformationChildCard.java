package compat;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.circularreveal.cardview.CircularRevealCardView;

/**
 * Adds no members to CircularRevealCardView. Deprecated, so new code should extend CircularRevealCardView directly.
 */
@Deprecated
public class TransformationChildCard extends CircularRevealCardView {
    /**
     * Delegates with null attributes so both constructors run the same super constructor.
     */
    public TransformationChildCard(Context context) {
        this(context, null);
    }

    public TransformationChildCard(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
