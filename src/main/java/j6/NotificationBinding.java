package j6;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.tech.onh.R;

/**
 * View binding for layout/fragment_notfication (second: no_notifications_view, third: rvNotifications,
 * fourth: toolbar, fifth: tvMarkAllRead, sixth: tvlabel) and, from bind(), no_notifications_view (second:
 * its image, third: its refresh layout, fourth: its message).
 */
public final class NotificationBinding implements ViewBinding {
    public final View rootView;
    /**
     * Typed as Object because the two layouts hold different view kinds here; callers cast to the
     * type of the layout they bound.
     */
    public final Object secondView, thirdView, fourthView, fifthView, sixthView;

    public NotificationBinding(View rootView, Object secondView, Object thirdView, Object fourthView, Object fifthView, Object sixthView) {
        this.rootView = rootView;
        this.secondView = secondView;
        this.thirdView = thirdView;
        this.fourthView = fourthView;
        this.fifthView = fifthView;
        this.sixthView = sixthView;
    }

    public static NotificationBinding bind(View emptyView) {
        // fifth and sixth are always null for the empty view; findViewById gives null for an
        // absent id.
        return new NotificationBinding(emptyView, emptyView.findViewById(R.id.ivNoNotifications),
                emptyView.findViewById(R.id.llRefreshNotifications), emptyView.findViewById(R.id.tvNoNotifications), null, null);
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
