/*
 * Declares a single method, injectAppliedFragment, taking an AppliedFragment.
 */
package app.ui.list;

import com.tech.onh.ui.applied.AppliedFragment;

public interface AppliedFragmentComponent {
    void injectAppliedFragment(AppliedFragment fragment);
}
