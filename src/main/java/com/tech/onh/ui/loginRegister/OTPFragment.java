/*
 * Runs a code-entry screen where the user types a code into six input boxes for the phone number
 * passed in the fragment arguments. A one-minute countdown holds back the resend action, and click
 * listeners and LiveData observers pass the back, prompt, resend, submit and result events to
 * OtpClickListener and OtpStateObserver along with an index. The view binding is built by hand in
 * onCreateView, used throughout onViewCreated and cleared in onDestroyView, so binding access
 * after the view is destroyed fails. AuthViewModel is created lazily through the two
 * Activity-named provider classes, and ProfileViewModel is created lazily in the fragment's own
 * ViewModelStore.
 */
package com.tech.onh.ui.loginRegister;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.tech.onh.R;
import com.tech.onh.ui.profile.ProfileViewModel;
import com.tech.onh.utils.TextViewWithImages;

import app.ui.helper.UiHelpersKt;
import app.ui.listeners.BooleanIgnoreLambda;
import app.ui.listeners.OTPBaseFragment;
import app.ui.listeners.OtpClickListener;
import app.ui.listeners.OtpEnableLambda;
import app.ui.listeners.OtpStateObserver;

import databinding.OtpBinding;

import java.util.Arrays;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import toolbar.ToolbarBinding;

/**
 * OtpClickListener and OtpStateObserver receive this instance with an index, which lets them reach
 * its public members such as binding, getEnteredOtp, showToast and resendTimer.
 */
public final class OTPFragment extends OTPBaseFragment {
    /**
     * Non-null only between onCreateView and onDestroyView, and most reads go through
     * Intrinsics.checkNotNull, which throws once the view is gone.
     */
    public OtpBinding binding;
    /**
     * Index given to the back-arrow OtpClickListener, while the other listeners get the literals 1
     * to 3.
     */
    public static final int DEFAULT_INDEX = 0;
    /**
     * Set in onViewCreated from the mobileNumber argument and inserted into the prompt text.
     */
    public String mobileNumber;
    /**
     * Resolved on the first getValue, when the store and factory producers are invoked with this
     * fragment.
     */
    public final Lazy authViewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(AuthViewModel.class), new ActivityViewModelStoreProvider(this), new ActivityViewModelFactoryProvider(this));
    /**
     * Assigned in the constructor because its store producer and its factory producer share one
     * FragmentProvider instance.
     */
    public final Lazy<ProfileViewModel> profileViewModel;

    /**
     * The cast reads the lazy value, so the first call is the one that triggers creation through
     * the providers.
     */
    public final AuthViewModel getAuthViewModel() {
        return (AuthViewModel) authViewModel.getValue();
    }
    // Counts down one minute before the code can be sent again
    public final CountDownTimer resendTimer = new CountDownTimer(60000, 1000) {
        @SuppressLint({"SetTextI18n"})
        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division drops the fraction, so 8500 ms left gives 8 and just under 60000
            // gives 59.
            long secondsLeft = millisUntilFinished / 1000;
            // Pads single digits so the seconds always take two places: 8 becomes 00:08 and 45
            // becomes 00:45.
            if (secondsLeft < 10) {
                binding.tvResend.setText("00:0" + secondsLeft);
            } else {
                binding.tvResend.setText("00:" + secondsLeft);
            }
        }

        @Override
        public void onFinish() {
            // Restores the resend label and turns back on the click that onViewCreated switched
            // off when it started the timer.
            binding.tvResend.setText(getResources().getString(R.string.text_resend_otp));
            binding.tvResend.setClickable(true);
        }
    };
    /**
     * Joins the six boxes in order 1 to 6, and an empty box adds nothing, so a code missing its
     * last entry comes out five characters long. Throws from checkNotNull if called after
     * onDestroyView.
     */
    public final String getEnteredOtp() {
        OtpBinding binding1 = binding;
        Intrinsics.checkNotNull(binding1);
        String valueOf1 = String.valueOf(binding1.verifyCode1.getText());
        OtpBinding binding2 = binding;
        Intrinsics.checkNotNull(binding2);
        String valueOf2 = String.valueOf(binding2.verifyCode2.getText());
        OtpBinding binding3 = binding;
        Intrinsics.checkNotNull(binding3);
        String valueOf3 = String.valueOf(binding3.verifyCode3.getText());
        OtpBinding binding4 = binding;
        Intrinsics.checkNotNull(binding4);
        String valueOf4 = String.valueOf(binding4.verifyCode4.getText());
        OtpBinding binding5 = binding;
        Intrinsics.checkNotNull(binding5);
        String valueOf5 = String.valueOf(binding5.verifyCode5.getText());
        OtpBinding binding6 = binding;
        Intrinsics.checkNotNull(binding6);
        return valueOf1 + valueOf2 + valueOf3 + valueOf4 + valueOf5 + String.valueOf(binding6.verifyCode6.getText());
    }
    public final void showToast(String message) {
        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflates without attaching to the container, because the fragment machinery adds the
        // returned root itself.
        View view = inflater.inflate(R.layout.fragment_otp, container, false);
        // missingId holds the id currently looked up so a missing view can be reported
        int missingId = R.id.pageIndicator;
        // Each required view is looked up in turn, and the nesting makes the first null end the
        // chain and fall through to the throw below.
        LinearLayout pageIndicator = (LinearLayout) ViewBindings.findChildViewById(view, R.id.pageIndicator);
        if (pageIndicator != null) {
            missingId = R.id.progress_layout;
            RelativeLayout progressLayout = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.progress_layout);
            if (progressLayout != null) {
                missingId = R.id.progress_text;
                TextView progressText = (TextView) ViewBindings.findChildViewById(view, R.id.progress_text);
                if (progressText != null) {
                    missingId = R.id.resend;
                    TextView resend = (TextView) ViewBindings.findChildViewById(view, R.id.resend);
                    if (resend != null) {
                        missingId = R.id.submit;
                        TextView submit = (TextView) ViewBindings.findChildViewById(view, R.id.submit);
                        if (submit != null) {
                            missingId = R.id.toolbar;
                            View toolbarView = ViewBindings.findChildViewById(view, R.id.toolbar);
                            if (toolbarView != null) {
                                // The toolbar view gets its own ToolbarBinding, whose ivBack
                                // receives the back listener in onViewCreated.
                                ToolbarBinding toolbarBinding = ToolbarBinding.bind(toolbarView);
                                missingId = R.id.tvEnterOtp;
                                TextViewWithImages tvEnterOtp = (TextViewWithImages) ViewBindings.findChildViewById(view, R.id.tvEnterOtp);
                                if (tvEnterOtp != null) {
                                    missingId = R.id.tvOtp;
                                    TextView tvOtp = (TextView) ViewBindings.findChildViewById(view, R.id.tvOtp);
                                    if (tvOtp != null) {
                                        missingId = R.id.tv_resend;
                                        TextView tvResend = (TextView) ViewBindings.findChildViewById(view, R.id.tv_resend);
                                        if (tvResend != null) {
                                            missingId = R.id.verify_code_1;
                                            TextInputEditText verifyCode1 = (TextInputEditText) ViewBindings.findChildViewById(view, R.id.verify_code_1);
                                            if (verifyCode1 != null) {
                                                missingId = R.id.verify_code_2;
                                                TextInputEditText verifyCode2 = (TextInputEditText) ViewBindings.findChildViewById(view, R.id.verify_code_2);
                                                if (verifyCode2 != null) {
                                                    missingId = R.id.verify_code_3;
                                                    TextInputEditText verifyCode3 = (TextInputEditText) ViewBindings.findChildViewById(view, R.id.verify_code_3);
                                                    if (verifyCode3 != null) {
                                                        missingId = R.id.verify_code_4;
                                                        TextInputEditText verifyCode4 = (TextInputEditText) ViewBindings.findChildViewById(view, R.id.verify_code_4);
                                                        if (verifyCode4 != null) {
                                                            missingId = R.id.verify_code_5;
                                                            TextInputEditText verifyCode5 = (TextInputEditText) ViewBindings.findChildViewById(view, R.id.verify_code_5);
                                                            if (verifyCode5 != null) {
                                                                missingId = R.id.verify_code_6;
                                                                TextInputEditText verifyCode6 = (TextInputEditText) ViewBindings.findChildViewById(view, R.id.verify_code_6);
                                                                if (verifyCode6 != null) {
                                                                    // The root is cast and the binding stored only after
                                                                    // all fifteen children are found, and the cast
                                                                    // assumes the layout's root is a ConstraintLayout.
                                                                    ConstraintLayout root = (ConstraintLayout) view;
                                                                    binding = new OtpBinding(root, pageIndicator, progressLayout, progressText, resend, submit, toolbarBinding, tvEnterOtp, tvOtp, tvResend, verifyCode1, verifyCode2, verifyCode3, verifyCode4, verifyCode5, verifyCode6);
                                                                    Intrinsics.checkNotNull(binding);
                                                                    Intrinsics.checkNotNullExpressionValue(root, "binding.root");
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
        // Reached only when a lookup returned null; missingId then holds that view's id.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels the countdown before the binding is cleared, since onTick and onFinish write to
        // binding.tvResend without a null check.
        resendTimer.cancel();
        // Removes this view lifecycle owner's observers from the send and verify results, so a
        // recreated view does not keep the old observers next to the new ones.
        getAuthViewModel().getAuthRepository().getLoginOtpResult().removeObservers(getViewLifecycleOwner());
        getAuthViewModel().getAuthRepository().getVerifyOtpResult().removeObservers(getViewLifecycleOwner());
        // From here on, getEnteredOtp or any other binding access fails until onCreateView runs
        // again.
        binding = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        Bundle arguments = getArguments();
        // String.valueOf turns a missing Bundle or a missing key into the text "null", so
        // mobileNumber is never null after this line and the prompt would show that text.
        mobileNumber = String.valueOf(arguments != null ? arguments.getString("mobileNumber") : null);
        OtpBinding binding1 = binding;
        Intrinsics.checkNotNull(binding1);
        TextView textView = binding1.tvEnterOtp;
        String string = getString(R.string.please_enter_verification_code_sent_to_number);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.pleas…tion_code_sent_to_number)");
        Object[] formatArgs = new Object[1];
        String number = mobileNumber;
        if (number == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mobileNumber");
            throw null;
        }
        formatArgs[0] = number;
        // Fills the resource's placeholder with mobileNumber, and Arrays.copyOf only passes on the
        // one-element argument array.
        String format = String.format(string, Arrays.copyOf(formatArgs, 1));
        Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
        textView.setText(format);
        Bundle arguments2 = getArguments();
        // A missing Bundle gives null and an absent key gives false, so the page indicator is
        // hidden only when isLogin is explicitly true.
        Boolean isLogin = arguments2 != null ? Boolean.valueOf(arguments2.getBoolean("isLogin", false)) : null;
        if (Intrinsics.areEqual(isLogin, true)) {
            OtpBinding binding2 = binding;
            Intrinsics.checkNotNull(binding2);
            binding2.pageIndicator.setVisibility(View.GONE);
        }
        // The timer restarts on every view creation, and tvResend stays unclickable until onFinish
        // re-enables it about 60 s later.
        resendTimer.start();
        OtpBinding binding3 = binding;
        Intrinsics.checkNotNull(binding3);
        binding3.tvResend.setClickable(false);
        OtpBinding binding4 = binding;
        Intrinsics.checkNotNull(binding4);
        // Each listener gets this fragment and a distinct index: 0 for the back arrow, 1 for the
        // prompt text, 2 for resend and 3 for submit.
        binding4.toolbar.ivBack.setOnClickListener(new OtpClickListener(this, DEFAULT_INDEX));
        OtpBinding binding5 = binding;
        Intrinsics.checkNotNull(binding5);
        binding5.tvEnterOtp.setOnClickListener(new OtpClickListener(this, 1));
        OtpBinding binding6 = binding;
        Intrinsics.checkNotNull(binding6);
        binding6.tvResend.setOnClickListener(new OtpClickListener(this, 2));
        OtpBinding binding7 = binding;
        Intrinsics.checkNotNull(binding7);
        binding7.submit.setOnClickListener(new OtpClickListener(this, 3));
        OtpBinding binding8 = binding;
        Intrinsics.checkNotNull(binding8);
        // Chains the six boxes: each call passes a box, then the box after it, then the box before
        // it, with null for the missing neighbour at either end.
        TextInputEditText textInputEditText = binding8.verifyCode1;
        Intrinsics.checkNotNullExpressionValue(textInputEditText, "binding.verifyCode1");
        OtpBinding binding9 = binding;
        Intrinsics.checkNotNull(binding9);
        UiHelpersKt.addOtpTextWatcher(textInputEditText, binding9.verifyCode2, null, BooleanIgnoreLambda.INSTANCE);
        OtpBinding binding10 = binding;
        Intrinsics.checkNotNull(binding10);
        TextInputEditText textInputEditText2 = binding10.verifyCode2;
        Intrinsics.checkNotNullExpressionValue(textInputEditText2, "binding.verifyCode2");
        OtpBinding binding11 = binding;
        Intrinsics.checkNotNull(binding11);
        TextInputEditText textInputEditText3 = binding11.verifyCode3;
        OtpBinding binding12 = binding;
        Intrinsics.checkNotNull(binding12);
        UiHelpersKt.addOtpTextWatcher(textInputEditText2, textInputEditText3, binding12.verifyCode1, BooleanIgnoreLambda.INSTANCE);
        OtpBinding binding13 = binding;
        Intrinsics.checkNotNull(binding13);
        TextInputEditText textInputEditText4 = binding13.verifyCode3;
        Intrinsics.checkNotNullExpressionValue(textInputEditText4, "binding.verifyCode3");
        OtpBinding binding14 = binding;
        Intrinsics.checkNotNull(binding14);
        TextInputEditText textInputEditText5 = binding14.verifyCode4;
        OtpBinding binding15 = binding;
        Intrinsics.checkNotNull(binding15);
        UiHelpersKt.addOtpTextWatcher(textInputEditText4, textInputEditText5, binding15.verifyCode2, BooleanIgnoreLambda.INSTANCE);
        OtpBinding binding16 = binding;
        Intrinsics.checkNotNull(binding16);
        TextInputEditText textInputEditText6 = binding16.verifyCode4;
        Intrinsics.checkNotNullExpressionValue(textInputEditText6, "binding.verifyCode4");
        OtpBinding binding17 = binding;
        Intrinsics.checkNotNull(binding17);
        TextInputEditText textInputEditText7 = binding17.verifyCode5;
        OtpBinding binding18 = binding;
        Intrinsics.checkNotNull(binding18);
        UiHelpersKt.addOtpTextWatcher(textInputEditText6, textInputEditText7, binding18.verifyCode3, BooleanIgnoreLambda.INSTANCE);
        OtpBinding binding19 = binding;
        Intrinsics.checkNotNull(binding19);
        TextInputEditText textInputEditText8 = binding19.verifyCode5;
        Intrinsics.checkNotNullExpressionValue(textInputEditText8, "binding.verifyCode5");
        OtpBinding binding20 = binding;
        Intrinsics.checkNotNull(binding20);
        TextInputEditText textInputEditText9 = binding20.verifyCode6;
        OtpBinding binding21 = binding;
        Intrinsics.checkNotNull(binding21);
        UiHelpersKt.addOtpTextWatcher(textInputEditText8, textInputEditText9, binding21.verifyCode4, BooleanIgnoreLambda.INSTANCE);
        OtpBinding binding22 = binding;
        Intrinsics.checkNotNull(binding22);
        TextInputEditText textInputEditText10 = binding22.verifyCode6;
        Intrinsics.checkNotNullExpressionValue(textInputEditText10, "binding.verifyCode6");
        OtpBinding binding23 = binding;
        Intrinsics.checkNotNull(binding23);
        // Only the last box gets an OtpEnableLambda bound to this fragment, while the other five
        // share BooleanIgnoreLambda.INSTANCE.
        UiHelpersKt.addOtpTextWatcher(textInputEditText10, null, binding23.verifyCode5, new OtpEnableLambda(this));


        // Index 0 handles OTP send results, 1 verification results and 2 profile responses.
        getAuthViewModel().getAuthRepository().getLoginOtpResult().observe(getViewLifecycleOwner(), new OtpStateObserver(this, 0));

        getAuthViewModel().getAuthRepository().getVerifyOtpResult().observe(getViewLifecycleOwner(), new OtpStateObserver(this, 1));
        // The first getValue here creates ProfileViewModel in the fragment's own store, and its
        // observer is tied to the view lifecycle like the two above.
        profileViewModel.getValue().getRepository().getProfileLiveData().observe(getViewLifecycleOwner(), new OtpStateObserver(this, 2));
    }

    /**
     * Nothing is resolved here; the store and factory producers run only when
     * profileViewModel.getValue is first called.
     */
    public OTPFragment() {
        FragmentProvider fragmentProvider = new FragmentProvider(this);
        this.profileViewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(ProfileViewModel.class), new OwnerViewModelStoreProvider(fragmentProvider), new OwnerViewModelFactoryProvider(fragmentProvider, this));
    }
}
