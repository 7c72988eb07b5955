/*
 * Contract the Hilt component is cast to, so it can inject FilterFragment fields.
 */
package app.filter.observers;

import com.tech.onh.ui.filter.FilterFragment;

public interface FragmentInjector {

    void inject(FilterFragment fragment);
}
