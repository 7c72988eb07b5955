/*
 * Firebase component factory that, on each create call, takes the Context from the container,
 * turns it into a string with the stored Resolver, and passes the stored key and that string to a
 * new ComponentDescriptorImpl.
 */
package app.component;

import android.content.Context;

import com.google.firebase.components.ComponentContainer;

public final class ContextKeyFactory implements com.google.firebase.components.ComponentFactory<ComponentDescriptor> {
    public final String key;
    public final ComponentFactory.Resolver resolver;

    public ContextKeyFactory(final String key, final ComponentFactory.Resolver resolver) {
        this.key = key;
        this.resolver = resolver;
    }
    @Override
    public final ComponentDescriptor create(ComponentContainer container) {
        final Context context = (Context) container.get(Context.class);
        return new ComponentDescriptorImpl(this.key, this.resolver.resolve(context));
    }
}
