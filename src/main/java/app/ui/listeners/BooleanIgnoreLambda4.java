package app.ui.listeners;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Shared no-op callback; a non-Boolean argument still fails the cast.
 */
public final class BooleanIgnoreLambda4 extends Lambda implements Function1 {

    public static final BooleanIgnoreLambda4 INSTANCE = new BooleanIgnoreLambda4();

    public BooleanIgnoreLambda4() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        ((Boolean) obj).booleanValue();
        return Unit.INSTANCE;
    }
}
