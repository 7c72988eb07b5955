package app.jobdetail;

import fc.Function2;
import gc.Intrinsics;
import vb.Unit;

import java.util.Objects;

/**
 * Bound reference to QuestionPagerAdapter.onClick. It forwards the option text and index to the
 * adapter's onOptionSelected without changing them.
 */
public final class OptionClickHandler extends gc.j_2 implements Function2 {
    public Object i(Object option, Object index) {
        String s = (String) option;
        int intValue = ((Number) index).intValue();
        Intrinsics.f(s, "p0");
        QuestionPagerAdapter adapter = (QuestionPagerAdapter) this.p;
        Objects.requireNonNull(adapter);
        Intrinsics.f(s, "s");
        adapter.onOptionSelected.i(s, intValue);
        return Unit.INSTANCE;

    }

    public OptionClickHandler(Object receiver) {
        super(2, receiver, QuestionPagerAdapter.class, "onClick", "onClick(Ljava/lang/String;I)V", 0);
    }
}
