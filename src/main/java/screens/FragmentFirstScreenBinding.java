/*
 * Holds the already-found views of the first screen's layout as final fields, so callers reach the
 * register and sign-in buttons and the two text views directly. getRoot hands back the ScrollView
 * that encloses them.
 */
package screens;

import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/** View binding for layout/fragment_first_screen. */
public final class FragmentFirstScreenBinding implements ViewBinding {
    public final ScrollView rootView;
    public final Button register;
    public final Button signIn;
    public final TextView tvByRegister;
    public final TextView tvTermAndCond;

    /**
     * Looks nothing up and checks nothing: each argument is stored as given.
     */
    public FragmentFirstScreenBinding(ScrollView rootView, Button register, Button signIn, TextView tvByRegister, TextView tvTermAndCond) {
        this.rootView = rootView;
        this.register = register;
        this.signIn = signIn;
        this.tvByRegister = tvByRegister;
        this.tvTermAndCond = tvTermAndCond;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
