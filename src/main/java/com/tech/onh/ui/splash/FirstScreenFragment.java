package com.tech.onh.ui.splash;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBindings;

import com.tech.onh.R;

import kotlin.jvm.internal.Intrinsics;

import screens.FragmentFirstScreenBinding;
import screens.ViewBuilder;

import startup.ClickListener;

/**
 * Entry screen offering register, sign in and a terms link.
 */
public final class FirstScreenFragment extends Fragment {
    public static final int DEFAULT_INDEX = 0;
    public FragmentFirstScreenBinding binding;
    /**
     * Created with the fragment and kept across view recreation, unlike the binding.
     */
    public ViewBuilder.Options options = new ViewBuilder.Options();

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        View inflate = layoutInflater.inflate(R.layout.fragment_first_screen, viewGroup, false);
        // missingId tracks the child being looked up so the thrown message names the first one
        // absent.
        int missingId = R.id.register;
        Button button = (Button) ViewBindings.findChildViewById(inflate, R.id.register);
        if (button != null) {
            missingId = R.id.sign_in;
            Button button2 = (Button) ViewBindings.findChildViewById(inflate, R.id.sign_in);
            if (button2 != null) {
                missingId = R.id.tvByRegister;
                TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvByRegister);
                if (textView != null) {
                    missingId = R.id.tvTermAndCond;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvTermAndCond);
                    if (textView2 != null) {
                        // tvByRegister is bound but gets no listener here.
                        this.binding = new FragmentFirstScreenBinding((ScrollView) inflate, button, button2, textView, textView2);
                        return (ScrollView) inflate;
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so the fragment does not hold the destroyed views; access after this fails the
        // not-null checks.
        this.binding = null;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        FragmentFirstScreenBinding categoryViewHolderBinding = this.binding;
        Intrinsics.checkNotNull(categoryViewHolderBinding);
        ((Button) categoryViewHolderBinding.register).setOnClickListener(new ClickListener(this, 0));
        FragmentFirstScreenBinding categoryViewHolderBinding2 = this.binding;
        Intrinsics.checkNotNull(categoryViewHolderBinding2);
        ((Button) categoryViewHolderBinding2.signIn).setOnClickListener(new ClickListener(this, 1));
        FragmentFirstScreenBinding categoryViewHolderBinding3 = this.binding;
        Intrinsics.checkNotNull(categoryViewHolderBinding3);
        ((TextView) categoryViewHolderBinding3.tvTermAndCond).setOnClickListener(new ClickListener(this, 2));
    }
}
