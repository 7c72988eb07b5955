/*
 * Injection hook that HiltFragment calls through the generated component to fill in the home
 * fragment.
 */
package app.home;

import com.tech.onh.ui.home.HomeFragmentNew;

public interface HomeFragmentInjector {
   void injectHomeFragment(HomeFragmentNew fragment);
}
