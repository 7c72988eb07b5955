/*
 * Bound function reference from an option row to its QuestionPagerAdapter: invoke unboxes the
 * index, checks the option text and forwards both to the adapter's onOptionSelected callback.
 */
package app.jobdetail;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

public final class OptionClickHandler extends FunctionReferenceImpl implements Function2 {
    public Object invoke(Object optionObject, Object indexObject) {
        String option = (String) optionObject;
        // Arguments arrive as Object; the index is unboxed through Number, so any boxed numeric
        // type is accepted.
        int index = ((Number) indexObject).intValue();
        Intrinsics.checkNotNullParameter(option, "p0");
        QuestionPagerAdapter adapter = (QuestionPagerAdapter) getBoundReceiver();
        Objects.requireNonNull(adapter);
        Intrinsics.checkNotNullParameter(option, "s");
        adapter.onOptionSelected.invoke(option, index);
        return Unit.INSTANCE;

    }

    public OptionClickHandler(Object receiver) {
        super(2, receiver, QuestionPagerAdapter.class, "onClick", "onClick(Ljava/lang/String;I)V", 0);
    }
}
