/*
 * Builds a Firebase component that adds a ComponentDescriptor to a set. Its factory gets the
 * Context from the container and passes it to a Resolver to get a string.
 */
package app.component;

import android.content.Context;

import com.google.firebase.components.Component;
import com.google.firebase.components.Dependency;

public class ComponentFactory {
    public interface Resolver<T>{
        String resolve(T t);
    }

    public static Component<?> create(
            final String key, final Resolver<Context> resolver){
        Component.Builder<ComponentDescriptor> builder = Component.intoSetBuilder(ComponentDescriptor.class);
        // Declaring Context as required is what lets ContextKeyFactory fetch it from the
        // container.
        builder.add(Dependency.required(Context.class));
        builder.factory(new ContextKeyFactory(key, resolver));
        return builder.build();
    }


}
