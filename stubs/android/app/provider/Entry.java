package app.provider;

/** Small stand-in for the product of the library Dagger factory EntryProvider (the library's own class is not identified); callers only construct it. */
public final class Entry {
}
