/*
 * Shows the notification list through ListAdapter, which diffs each submitted list off the main
 * thread with NotificationDiffCallback and rebinds only the rows that changed. Each row is
 * inflated from NotificationItemBinding without attaching to the parent, because RecyclerView
 * attaches it. Binding a row fills its title, content and date, picks a background and sets a
 * click listener that carries the adapter and the item.
 */
package fb;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.list.ItemActionListener;

import com.tech.onh.R;
import com.tech.onh.model.notification.NotificationDetail;

import j6.NotificationItemBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Notification rows; an unread one ("is_read" "0") gets the unread background, and a tap goes to
 * listener through ItemActionListener.
 */
public final class NotificationsAdapter extends ListAdapter<NotificationDetail, NotificationsAdapter.NotificationViewHolder> {
    public final Function1<NotificationDetail, Unit> listener;

    public static final class NotificationDiffCallback extends DiffUtil.ItemCallback<NotificationDetail> {
        @Override
        public boolean areItemsTheSame(NotificationDetail oldItem, NotificationDetail newItem) {
            // Two rows are the same notification when their notification_id values are equal;
            // under Intrinsics.areEqual, two nulls also count as equal.
            return Intrinsics.areEqual(oldItem.getNotification_id(), newItem.getNotification_id());
        }

        @Override
        public boolean areContentsTheSame(NotificationDetail oldItem, NotificationDetail newItem) {
            // Only the read flag is compared, so a row is rebound when it flips between read and
            // unread. For example, an item going from isRead "0" to "1" switches to the white
            // background.
            return Intrinsics.areEqual(oldItem.getIsRead(), newItem.getIsRead());
        }
    }

    public static final class NotificationViewHolder extends RecyclerView.ViewHolder {
        public final NotificationItemBinding binding;

        public NotificationViewHolder(NotificationItemBinding binding) {
            super(binding.root);
            this.binding = binding;
        }
    }

    public NotificationsAdapter(Function1<? super NotificationDetail, Unit> listener) {
        super(new NotificationDiffCallback());
        this.listener = (Function1<NotificationDetail, Unit>) listener;
    }

    @Override
    public NotificationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new NotificationViewHolder(NotificationItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(NotificationViewHolder holder, int position) {
        NotificationDetail item = getItem(position);
        holder.binding.title.setText(item.getTitle());
        holder.binding.content.setText(item.getContent());
        holder.binding.date.setText(item.getCreatedAt());
        // Any value other than exactly "0", including null, gets white.
        holder.binding.root.setBackgroundResource(Intrinsics.areEqual(item.getIsRead(), "0") ? R.color.lists_unread : R.color.white);
        holder.binding.root.setOnClickListener(new ItemActionListener(this, item));
    }
}
