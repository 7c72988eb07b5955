/*
 * Shows the fragment's edit icon while the watched text is empty and hides it as soon as any
 * character is present.
 */
package app.ui.listeners;

import android.text.Editable;
import android.text.TextWatcher;

import com.tech.onh.ui.loginRegister.FresherFragment;

import app.ui.helper.UiHelpersKt;

/**
 * Text watcher for fresher fragment.
 */
public final class FresherTextWatcher implements TextWatcher {
    public final FresherFragment fragment;

    public FresherTextWatcher(FresherFragment fresherFragment) {
        this.fragment = fresherFragment;
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // A null sequence is handled like empty text and shows the icon.
        if (charSequence == null || charSequence.length() == 0) {
            UiHelpersKt.showView(fragment.binding.ivEdit);
        } else {
            UiHelpersKt.hideView(fragment.binding.ivEdit);
        }
    }
}
