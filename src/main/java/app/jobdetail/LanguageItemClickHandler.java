/*
 * Bound function reference from the language list to the fragment. The constructor binds a
 * JobApplyBasicInfoFragment as the receiver with arity 1, and invoke stores the clicked Language's
 * id in that fragment's languageId.
 */
package app.jobdetail;

import com.tech.onh.model.profileSettingData.Language;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

public final class LanguageItemClickHandler extends FunctionReferenceImpl implements Function1 {
    public Object invoke(Object item) {
        Language language = (Language) item;
        // A null language is rejected here, before the receiver is read.
        Intrinsics.checkNotNullParameter(language, "p0");
        JobApplyBasicInfoFragment fragment = (JobApplyBasicInfoFragment) getBoundReceiver();
        Objects.requireNonNull(fragment);
        Intrinsics.checkNotNullParameter(language, "language");
        fragment.languageId = language.getId();
        return Unit.INSTANCE;
    }

    public LanguageItemClickHandler(Object receiver) {
        super(1, receiver, JobApplyBasicInfoFragment.class, "onItemClicked", "onItemClicked(Lcom/tech/onh/model/profileSettingData/Language;)V", 0);
    }
}
