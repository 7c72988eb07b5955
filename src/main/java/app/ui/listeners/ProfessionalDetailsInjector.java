package app.ui.listeners;

import com.tech.onh.ui.loginRegister.ProfessionalDetailsFragment;

/**
 * Declares the injection method for {@link ProfessionalDetailsFragment}.
 */
public interface ProfessionalDetailsInjector {
    /**
     * The Hilt component for the fragment is cast to this type to perform field injection.
     */
    void inject(ProfessionalDetailsFragment fragment);
}
