/*
 * Shows the basic-info step of a job application as a non-cancelable popup, where the user picks a
 * highest qualification, optionally a stream, a resume document and a language. Selections arrive
 * through fragment-result listeners keyed "EDUCATION" and "STREAM", through the language list's
 * click handler and through the document-picker launcher, and are kept in the id fields and
 * resumeUri. onCreate registers the listeners, onCreateView builds the binding, and onViewCreated
 * fills the language list, attaches the four row click listeners and observes the basic-info live
 * data. The listeners and handlers write through binding, so they depend on onCreateView having
 * run.
 */
package app.jobdetail;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.tech.onh.R;
import com.tech.onh.model.profile.Response;
import com.tech.onh.model.profileSettingData.Education;
import com.tech.onh.ui.profile.ProfileViewModel;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.profile.handlers.SharedProfileViewModel;
import app.ui.helper.ProfileStore;
import app.databinding.JobApplyBasicInfoPopupBinding;
import app.ui.list.FragmentStateObserver;
import app.category.ui.BundleUtilsKt;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.FragmentKt;
import androidx.lifecycle.ViewModelLazy;
import androidx.viewbinding.ViewBindings;
import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import java.util.Collection;

public final class JobApplyBasicInfoFragment extends HiltFragmentBase {

    /**
     * True when the last chosen education has streams and the stream row is shown; the EDUCATION
     * result listener sets it together with that row's visibility.
     */
    public boolean hasStreams;
    /**
     * ViewModelLazy creates the view model on the first getValue, not in the constructor.
     */
    @NotNull
    public final Lazy sharedProfileViewModel;
    /**
     * Fragment-scoped: the store and factory both come from this fragment through
     * FragmentProducer, so the view model lives in the fragment's own store.
     */
    @NotNull
    public final Lazy profileViewModel;
    /**
     * Set in onCreateView; every later access goes through checkNotNull, so using it before the
     * view exists throws.
     */
    public JobApplyBasicInfoPopupBinding binding;
    /**
     * Null until assigned; read it through getResumeUri, which throws while it is still null.
     */
    public Uri resumeUri;

    /**
     * Read from ProfileStore once, when the fragment object is built.
     */
    public final Response profile = ProfileStore.getInstance().getProfile();
    /**
     * Also read once at construction; it may be null, and onViewCreated handles that by skipping
     * the language list.
     */
    public final com.tech.onh.model.profileSettingData.Response profileSettings;
    /**
     * Opens the system document picker; its result goes to a ResultCallback created with code 1.
     */
    @NotNull
    public final ActivityResultLauncher<String[]> resumeLauncher;

    /**
     * Empty until a qualification is chosen; after that it holds the id from the EDUCATION result.
     */
    @NotNull
    public String educationId = "";
    /**
     * Choosing a new qualification resets this to empty, so a stream picked for an earlier
     * qualification is not kept.
     */
    @NotNull
    public String streamId = "";

    /**
     * Id of the last language clicked, written by LanguageItemClickHandler.
     */
    @NotNull
    public String languageId = "";

    public JobApplyBasicInfoFragment() {
        // The fragment itself is the owner passed to ProfileViewModel's store and factory
        // producers.
        FragmentProducer ownerProducer = new FragmentProducer(this);
        KClass viewModelClass = Reflection.getOrCreateKotlinClass(ProfileViewModel.class);
        OwnerViewModelStoreProducer storeProducer = new OwnerViewModelStoreProducer(ownerProducer);
        OwnerViewModelFactoryProducer factoryProducer = new OwnerViewModelFactoryProducer(ownerProducer, this);
        this.profileViewModel = new ViewModelLazy(viewModelClass, storeProducer, factoryProducer);
        this.profileSettings = ProfileStore.getInstance().getProfileSettingData();

        // SharedProfileViewModel is scoped to the host activity, so it is shared with any other screen
        // that asks for it from the same activity.
        KClass sharedProfileViewModelClass = Reflection.getOrCreateKotlinClass(SharedProfileViewModel.class);
        ActivityViewModelStoreProducer activityStoreProducer = new ActivityViewModelStoreProducer(this);
        ActivityViewModelFactoryProducer activityFactoryProducer = new ActivityViewModelFactoryProducer(this);
        this.sharedProfileViewModel = new ViewModelLazy(sharedProfileViewModelClass, activityStoreProducer, activityFactoryProducer);
        // Launchers are registered in the constructor because registerForActivityResult must be
        // called before the fragment is created.
        ActivityResultLauncher requestPermissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), new ResultCallback(this, 0));
        Intrinsics.checkNotNullExpressionValue(requestPermissionLauncher, "registerForActivityResul\u2026granted\")\n        }\n    }");
        // The same ResultCallback class serves both launchers, which are told apart by the second
        // argument: 0 for the permission request and 1 for the document picker.
        this.resumeLauncher = registerForActivityResult(new ActivityResultContracts.OpenDocument(), new ResultCallback(this, 1));
    }

    @org.jetbrains.annotations.Nullable
    public android.view.View onCreateView(@org.jetbrains.annotations.NotNull android.view.LayoutInflater inflater, @org.jetbrains.annotations.Nullable android.view.ViewGroup container, @org.jetbrains.annotations.Nullable android.os.Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflated with attachToRoot set to false; the fragment framework adds the returned view
        // itself.
        View view = inflater.inflate(R.layout.job_apply_basic_info_popup, container, false);
        // viewId always names the view about to be looked up, so when a lookup returns null the
        // exception below reports that exact view. For example, if etMaxQualification and etResume
        // are found but etStream is missing, viewId is R.id.etStream when the chain falls through.
        int viewId = R.id.etMaxQualification;
        EditText maxQualificationText = ViewBindings.findChildViewById(view, R.id.etMaxQualification);
        if (maxQualificationText != null) {
            viewId = R.id.etResume;
            EditText resumeText = ViewBindings.findChildViewById(view, R.id.etResume);
            if (resumeText != null) {
                viewId = R.id.etStream;
                EditText streamText = ViewBindings.findChildViewById(view, R.id.etStream);
                if (streamText != null) {
                    viewId = R.id.ivQualification;
                    ImageView maxQualificationIcon = ViewBindings.findChildViewById(view, R.id.ivQualification);
                    if (maxQualificationIcon != null) {
                        viewId = R.id.ivResume;
                        ImageView resumeIcon = ViewBindings.findChildViewById(view, R.id.ivResume);
                        if (resumeIcon != null) {
                            viewId = R.id.ivStream;
                            ImageView streamIcon = ViewBindings.findChildViewById(view, R.id.ivStream);
                            if (streamIcon != null) {
                                viewId = R.id.llMaxQualification;
                                LinearLayout maxQualificationLayout = ViewBindings.findChildViewById(view, R.id.llMaxQualification);
                                if (maxQualificationLayout != null) {
                                    viewId = R.id.llResume;
                                    LinearLayout resumeLayout = ViewBindings.findChildViewById(view, R.id.llResume);
                                    if (resumeLayout != null) {
                                        viewId = R.id.llSave;
                                        LinearLayout saveLayout = ViewBindings.findChildViewById(view, R.id.llSave);
                                        if (saveLayout != null) {
                                            viewId = R.id.llStream;
                                            LinearLayout streamLayout = ViewBindings.findChildViewById(view, R.id.llStream);
                                            if (streamLayout != null) {
                                                viewId = R.id.rvLanguages;
                                                RecyclerView languagesView = ViewBindings.findChildViewById(view, R.id.rvLanguages);
                                                if (languagesView != null) {
                                                    viewId = R.id.tilMaxQualification;
                                                    TextInputLayout maxQualificationInputLayout = ViewBindings.findChildViewById(view, R.id.tilMaxQualification);
                                                    if (maxQualificationInputLayout != null) {
                                                        viewId = R.id.tilStream;
                                                        TextInputLayout streamInputLayout = ViewBindings.findChildViewById(view, R.id.tilStream);
                                                        if (streamInputLayout != null) {
                                                            viewId = R.id.tvQualification;
                                                            TextView maxQualificationLabel = ViewBindings.findChildViewById(view, R.id.tvQualification);
                                                            if (maxQualificationLabel != null) {
                                                                viewId = R.id.tvResume;
                                                                TextView resumeLabel = ViewBindings.findChildViewById(view, R.id.tvResume);
                                                                if (resumeLabel != null) {
                                                                    viewId = R.id.tvStream;
                                                                    TextView streamLabel = ViewBindings.findChildViewById(view, R.id.tvStream);
                                                                    if (streamLabel != null) {
                                                                        // The layout's root must be a NestedScrollView; it
                                                                        // becomes the binding root and the returned view.
                                                                        NestedScrollView scrollView = (NestedScrollView) view;
                                                                        this.binding = new JobApplyBasicInfoPopupBinding(scrollView, maxQualificationText, resumeText, streamText, maxQualificationIcon, resumeIcon, streamIcon, maxQualificationLayout, resumeLayout, saveLayout, streamLayout, languagesView, maxQualificationInputLayout, streamInputLayout, maxQualificationLabel, resumeLabel, streamLabel);
                                                                        return scrollView;
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // viewId holds the first required view that was not found
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(viewId));
        // Nothing is returned on failure: a missing view always ends in this exception.
        throw new NullPointerException(message);
    }

    public void onViewCreated(@org.jetbrains.annotations.NotNull android.view.View view, @org.jetbrains.annotations.Nullable android.os.Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // The language list is set up only when the profile settings exist and contain at least
        // one language; otherwise rvLanguages keeps no adapter.
        com.tech.onh.model.profileSettingData.Response response = this.profileSettings;
        if (response != null) {
            Collection languages = response.getLanguages();
            if (languages != null && !languages.isEmpty()) {
                // Clicks go through LanguageItemClickHandler, which records the clicked language's
                // id in languageId.
                LanguageAdapter languageAdapter = new LanguageAdapter(new LanguageItemClickHandler(this));
                languageAdapter.submitList(this.profileSettings.getLanguages());
                JobApplyBasicInfoPopupBinding languageBinding = this.binding;
                Intrinsics.checkNotNull(languageBinding);
                RecyclerView languagesView = languageBinding.rvLanguages;
                languagesView.setLayoutManager(new LinearLayoutManager(languagesView.getContext()));
                languagesView.setAdapter(languageAdapter);
                // Tells RecyclerView that item changes do not alter its own size, so it can skip
                // re-measuring itself.
                languagesView.setHasFixedSize(true);
            }
        }
        JobApplyBasicInfoPopupBinding saveBinding = this.binding;
        Intrinsics.checkNotNull(saveBinding);
        // Each row gets an ActionClickListener identified by a code: 0 for save, 1 for
        // qualification, 2 for resume and 3 for stream.
        saveBinding.llSave.setOnClickListener(new ActionClickListener(this, 0));
        JobApplyBasicInfoPopupBinding qualificationBinding = this.binding;
        Intrinsics.checkNotNull(qualificationBinding);
        qualificationBinding.llMaxQualification.setOnClickListener(new ActionClickListener(this, 1));
        JobApplyBasicInfoPopupBinding resumeBinding = this.binding;
        Intrinsics.checkNotNull(resumeBinding);
        resumeBinding.llResume.setOnClickListener(new ActionClickListener(this, 2));
        JobApplyBasicInfoPopupBinding streamBinding = this.binding;
        Intrinsics.checkNotNull(streamBinding);
        streamBinding.llStream.setOnClickListener(new ActionClickListener(this, 3));
        ((ProfileViewModel) profileViewModel.getValue()).getRepository().getBasicInfoLiveData().observe(getViewLifecycleOwner(), new FragmentStateObserver(this));
        // The basic-info observer above is tied to the view lifecycle owner, so it stops receiving
        // updates when the view is destroyed even if the fragment lives on.
        JobApplyBasicInfoPopupBinding inputBinding = this.binding;
        Intrinsics.checkNotNull(inputBinding);
        inputBinding.tilMaxQualification.setSelected(false);
    }


    @org.jetbrains.annotations.NotNull
    @Override
    public android.app.Dialog onCreateDialog(@org.jetbrains.annotations.Nullable android.os.Bundle savedInstanceState) {
        // getContext returns the Hilt context wrapper; checkNotNull throws if the fragment is not
        // attached.
        Context context = getContext();
        Intrinsics.checkNotNull(context);
        Dialog dialog = new Dialog(context, com.tech.onh.R.style.Theme_Dialog);
        Window requestWindow = dialog.getWindow();
        if (requestWindow != null) {
            // requestFeature must come before any content is set on the window, which is why it
            // runs here on a freshly built dialog.
            requestWindow.requestFeature(Window.FEATURE_NO_TITLE);
        }
        Window styleWindow = dialog.getWindow();
        if (styleWindow != null) {
            // Replaces the window background with a transparent colour, so nothing is painted
            // behind the content except what the content draws.
            styleWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // Not cancelable, so the back key does not close the popup; it closes through dismiss, as
        // updateViews does.
        dialog.setCancelable(false);
        return dialog;
    }

    /**
     * Returns the Lazy wrapper, not the view model; callers call getValue on it to get the
     * activity-scoped SharedProfileViewModel.
     */
    public final Lazy getSharedProfileViewModel() {
        return sharedProfileViewModel;
    }

    /**
     * Called once the basic details are saved: closes the popup.
     */
    public final void updateViews(boolean binding, boolean callAPI) {
        // Both flags are ignored, so every call simply dismisses the popup.
        dismiss();
    }

    @org.jetbrains.annotations.NotNull
    public final Uri getResumeUri() {
        // Returns resumeUri once it is set; otherwise it throws
        // UninitializedPropertyAccessException naming resumeUri.
        Uri uri = this.resumeUri;
        if (uri != null) {
            return uri;
        }
        Intrinsics.throwUninitializedPropertyAccessException("resumeUri");
        // Never reached, because the call above always throws; this line only ends the method for
        // the compiler.
        throw null;
    }

    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Fragment results are delivered once this fragment is at least started, which is after
        // onCreateView has set binding.
        super.onCreate(savedInstanceState);
        // Handles a qualification choice: it stores the id and label, clears any stream, shows or
        // hides the stream row depending on whether the chosen Education has streams, and marks
        // the qualification row as selected.
        final class EducationResultListener extends Lambda implements Function2 {
            EducationResultListener() {
                super(2);
            }

            public Object invoke(Object key, Object result) {
                String requestKey = (String) key;
                Bundle bundle = (Bundle) result;
                // The label to display, taken from the bundle's "selectedValue" entry by the
                // helper.
                String selectedValue = BundleUtilsKt.getStringArgument(requestKey, "requestKey", bundle, "bundle", "selectedValue");
                // String.valueOf turns a missing id into the text "null", not into an empty
                // string.
                JobApplyBasicInfoFragment.this.educationId = String.valueOf(bundle.getString("id"));
                Parcelable parcelable = bundle.getParcelable("education");
                // A result without an "education" parcelable throws here; by that point
                // educationId has already been updated, but no views have changed.
                Intrinsics.checkNotNull(parcelable);
                Education selectedEducation = (Education) parcelable;
                Log.d("OnH_app", "onCreate: "+selectedEducation);
                JobApplyBasicInfoPopupBinding qualificationTextBinding = JobApplyBasicInfoFragment.this.binding;
                Intrinsics.checkNotNull(qualificationTextBinding);
                qualificationTextBinding.etMaxQualification.setText(String.valueOf(selectedValue));
                JobApplyBasicInfoPopupBinding streamTextBinding = JobApplyBasicInfoFragment.this.binding;
                Intrinsics.checkNotNull(streamTextBinding);
                // The stream text and id are reset before the row's visibility is decided, so a
                // hidden stream row never keeps an old value.
                streamTextBinding.etStream.setText("");
                JobApplyBasicInfoFragment.this.streamId = "";
                Collection streams = selectedEducation.getStreams();
                // hasStreams is kept in step with the row's visibility.
                if (streams == null || streams.isEmpty()) {
                    JobApplyBasicInfoPopupBinding streamLayoutBinding = JobApplyBasicInfoFragment.this.binding;
                    Intrinsics.checkNotNull(streamLayoutBinding);
                    streamLayoutBinding.llStream.setVisibility(View.GONE);
                    JobApplyBasicInfoFragment.this.hasStreams = false;
                } else {
                    JobApplyBasicInfoPopupBinding streamLayoutBinding = JobApplyBasicInfoFragment.this.binding;
                    Intrinsics.checkNotNull(streamLayoutBinding);
                    streamLayoutBinding.llStream.setVisibility(View.VISIBLE);
                    JobApplyBasicInfoFragment.this.hasStreams = true;
                }
                JobApplyBasicInfoPopupBinding qualificationLayoutBinding = JobApplyBasicInfoFragment.this.binding;
                Intrinsics.checkNotNull(qualificationLayoutBinding);
                // The row, the icon and the field all get the selected state together, marking the
                // qualification as chosen.
                qualificationLayoutBinding.llMaxQualification.setSelected(true);
                JobApplyBasicInfoPopupBinding qualificationIconBinding = JobApplyBasicInfoFragment.this.binding;
                Intrinsics.checkNotNull(qualificationIconBinding);
                qualificationIconBinding.ivQualification.setSelected(true);
                JobApplyBasicInfoPopupBinding qualificationFieldBinding = JobApplyBasicInfoFragment.this.binding;
                Intrinsics.checkNotNull(qualificationFieldBinding);
                qualificationFieldBinding.etMaxQualification.setSelected(true);

                // A Function2 must return a value; Unit.INSTANCE stands for no result.
                return Unit.INSTANCE;
            }
        }

        FragmentKt.setFragmentResultListener(this, "EDUCATION", new EducationResultListener());

        // Handles a stream choice: it stores the id and label and marks the stream row, icon and
        // field as selected, leaving the qualification untouched.
        final class StreamResultListener extends Lambda implements Function2 {
            StreamResultListener() {
                super(2);
            }

            public Object invoke(Object key, Object result) {
                String requestKey = (String) key;
                Bundle bundle = (Bundle) result;
                String selectedValue = BundleUtilsKt.getStringArgument(requestKey, "requestKey", bundle, "bundle", "selectedValue");
                // As in the qualification listener, a missing id is stored as the text "null".
                JobApplyBasicInfoFragment.this.streamId = String.valueOf(bundle.getString("id"));
                JobApplyBasicInfoPopupBinding streamTextBinding = JobApplyBasicInfoFragment.this.binding;
                Intrinsics.checkNotNull(streamTextBinding);
                streamTextBinding.etStream.setText(String.valueOf(selectedValue));

                JobApplyBasicInfoPopupBinding streamLayoutBinding = JobApplyBasicInfoFragment.this.binding;
                Intrinsics.checkNotNull(streamLayoutBinding);
                streamLayoutBinding.llStream.setSelected(true);

                JobApplyBasicInfoPopupBinding streamIconBinding = JobApplyBasicInfoFragment.this.binding;
                Intrinsics.checkNotNull(streamIconBinding);
                streamIconBinding.ivStream.setSelected(true);

                JobApplyBasicInfoPopupBinding streamFieldBinding = JobApplyBasicInfoFragment.this.binding;
                Intrinsics.checkNotNull(streamFieldBinding);
                streamFieldBinding.etStream.setSelected(true);

                return Unit.INSTANCE;
            }
        }
        FragmentKt.setFragmentResultListener(this, "STREAM", new StreamResultListener());
    }
}
