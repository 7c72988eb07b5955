package app.ui.listeners;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.tech.onh.model.profile.Response;
import com.tech.onh.ui.loginRegister.PersonalDetailsFragment;
import com.tech.onh.ui.profile.ProfileViewModel;

import java.util.HashMap;
import java.util.Objects;

import app.ui.helper.ProfileStore;
import app.profile.handlers.DobSelectorSheet;
import app.profile.handlers.SelectorBottomSheet;
import databinding.PersonalDetailsBinding;
import kotlin.Pair;

/**
 * One listener serves several personal details controls; caseIndex picks the action, and any index
 * above 5 submits the form.
 */
public final class PersonalDetailsClickListener implements View.OnClickListener {
    public final int caseIndex;
    public final PersonalDetailsFragment fragment;

    public PersonalDetailsClickListener(PersonalDetailsFragment personalDetailsFragment, int i) {
        this.caseIndex = i;
        this.fragment = personalDetailsFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.caseIndex) {
            case 0:
                PersonalDetailsFragment this$0 = this.fragment;
                int i = PersonalDetailsFragment.UNSET;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$0, "this$0");
                PersonalDetailsBinding personalDetailsBinding = this$0.binding;
                kotlin.jvm.internal.Intrinsics.checkNotNull(personalDetailsBinding);
                // Cases 0 and 1 mirror each other: all three views of one gender are selected and
                // the other three cleared, so only one choice stays highlighted.
                personalDetailsBinding.lMale.setSelected(true);
                PersonalDetailsBinding personalDetailsBinding2 = this$0.binding;
                kotlin.jvm.internal.Intrinsics.checkNotNull(personalDetailsBinding2);
                personalDetailsBinding2.male.setSelected(true);
                PersonalDetailsBinding personalDetailsBinding3 = this$0.binding;
                kotlin.jvm.internal.Intrinsics.checkNotNull(personalDetailsBinding3);
                personalDetailsBinding3.txtmale.setSelected(true);
                PersonalDetailsBinding personalDetailsBinding4 = this$0.binding;
                kotlin.jvm.internal.Intrinsics.checkNotNull(personalDetailsBinding4);
                personalDetailsBinding4.lFemale.setSelected(false);
                PersonalDetailsBinding personalDetailsBinding5 = this$0.binding;
                kotlin.jvm.internal.Intrinsics.checkNotNull(personalDetailsBinding5);
                personalDetailsBinding5.female.setSelected(false);
                PersonalDetailsBinding personalDetailsBinding6 = this$0.binding;
                kotlin.jvm.internal.Intrinsics.checkNotNull(personalDetailsBinding6);
                personalDetailsBinding6.txtfemale.setSelected(false);
                // The stored code, not the view state, is what validation and submission read.
                this$0.genderCode = "201";
                return;
            case 1:
                PersonalDetailsFragment this$02 = this.fragment;
                int i2 = PersonalDetailsFragment.UNSET;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$02, "this$0");
                PersonalDetailsBinding personalDetailsBinding7 = this$02.binding;
                kotlin.jvm.internal.Intrinsics.checkNotNull(personalDetailsBinding7);
                personalDetailsBinding7.lMale.setSelected(false);
                PersonalDetailsBinding personalDetailsBinding8 = this$02.binding;
                kotlin.jvm.internal.Intrinsics.checkNotNull(personalDetailsBinding8);
                personalDetailsBinding8.male.setSelected(false);
                PersonalDetailsBinding personalDetailsBinding9 = this$02.binding;
                kotlin.jvm.internal.Intrinsics.checkNotNull(personalDetailsBinding9);
                personalDetailsBinding9.txtmale.setSelected(false);
                PersonalDetailsBinding personalDetailsBinding10 = this$02.binding;
                kotlin.jvm.internal.Intrinsics.checkNotNull(personalDetailsBinding10);
                personalDetailsBinding10.lFemale.setSelected(true);
                PersonalDetailsBinding personalDetailsBinding11 = this$02.binding;
                kotlin.jvm.internal.Intrinsics.checkNotNull(personalDetailsBinding11);
                personalDetailsBinding11.female.setSelected(true);
                PersonalDetailsBinding personalDetailsBinding12 = this$02.binding;
                kotlin.jvm.internal.Intrinsics.checkNotNull(personalDetailsBinding12);
                personalDetailsBinding12.txtfemale.setSelected(true);
                this$02.genderCode = "202";
                return;
            case 2:
                Fragment this$03 = this.fragment;
                int i3 = PersonalDetailsFragment.UNSET;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$03, "this$0");
                SelectorBottomSheet selectorBottomSheet = new SelectorBottomSheet();
                Bundle arguments = new Bundle();
                arguments.putString("type", "CITY");
                selectorBottomSheet.setArguments(arguments);
                selectorBottomSheet.show(this$03.getParentFragmentManager(), "Selector");
                return;
            case 3:
                PersonalDetailsFragment this$04 = this.fragment;
                int i4 = PersonalDetailsFragment.UNSET;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$04, "this$0");
                SelectorBottomSheet selectorBottomSheet2 = new SelectorBottomSheet();
                Bundle arguments2 = new Bundle();
                arguments2.putString("type", "AREA");
                // The area picker gets the current city id, which may still be null if no city was
                // chosen.
                arguments2.putString("id", this$04.cityId);
                selectorBottomSheet2.setArguments(arguments2);
                selectorBottomSheet2.show(this$04.getParentFragmentManager(), "Selector");
                return;
            case 4:
                Fragment this$05 = this.fragment;
                int i5 = PersonalDetailsFragment.UNSET;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$05, "this$0");
                DobSelectorSheet dobSelectorSheet = new DobSelectorSheet();
                dobSelectorSheet.show(this$05.getParentFragmentManager(), "DOBSelector");
                return;
            case 5:
                Fragment this$06 = this.fragment;
                int i6 = PersonalDetailsFragment.UNSET;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$06, "this$0");
                Activity activity = this$06.getActivity();
                // A detached fragment has no activity, so the close does nothing.
                if (activity != null) {
                    activity.finish();
                    return;
                }
                return;
            default:
                PersonalDetailsFragment this$07 = this.fragment;
                int i7 = PersonalDetailsFragment.UNSET;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$07, "this$0");
                PersonalDetailsBinding personalDetailsBinding13 = this$07.binding;
                kotlin.jvm.internal.Intrinsics.checkNotNull(personalDetailsBinding13);
                String name = personalDetailsBinding13.fullName.getText().toString();
                PersonalDetailsBinding personalDetailsBinding14 = this$07.binding;
                kotlin.jvm.internal.Intrinsics.checkNotNull(personalDetailsBinding14);
                String email = personalDetailsBinding14.etEmail.getText().toString();
                ProfileViewModel profileViewModel = this$07.getProfileViewModel();
                String gender = this$07.genderCode;
                String dob = this$07.dateOfBirth;
                String cityId = this$07.cityId;
                String areaId = this$07.areaId;
                Objects.requireNonNull(profileViewModel);
                // Each field must be non-null before validation; an unset date, city or area
                // throws here instead of showing a message.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(gender, "gender");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(name, "name");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(email, "email");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dob, "dob");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(cityId, "city");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(areaId, "area");
                // Starts valid; only the first failing check in this order sets the message, so
                // gender is reported before name, and so on.
                Pair pair = new Pair(Boolean.TRUE, "");
                if (TextUtils.isEmpty(gender)) {
                    pair = new Pair(Boolean.FALSE, "Please provide the Gender");
                } else if (TextUtils.isEmpty(name)) {
                    pair = new Pair(Boolean.FALSE, "Please provide the Full name");
                } else if (TextUtils.isEmpty(email)) {
                    pair = new Pair(Boolean.FALSE, "Please provide the Email");
                } else if (!((TextUtils.isEmpty(email) ^ true) && Patterns.EMAIL_ADDRESS.matcher(email).matches())) {
                    pair = new Pair(Boolean.FALSE, "Please provide valid Email");
                } else if (TextUtils.isEmpty(dob)) {
                    pair = new Pair(Boolean.FALSE, "Please provide the Date of birth");
                } else if (TextUtils.isEmpty(cityId)) {
                    pair = new Pair(Boolean.FALSE, "Please provide the City");
                } else if (TextUtils.isEmpty(areaId)) {
                    pair = new Pair(Boolean.FALSE, "Please provide the Area");
                }
                if ((Boolean) pair.getFirst()) {
                    HashMap hashMap = new HashMap();
                    // The session's profile, when the screen was built before one was saved; with none
                    // at all the map stays empty and updateProfile still receives it.
                    Response profile = this$07.profile != null ? this$07.profile : ProfileStore.getInstance().getProfile();
                    if (profile != null) {
                        hashMap.put("candidate_id", profile.getIndexId());
                        hashMap.put("referralCode", ProfileStore.getInstance().getReferralCode());
                        hashMap.put("device_token", ProfileStore.getInstance().getDeviceToken());
                        hashMap.put("gender", this$07.genderCode);
                        PersonalDetailsBinding personalDetailsBinding15 = this$07.binding;
                        kotlin.jvm.internal.Intrinsics.checkNotNull(personalDetailsBinding15);
                        // Name and email are read again from the inputs, so edits after validation
                        // are what get sent.
                        hashMap.put("full_name", personalDetailsBinding15.fullName.getText().toString());
                        PersonalDetailsBinding personalDetailsBinding16 = this$07.binding;
                        kotlin.jvm.internal.Intrinsics.checkNotNull(personalDetailsBinding16);
                        hashMap.put("email_address", personalDetailsBinding16.etEmail.getText().toString());
                        hashMap.put("dob", this$07.dateOfBirth);
                        hashMap.put("city", this$07.cityId);
                        hashMap.put("area", this$07.areaId);
                    }
                    this$07.getProfileViewModel().updateProfile(hashMap);
                } else {
                    String message = (String) pair.getSecond();
                    // Shows the first validation message only; nothing is saved.
                    Toast.makeText(this$07.getContext(), message, 0).show();
                }
                return;
        }
    }
}
