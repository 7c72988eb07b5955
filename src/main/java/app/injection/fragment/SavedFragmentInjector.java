/*
 * Injection entry point that InjectableFragment casts its component to.
 */
package app.injection.fragment;

import com.tech.onh.ui.saved.SavedFragment;

public interface SavedFragmentInjector {

    void injectSavedFragment(SavedFragment savedFragment);
}
