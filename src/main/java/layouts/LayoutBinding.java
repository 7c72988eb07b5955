package layouts;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.tech.onh.R;

/** View binding for layout/fragment_saved (first: empty view, second: rvJobs, third: toolbar) and, from bind(), its toolbar (first: btnAction, second: ivBack, third: tvTitle). */
public final class LayoutBinding implements ViewBinding {
    public final View root;
    /**
     * Typed as Object because each layout puts different views here; cast according to the layout
     * that was bound.
     */
    public final Object first, second, third;

    public LayoutBinding(View root, Object first, Object second, Object third) {
        this.root = root;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    public static LayoutBinding bind(View toolbar) {
        // The order is btnAction, ivBack, tvTitle, unlike ToolbarBinding's back, title, action.
        return new LayoutBinding(toolbar, toolbar.findViewById(R.id.btnAction), toolbar.findViewById(R.id.ivBack),
                toolbar.findViewById(R.id.tvTitle));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
