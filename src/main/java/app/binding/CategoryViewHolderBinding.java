package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tech.onh.R;

import de.hdodenhof.circleimageview.CircleImageView;

/** View binding for layout/item_view_skills_adapter (SkillsAdapter) and layout/common_custom_checkbox_view (OptionsAdapter). */
public final class CategoryViewHolderBinding implements ViewBinding {
    public final ConstraintLayout root, container;
    public final RelativeLayout checkbox;
    public final ImageView ivTick, ivChecked;
    public final TextView tvTitle, name;
    public final CircleImageView catImage;

    private CategoryViewHolderBinding(ConstraintLayout root, RelativeLayout checkbox, ImageView tick, ConstraintLayout container, TextView title, CircleImageView catImage) {
        this.root = root;
        this.checkbox = checkbox;
        this.ivTick = this.ivChecked = tick;
        this.container = container;
        this.tvTitle = this.name = title;
        this.catImage = catImage;
    }

    public CategoryViewHolderBinding(ConstraintLayout root, RelativeLayout checkbox, ImageView ivTick, ConstraintLayout container, TextView tvTitle) {
        this(root, checkbox, ivTick, container, tvTitle, null);
    }

    public static CategoryViewHolderBinding bind(View rootView) {
        return new CategoryViewHolderBinding((ConstraintLayout) rootView, null, rootView.findViewById(R.id.check),
                rootView.findViewById(R.id.container), rootView.findViewById(R.id.name), rootView.findViewById(R.id.image));
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
