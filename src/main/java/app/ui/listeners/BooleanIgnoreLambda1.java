package app.ui.listeners;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Shared no-op callback; the cast still throws if given a non-Boolean.
 */
public final class BooleanIgnoreLambda1 extends Lambda implements Function1 {

    public static final BooleanIgnoreLambda1 INSTANCE = new BooleanIgnoreLambda1();

    public BooleanIgnoreLambda1() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        ((Boolean) obj).booleanValue();
        return Unit.INSTANCE;
    }
}
