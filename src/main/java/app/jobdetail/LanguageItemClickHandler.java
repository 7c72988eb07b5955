package app.jobdetail;

import com.tech.onh.model.profileSettingData.Language;
import fc.Function1;
import gc.Intrinsics;
import vb.Unit;

import java.util.Objects;

/**
 * Bound reference to the fragment's onItemClicked. A click stores the tapped language's id as
 * languageId and nothing else.
 */
public final class LanguageItemClickHandler extends gc.j_2 implements Function1 {
    public Object j(Object item) {
        Language language = (Language) item;
        Intrinsics.f(language, "p0");
        JobApplyBasicInfoFragment fragment = (JobApplyBasicInfoFragment) this.p;
        Objects.requireNonNull(fragment);
        Intrinsics.f(language, "language");
        fragment.languageId = language.getId();
        return Unit.INSTANCE;
    }

    public LanguageItemClickHandler(Object receiver) {
        super(1, receiver, JobApplyBasicInfoFragment.class, "onItemClicked", "onItemClicked(Lcom/tech/onh/model/profileSettingData/Language;)V", 0);
    }
}
