/*
 * javax.inject Provider returning a new Decoder on every get(), with one shared provider in
 * InstanceHolder.
 */
package app.provider;

import javax.inject.Provider;

public final class DecoderProvider implements Provider {

    @Override
    public Object get() {
        return new Decoder();
    }

    public static final class InstanceHolder {

        public static final DecoderProvider instance = new DecoderProvider();
    }
}
