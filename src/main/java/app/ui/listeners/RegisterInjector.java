package app.ui.listeners;

import com.tech.onh.ui.loginRegister.RegisterFragment;

/**
 * Declares the injection method for {@link RegisterFragment}.
 */
public interface RegisterInjector {
    /**
     * The Hilt component for the fragment is cast to this type to perform field injection.
     */
    void inject(RegisterFragment fragment);
}
