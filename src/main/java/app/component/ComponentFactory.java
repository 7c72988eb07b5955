package app.component;

import android.content.Context;

import j8.l_2;

public class ComponentFactory {
    public interface Resolver<T>{
        String resolve(T t);
    }

    /**
     * The registration declares a dependency on Context, so the factory below can rely on the
     * container supplying one.
     */
    public static j8.b_2<?> create(
            final String key, final Resolver<Context> resolver){
        j8.b_2.b_3 builder = j8.b_2.c(ComponentDescriptor.class);
        // Sets the builder's e field to 1 before build; the value is passed through unchanged.
        builder.e = 1;
        builder.a(l_2.c(Context.class));
        builder.f = new ContextKeyFactory(key, resolver);
        return builder.b();
    }


}
