/*
 * One binding class covers two layouts, so each instance fills only the fields of its own shape
 * and leaves the rest null. inflate builds the category-row shape from item_home_category, setting
 * container and label and leaving ivGif and tvVersion null. The public constructor builds the
 * other shape from a FrameLayout root, an animation view and a version label, leaving container
 * and label null. Code that reads a field must know which shape the instance holds.
 */
package items;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.tech.onh.R;

/** View binding for layout/item_home_category (home category strip) and, as SplashFragment builds it, layout/fragment_splash. */
public final class CategoryItemBinding implements ViewBinding {
    public final View root;
    public final LinearLayout container;
    public final TextView label, tvVersion;
    public final LottieAnimationView ivGif;

    public CategoryItemBinding(FrameLayout root, LottieAnimationView ivGif, TextView tvVersion) {
        this.root = root;
        this.ivGif = ivGif;
        this.tvVersion = tvVersion;
        this.container = null;
        this.label = null;
    }

    private CategoryItemBinding(LinearLayout root, LinearLayout container, TextView label) {
        this.root = root;
        this.container = container;
        this.label = label;
        this.ivGif = null;
        this.tvVersion = null;
    }

    public static CategoryItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.item_home_category, parent, attachToParent);
        return new CategoryItemBinding((LinearLayout) view, view.findViewById(R.id.categoryContainer), view.findViewById(R.id.tvCategory));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
