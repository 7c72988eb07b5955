/*
 * Inflates activity_main and keeps its coordinator root, bottom navigation bar and profile button;
 * because the constructor is private, only the static inflate can build it.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.tech.onh.R;

/** View binding for layout/activity_main. */
public final class ActivityMainBinding implements ViewBinding {
    public final CoordinatorLayout rootView;
    public final BottomNavigationView bottomNavView;
    public final ImageView profileButton;

    private ActivityMainBinding(CoordinatorLayout rootView, BottomNavigationView bottomNavView, ImageView profileButton) {
        this.rootView = rootView;
        this.bottomNavView = bottomNavView;
        this.profileButton = profileButton;
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        // With a null parent, the root gets no layout params from a container and is not attached
        // to one.
        View root = inflater.inflate(R.layout.activity_main, null, false);
        // The cast throws ClassCastException unless the layout's root is a CoordinatorLayout, and
        // findViewById returns null for an id that the layout lacks.
        return new ActivityMainBinding((CoordinatorLayout) root, root.findViewById(R.id.bottom_nav_view), root.findViewById(R.id.profileButton));
    }

    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }
}
