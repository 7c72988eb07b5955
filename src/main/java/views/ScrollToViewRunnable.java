/*
 * Finds the closest NestedScrollView ancestor by climbing getParent links and asks it to
 * smooth-scroll vertically to the view's top offset.
 */
package views;

import android.view.View;
import android.view.ViewParent;

import androidx.core.widget.NestedScrollView;

/** Scrolls the enclosing NestedScrollView so the view's top shows. */
public final class ScrollToViewRunnable implements Runnable {
    public final View view;

    public ScrollToViewRunnable(View view) {
        this.view = view;
    }

    @Override
    public void run() {
        ViewParent parent = view.getParent();
        // Stops at the first NestedScrollView or at the top of the hierarchy, where getParent
        // gives null and nothing is scrolled.
        while (parent != null && !(parent instanceof NestedScrollView)) {
            parent = parent.getParent();
        }
        if (parent != null) {
            ((NestedScrollView) parent).smoothScrollTo(0, view.getTop());
        }
    }
}
