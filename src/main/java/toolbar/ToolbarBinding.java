/*
 * Wraps the shared toolbar layout. bind looks up the back icon, title and action button under the
 * given root, and because the constructor is private, bind is the only way to build one.
 */
package toolbar;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.tech.onh.R;

/** View binding for layout/toolbar. */
public final class ToolbarBinding implements ViewBinding {
    public final LinearLayout root;
    public final ImageView ivBack;
    public final TextView tvTitle;
    public final Button btnAction;

    private ToolbarBinding(LinearLayout root, ImageView back, TextView title, Button action) {
        this.root = root;
        this.ivBack = back;
        this.tvTitle = title;
        this.btnAction = action;
    }

    public static ToolbarBinding bind(View rootView) {
        // The cast throws ClassCastException when the root is not a LinearLayout; an id not found
        // under the root leaves its field null.
        return new ToolbarBinding((LinearLayout) rootView, rootView.findViewById(R.id.ivBack),
                rootView.findViewById(R.id.tvTitle), rootView.findViewById(R.id.btnAction));
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
