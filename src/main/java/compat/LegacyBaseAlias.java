package compat;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.circularreveal.cardview.CircularRevealCardView;

/**
 * Adds no members to CircularRevealCardView. Deprecated, so new code should extend CircularRevealCardView directly.
 */
@Deprecated
public class LegacyBaseAlias extends CircularRevealCardView {
    public LegacyBaseAlias(Context context) {
        this(context, null);
    }

    public LegacyBaseAlias(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
