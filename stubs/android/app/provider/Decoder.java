package app.provider;

/** Small stand-in for the product of the library Dagger factory DecoderProvider (the library's own class is not identified); callers only construct it. */
public final class Decoder {
}
