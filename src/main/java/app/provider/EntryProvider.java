package app.provider;

import javax.inject.Provider;

/**
 * Each get() call builds a new Entry; only the provider itself is shared through
 * InstanceHolder.
 */
public final class EntryProvider implements Provider {

    @Override
    public Object get() {
        return new Entry();
    }

    public static final class InstanceHolder {

        public static final EntryProvider instance = new EntryProvider();

    }
}
