/*
 * Handles every click on the personal-details screen, with caseIndex choosing the action. Cases 0
 * and 1 select one of two gender view groups, clear the other and record a gender code; cases 2 to
 * 4 open bottom sheets for city, area and date of birth; case 5 finishes the host activity; any
 * other index validates the form and submits it. All branches read the fragment's binding and
 * fields when clicked, so the submit branch sends whatever genderCode, dateOfBirth, cityId and
 * areaId hold at that moment. Validation stops at the first failing field, shows its message as a
 * toast and sends nothing.
 */
package app.ui.listeners;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.widget.Toast;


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

public final class PersonalDetailsClickListener implements View.OnClickListener {
    /**
     * Fixed per listener; any value above 5 or below 0 runs the validate-and-submit branch.
     */
    public final int caseIndex;
    public final PersonalDetailsFragment fragment;

    public PersonalDetailsClickListener(PersonalDetailsFragment personalDetailsFragment, int caseIndex) {
        this.caseIndex = caseIndex;
        this.fragment = personalDetailsFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.caseIndex) {
            // Sets the lMale, male and txtmale views selected and the three female views
            // unselected, so the two groups never show selected together, then records "201" for
            // submit.
            case 0:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                PersonalDetailsBinding personalDetailsBinding = fragment.binding;
                // Each read of binding is null-checked; if the fragment has no binding, the click
                // throws before changing any view.
                kotlin.jvm.internal.Intrinsics.checkNotNull(personalDetailsBinding);
                personalDetailsBinding.lMale.setSelected(true);
                PersonalDetailsBinding personalDetailsBinding2 = fragment.binding;
                kotlin.jvm.internal.Intrinsics.checkNotNull(personalDetailsBinding2);
                personalDetailsBinding2.male.setSelected(true);
                PersonalDetailsBinding personalDetailsBinding3 = fragment.binding;
                kotlin.jvm.internal.Intrinsics.checkNotNull(personalDetailsBinding3);
                personalDetailsBinding3.txtmale.setSelected(true);
                PersonalDetailsBinding personalDetailsBinding4 = fragment.binding;
                kotlin.jvm.internal.Intrinsics.checkNotNull(personalDetailsBinding4);
                personalDetailsBinding4.lFemale.setSelected(false);
                PersonalDetailsBinding personalDetailsBinding5 = fragment.binding;
                kotlin.jvm.internal.Intrinsics.checkNotNull(personalDetailsBinding5);
                personalDetailsBinding5.female.setSelected(false);
                PersonalDetailsBinding personalDetailsBinding6 = fragment.binding;
                kotlin.jvm.internal.Intrinsics.checkNotNull(personalDetailsBinding6);
                personalDetailsBinding6.txtfemale.setSelected(false);
                fragment.genderCode = "201";
                return;
            // Mirror of case 0: the three female views become selected, the male views are
            // cleared, and "202" is recorded.
            case 1:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                PersonalDetailsBinding personalDetailsBinding7 = fragment.binding;
                kotlin.jvm.internal.Intrinsics.checkNotNull(personalDetailsBinding7);
                personalDetailsBinding7.lMale.setSelected(false);
                PersonalDetailsBinding personalDetailsBinding8 = fragment.binding;
                kotlin.jvm.internal.Intrinsics.checkNotNull(personalDetailsBinding8);
                personalDetailsBinding8.male.setSelected(false);
                PersonalDetailsBinding personalDetailsBinding9 = fragment.binding;
                kotlin.jvm.internal.Intrinsics.checkNotNull(personalDetailsBinding9);
                personalDetailsBinding9.txtmale.setSelected(false);
                PersonalDetailsBinding personalDetailsBinding10 = fragment.binding;
                kotlin.jvm.internal.Intrinsics.checkNotNull(personalDetailsBinding10);
                personalDetailsBinding10.lFemale.setSelected(true);
                PersonalDetailsBinding personalDetailsBinding11 = fragment.binding;
                kotlin.jvm.internal.Intrinsics.checkNotNull(personalDetailsBinding11);
                personalDetailsBinding11.female.setSelected(true);
                PersonalDetailsBinding personalDetailsBinding12 = fragment.binding;
                kotlin.jvm.internal.Intrinsics.checkNotNull(personalDetailsBinding12);
                personalDetailsBinding12.txtfemale.setSelected(true);
                fragment.genderCode = "202";
                return;
            case 2:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                // A new sheet is built on each click with only the type argument CITY and no id,
                // and is shown on the parent fragment manager under the tag "Selector".
                SelectorBottomSheet selectorBottomSheet = new SelectorBottomSheet();
                Bundle arguments = new Bundle();
                arguments.putString("type", "CITY");
                selectorBottomSheet.setArguments(arguments);
                selectorBottomSheet.show(fragment.getParentFragmentManager(), "Selector");
                return;
            case 3:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                SelectorBottomSheet selectorBottomSheet2 = new SelectorBottomSheet();
                Bundle arguments2 = new Bundle();
                arguments2.putString("type", "AREA");
                // The area sheet receives the current cityId as id, so it depends on a city having
                // been chosen first; this branch does not check that cityId is set.
                arguments2.putString("id", fragment.cityId);
                selectorBottomSheet2.setArguments(arguments2);
                selectorBottomSheet2.show(fragment.getParentFragmentManager(), "Selector");
                return;
            case 4:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                DobSelectorSheet dobSelectorSheet = new DobSelectorSheet();
                // Shown under its own tag "DOBSelector", separate from the "Selector" sheets.
                dobSelectorSheet.show(fragment.getParentFragmentManager(), "DOBSelector");
                return;
            case 5:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                Activity activity = fragment.getActivity();
                // getActivity is null when the fragment is not attached; the click then does
                // nothing.
                if (activity != null) {
                    activity.finish();
                    return;
                }
                return;
            default:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                PersonalDetailsBinding personalDetailsBinding13 = fragment.binding;
                kotlin.jvm.internal.Intrinsics.checkNotNull(personalDetailsBinding13);
                // Name and email come from the text fields as typed, without trimming, so a field
                // holding only spaces counts as non-empty.
                String name = personalDetailsBinding13.fullName.getText().toString();
                PersonalDetailsBinding personalDetailsBinding14 = fragment.binding;
                kotlin.jvm.internal.Intrinsics.checkNotNull(personalDetailsBinding14);
                String email = personalDetailsBinding14.etEmail.getText().toString();
                ProfileViewModel profileViewModel = fragment.getProfileViewModel();
                String gender = fragment.genderCode;
                String dob = fragment.dateOfBirth;
                String cityId = fragment.cityId;
                String areaId = fragment.areaId;
                // These checks throw before validation if any value is null, so genderCode,
                // dateOfBirth, cityId and areaId must be strings; an empty one is then caught by
                // the validation below.
                Objects.requireNonNull(profileViewModel);
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(gender, "gender");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(name, "name");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(email, "email");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dob, "dob");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(cityId, "city");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(areaId, "area");
                // The pair starts as valid with an empty message; the else-if chain replaces it
                // with the first failure in the order gender, name, email, email format, date of
                // birth, city, area. Example: a blank name and a malformed email yield only
                // "Please provide the Full name".
                Pair pair = new Pair(Boolean.TRUE, "");
                if (TextUtils.isEmpty(gender)) {
                    pair = new Pair(Boolean.FALSE, "Please provide the Gender");
                } else if (TextUtils.isEmpty(name)) {
                    pair = new Pair(Boolean.FALSE, "Please provide the Full name");
                } else if (TextUtils.isEmpty(email)) {
                    pair = new Pair(Boolean.FALSE, "Please provide the Email");
                } else if (!(!TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches())) {
                    pair = new Pair(Boolean.FALSE, "Please provide valid Email");
                } else if (TextUtils.isEmpty(dob)) {
                    pair = new Pair(Boolean.FALSE, "Please provide the Date of birth");
                } else if (TextUtils.isEmpty(cityId)) {
                    pair = new Pair(Boolean.FALSE, "Please provide the City");
                } else if (TextUtils.isEmpty(areaId)) {
                    pair = new Pair(Boolean.FALSE, "Please provide the Area");
                }
                // The first element is unboxed; only TRUE leads to the request.
                if ((Boolean) pair.getFirst()) {
                    HashMap hashMap = new HashMap();
                    // The session's profile, when the screen was built before one was saved; with none
                    // at all the map stays empty and updateProfile still receives it.
                    Response profile = fragment.profile != null ? fragment.profile : ProfileStore.getInstance().getProfile();
                    if (profile != null) {
                        // These are the keys passed to updateProfile; candidate_id comes from the
                        // chosen profile's index id.
                        hashMap.put("candidate_id", profile.getIndexId());
                        // Referral code and device token are read from the ProfileStore singleton
                        // at submit time and stored as it returns them.
                        hashMap.put("referralCode", ProfileStore.getInstance().getReferralCode());
                        hashMap.put("device_token", ProfileStore.getInstance().getDeviceToken());
                        hashMap.put("gender", fragment.genderCode);
                        PersonalDetailsBinding personalDetailsBinding15 = fragment.binding;
                        kotlin.jvm.internal.Intrinsics.checkNotNull(personalDetailsBinding15);
                        // Name and email are read again from the fields here, giving the same text
                        // that was validated above, since nothing runs in between.
                        hashMap.put("full_name", personalDetailsBinding15.fullName.getText().toString());
                        PersonalDetailsBinding personalDetailsBinding16 = fragment.binding;
                        kotlin.jvm.internal.Intrinsics.checkNotNull(personalDetailsBinding16);
                        hashMap.put("email_address", personalDetailsBinding16.etEmail.getText().toString());
                        // dateOfBirth, cityId and areaId go in as held on the fragment, already
                        // known to be non-empty.
                        hashMap.put("dob", fragment.dateOfBirth);
                        hashMap.put("city", fragment.cityId);
                        hashMap.put("area", fragment.areaId);
                    }
                    fragment.getProfileViewModel().updateProfile(hashMap);
                } else {
                    String message = (String) pair.getSecond();
                    // Shows the message from the first failed check; the form keeps its entered
                    // values.
                    Toast.makeText(fragment.getContext(), message, Toast.LENGTH_SHORT).show();
                }
                return;
        }
    }
}
