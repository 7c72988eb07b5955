package app.ui.listeners;

import com.tech.onh.ui.loginRegister.ExperiencedFragment;

/**
 * Declares the injection method for {@link ExperiencedFragment}.
 */
public interface ExperiencedInjector {
    /**
     * The Hilt component for the fragment is cast to this type to perform field injection.
     */
    void inject(ExperiencedFragment fragment);
}
