package app.ui.listeners;

import com.tech.onh.ui.loginRegister.FresherFragment;

/**
 * Declares the injection method for {@link FresherFragment}.
 */
public interface FresherInjector {
    /**
     * The Hilt component for the fragment is cast to this type to perform field injection.
     */
    void inject(FresherFragment fragment);
}
