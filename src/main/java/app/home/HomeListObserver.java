/*
 * Provides one shared, stateless Observer, INSTANCE, for callers that must register an observer
 * but want no reaction.
 */
package app.home;

import androidx.lifecycle.Observer;

public final class HomeListObserver implements Observer {
    public static final HomeListObserver INSTANCE = new HomeListObserver();

    @Override
    public final void onChanged(Object value) {
        // List updates are ignored here.
    }
}
