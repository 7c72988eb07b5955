package home;

import android.text.Editable;
import android.text.TextWatcher;

import com.tech.onh.ui.home.HomeFragmentNew;

/**
 * Emptying the search box drops the search and reloads the job list; a typed query is run by the
 * keyboard's search action.
 */
public final class SearchTextWatcher implements TextWatcher {
    public final HomeFragmentNew fragment;

    public SearchTextWatcher(HomeFragmentNew fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Fires only when the box turns empty while a query is still active, so typing and
        // clearing an already empty box send no reload.
        if (String.valueOf(s).length() == 0 && fragment.searchQuery.length() > 0) {
            fragment.searchQuery = "";
            fragment.performSearch();
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
