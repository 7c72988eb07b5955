package com.tech.onh.ui.notification;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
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

/**
 * Lists notifications, opens their targets on tap, and marks them read one at a time or all
 * together.
 */
public final class NotificationFragment extends NotificationBaseFragment {

    public NotificationBinding binding;
    public NotificationsAdapter notificationAdapter;

    public final Lazy viewModelDelegate;

    public NotificationFragment() {
        OwnerProducer ownerProducer = new OwnerProducer(this);
        // OwnerProducer returns this fragment, so the view model is scoped to this fragment, not
        // to the activity.
        viewModelDelegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(NotificationViewModel.class), new ViewModelStoreProducer(ownerProducer), new ViewModelFactoryProducer(ownerProducer, this));
        // Runs on every construction, including when the system recreates the fragment.
        ProfileStore.getInstance();
    }

    /**
     * An empty id gives an empty map, so no notification_id is sent. onViewCreated passes "" to
     * send no id at all.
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
        // i5 tracks the ID being looked up, so the exception below names the first missing view.
        View inflate = inflater.inflate(R.layout.fragment_notfication, container, false);
        int i5 = R.id.no_notifications_view;
        View g2 = ViewBindings.findChildViewById(inflate, R.id.no_notifications_view);
        if (g2 != null) {
            NotificationBinding a2 = NotificationBinding.bind(g2);
            i5 = R.id.rvNotifications;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.rvNotifications);
            if (recyclerView != null) {
                i5 = R.id.toolbar;
                View g3 = ViewBindings.findChildViewById(inflate, R.id.toolbar);
                if (g3 != null) {
                    ToolbarBinding e = ToolbarBinding.bind(g3);
                    i5 = R.id.tvMarkAllRead;
                    TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvMarkAllRead);
                    if (textView != null) {
                        i5 = R.id.tvlabel;
                        TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvlabel);
                        if (textView2 != null) {
                            this.binding = new NotificationBinding((ConstraintLayout) inflate, a2, recyclerView, e, textView, textView2);
                            // The adapter is created here because onViewCreated reads it. Item
                            // clicks go to NotificationClickHandler.
                            this.notificationAdapter = new NotificationsAdapter(new NotificationClickHandler(this));
                            NotificationBinding notificationBinding = this.binding;
                            Intrinsics.checkNotNull(notificationBinding);
                            ConstraintLayout constraintLayout = (ConstraintLayout) notificationBinding.rootView;
                            return constraintLayout;
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i5)));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        getNotificationViewModel().fetchNotifications(buildParams(""));
        NotificationBinding binding = this.binding;
        Intrinsics.checkNotNull(binding);
        TextView titleText = (TextView) ((ToolbarBinding) binding.fourthView).tvTitle;
        Context context = getContext();
        // The context is null when the fragment is detached, and the title is then cleared instead
        // of crashing.
        titleText.setText(context != null ? context.getString(R.string.text_notifications) : null);
        NotificationBinding notificationBinding = this.binding;
        Intrinsics.checkNotNull(notificationBinding);
        // The shared toolbar's add-job button is hidden on this screen.
        Button addJobButton = (Button) ((ToolbarBinding) notificationBinding.fourthView).btnAction;
        addJobButton.setVisibility(View.GONE);
        NotificationBinding notificationBinding2 = this.binding;
        Intrinsics.checkNotNull(notificationBinding2);
        RecyclerView rvNotifications = (RecyclerView) notificationBinding2.thirdView;
        rvNotifications.setLayoutManager(new LinearLayoutManager(rvNotifications.getContext()));
        NotificationsAdapter notificationsAdapter = this.notificationAdapter;
        if (notificationsAdapter != null) {
            rvNotifications.setAdapter(notificationsAdapter);
            // Declares that adapter changes never change the RecyclerView's own size, which skips
            // relayout on updates.
            rvNotifications.setHasFixedSize(true);
            NotificationBinding binding2 = this.binding;
            Intrinsics.checkNotNull(binding2);
            ((ImageView) ((ToolbarBinding) binding2.fourthView).ivBack).setOnClickListener(new NotificationClickListener(this,0));
            NotificationBinding binding3 = this.binding;
            Intrinsics.checkNotNull(binding3);
            ((LinearLayout) ((NotificationBinding) binding3.secondView).thirdView).setOnClickListener(new NotificationClickListener(this,1));
            NotificationBinding binding4 = this.binding;
            Intrinsics.checkNotNull(binding4);
            ((TextView) binding4.fifthView).setOnClickListener(new NotificationClickListener(this,2));
            getNotificationViewModel().getRepository().getNotifications().observe(getViewLifecycleOwner(), new NotificationObserver(this,0));
            getNotificationViewModel().getRepository().getMarkRead().observe(getViewLifecycleOwner(), new NotificationObserver(this,1));
            getNotificationViewModel().getRepository().getMarkAllRead().observe(getViewLifecycleOwner(), new NotificationObserver(this,2));
            return;
        }
        // Reached only when notificationAdapter was never set, meaning onCreateView did not
        // finish.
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
        this.binding = null;
    }
}
