/*
 * Routes a first-screen click by its kind. Kind 2 opens the terms page in an outside viewer; any
 * other kind navigates to the register destination with an isLogin flag that is true only for kind
 * 1, so 0 and unknown kinds both mean register.
 */
package startup;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.navigation.fragment.NavHostFragment;

import com.tech.onh.R;
import com.tech.onh.ui.splash.FirstScreenFragment;

/** The first screen's buttons: 0 register, 1 sign in (both open RegisterFragment, isLogin tells them apart), 2 terms. */
public final class ClickListener implements View.OnClickListener {
    private final FirstScreenFragment fragment;
    private final int kind;

    public ClickListener(FirstScreenFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // The return keeps a terms click from also reaching the navigation below.
        if (kind == 2) {
            fragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(fragment.getString(R.string.terms_url))));
            return;
        }
        Bundle args = new Bundle();
        args.putBoolean("isLogin", kind == 1);
        NavHostFragment.findNavController(fragment).navigate(R.id.registerFragment, args);
    }
}
