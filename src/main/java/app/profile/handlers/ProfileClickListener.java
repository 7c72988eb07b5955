/*
 * Handles clicks on the profile screen through one listener class, where the action index picks
 * the behaviour: back navigation, a save prompt, gender and experience selection, moves to other
 * screens, a photo source dialog, selector bottom sheets and the document picker. Most cases
 * either change ProfileFragment fields and its view binding or build an action object from this
 * package and pass it to a dialog helper. Each index maps to one fixed branch, so the number given
 * at construction must match the view the listener is attached to.
 */
package app.profile.handlers;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;

import androidx.navigation.fragment.FragmentKt;

import app.ui.helper.DialogNegativeListener;
import app.ui.helper.DialogPositiveListener;
import app.ui.helper.LauncherInputs;
import app.ui.helper.UiHelpersKt;

import com.tech.onh.R;
import com.tech.onh.model.profile.Category;
import com.tech.onh.model.profile.Response;
import com.tech.onh.ui.profile.ProfileFragment;

import java.util.ArrayList;
import java.util.Objects;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class ProfileClickListener implements View.OnClickListener {
    /**
     * Selects the branch onClick runs: 0 to 13 have their own cases, and any other value opens the
     * document picker.
     */
    public final int action;
    public final ProfileFragment profileFragment;

    public ProfileClickListener(ProfileFragment profileFragment, int action) {
        this.action = action;
        this.profileFragment = profileFragment;
    }

    @Override
    public final void onClick(View view) {
        // Filled only in case 13, where it collects the ids of the profile's categories.
        ArrayList<Object> ids = null;
        int action = this.action;

        ProfileFragment profileFragment = this.profileFragment;
        switch (action) {
            case 0:
                Intrinsics.checkNotNullParameter(profileFragment, "this$0");
                FragmentKt.findNavController(profileFragment).popBackStack();
                return;
            case 1:
                Intrinsics.checkNotNullParameter(profileFragment, "this$0");
                Context dialogContext = profileFragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(dialogContext, "requireContext()");
                String message = profileFragment.requireContext().getString(R.string.text_save_profile_changes);
                Intrinsics.checkNotNullExpressionValue(message, "requireContext().getStri…ext_save_profile_changes)");
                SaveProfileAction saveProfileAction = new SaveProfileAction(profileFragment);
                // No gets a CancelDismissAction built with false, so declining neither saves nor
                // pops the back stack.
                CancelDismissAction cancelDismissAction = new CancelDismissAction(false, profileFragment);
                String positiveText = profileFragment.requireContext().getString(R.string.btn_yes);
                String negativeText = profileFragment.requireContext().getString(R.string.btn_no);
                // Answering yes runs SaveProfileAction, which submits the whole profile.
                UiHelpersKt.showSaveChangesDialog(dialogContext, message, positiveText, negativeText, saveProfileAction, cancelDismissAction);
                return;
            case 2:
                Intrinsics.checkNotNullParameter(profileFragment, "this$0");
                // Male and female each have a layout, a text view and an icon view; all six
                // selected states are set together so only one gender appears chosen, and
                // genderCode records the choice.
                Objects.requireNonNull(profileFragment.getBinding()).lMale.setSelected(true);
                Objects.requireNonNull(profileFragment.getBinding()).tvMale.setSelected(true);
                Objects.requireNonNull(profileFragment.getBinding()).ivMale.setSelected(true);
                Objects.requireNonNull(profileFragment.getBinding()).lFemale.setSelected(false);
                Objects.requireNonNull(profileFragment.getBinding()).tvFemale.setSelected(false);
                Objects.requireNonNull(profileFragment.getBinding()).ivFemale.setSelected(false);
                profileFragment.genderCode = "201";
                return;
            case 3:
                Intrinsics.checkNotNullParameter(profileFragment, "this$0");
                // Mirror of case 2: the female views are selected, the male views cleared, and
                // genderCode is set to the female value.
                Objects.requireNonNull(profileFragment.getBinding()).lMale.setSelected(false);
                Objects.requireNonNull(profileFragment.getBinding()).tvMale.setSelected(false);
                Objects.requireNonNull(profileFragment.getBinding()).ivMale.setSelected(false);
                Objects.requireNonNull(profileFragment.getBinding()).lFemale.setSelected(true);
                Objects.requireNonNull(profileFragment.getBinding()).tvFemale.setSelected(true);
                Objects.requireNonNull(profileFragment.getBinding()).ivFemale.setSelected(true);
                profileFragment.genderCode = "202";
                return;
            case 4:
                Intrinsics.checkNotNullParameter(profileFragment, "this$0");
                // The match ignores case, so "experienced" also brings up the confirmation alert;
                // any other value, including null, goes straight to navigateToFresher.
                if (StringsKt.equals(profileFragment.experienceType, "Experienced", true)) {
                    Context context = profileFragment.getContext();
                    // No alert can be shown without a context, so the click is dropped.
                    if (context != null) {
                        String title = profileFragment.getString(R.string.text_alert);
                        Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.text_alert)");
                        String alertMessage = profileFragment.getString(R.string.text_experience_change_message);
                        Intrinsics.checkNotNullExpressionValue(alertMessage, "getString(R.string.text_experience_change_message)");
                        ExperienceConfirmAction experienceConfirmAction = new ExperienceConfirmAction(profileFragment);
                        NoOpAction noOpAction = NoOpAction.INSTANCE;
                        // Confirming runs ExperienceConfirmAction, which calls navigateToFresher;
                        // dismissing runs the shared NoOpAction.
                        UiHelpersKt.showQualificationDowngradeDialog(context, title, alertMessage, experienceConfirmAction, noOpAction);
                        return;
                    }
                    return;
                }
                profileFragment.navigateToFresher();
                return;
            case 5:
                Intrinsics.checkNotNullParameter(profileFragment, "this$0");
                // Marks the experienced option and clears the fresher option before leaving the
                // screen.
                Objects.requireNonNull(profileFragment.getBinding()).llCandidateTypeFresher.setSelected(false);
                Objects.requireNonNull(profileFragment.getBinding()).llCandidateTypeExperience.setSelected(true);
                profileFragment.experienceTypeCode = "222";
                Bundle bundle = new Bundle();
                // The "experienceType" argument carries the code just set, not the experienceType
                // text; hideCategories is true only when the current type is Fresher, compared
                // without case.
                bundle.putString("experienceType", profileFragment.experienceTypeCode);
                bundle.putBoolean("hideCategories", StringsKt.equals(profileFragment.experienceType, "Fresher", true));
                FragmentKt.findNavController(profileFragment).navigate(R.id.action_profileFragment_to_experiencedFragment, bundle, null);
                return;
            case 6:
                Intrinsics.checkNotNullParameter(profileFragment, "this$0");
                // Opens the edit screen with no arguments.
                FragmentKt.findNavController(profileFragment).navigate(R.id.action_profileFragment_to_editProfileFragment, null, null);
                return;
            case 7:
                Intrinsics.checkNotNullParameter(profileFragment, "this$0");
                // Indices 7 and 8 both open the category screen, so two views can share this
                // behaviour.
                profileFragment.navigateToCategories();
                return;
            case 8:
                Intrinsics.checkNotNullParameter(profileFragment, "this$0");
                profileFragment.navigateToCategories();
                return;
            case 9:
                Intrinsics.checkNotNullParameter(profileFragment, "this$0");
                // getContext is checked first because requireContext would throw on a detached
                // fragment; with no context, nothing is shown.
                if (profileFragment.getContext() != null) {
                    Context pickerContext = profileFragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(pickerContext, "requireContext()");
                    // One action per dialog row: the camera row asks for or uses the camera, and
                    // the gallery and files rows both end at the image picker.
                    CameraPermissionAction cameraPermissionAction = new CameraPermissionAction(profileFragment);
                    GalleryAccessAction galleryAccessAction = new GalleryAccessAction(profileFragment);
                    GalleryAccessFallbackAction galleryAccessFallbackAction = new GalleryAccessFallbackAction(profileFragment);
                    Dialog dialog = new Dialog(pickerContext, R.style.Theme_Dialog);
                    Window window = dialog.getWindow();
                    if (window != null) {
                        // requestFeature must run before setContentView or it throws.
                        window.requestFeature(Window.FEATURE_NO_TITLE);
                    }
                    Window backgroundWindow = dialog.getWindow();
                    if (backgroundWindow != null) {
                        // Fully transparent, so only the layout's own background shows.
                        backgroundWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    }
                    // The back key can close the dialog without choosing a source.
                    dialog.setCancelable(true);
                    dialog.setContentView(R.layout.dialog_upload_profile_pic);
                    View cameraView = dialog.findViewById(R.id.llCamera);
                    // Each row is looked up by id after setContentView; the not-null checks throw
                    // at once if the layout lacks one.
                    Intrinsics.checkNotNullExpressionValue(cameraView, "dialog.findViewById(R.id.llCamera)");
                    LinearLayout cameraLayout = (LinearLayout) cameraView;
                    View galleryView = dialog.findViewById(R.id.llGallery);
                    Intrinsics.checkNotNullExpressionValue(galleryView, "dialog.findViewById(R.id.llGallery)");
                    LinearLayout galleryLayout = (LinearLayout) galleryView;
                    View filesView = dialog.findViewById(R.id.llFiles);
                    Intrinsics.checkNotNullExpressionValue(filesView, "dialog.findViewById(R.id.llFiles)");
                    LinearLayout filesLayout = (LinearLayout) filesView;
                    // The camera and files rows use DialogPositiveListener with different numeric
                    // arguments, and the gallery row uses DialogNegativeListener; each listener
                    // wraps one action together with the dialog.
                    cameraLayout.setOnClickListener(new DialogPositiveListener(cameraPermissionAction, dialog, 2));
                    galleryLayout.setOnClickListener(new DialogNegativeListener(galleryAccessAction, dialog, 2));
                    filesLayout.setOnClickListener(new DialogPositiveListener(galleryAccessFallbackAction, dialog, 3));
                    dialog.show();
                    return;
                }
                return;
            case 10:
                Intrinsics.checkNotNullParameter(profileFragment, "this$0");
                // All selector sheets are shown on the parent fragment manager under the
                // "Selector" tag, and the "type" argument picks the list, here EXPECTED_CTC.
                SelectorBottomSheet selectorBottomSheet = new SelectorBottomSheet();
                Bundle selectorArgs = new Bundle();
                selectorArgs.putString("type", "EXPECTED_CTC");
                selectorBottomSheet.setArguments(selectorArgs);
                selectorBottomSheet.show(profileFragment.getParentFragmentManager(), "Selector");
                return;
            case 11:
                Intrinsics.checkNotNullParameter(profileFragment, "this$0");
                SelectorBottomSheet educationSelector = new SelectorBottomSheet();
                Bundle educationArgs = new Bundle();
                educationArgs.putString("type", "EDUCATION");
                // The education and stream selectors both receive the fragment's qualification as
                // "id".
                educationArgs.putString("id", profileFragment.qualification);
                educationSelector.setArguments(educationArgs);
                educationSelector.show(profileFragment.getParentFragmentManager(), "Selector");
                return;
            case 12:
                Intrinsics.checkNotNullParameter(profileFragment, "this$0");
                SelectorBottomSheet streamSelector = new SelectorBottomSheet();
                Bundle streamArgs = new Bundle();
                streamArgs.putString("type", "STREAM");
                streamArgs.putString("id", profileFragment.qualification);
                streamSelector.setArguments(streamArgs);
                streamSelector.show(profileFragment.getParentFragmentManager(), "Selector");
                return;
            case 13:
                Intrinsics.checkNotNullParameter(profileFragment, "this$0");
                // A null profileResponse or category list leaves ids null, and the checkNotNull
                // below then throws.
                Response response = profileFragment.profileResponse;
                if (response != null) {
                    Iterable<Category> categories = response.getCategories();
                    if (categories != null) {
                        // Sized to the collection's size, or to 10 when categories is not a
                        // Collection.
                        ids = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(categories, 10));
                        for (Category category : categories) {
                            ids.add(category.getId());
                        }
                    }
                }
                Intrinsics.checkNotNull(ids);
                // An empty category list opens nothing.
                if (!ids.isEmpty()) {
                    SelectorBottomSheet designationSelector = new SelectorBottomSheet();
                    Bundle designationArgs = new Bundle();
                    designationArgs.putString("type", "DESIGNATION");
                    // Ids are joined with commas, so categories with ids 4 and 9 send "4,9".
                    designationArgs.putString("id", TextUtils.join(",", ids));
                    designationSelector.setArguments(designationArgs);
                    designationSelector.show(profileFragment.getParentFragmentManager(), "Selector");
                }
                return;
            default:
                Intrinsics.checkNotNullParameter(profileFragment, "this$0");
                // Reached for indices of 14 and above and for negative indices.
                profileFragment.documentLauncher.launch(LauncherInputs.DEFAULT, null);
                return;
        }
    }
}
