package app.jobdetail;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

/**
 * Bound reference to QuestionPagerAdapter.onClick. It forwards the option text and index to the
 * adapter's onOptionSelected without changing them.
 */
public final class OptionClickHandler extends FunctionReferenceImpl implements Function2 {
    public Object invoke(Object option, Object index) {
        String s = (String) option;
        int intValue = ((Number) index).intValue();
        Intrinsics.checkNotNullParameter(s, "p0");
        QuestionPagerAdapter adapter = (QuestionPagerAdapter) getBoundReceiver();
        Objects.requireNonNull(adapter);
        Intrinsics.checkNotNullParameter(s, "s");
        adapter.onOptionSelected.invoke(s, intValue);
        return Unit.INSTANCE;

    }

    public OptionClickHandler(Object receiver) {
        super(2, receiver, QuestionPagerAdapter.class, "onClick", "onClick(Ljava/lang/String;I)V", 0);
    }
}
