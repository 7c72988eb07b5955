/*
 * Lets the user change basic profile fields and submit them through
 * ProfileViewModel.updateProfile. onCreateView builds the binding by checking each child view.
 * onViewCreated copies the stored profile into the fields and ids and wires the listeners, and
 * onCreate registers the back handler and one fragment-result listener per result key. The id
 * fields and the edited flag are the state shared by those listeners, the back handler and
 * showSaveConfirmation, which checks the visible text and then builds the request from the ids.
 * binding exists only between onCreateView and onDestroyView, so any code that touches it must run
 * while the view is alive.
 */
package com.tech.onh.ui.profile;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedCallback;
import androidx.activity.OnBackPressedDispatcher;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.FragmentKt;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.tech.onh.R;
import com.tech.onh.model.profile.Response;

import databinding.FragmentEditProfileBinding;

import app.ui.helper.ProfileStore;

import handlers.ClickListener;
import handlers.EditProfileFragmentBase;

import app.ui.helper.UiHelpersKt;

import java.util.HashMap;
import java.util.Objects;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.text.StringsKt;

import app.ui.list.FragmentStateObserver;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import toolbar.ToolbarBinding;

/**
 * Screen for editing the signed-in user's basic profile. Fields are prefilled from the profile
 * held by ProfileStore, picker results arrive as fragment results, and any change sets edited so
 * that back navigation asks whether to save first.
 */
public final class EditProfileFragment extends EditProfileFragmentBase implements TextWatcher {
    /**
     * Set in onCreateView and cleared in onDestroyView. The result listeners, the save checks and
     * the dialog callbacks all read it, so it must be non-null whenever they run.
     */
    public FragmentEditProfileBinding binding;
    /**
     * The reference is taken once, when the fragment is constructed. It may be null, and both
     * onViewCreated and the save step guard against that.
     */
    public final Response profileResponse = ProfileStore.getInstance().getProfile();

    /**
     * The ViewModel is created on the first getValue call, using the producers built in the
     * constructor. The first such call here is the basic-info observation in onViewCreated.
     */
    public final Lazy<ProfileViewModel> viewModel;
    /**
     * Prefilled from the profile and replaced by a DESIGNATION result. While it is empty, neither
     * designation key goes into the request.
     */
    public String currentDesignationId = "";
    /**
     * Changes only through the EXPERIENCE result. It is sent as experience_year even when the
     * experience field is hidden.
     */
    public String experienceId = "";
    /**
     * cityId, areaId and dob start from the profile in onViewCreated. languageId, noticePeriodId
     * and currentCtcId stay empty until their result arrives. All six are sent in the save
     * request.
     */
    public String cityId = "", areaId = "", languageId = "", noticePeriodId = "", dob = "", currentCtcId = "";

    /**
     * Left empty, as is afterTextChanged: the form only needs to know that some text changed, and
     * onTextChanged records that.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Only the typed fields (name, current company, email, mobile) register this watcher; the
        // others change through pickers. Values set by setText in onViewCreated happen before the watchers
        // are added, so prefilling does not mark the form dirty.
        edited = true;
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    /**
     * Inflates without attaching to the container, because the fragment manager adds the returned
     * view itself. id is updated before each lookup, so on failure the exception names the first
     * view not found. For example, a layout without etCity leaves id at R.id.etCity, and the
     * message carries that resource name.
     */
    @Nullable
    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_edit_profile, container, false);
        int id = R.id.etArea;
        EditText etArea = ViewBindings.findChildViewById(view, R.id.etArea);
        if (etArea != null) {
            id = R.id.etCity;
            EditText etCity = ViewBindings.findChildViewById(view, R.id.etCity);
            if (etCity != null) {
                id = R.id.etCurrentCTC;
                EditText etCurrentCTC = ViewBindings.findChildViewById(view, R.id.etCurrentCTC);
                if (etCurrentCTC != null) {
                    id = R.id.etCurrentCompany;
                    EditText etCurrentCompany = ViewBindings.findChildViewById(view, R.id.etCurrentCompany);
                    if (etCurrentCompany != null) {
                        id = R.id.etDOB;
                        EditText etDOB = ViewBindings.findChildViewById(view, R.id.etDOB);
                        if (etDOB != null) {
                            id = R.id.etDesignation;
                            EditText etDesignation = ViewBindings.findChildViewById(view, R.id.etDesignation);
                            if (etDesignation != null) {
                                id = R.id.etEmail;
                                EditText etEmail = ViewBindings.findChildViewById(view, R.id.etEmail);
                                if (etEmail != null) {
                                    id = R.id.etExperience;
                                    EditText etExperience = ViewBindings.findChildViewById(view, R.id.etExperience);
                                    if (etExperience != null) {
                                        id = R.id.etLanguage;
                                        EditText etLanguage = ViewBindings.findChildViewById(view, R.id.etLanguage);
                                        if (etLanguage != null) {
                                            id = R.id.etMobileNo;
                                            EditText etMobileNo = ViewBindings.findChildViewById(view, R.id.etMobileNo);
                                            if (etMobileNo != null) {
                                                id = R.id.etName;
                                                EditText etName = ViewBindings.findChildViewById(view, R.id.etName);
                                                if (etName != null) {
                                                    id = R.id.etNoticePeriod;
                                                    EditText etNoticePeriod = ViewBindings.findChildViewById(view, R.id.etNoticePeriod);
                                                    if (etNoticePeriod != null) {
                                                        id = R.id.leftGuideline;
                                                        Guideline leftGuideline = ViewBindings.findChildViewById(view, R.id.leftGuideline);
                                                        if (leftGuideline != null) {
                                                            id = R.id.rightGuideline;
                                                            Guideline rightGuideline = ViewBindings.findChildViewById(view, R.id.rightGuideline);
                                                            if (rightGuideline != null) {
                                                                id = R.id.tilArea;
                                                                TextInputLayout tilArea = ViewBindings.findChildViewById(view, R.id.tilArea);
                                                                if (tilArea != null) {
                                                                    id = R.id.tilCity;
                                                                    TextInputLayout tilCity = ViewBindings.findChildViewById(view, R.id.tilCity);
                                                                    if (tilCity != null) {
                                                                        id = R.id.tilCurrentCTC;
                                                                        TextInputLayout tilCurrentCTC = ViewBindings.findChildViewById(view, R.id.tilCurrentCTC);
                                                                        if (tilCurrentCTC != null) {
                                                                            id = R.id.tilCurrentCompany;
                                                                            TextInputLayout tilCurrentCompany = ViewBindings.findChildViewById(view, R.id.tilCurrentCompany);
                                                                            if (tilCurrentCompany != null) {
                                                                                id = R.id.tilDesignation;
                                                                                TextInputLayout tilDesignation = ViewBindings.findChildViewById(view, R.id.tilDesignation);
                                                                                if (tilDesignation != null) {
                                                                                    id = R.id.tilEmail;
                                                                                    TextInputLayout tilEmail = ViewBindings.findChildViewById(view, R.id.tilEmail);
                                                                                    if (tilEmail != null) {
                                                                                        id = R.id.tilExperience;
                                                                                        TextInputLayout tilExperience = ViewBindings.findChildViewById(view, R.id.tilExperience);
                                                                                        if (tilExperience != null) {
                                                                                            id = R.id.tilLanguage;
                                                                                            TextInputLayout tilLanguage = ViewBindings.findChildViewById(view, R.id.tilLanguage);
                                                                                            if (tilLanguage != null) {
                                                                                                id = R.id.tilMobileNo;
                                                                                                TextInputLayout tilMobileNo = ViewBindings.findChildViewById(view, R.id.tilMobileNo);
                                                                                                if (tilMobileNo != null) {
                                                                                                    id = R.id.tilName;
                                                                                                    TextInputLayout tilName = ViewBindings.findChildViewById(view, R.id.tilName);
                                                                                                    if (tilName != null) {
                                                                                                        id = R.id.tilNoticePeriod;
                                                                                                        TextInputLayout tilNoticePeriod = ViewBindings.findChildViewById(view, R.id.tilNoticePeriod);
                                                                                                        if (tilNoticePeriod != null) {
                                                                                                            id = R.id.toolbar;
                                                                                                            View toolbar = ViewBindings.findChildViewById(view, R.id.toolbar);
                                                                                                            if (toolbar != null) {
                                                                                                                // The toolbar view gets its own binding, which
                                                                                                                // exposes the tvTitle, btnAction and ivBack views
                                                                                                                // used in onViewCreated.
                                                                                                                ToolbarBinding toolbarBinding = ToolbarBinding.bind(toolbar);
                                                                                                                id = R.id.tvBasicDetails;
                                                                                                                TextView tvBasicDetails = ViewBindings.findChildViewById(view, R.id.tvBasicDetails);
                                                                                                                if (tvBasicDetails != null) {
                                                                                                                    // The layout root must be a ConstraintLayout; any
                                                                                                                    // other root type makes this cast throw
                                                                                                                    // ClassCastException.
                                                                                                                    ConstraintLayout root = (ConstraintLayout) view;
                                                                                                                    binding = new FragmentEditProfileBinding(root, etArea, etCity, etCurrentCTC, etCurrentCompany, etDOB, etDesignation, etEmail, etExperience, etLanguage, etMobileNo, etName, etNoticePeriod, leftGuideline, rightGuideline, tilArea, tilCity, tilCurrentCTC, tilCurrentCompany, tilDesignation, tilEmail, tilExperience, tilLanguage, tilMobileNo, tilName, tilNoticePeriod, toolbarBinding, tvBasicDetails);
                                                                                                                    return root;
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
        // Reached only when a lookup returned null. getResourceName turns the stored id into its
        // full resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Runs after onCreateView, so binding is set. It fills the form from profileResponse, starts
     * observing basic-info results, attaches the click listeners, and only then adds the text
     * watchers.
     */
    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        binding.toolbar.tvTitle.setText(getString(R.string.text_basic_details));
        binding.toolbar.btnAction.setVisibility(View.VISIBLE);

        if (profileResponse != null) {
            binding.etName.setText(profileResponse.getFull_name());
            // Area and city get empty text when the profile has none, so the area and city checks
            // at save time make the user pick them.
            binding.etArea.setText(profileResponse.getArea() != null ? profileResponse.getArea() : "");
            binding.etMobileNo.setText(profileResponse.getMobile_no());
            binding.etCity.setText(Objects.requireNonNullElse(profileResponse.getCity(), ""));
            binding.etEmail.setText(profileResponse.getEmail_address());
            binding.etLanguage.setText(profileResponse.getLanguage());
            binding.etDOB.setText(profileResponse.getDob());

            // The match ignores case, so "EXPERIENCED" also shows the work fields. Any other
            // value, including null, takes the else branch.
            if (StringsKt.equals(profileResponse.getExperience_type(), "Experienced", true)) {
                binding.tilDesignation.setVisibility(View.VISIBLE);
                binding.tilCurrentCompany.setVisibility(View.VISIBLE);
                binding.tilCurrentCTC.setVisibility(View.VISIBLE);
                binding.tilNoticePeriod.setVisibility(View.VISIBLE);
                String designationText = profileResponse.getCurrent_designation_text();
                String designationOther = profileResponse.getCurrent_designation_other();
                // Prefers the designation text, then the free-text other value, else empty. For
                // example, text "" and other "Team Lead" give "Team Lead".
                String designation = TextUtils.isEmpty(designationText) ? (TextUtils.isEmpty(designationOther) ? "" : profileResponse.getCurrent_designation_other()) : profileResponse.getCurrent_designation_text();
                binding.etDesignation.setText(designation);
                binding.etCurrentCompany.setText(profileResponse.getCurrent_company() != null ? profileResponse.getCurrent_company() : "");
                binding.etCurrentCTC.setText(profileResponse.getCurrent_ctc_text() != null ? profileResponse.getCurrent_ctc_text() : "");
                binding.etNoticePeriod.setText(profileResponse.getNotice_period_text() != null ? profileResponse.getNotice_period_text() : "");
                binding.etExperience.setText(TextUtils.isEmpty(profileResponse.getExperience_year_text()) ? "" : profileResponse.getExperience_year_text());
            } else {
                binding.tilDesignation.setVisibility(View.GONE);
                binding.tilCurrentCompany.setVisibility(View.GONE);
                binding.tilCurrentCTC.setVisibility(View.GONE);
                binding.tilNoticePeriod.setVisibility(View.GONE);
                // tilExperience is hidden only in this branch; the experienced branch leaves it as
                // the layout sets it. When it is hidden, showSaveConfirmation skips the experience
                // check.
                binding.tilExperience.setVisibility(View.GONE);
            }
            // The request sends this field, not etDOB's text; the DOB result listener updates both
            // together.
            dob = profileResponse.getDob();
            profileResponse.getState_id();
            // Missing city and area ids fall back to empty, matching the empty text set above.
            cityId = Objects.requireNonNullElse(profileResponse.getCity_id(), "");
            areaId = Objects.requireNonNullElse(profileResponse.getArea_id(), "");

            // A null designation id becomes empty, which keeps both designation keys out of the
            // request unless a DESIGNATION result arrives.
            currentDesignationId = Objects.requireNonNullElse(profileResponse.getCurrent_designation(), "");
        }
        // Observed with the view lifecycle owner, so LiveData stops delivering once the view is
        // destroyed. A new observer is added if the view is recreated and onViewCreated runs
        // again.
        viewModel.getValue().getRepository().getBasicInfoLiveData().observe(getViewLifecycleOwner(), new FragmentStateObserver(this));

        // Each target gets a ClickListener with this fragment and its own number from 0 to 9.
        // etNoticePeriod, etCity, etArea, etLanguage, etCurrentCTC, etDesignation, etExperience
        // and etDOB have no text watcher; for these fields, edited is set by the result listeners
        // in onCreate.
        binding.toolbar.ivBack.setOnClickListener(new ClickListener(this, 0));
        binding.etNoticePeriod.setOnClickListener(new ClickListener(this, 1));
        binding.etCity.setOnClickListener(new ClickListener(this, 2));
        binding.etArea.setOnClickListener(new ClickListener(this, 3));
        binding.etLanguage.setOnClickListener(new ClickListener(this, 4));
        binding.etCurrentCTC.setOnClickListener(new ClickListener(this, 5));
        binding.etDesignation.setOnClickListener(new ClickListener(this, 6));
        binding.etExperience.setOnClickListener(new ClickListener(this, 7));
        binding.etDOB.setOnClickListener(new ClickListener(this, 8));
        binding.toolbar.btnAction.setOnClickListener(new ClickListener(this, 9));

        UiHelpersKt.applyFocusStrokeColors(binding.tilName);
        UiHelpersKt.applyFocusStrokeColors(binding.tilCurrentCompany);
        UiHelpersKt.applyFocusStrokeColors(binding.tilEmail);
        UiHelpersKt.applyFocusStrokeColors(binding.tilMobileNo);
        UiHelpersKt.applyFocusStrokeColors(binding.tilLanguage);

        binding.etName.addTextChangedListener(this);
        binding.etCurrentCompany.addTextChangedListener(this);
        binding.etEmail.addTextChangedListener(this);
        binding.etMobileNo.addTextChangedListener(this);
    }

    /**
     * Builds the ViewModel lazy in the constructor, so it exists before any lifecycle call.
     * FragmentProvider returns this fragment, so the ViewModelStore comes from this fragment
     * itself, as does the fallback factory, which scopes ProfileViewModel to this fragment.
     */
    public EditProfileFragment() {
        final FragmentProvider fragment = new FragmentProvider(this);
        ViewModelStoreOwnerProducer producer = new ViewModelStoreOwnerProducer(fragment);
        ViewModelFactoryProducer factoryProducer = new ViewModelFactoryProducer(fragment, this);
        viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(ProfileViewModel.class), producer, factoryProducer);
    }

    /**
     * False on each new instance. onTextChanged and every result listener set it, and the back
     * handler reads it to choose between the save dialog and leaving at once.
     */
    public boolean edited;

    /**
     * onCreate runs once per fragment instance, so the back callback and result listeners are
     * registered once. Results arrive only while the fragment is at least started, when binding is
     * present.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If no activity is available, no callback is added and back keeps its default handling.
        ComponentActivity activity = getActivity();
        OnBackPressedDispatcher dispatcher;
        if (activity != null) {
            dispatcher = activity.getOnBackPressedDispatcher();
        } else {
            dispatcher = null;
        }

        if (dispatcher != null) {
            // The callback is only active while this fragment is at least started.
            dispatcher.addCallback(this, new OnBackPressedCallback(true) {
                @Override
                public void handleOnBackPressed() {
                    // With no change made, back navigates up at once; with changes, the dialog
                    // decides.
                    if (edited) {
                        showSaveConfirmation();
                    } else {
                        androidx.navigation.fragment.FragmentKt.findNavController(EditProfileFragment.this).
                                navigateUp();
                    }
                }
            });
        }

        // Each result key has its own listener. The bundle carries the display text under
        // selectedValue and the id under id, except for DOB, which carries only selectedDOB.
        FragmentKt.setFragmentResultListener(this, "DOB", new Function2<String, Bundle, Unit>() {
            @Override
            public Unit invoke(String requestKey, Bundle bundle) {
                // The date goes both into dob, which the request sends, and into etDOB, which the
                // save check reads.
                dob = String.valueOf(bundle.getString("selectedDOB"));
                binding.etDOB.setText(dob);
                edited = true;
                return Unit.INSTANCE;
            }

        });
        FragmentKt.setFragmentResultListener(this, "NOTICE_PERIOD", new Function2<String, Bundle, Unit>() {
            @Override
            public Unit invoke(String requestKey, Bundle bundle) {
                String field = String.valueOf(bundle.getString("selectedValue"));
                noticePeriodId = String.valueOf(bundle.getString("id"));
                binding.etNoticePeriod.setText(field);
                edited = true;
                return Unit.INSTANCE;
            }

        });
        FragmentKt.setFragmentResultListener(this, "CITY", new Function2<String, Bundle, Unit>() {
            @Override
            public Unit invoke(String requestKey, Bundle bundle) {
                String field = bundle.getString("selectedValue");
                cityId = String.valueOf(bundle.getString("id"));
                binding.etCity.setText(String.valueOf(field));
                // Clearing the area id and text means the area check in showSaveConfirmation
                // blocks saving until an area is picked again. For example, choosing a new city
                // after an area was set leaves areaId empty and etArea blank.
                areaId = "";
                binding.etArea.setText("");
                edited = true;
                return Unit.INSTANCE;
            }

        });
        FragmentKt.setFragmentResultListener(this, "AREA", new Function2<String, Bundle, Unit>() {
            @Override
            public Unit invoke(String requestKey, Bundle bundle) {
                String field = bundle.getString("selectedValue");
                areaId = String.valueOf(bundle.getString("id"));
                binding.etArea.setText(String.valueOf(field));
                edited = true;
                return Unit.INSTANCE;
            }

        });
        FragmentKt.setFragmentResultListener(this, "LANGUAGES", new Function2<String, Bundle, Unit>() {
            @Override
            public Unit invoke(String requestKey, Bundle bundle) {
                String field = bundle.getString("selectedValue");
                languageId = String.valueOf(bundle.getString("id"));
                binding.etLanguage.setText(String.valueOf(field));
                edited = true;
                return Unit.INSTANCE;
            }

        });
        FragmentKt.setFragmentResultListener(this, "CURRENT_CTC", new Function2<String, Bundle, Unit>() {
            @Override
            public Unit invoke(String requestKey, Bundle bundle) {
                String field = bundle.getString("selectedValue");
                currentCtcId = String.valueOf(bundle.getString("id"));
                binding.etCurrentCTC.setText(String.valueOf(field));
                edited = true;
                return Unit.INSTANCE;
            }

        });
        FragmentKt.setFragmentResultListener(this, "EXPERIENCE", new Function2<String, Bundle, Unit>() {
            @Override
            public Unit invoke(String requestKey, Bundle bundle) {
                String field = bundle.getString("selectedValue");
                experienceId = String.valueOf(bundle.getString("id"));
                binding.etExperience.setText(String.valueOf(field));
                edited = true;
                return Unit.INSTANCE;
            }

        });
        FragmentKt.setFragmentResultListener(this, "DESIGNATION", new Function2<String, Bundle, Unit>() {
            @Override
            public Unit invoke(String requestKey, Bundle bundle) {
                String field = bundle.getString("selectedValue");
                // Any id from the result, including "-1", is stored as it stands; the save step
                // uses it to decide which designation key to send.
                currentDesignationId = String.valueOf(bundle.getString("id"));
                binding.etDesignation.setText(String.valueOf(field));
                edited = true;
                return Unit.INSTANCE;
            }

        });
    }

    /**
     * Calls requireContext, which throws IllegalStateException when the fragment is not attached,
     * so this must run while attached. Yes runs the checks and, if they pass, sends the update
     * without navigating; No leaves without saving.
     */
    public final void showSaveConfirmation() {

        Context context = this.requireContext();
        String message = this.requireContext().getString(R.string.text_save_profile_changes);
        String positiveText = this.requireContext().getString(R.string.btn_yes);
        String negativeText = this.requireContext().getString(R.string.btn_no);
        // Choosing No discards the edits by navigating up without calling the ViewModel.
        Function0 onNoClick = (new Function0<Unit>() {
            @Override
            public Unit invoke() {
                androidx.navigation.fragment.FragmentKt.findNavController(EditProfileFragment.this).navigateUp();
                return Unit.INSTANCE;
            }

        });
        UiHelpersKt.showSaveChangesDialog(context, message, positiveText, negativeText, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                // The checks run in a fixed order and stop at the first empty field, showing one
                // toast. For example, a filled name with an empty mobile number shows only the
                // mobile toast, and nothing is sent. Empty means zero length, so a field holding
                // only spaces passes.
                boolean validation = false;

                if (binding.etName.getText() == null || binding.etName.getText().length() == 0) {
                    Toast.makeText(requireContext(), "Please enter Full name", Toast.LENGTH_SHORT).show();
                } else if (binding.etMobileNo.getText() == null || binding.etMobileNo.getText().length() == 0) {
                    Toast.makeText(requireContext(), "Please enter Mobile number name", Toast.LENGTH_SHORT).show();
                } else if (binding.etArea.getText() == null || binding.etArea.getText().length() == 0) {
                    Toast.makeText(requireContext(), "Please select Area", Toast.LENGTH_SHORT).show();
                } else if (binding.etCity.getText() == null || binding.etCity.getText().length() == 0) {
                    Toast.makeText(requireContext(), "Please select City", Toast.LENGTH_SHORT).show();
                } else if (binding.tilExperience.getVisibility() == View.VISIBLE && (binding.etExperience.getText() == null || binding.etExperience.getText().length() == 0)) {
                    Toast.makeText(requireContext(), "Please select Experience", Toast.LENGTH_SHORT).show();
                } else if (binding.etDOB.getText() == null || binding.etDOB.getText().length() == 0) {
                    Toast.makeText(requireContext(), "Please select Date of Birth", Toast.LENGTH_SHORT).show();
                } else if (binding.etEmail.getText() == null || binding.etEmail.getText().length() == 0) {
                    Toast.makeText(requireContext(), "Please enter email", Toast.LENGTH_SHORT).show();
                } else {
                    validation = true;
                }

                if (validation) {
                    // Returns the instance the lazy already created in onViewCreated.
                    ProfileViewModel profileViewModel = viewModel.getValue();

                    // Typed fields send their current text and picker fields send the ids kept in
                    // the fields. gender, whatsapp_no and address are copied unchanged from the
                    // stored profile.
                    HashMap<String, String> editProfileRequest = new HashMap();
                    if (EditProfileFragment.this.profileResponse != null) {
                        editProfileRequest.put("candidate_id", EditProfileFragment.this.profileResponse.getIndexId());
                        // The referral code and device token come from ProfileStore rather than
                        // from this screen.
                        editProfileRequest.put("referralCode", ProfileStore.getInstance().getReferralCode());
                        editProfileRequest.put("device_token", ProfileStore.getInstance().getDeviceToken());
                        editProfileRequest.put("gender", EditProfileFragment.this.profileResponse.getGender_id());
                        editProfileRequest.put("full_name", binding.etName.getText().toString());
                        editProfileRequest.put("mobile_no", binding.etMobileNo.getText().toString());
                        editProfileRequest.put("whatsapp_no", Objects.requireNonNullElse(EditProfileFragment.this.profileResponse.getWhatsapp_no(), ""));
                        editProfileRequest.put("email_address", binding.etEmail.getText().toString());
                        editProfileRequest.put("current_ctc", Objects.requireNonNullElse(EditProfileFragment.this.currentCtcId, ""));
                        editProfileRequest.put("dob", EditProfileFragment.this.dob);
                        editProfileRequest.put("address", Objects.requireNonNullElse(EditProfileFragment.this.profileResponse.getAddress(), ""));
                        editProfileRequest.put("city", EditProfileFragment.this.cityId);
                        editProfileRequest.put("area", EditProfileFragment.this.areaId);
                        editProfileRequest.put("languages", EditProfileFragment.this.languageId);
                        editProfileRequest.put("notice_period", EditProfileFragment.this.noticePeriodId);
                        // Only the company name and the typed designation are trimmed; name,
                        // mobile and email are sent as typed.
                        editProfileRequest.put("current_company", StringsKt.trim(binding.etCurrentCompany.getText().toString()).toString());
                        editProfileRequest.put("experience_year", EditProfileFragment.this.experienceId);

                        // With an empty id, the request carries no designation key at all.
                        if (!TextUtils.isEmpty(EditProfileFragment.this.currentDesignationId)) {

                            // "-1" marks a designation typed in by the user instead of picked from the list
                            if (Intrinsics.areEqual(currentDesignationId, "-1")) {
                                // For example, a typed " Team Lead " is sent as "Team Lead" under
                                // current_designation_other, while id "12" would send "12" under
                                // current_designation.
                                String designation = StringsKt.trim(binding.etDesignation.getText().toString()).toString();
                                editProfileRequest.put("current_designation_other", designation);
                            } else {
                                editProfileRequest.put("current_designation", currentDesignationId);
                            }
                        }
                    }

                    // Only the key set is logged, so the entered values do not appear in the log.
                    Log.i("OnH_app", "editProfileRequest: " + editProfileRequest.keySet());
                    // The callback does not navigate, so the screen stays open after a save is
                    // sent.
                    profileViewModel.updateProfile(editProfileRequest);
                }
                return Unit.INSTANCE;
            }
        }, onNoClick);
    }

    /**
     * The fragment can outlive its view, so the binding is dropped here. Code that uses binding
     * after this throws NullPointerException until onCreateView runs again.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

}
