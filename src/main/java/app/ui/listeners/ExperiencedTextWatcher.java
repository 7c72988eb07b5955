/*
 * Shows the fragment's edit icon while the watched field is empty and hides it once the field
 * holds any text.
 */
package app.ui.listeners;

import android.text.Editable;
import android.text.TextWatcher;

import com.tech.onh.ui.loginRegister.ExperiencedFragment;

import app.ui.helper.UiHelpersKt;

/**
 * Text watcher for experience fragment.
 */
public final class ExperiencedTextWatcher implements TextWatcher {
    public final ExperiencedFragment fragment;

    public ExperiencedTextWatcher(ExperiencedFragment experiencedFragment) {
        this.fragment = experiencedFragment;
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // A null sequence counts as empty text, so the icon is shown.
        if (charSequence == null || charSequence.length() == 0) {
            UiHelpersKt.showView(fragment.binding.ivEdit);
        } else {
            UiHelpersKt.hideView(fragment.binding.ivEdit);
        }
    }
}
