/*
 * Inflates one notification row and keeps its title, content and date TextViews, found by id under
 * the inflated view, for the adapter to fill. inflate is the only way to build one. With
 * attachToParent true, LayoutInflater returns the parent instead, so the root cast and lookups
 * would act on the parent; NotificationsAdapter passes false.
 */
package j6;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.tech.onh.R;

/** View binding for layout/item_notification. */
public final class NotificationItemBinding implements ViewBinding {
    public final LinearLayout root;
    public final TextView title, content, date;

    private NotificationItemBinding(LinearLayout root, TextView title, TextView content, TextView date) {
        this.root = root;
        this.title = title;
        this.content = content;
        this.date = date;
    }

    public static NotificationItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.item_notification, parent, attachToParent);
        return new NotificationItemBinding((LinearLayout) view, view.findViewById(R.id.tvNotificationTitle),
                view.findViewById(R.id.tvNotificationContent), view.findViewById(R.id.tvNotificationDate));
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
