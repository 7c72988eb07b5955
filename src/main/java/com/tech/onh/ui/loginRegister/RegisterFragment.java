/*
 * One layout serves both the register and the login flow. onCreateView inflates it and collects
 * its views into a RegisterBinding. onViewCreated then picks the title, page indicator and
 * checkbox from the isLogin argument, wires the back and confirm clicks, and observes the login
 * OTP result from the AuthViewModel. The binding exists only between onCreateView and
 * onDestroyView, and each use passes through a null check that throws NullPointerException outside
 * that window.
 */
package com.tech.onh.ui.loginRegister;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.tech.onh.R;

import app.ui.listeners.RegisterClickListener;
import app.ui.listeners.RegisterFragmentBase;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import app.ui.helper.ProfileStore;

import ta.RegisterBinding;

import androidx.viewbinding.ViewBindings;

import kotlin.Lazy;

import toolbar.ToolbarBinding;

import androidx.fragment.app.FragmentViewModelLazyKt;

import app.ui.list.FragmentStateObserver;

public final class RegisterFragment extends RegisterFragmentBase {
    /**
     * Set in onCreateView and cleared to null in onDestroyView; it is public, so any reader
     * outside that window sees null.
     */
    public RegisterBinding binding;
    public ProfileStore profileStore;
    /**
     * The AuthViewModel is not created until getAuthViewModel first reads this delegate. The store
     * and factory it uses come from the two provider objects, each built with this fragment.
     */
    public final Lazy viewModelDelegate = FragmentViewModelLazyKt.createViewModelLazy(
            this,
            Reflection.getOrCreateKotlinClass(AuthViewModel.class),
            new ActivityViewModelStoreProvider(this),
            new ActivityViewModelFactoryProvider(this)
    );

    public final AuthViewModel getAuthViewModel() {
        return (AuthViewModel) viewModelDelegate.getValue();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Views are looked up one at a time, and missingId always holds the ID being checked. The
        // exception below therefore names the first view missing from the layout.
        View inflate = inflater.inflate(R.layout.fragment_register, container, false);
        int missingId = R.id.checkbox;
        CheckBox checkBox = (CheckBox) ViewBindings.findChildViewById(inflate, R.id.checkbox);
        if (checkBox != null) {
            missingId = R.id.ivWhatsapp;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.ivWhatsapp);
            if (imageView != null) {
                missingId = R.id.mobile;
                EditText editText = (EditText) ViewBindings.findChildViewById(inflate, R.id.mobile);
                if (editText != null) {
                    missingId = R.id.pageIndicator;
                    LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.pageIndicator);
                    if (linearLayout != null) {
                        missingId = R.id.toolbar;
                        View toolbarView = ViewBindings.findChildViewById(inflate, R.id.toolbar);
                        if (toolbarView != null) {
                            // The toolbar is an included layout, so it gets its own
                            // ToolbarBinding, and its views are reached through that binding, as
                            // with toolbar.ivBack in onViewCreated.
                            ToolbarBinding toolbarBinding = ToolbarBinding.bind(toolbarView);
                            missingId = R.id.tv_confirm;
                            TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_confirm);
                            if (textView != null) {
                                missingId = R.id.tvCountryCode;
                                TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvCountryCode);
                                if (textView2 != null) {
                                    missingId = R.id.tvScreenTitle;
                                    TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvScreenTitle);
                                    if (textView3 != null) {
                                        missingId = R.id.tvThisIsMy;
                                        TextView textView4 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvThisIsMy);
                                        if (textView4 != null) {
                                            missingId = R.id.tvWhatsapp;
                                            TextView textView5 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvWhatsapp);
                                            if (textView5 != null) {
                                                // The inflated root is cast to ConstraintLayout, so
                                                // the layout's root element must be one or this cast
                                                // throws ClassCastException.
                                                ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                                                this.binding = new RegisterBinding(constraintLayout, checkBox, imageView, editText, linearLayout, toolbarBinding, textView, textView2, textView3, textView4, textView5);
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
        // Reached only when a lookup returned null, and getResourceName turns missingId into the
        // full resource name for the message. For example, if every view up to tvCountryCode is
        // found but tvScreenTitle is not, missingId is still R.id.tvScreenTitle and that name is
        // reported.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);

        Bundle arguments = getArguments();
        // No arguments, or arguments without the key, give false, so the register flow is shown
        // unless a caller passes isLogin as true.
        boolean isLogin = arguments != null && arguments.getBoolean("isLogin", false);

        // In the login flow the title becomes the login string and the page indicator is set to
        // GONE, so it takes no layout space.
        if (isLogin) {
            RegisterBinding binding = this.binding;
            Intrinsics.checkNotNull(binding);
            binding.tvScreenTitle.setText(getString(R.string.login));

            RegisterBinding binding2 = this.binding;
            Intrinsics.checkNotNull(binding2);
            binding2.pageIndicator.setVisibility(View.GONE);
        } else {
            // Show logic only in register flow
            RegisterBinding binding2 = this.binding;
            Intrinsics.checkNotNull(binding2);
            binding2.checkbox.setVisibility(View.VISIBLE);
        }

        RegisterBinding binding = this.binding;
        Intrinsics.checkNotNull(binding);
        // Both click listeners are one class, and the integer selects the action it runs: 0 for
        // the back icon, 1 for the confirm text.
        binding.toolbar.ivBack.setOnClickListener(new RegisterClickListener(this, 0));
        RegisterBinding binding2 = this.binding;
        Intrinsics.checkNotNull(binding2);
        binding2.tvConfirm.setOnClickListener(new RegisterClickListener(this, 1));

        // Observing with the view lifecycle owner stops delivery once the view is destroyed, so
        // the observer gets no updates while binding is null. A new observer is added each time
        // the view is recreated.
        getAuthViewModel().getAuthRepository().getLoginOtpResult().observe(getViewLifecycleOwner(), new FragmentStateObserver(this));
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the destroyed view hierarchy. After this, each Intrinsics.checkNotNull on
        // binding in this class throws until onCreateView runs again.
        this.binding = null;
    }
}
