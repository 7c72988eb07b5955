/*
 * Binds the five views of the custom checkbox layout from an already inflated root. The private
 * constructor means instances come only from bind, which looks up each child by id once.
 */
package com.tech.onh.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tech.onh.R;

import de.hdodenhof.circleimageview.CircleImageView;

/** View binding for layout/common_custom_checkbox_view. */
public final class CommonCustomCheckboxViewBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final LinearLayout container;
    public final CircleImageView image;
    public final TextView name;
    public final ImageView check;

    private CommonCustomCheckboxViewBinding(ConstraintLayout root, LinearLayout container, CircleImageView image, TextView name, ImageView check) {
        this.root = root;
        this.container = container;
        this.image = image;
        this.name = name;
        this.check = check;
    }

    public static CommonCustomCheckboxViewBinding bind(View rootView) {
        // The root cast throws ClassCastException unless the top view is a ConstraintLayout. A
        // missing id leaves its field null, and a view of another type fails at that argument's
        // cast.
        return new CommonCustomCheckboxViewBinding((ConstraintLayout) rootView, rootView.findViewById(R.id.container),
                rootView.findViewById(R.id.image), rootView.findViewById(R.id.name), rootView.findViewById(R.id.check));
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
