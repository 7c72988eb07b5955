package com.tech.onh.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/** A LinearLayoutManager whose items take 85% of the list's width (or height), so the next item peeks in. */
public class PeekingLinearLayoutManager extends LinearLayoutManager {
    public PeekingLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return scaled(super.generateDefaultLayoutParams());
    }

    @Override
    public RecyclerView.LayoutParams generateLayoutParams(Context context, AttributeSet attrs) {
        return scaled(super.generateLayoutParams(context, attrs));
    }

    @Override
    public RecyclerView.LayoutParams generateLayoutParams(ViewGroup.LayoutParams lp) {
        return scaled(super.generateLayoutParams(lp));
    }

    private RecyclerView.LayoutParams scaled(RecyclerView.LayoutParams lp) {
        boolean horizontal = getOrientation() == HORIZONTAL;
        // Space inside the padding along the scroll axis. For example, width 1080 with 40 px
        // padding each side gives 1000, so items get 850.
        int space = horizontal ? getWidth() - getPaddingStart() - getPaddingEnd() : getHeight() - getPaddingTop() - getPaddingBottom();
        // Before the first layout the list has no size yet; the item keeps its own size then.
        if (space > 0) {
            // The cast truncates, so 0.85 of 1001 gives 850, not 850.85. In vertical mode only the
            // height is scaled.
            if (horizontal) lp.width = (int) (space * 0.85f);
            else lp.height = (int) (space * 0.85f);
        }
        return lp;
    }
}
