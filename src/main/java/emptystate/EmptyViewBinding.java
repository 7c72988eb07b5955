package emptystate;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.tech.onh.R;

/** View binding for layout/empty_view (the screens name its views differently, so each name is kept). */
public final class EmptyViewBinding implements ViewBinding {
    public final LinearLayout mainView, emptyState;
    public final ImageView image, emptyImage, icon;
    public final TextView title, message, emptyMessage, text;
    public final LinearLayout loadingView, secondaryLayout, container;

    private EmptyViewBinding(LinearLayout root, ImageView image, TextView title, TextView message, LinearLayout secondary) {
        this.mainView = this.emptyState = root;
        this.image = this.emptyImage = this.icon = image;
        this.title = title;
        this.message = this.emptyMessage = this.text = message;
        this.loadingView = this.secondaryLayout = this.container = secondary;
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
