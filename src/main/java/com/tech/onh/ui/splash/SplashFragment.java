/*
 * Splash screen that binds a Lottie animation view and a version label. It writes a fixed version
 * string into the label and gives the animation view a SplashAnimationListener that holds this
 * fragment. The binding exists only between onCreateView and onDestroyView.
 */
package com.tech.onh.ui.splash;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.tech.onh.R;

import items.CategoryItemBinding;

import kotlin.jvm.internal.Intrinsics;

import startup.SplashAnimationListener;

public final class SplashFragment extends Fragment {
    /**
     * Holds the root FrameLayout, the animation view and the version text in a
     * CategoryItemBinding. It is null outside the view lifecycle.
     */
    public CategoryItemBinding binding;

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        View inflate = layoutInflater.inflate(R.layout.fragment_splash, viewGroup, false);
        // missingId tracks the view being looked up, so a missing iv_gif or tv_version is reported
        // by resource name in the exception below.
        int missingId = R.id.iv_gif;
        LottieAnimationView lottieAnimationView = (LottieAnimationView) ViewBindings.findChildViewById(inflate, R.id.iv_gif);
        if (lottieAnimationView != null) {
            missingId = R.id.tv_version;
            TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_version);
            if (textView != null) {
                this.binding = new CategoryItemBinding((FrameLayout) inflate, lottieAnimationView, textView);
                return (FrameLayout) inflate;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the binding releases the view and its attached listener once the view is
        // destroyed.
        this.binding = null;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        CategoryItemBinding binding = this.binding;
        Intrinsics.checkNotNull(binding);
        // The label text is a string literal, not a value read at run time, so it changes only
        // when this line is edited.
        binding.tvVersion.setText("v2.4");
        CategoryItemBinding binding2 = this.binding;
        Intrinsics.checkNotNull(binding2);
        // registers the listener on the animation
        binding2.ivGif.addAnimatorListener(new SplashAnimationListener(this));
    }
}
