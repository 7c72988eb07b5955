package toolbar;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.tech.onh.R;

/** View binding for layout/toolbar (the screens name its views differently, so each name is kept). */
public final class ToolbarBinding implements ViewBinding {
    public final LinearLayout root;
    public final ImageView backButton, ivBackArrow, ivBack, iconView, toolbarIcon, back, iconButton;
    public final TextView title, tvTitle, titleText, toolbarTitle;
    public final Button btnAction, actionButton, addJobButton, btnSkip;

    private ToolbarBinding(LinearLayout root, ImageView back, TextView title, Button action) {
        this.root = root;
        this.backButton = this.ivBackArrow = this.ivBack = this.iconView = this.toolbarIcon = this.back = this.iconButton = back;
        this.title = this.tvTitle = this.titleText = this.toolbarTitle = title;
        this.btnAction = this.actionButton = this.addJobButton = this.btnSkip = action;
    }

    public static ToolbarBinding bind(View rootView) {
        return new ToolbarBinding((LinearLayout) rootView, rootView.findViewById(R.id.ivBack),
                rootView.findViewById(R.id.tvTitle), rootView.findViewById(R.id.btnAction));
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
