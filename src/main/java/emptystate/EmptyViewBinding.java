/*
 * Wraps an empty-state layout that already exists; bind finds it from its root view rather than
 * inflating it. bind casts the root to LinearLayout and looks up the image, title, message and
 * secondary layout by id beneath it. It passes all five to the private constructor. mainView holds
 * the root, which getRoot returns, and a child whose id is missing is stored as null.
 */
package emptystate;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.tech.onh.R;

/** View binding for layout/empty_view. */
public final class EmptyViewBinding implements ViewBinding {
    public final LinearLayout mainView;
    public final ImageView emptyImage;
    public final TextView emptyTitle, emptyMessage;
    public final LinearLayout emptySecondary;

    private EmptyViewBinding(LinearLayout root, ImageView image, TextView title, TextView message, LinearLayout secondary) {
        this.mainView = root;
        this.emptyImage = image;
        this.emptyTitle = title;
        this.emptyMessage = message;
        this.emptySecondary = secondary;
    }

    public static EmptyViewBinding bind(View rootView) {
        return new EmptyViewBinding((LinearLayout) rootView, rootView.findViewById(R.id.emptyImage),
                rootView.findViewById(R.id.emptyTitle), rootView.findViewById(R.id.emptyMessage),
                rootView.findViewById(R.id.emptySecondary));
    }

    @Override
    public LinearLayout getRoot() {
        return mainView;
    }
}
