/*
 * Shows a list of notifications. onCreateView inflates the layout and builds a NotificationBinding
 * plus a NotificationsAdapter whose item clicks go to NotificationClickHandler. onViewCreated then
 * requests the notifications, sets up the toolbar and list, attaches click listeners and observes
 * three repository results from NotificationViewModel. The view model is scoped to this fragment,
 * because OwnerProducer gives both the store producer and the factory producer this fragment. The
 * binding lives only between onCreateView and onDestroyView, and the adapter is replaced whenever
 * the view is recreated.
 */
package com.tech.onh.ui.notification;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tech.onh.R;

import fb.NotificationBaseFragment;
import fb.NotificationClickListener;
import fb.NotificationObserver;
import fb.NotificationsAdapter;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import j6.NotificationBinding;

import app.ui.helper.ProfileStore;

import androidx.viewbinding.ViewBindings;

import kotlin.Lazy;

import toolbar.ToolbarBinding;

import androidx.fragment.app.FragmentViewModelLazyKt;

import java.util.HashMap;
import java.util.Map;

public final class NotificationFragment extends NotificationBaseFragment {

    public NotificationBinding binding;
    public NotificationsAdapter notificationAdapter;

    public final Lazy viewModelDelegate;

    /**
     * ViewModelStoreProducer takes this fragment's store and ViewModelFactoryProducer takes its
     * default factory. The view model is built only on the first getNotificationViewModel call.
     */
    public NotificationFragment() {
        OwnerProducer ownerProducer = new OwnerProducer(this);
        viewModelDelegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(NotificationViewModel.class), new ViewModelStoreProducer(ownerProducer), new ViewModelFactoryProducer(ownerProducer, this));
        ProfileStore.getInstance();
    }

    /**
     * An empty id gives an empty map, which is how onViewCreated asks for the whole list. An id
     * such as "42" gives {notification_id=42}, which the click handler uses to mark that one
     * notification read.
     */
    public final Map<String, String> buildParams(String notificationId) {
        HashMap<String, String> map = new HashMap<>();
        if (notificationId.length() > 0) {
            map.put("notification_id", notificationId);
        }
        return map;
    }

    public final NotificationViewModel getNotificationViewModel() {
        return (NotificationViewModel) viewModelDelegate.getValue();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // missingId tracks the ID being looked up, so the exception below names the first missing view.
        View root = inflater.inflate(R.layout.fragment_notfication, container, false);
        int missingId = R.id.no_notifications_view;
        View noNotificationsView = ViewBindings.findChildViewById(root, R.id.no_notifications_view);
        if (noNotificationsView != null) {
            // The empty-state view is an included layout, also bound with NotificationBinding, so
            // onViewCreated reaches its children through this nested binding's fields.
            NotificationBinding noNotificationsBinding = NotificationBinding.bind(noNotificationsView);
            missingId = R.id.rvNotifications;
            RecyclerView rvNotifications = (RecyclerView) ViewBindings.findChildViewById(root, R.id.rvNotifications);
            if (rvNotifications != null) {
                missingId = R.id.toolbar;
                View toolbarView = ViewBindings.findChildViewById(root, R.id.toolbar);
                if (toolbarView != null) {
                    ToolbarBinding toolbarBinding = ToolbarBinding.bind(toolbarView);
                    missingId = R.id.tvMarkAllRead;
                    TextView tvMarkAllRead = (TextView) ViewBindings.findChildViewById(root, R.id.tvMarkAllRead);
                    if (tvMarkAllRead != null) {
                        missingId = R.id.tvlabel;
                        TextView tvLabel = (TextView) ViewBindings.findChildViewById(root, R.id.tvlabel);
                        if (tvLabel != null) {
                            this.binding = new NotificationBinding((ConstraintLayout) root, noNotificationsBinding, rvNotifications, toolbarBinding, tvMarkAllRead, tvLabel);
                            // The adapter is created here, not in onViewCreated; onViewCreated
                            // relies on it being set and throws if it is not.
                            this.notificationAdapter = new NotificationsAdapter(new NotificationClickHandler(this));
                            NotificationBinding notificationBinding = this.binding;
                            Intrinsics.checkNotNull(notificationBinding);
                            return notificationBinding.rootView;
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Requests the list with no notification_id before the observers below are attached; the
        // result reaches the screen through the notifications observer.
        getNotificationViewModel().fetchNotifications(buildParams(""));
        NotificationBinding binding = this.binding;
        Intrinsics.checkNotNull(binding);
        TextView titleText = ((ToolbarBinding) binding.fourthView).tvTitle;
        Context context = getContext();
        // If the fragment has no context, the title is set to null and shows as blank.
        titleText.setText(context != null ? context.getString(R.string.text_notifications) : null);
        NotificationBinding notificationBinding = this.binding;
        Intrinsics.checkNotNull(notificationBinding);
        Button addJobButton = ((ToolbarBinding) notificationBinding.fourthView).btnAction;
        addJobButton.setVisibility(View.GONE);
        NotificationBinding notificationBinding2 = this.binding;
        Intrinsics.checkNotNull(notificationBinding2);
        RecyclerView rvNotifications = (RecyclerView) notificationBinding2.thirdView;
        rvNotifications.setLayoutManager(new LinearLayoutManager(rvNotifications.getContext()));
        NotificationsAdapter notificationsAdapter = this.notificationAdapter;
        if (notificationsAdapter != null) {
            rvNotifications.setAdapter(notificationsAdapter);
            // setHasFixedSize tells the RecyclerView that adapter content changes never alter its
            // own size, so it can skip a full relayout on each change.
            rvNotifications.setHasFixedSize(true);
            // The integer selects the listener's action: 0 for the toolbar back icon, 1 for the
            // LinearLayout inside the empty-state view, 2 for the TextView held in fifthView.
            NotificationBinding binding2 = this.binding;
            Intrinsics.checkNotNull(binding2);
            ((ToolbarBinding) binding2.fourthView).ivBack.setOnClickListener(new NotificationClickListener(this,0));
            NotificationBinding binding3 = this.binding;
            Intrinsics.checkNotNull(binding3);
            ((LinearLayout) ((NotificationBinding) binding3.secondView).thirdView).setOnClickListener(new NotificationClickListener(this,1));
            NotificationBinding binding4 = this.binding;
            Intrinsics.checkNotNull(binding4);
            ((TextView) binding4.fifthView).setOnClickListener(new NotificationClickListener(this,2));
            // Each observer is tied to the view lifecycle, so updates stop when the view is
            // destroyed. The integer pairs each observer with its result: 0 notifications, 1
            // markRead, 2 markAllRead.
            getNotificationViewModel().getRepository().getNotifications().observe(getViewLifecycleOwner(), new NotificationObserver(this,0));
            getNotificationViewModel().getRepository().getMarkRead().observe(getViewLifecycleOwner(), new NotificationObserver(this,1));
            getNotificationViewModel().getRepository().getMarkAllRead().observe(getViewLifecycleOwner(), new NotificationObserver(this,2));
            return;
        }
        // Reached only if notificationAdapter was never set, which onCreateView does before
        // returning. This call throws UninitializedPropertyAccessException, so the throw null
        // after it never runs.
        Intrinsics.throwUninitializedPropertyAccessException("notificationAdapter");
        throw null;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Only the binding is cleared; notificationAdapter keeps its instance until onCreateView
        // makes a new one.
        this.binding = null;
    }
}
