/*
 * One binding type serves two row layouts. The public constructor fills the checkbox-row fields:
 * checkbox, ivTick, container and tvTitle. bind() fills name, catImage and ivChecked. Fields that
 * a construction path does not set stay null.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tech.onh.R;

import de.hdodenhof.circleimageview.CircleImageView;

/** View binding for layout/item_view_skills_adapter (the constructor) and layout/common_custom_checkbox_view (bind). */
public final class CategoryViewHolderBinding implements ViewBinding {
    public final ConstraintLayout root;
    public ConstraintLayout container;
    public RelativeLayout checkbox;
    public ImageView ivTick, ivChecked;
    public TextView tvTitle, name;
    public CircleImageView catImage;

    /**
     * name, catImage and ivChecked stay null on this path.
     */
    public CategoryViewHolderBinding(ConstraintLayout root, RelativeLayout checkbox, ImageView ivTick, ConstraintLayout container, TextView tvTitle) {
        this.root = root;
        this.checkbox = checkbox;
        this.ivTick = ivTick;
        this.container = container;
        this.tvTitle = tvTitle;
    }

    private CategoryViewHolderBinding(ConstraintLayout root, TextView name, CircleImageView catImage, ImageView ivChecked) {
        this.root = root;
        this.name = name;
        this.catImage = catImage;
        this.ivChecked = ivChecked;
    }

    /**
     * The root must be a ConstraintLayout or the cast throws. An id missing from the layout makes
     * findViewById return null, and that null is stored.
     */
    public static CategoryViewHolderBinding bind(View rootView) {
        return new CategoryViewHolderBinding((ConstraintLayout) rootView, rootView.findViewById(R.id.name),
                rootView.findViewById(R.id.image), rootView.findViewById(R.id.check));
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
