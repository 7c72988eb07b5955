/*
 * A one-argument function that takes a Boolean, unboxes it and discards it, then returns Unit;
 * INSTANCE is a shared instance.
 */
package app.ui.listeners;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class BooleanIgnoreLambda extends Lambda implements Function1 {

    public static final BooleanIgnoreLambda INSTANCE = new BooleanIgnoreLambda();

    public BooleanIgnoreLambda() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        ((Boolean) obj).booleanValue();
        return Unit.INSTANCE;
    }
}
