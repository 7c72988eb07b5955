/*
 * Bound to one fragment and one kind. Each click reads the fragment's view model first, then acts
 * according to kind. Any kind other than 0 or 1 takes the default branch, so it also launches the
 * mark-all-read request.
 */
package fb;

import android.view.View;

import androidx.lifecycle.ViewModelKt;
import androidx.navigation.fragment.NavHostFragment;

import com.tech.onh.ui.notification.NotificationFragment;
import com.tech.onh.ui.notification.NotificationViewModel;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

// The notification screen's clicks: 0 back, 1 the empty view's retry, 2 mark all read.
public final class NotificationClickListener implements View.OnClickListener {
    public final NotificationFragment fragment;
    public final int kind;

    public NotificationClickListener(NotificationFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        NotificationViewModel model = fragment.getNotificationViewModel();
        switch (kind) {
            case 0:
                NavHostFragment.findNavController(fragment).navigateUp();
                break;
            case 1:
                model.fetchNotifications(fragment.buildParams(""));
                break;
            default:
                // The launch runs in viewModelScope, so the request is cancelled if the view model
                // is cleared before it finishes.
                BuildersKt.launch(ViewModelKt.getViewModelScope(model), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        (scope, continuation) -> model.getRepository().markAllReadNotifications(continuation));
        }
    }
}
