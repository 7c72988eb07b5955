package app.ui.listeners;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Shared no-op callback; a non-Boolean argument still fails the cast.
 */
public final class BooleanIgnoreLambda2 extends Lambda implements Function1 {

    public static final BooleanIgnoreLambda2 INSTANCE = new BooleanIgnoreLambda2();

    public BooleanIgnoreLambda2() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        ((Boolean) obj).booleanValue();
        return Unit.INSTANCE;
    }
}
