/*
 * Shows an editable personal-details form, fills it from the profile held by ProfileStore, and
 * keeps the chosen gender, city, area and birth date in string fields. onCreateView inflates the
 * layout and builds the binding by hand. onViewCreated fills the inputs, marks the stored gender,
 * hides the toolbar back arrow, gives each tappable view a PersonalDetailsClickListener and
 * observes the repository's basic-info LiveData. onCreate registers result listeners for the
 * "DOB", "CITY" and "AREA" keys, which write returned values into the fields and the form, and
 * adds a back-press callback. The binding exists only between onCreateView and onDestroyView.
 */
package com.tech.onh.ui.loginRegister;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.tech.onh.ui.profile.ProfileViewModel;

import databinding.PersonalDetailsBinding;

import de.hdodenhof.circleimageview.CircleImageView;

import app.ui.listeners.PersonalDetailsBaseFragment;
import app.ui.listeners.PersonalDetailsClickListener;

import app.ui.helper.UiHelpersKt;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import app.ui.list.FragmentStateObserver;

import app.ui.helper.ProfileStore;

import toolbar.ToolbarBinding;

/**
 * State lives in public fields, so any code given this fragment, such as the listeners built with
 * it below, can read and change it directly.
 */
public final class PersonalDetailsFragment extends PersonalDetailsBaseFragment {
        /**
         * Set in onCreateView and set back to null in onDestroyView, so it is usable only while
         * the view exists. Each access in this class goes through checkNotNull, which throws if
         * the view is gone.
         */
        public PersonalDetailsBinding binding;
        /**
         * Read once, when the fragment object is constructed, so a profile stored in ProfileStore
         * later is not seen by this instance. It may be null, and every read below checks for
         * that.
         */
        public final Response profile = ProfileStore.getInstance().getProfile();
        /**
         * Built in the constructor. The ProfileViewModel is only created on the first getValue
         * call, which getProfileViewModel makes.
         */
        public final Lazy viewModelLazy;
        /**
         * Stays "" unless onViewCreated finds a stored gender of exactly "Male" or "Female".
         */
        public String genderCode = "";
        /**
         * Empty until filled from a non-empty profile city id or from a "CITY" result.
         */
        public String cityId ="";
        /**
         * Empty until filled from a non-empty profile area id or from an "AREA" result. It is
         * reset to "" each time a "CITY" result arrives.
         */
        public String areaId="";
        /**
         * Empty until filled from a non-empty profile birth date or from a "DOB" result. The "DOB"
         * listener also shows the same text in the dateOfBirth input.
         */
        public String dateOfBirth="";
        /**
         * Inflates the layout without attaching it to container, then looks up each required child
         * in a fixed order. The root is returned only when every lookup succeeds.
         */
        @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(R.layout.fragment_personal_details, container, false);
        // id is set before each lookup, so after a failed lookup it names the view that was not
        // found. For example, if R.id.city is absent, the chain stops with id equal to R.id.city
        // and the exception reports that resource name.
        int id = R.id.area;
        EditText editText = (EditText) ViewBindings.findChildViewById(view, R.id.area);
        if (editText != null) {
            id = R.id.choose;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.choose);
            if (textView != null) {
                id = R.id.city;
                EditText editText2 = (EditText) ViewBindings.findChildViewById(view, R.id.city);
                if (editText2 != null) {
                    id = R.id.date_of_birth;
                    EditText editText3 = (EditText) ViewBindings.findChildViewById(view, R.id.date_of_birth);
                    if (editText3 != null) {
                        id = R.id.edit_image;
                        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.edit_image);
                        if (imageView != null) {
                            id = R.id.et_email;
                            EditText editText4 = (EditText) ViewBindings.findChildViewById(view, R.id.et_email);
                            if (editText4 != null) {
                                id = R.id.female;
                                ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, R.id.female);
                                if (imageView2 != null) {
                                    id = R.id.full_name;
                                    EditText editText5 = (EditText) ViewBindings.findChildViewById(view, R.id.full_name);
                                    if (editText5 != null) {
                                        id = R.id.l_female;
                                        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.l_female);
                                        if (linearLayout != null) {
                                            id = R.id.l_male;
                                            LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.l_male);
                                            if (linearLayout2 != null) {
                                                id = R.id.leftGuideline;
                                                Guideline guideline = (Guideline) ViewBindings.findChildViewById(view, R.id.leftGuideline);
                                                if (guideline != null) {
                                                    id = R.id.male;
                                                    ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(view, R.id.male);
                                                    if (imageView3 != null) {
                                                        id = R.id.mobile;
                                                        EditText editText6 = (EditText) ViewBindings.findChildViewById(view, R.id.mobile);
                                                        if (editText6 != null) {
                                                            id = R.id.next;
                                                            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.next);
                                                            if (textView2 != null) {
                                                                id = R.id.profile_image;
                                                                CircleImageView circleImageView = (CircleImageView) ViewBindings.findChildViewById(view, R.id.profile_image);
                                                                if (circleImageView != null) {
                                                                    id = R.id.rightGuideline;
                                                                    Guideline guideline2 = (Guideline) ViewBindings.findChildViewById(view, R.id.rightGuideline);
                                                                    if (guideline2 != null) {
                                                                        id = R.id.til_email;
                                                                        TextInputLayout textInputLayout = (TextInputLayout) ViewBindings.findChildViewById(view, R.id.til_email);
                                                                        if (textInputLayout != null) {
                                                                            id = R.id.til_name;
                                                                            TextInputLayout textInputLayout2 = (TextInputLayout) ViewBindings.findChildViewById(view, R.id.til_name);
                                                                            if (textInputLayout2 != null) {
                                                                                id = R.id.toolbar;
                                                                                // The toolbar is an included layout, so it is found
                                                                                // as a plain View and wrapped by ToolbarBinding.bind
                                                                                // instead of being cast.
                                                                                View toolbarView = ViewBindings.findChildViewById(view, R.id.toolbar);
                                                                                if (toolbarView != null) {
                                                                                    ToolbarBinding toolbarBinding = ToolbarBinding.bind(toolbarView);
                                                                                    id = R.id.txtfemale;
                                                                                    TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.txtfemale);
                                                                                    if (textView3 != null) {
                                                                                        id = R.id.txtmale;
                                                                                        TextView textView4 = (TextView) ViewBindings.findChildViewById(view, R.id.txtmale);
                                                                                        if (textView4 != null) {
                                                                                            // The layout root must be a ConstraintLayout;
                                                                                            // otherwise this cast throws ClassCastException.
                                                                                            ConstraintLayout constraintLayout = (ConstraintLayout) view;
                                                                                            // Arguments must follow the PersonalDetailsBinding
                                                                                            // constructor order. Swapping two views of the same
                                                                                            // type would still compile but bind the wrong
                                                                                            // widget.
                                                                                            this.binding = new PersonalDetailsBinding(constraintLayout, editText, textView, editText2, editText3, imageView, editText4, imageView2, editText5, linearLayout, linearLayout2, guideline, imageView3, editText6, textView2, circleImageView, guideline2, textInputLayout, textInputLayout2, toolbarBinding, textView3, textView4);
                                                                                            return constraintLayout;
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
        // Reached only when some lookup returned null. getResourceName turns the int id into its
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
    /**
     * Runs after onCreateView, so binding is set here. It fills the form from profile first, then
     * attaches listeners and the LiveData observer.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);

        PersonalDetailsBinding binding = PersonalDetailsFragment.this.binding;
        Intrinsics.checkNotNull(binding);
        ImageView imageView = binding.toolbar.ivBack;
        Intrinsics.checkNotNullExpressionValue(imageView, "binding.toolbar.ivBackArrow");
        UiHelpersKt.hideView(imageView);

        PersonalDetailsBinding binding2 = PersonalDetailsFragment.this.binding;
        Intrinsics.checkNotNull(binding2);
        // The mobile number is passed as is, null included. The fields below instead map a null
        // value to "" before setting it.
        binding2.mobile.setText(profile != null ? profile.getMobile_no() : null);

        PersonalDetailsBinding binding3 = PersonalDetailsFragment.this.binding;
        Intrinsics.checkNotNull(binding3);
        EditText editText = binding3.etEmail;
        Response response = PersonalDetailsFragment.this.profile;
        // A null profile and a null e-mail both end as "".
        String emailAddress = response != null ? response.getEmail_address() : null;
        if (emailAddress == null) {
            emailAddress = "";
        }
        editText.setText(emailAddress);

        PersonalDetailsBinding binding4 = PersonalDetailsFragment.this.binding;
        Intrinsics.checkNotNull(binding4);
        EditText editText2 = binding4.dateOfBirth;
        Response response2 = PersonalDetailsFragment.this.profile;
        String dob = response2 != null ? response2.getDob() : null;
        if (dob == null) {
            dob = "";
        }
        editText2.setText(dob);

        PersonalDetailsBinding binding5 = PersonalDetailsFragment.this.binding;
        Intrinsics.checkNotNull(binding5);
        EditText editText3 = binding5.city;
        Response response3 = PersonalDetailsFragment.this.profile;
        String city =response3 != null ? response3.getCity() : null;
        if (city == null) {
            city = "";
        }
        editText3.setText(city);
        PersonalDetailsBinding binding6 = PersonalDetailsFragment.this.binding;
        Intrinsics.checkNotNull(binding6);
        EditText editText4 = binding6.area;
        Response response4 = PersonalDetailsFragment.this.profile;
        String area = response4 != null ? response4.getArea() : null;
        if (area == null) {
            area = "";
        }
        editText4.setText(area);


        PersonalDetailsBinding binding7 = PersonalDetailsFragment.this.binding;
        Intrinsics.checkNotNull(binding7);
        EditText editText5 = binding7.fullName;
        Response response5 = PersonalDetailsFragment.this.profile;
        String fullName = response5 != null ? response5.getFull_name() : null;
        if (fullName == null) {
            fullName = "";
        }
        editText5.setText(fullName);

        PersonalDetailsBinding binding8 = PersonalDetailsFragment.this.binding;
        Intrinsics.checkNotNull(binding8);
        TextInputLayout textInputLayout = binding8.tilName;
        Intrinsics.checkNotNullExpressionValue(textInputLayout, "binding.tilName");
        // Only the name and e-mail inputs get clearErrorOnInput, since they are the two wrapped in
        // a TextInputLayout in this binding.
        UiHelpersKt.clearErrorOnInput(textInputLayout);

        PersonalDetailsBinding binding9 = PersonalDetailsFragment.this.binding;
        Intrinsics.checkNotNull(binding9);
        TextInputLayout textInputLayout2 = binding9.tilEmail;
        Intrinsics.checkNotNullExpressionValue(textInputLayout2, "binding.tilEmail");
        UiHelpersKt.clearErrorOnInput(textInputLayout2);

        // The date and the two ids are copied only when the profile value is non-null and
        // non-empty. A missing value leaves the field at its initial "".
        String dob2 = profile != null ? profile.getDob() : null;
        if (dob2 != null && dob2.length() != 0) {
            Response response6 = PersonalDetailsFragment.this.profile;
            // The guard above rules out null, so String.valueOf returns the stored text itself and
            // never "null".
            dateOfBirth=String.valueOf(response6 != null ? response6.getDob() : null);
        }

        String cityId2 = profile != null ? profile.getCity_id() : null;
        if (cityId2 != null && cityId2.length() != 0) {
            Response response6 = PersonalDetailsFragment.this.profile;
            cityId=String.valueOf(response6 != null ? response6.getCity_id() : null);
        }

        String areaId2 = profile != null ? profile.getArea_id() : null;
        if (areaId2 != null && areaId2.length() != 0) {
            Response response6 = PersonalDetailsFragment.this.profile;
            areaId = String.valueOf(response6 != null ? response6.getArea_id() : null);
        }

        // Matching is exact and case-sensitive. "Male" selects lMale and sets genderCode to "201",
        // and "Female" selects lFemale and sets "202". Any other non-empty text, such as "male",
        // selects neither layout and leaves genderCode as "".
        String gender2 = profile != null ? profile.getGender() : null;
        if (gender2 != null && gender2.length() != 0) {
            Response response7 = PersonalDetailsFragment.this.profile;
            String gender = response7 != null ? response7.getGender() : null;
            if (Intrinsics.areEqual(gender, "Male")) {
                PersonalDetailsBinding binding17 = PersonalDetailsFragment.this.binding;
                Intrinsics.checkNotNull(binding17);
                binding17.lMale.setSelected(true);
                PersonalDetailsBinding binding18 = PersonalDetailsFragment.this.binding;
                Intrinsics.checkNotNull(binding18);
                binding18.lFemale.setSelected(false);
                genderCode = "201";
            } else if (Intrinsics.areEqual(gender, "Female")) {
                PersonalDetailsBinding binding19 = PersonalDetailsFragment.this.binding;
                Intrinsics.checkNotNull(binding19);
                binding19.lMale.setSelected(false);
                PersonalDetailsBinding binding20 = PersonalDetailsFragment.this.binding;
                Intrinsics.checkNotNull(binding20);
                binding20.lFemale.setSelected(true);
                genderCode = "202";
            }
        }
        PersonalDetailsBinding binding10 = PersonalDetailsFragment.this.binding;
        Intrinsics.checkNotNull(binding10);
        // Each view gets its own PersonalDetailsClickListener holding this fragment and a distinct
        // index from 0 to 6. The index is the only argument that differs between them, so it must
        // stay paired with the right view.
        binding10.lMale.setOnClickListener(new PersonalDetailsClickListener(PersonalDetailsFragment.this, 0));
        PersonalDetailsBinding binding11 = PersonalDetailsFragment.this.binding;
        Intrinsics.checkNotNull(binding11);
        binding11.lFemale.setOnClickListener(new PersonalDetailsClickListener(PersonalDetailsFragment.this, 1));
        PersonalDetailsBinding binding12 = PersonalDetailsFragment.this.binding;
        Intrinsics.checkNotNull(binding12);
        binding12.city.setOnClickListener(new PersonalDetailsClickListener(PersonalDetailsFragment.this, 2));
        PersonalDetailsBinding binding13 = PersonalDetailsFragment.this.binding;
        Intrinsics.checkNotNull(binding13);
        binding13.area.setOnClickListener(new PersonalDetailsClickListener(PersonalDetailsFragment.this, 3));
        PersonalDetailsBinding binding14 = PersonalDetailsFragment.this.binding;
        Intrinsics.checkNotNull(binding14);
        binding14.dateOfBirth.setOnClickListener(new PersonalDetailsClickListener(PersonalDetailsFragment.this, 4));
        PersonalDetailsBinding binding15 = PersonalDetailsFragment.this.binding;
        Intrinsics.checkNotNull(binding15);
        binding15.toolbar.ivBack.setOnClickListener(new PersonalDetailsClickListener(PersonalDetailsFragment.this, 5));
        PersonalDetailsBinding binding16 = PersonalDetailsFragment.this.binding;
        Intrinsics.checkNotNull(binding16);
        binding16.next.setOnClickListener(new PersonalDetailsClickListener(PersonalDetailsFragment.this, 6));

        // Observing with getViewLifecycleOwner ties the subscription to the view. It ends at
        // onDestroyView, and a new one is made each time the view is recreated.
        // FragmentStateObserver is given this fragment.
        getProfileViewModel().getRepository().getBasicInfoLiveData().observe(getViewLifecycleOwner(), new FragmentStateObserver(PersonalDetailsFragment.this));
    }

    /**
     * The same FragmentProvider instance is handed to both the store provider and the factory
     * provider. Nothing is resolved here; the lazy defers the ViewModel lookup until first use.
     */
    public PersonalDetailsFragment() {
        FragmentProvider ownerProducer = new FragmentProvider(PersonalDetailsFragment.this);
        this.viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(ProfileViewModel.class), new OwnerViewModelStoreProvider(ownerProducer),
                new OwnerViewModelFactoryProvider(ownerProducer, PersonalDetailsFragment.this));
    }

    /**
     * The first call creates or fetches the ProfileViewModel through the lazy, and later calls
     * return that same instance.
     */
    public final ProfileViewModel getProfileViewModel() {
            return (ProfileViewModel)this.viewModelLazy.getValue();
        }

    /**
     * Result listeners are registered here, once per fragment instance, so they outlive view
     * recreation. Each one still writes to binding, which must be non-null when a result is
     * delivered.
     */
    @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            {
                // A Kotlin Function2 that handles the "DOB" result. Lambda(2) records its arity of
                // two parameters.
                final class DobResultListener extends Lambda implements Function2 {

                    @Override
                    public Object invoke(Object requestKey, Object bundle) {
                        String requestKey2 = (String) requestKey;
                        Bundle bundle2 = (Bundle) bundle;
                        Intrinsics.checkNotNullParameter(requestKey2, "requestKey");
                        Intrinsics.checkNotNullParameter(bundle2, "bundle");
                        // If the bundle has no "selectedDOB" entry, String.valueOf turns the null
                        // into the text "null", which is then stored and shown.
                        PersonalDetailsFragment.this.dateOfBirth = String.valueOf(bundle2.getString("selectedDOB"));
                        PersonalDetailsBinding binding = PersonalDetailsFragment.this.binding;
                        Intrinsics.checkNotNull(binding);
                        binding.dateOfBirth.setText(PersonalDetailsFragment.this.dateOfBirth);
                        return Unit.INSTANCE;
                    }

                    public DobResultListener() {
                        super(2);
                    }
                }

                // Registering under "DOB" again replaces any earlier listener for that key.
                FragmentKt.setFragmentResultListener(PersonalDetailsFragment.this, "DOB", new DobResultListener());
            }

            {
                final class CityResultListener extends Lambda implements Function2 {

                    @Override
                    public Object invoke(Object requestKey, Object bundle) {
                        String requestKey2 = (String) requestKey;
                        Bundle bundle2 = (Bundle) bundle;
                        Intrinsics.checkNotNullParameter(requestKey2, "requestKey");
                        Intrinsics.checkNotNullParameter(bundle2, "bundle");

                        // The label and the id arrive under separate keys, "selectedValue" and
                        // "id". Only the id is kept in a field; the label goes straight into the
                        // city input.
                        String selectedValue = bundle2.getString("selectedValue");
                        PersonalDetailsFragment.this.cityId = String.valueOf(bundle2.getString("id"));
                        PersonalDetailsBinding binding = PersonalDetailsFragment.this.binding;
                        Intrinsics.checkNotNull(binding);
                        binding.city.setText(String.valueOf(selectedValue));
                        // Picking a city drops any area chosen before it. Both areaId and the area
                        // text are cleared, so the area must be chosen again after every city
                        // change.
                        PersonalDetailsFragment.this.areaId = "";
                        PersonalDetailsBinding binding2 = PersonalDetailsFragment.this.binding;
                        Intrinsics.checkNotNull(binding2);
                        binding2.area.setText("");

                        return Unit.INSTANCE;
                    }

                    public CityResultListener() {
                        super(2);
                    }
                }

                FragmentKt.setFragmentResultListener(PersonalDetailsFragment.this, "CITY", new CityResultListener());
            }
            {
                final class AreaResultListener extends Lambda implements Function2 {

                    @Override
                    public Object invoke(Object requestKey, Object bundle) {
                        String requestKey2 = (String) requestKey;
                        Bundle bundle2 = (Bundle) bundle;
                        Intrinsics.checkNotNullParameter(requestKey2, "requestKey");
                        Intrinsics.checkNotNullParameter(bundle2, "bundle");

                        String selectedValue = bundle2.getString("selectedValue");
                        // Unlike the city result, this changes neither cityId nor the city text.
                        PersonalDetailsFragment.this.areaId = String.valueOf(bundle2.getString("id"));
                        PersonalDetailsBinding binding = PersonalDetailsFragment.this.binding;
                        Intrinsics.checkNotNull(binding);
                        binding.area.setText(String.valueOf(selectedValue));
                        return Unit.INSTANCE;
                    }

                    public AreaResultListener() {
                        super(2);
                    }
                }

                FragmentKt.setFragmentResultListener(PersonalDetailsFragment.this, "AREA", new AreaResultListener());
            }

            // The dispatcher comes from the hosting activity. If the fragment has no activity yet,
            // no callback is added.
            OnBackPressedDispatcher onBackPressedDispatcher;
            ComponentActivity activity = getActivity();
            if (activity != null && (onBackPressedDispatcher = activity.getOnBackPressedDispatcher()) != null) {
                // Back press closes the hosting activity
                final class BackPressedCallback extends OnBackPressedCallback {
                    @Override // androidx.activity.OnBackPressedCallback
                    public void handleOnBackPressed() {
                        Activity activity = PersonalDetailsFragment.this.getActivity();
                        if (activity != null) {
                            activity.finish();
                        }
                    }

                    /**
                     * Created with enabled set to true, so it handles back presses as soon as it
                     * is active.
                     */
                    public BackPressedCallback(boolean enabled) {
                        super(enabled);
                    }
                }
                // Passing the fragment as the LifecycleOwner makes the callback take part only
                // while the fragment is at least started, and drops it when the fragment is
                // destroyed.
                onBackPressedDispatcher.addCallback(PersonalDetailsFragment.this, new BackPressedCallback(true));
            }
        }

        /**
         * Drops the binding so the fragment no longer holds the destroyed view hierarchy. Any
         * later binding access in this class then fails its checkNotNull.
         */
        @Override
    public void onDestroyView() {
            super.onDestroyView();
            binding = null;
        }
}
