/*
 * Handles a tap on one notification for NotificationFragment. It starts marking that notification
 * as read in the background, then reads the notification's redirect value and either navigates to
 * the profile screen or opens a job detail bottom sheet. The class is a one-argument Kotlin
 * function reference to the fragment's onClick with the fragment as receiver, and it is handed to
 * NotificationsAdapter as the item click callback.
 */
package com.tech.onh.ui.notification;

import android.os.Bundle;

import app.jobdetail.JobDetailBottomSheet;

import com.tech.onh.R;
import com.tech.onh.model.notification.NotificationDetail;

import androidx.lifecycle.ViewModelKt;
import androidx.navigation.fragment.NavHostFragment;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import fb.MarkNotificationReadAction;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import java.util.Map;

public final class NotificationClickHandler extends FunctionReferenceImpl implements Function1 {
    public NotificationClickHandler(Object receiver) {
        super(1, receiver, NotificationFragment.class, "onClick", "onClick(Lcom/tech/onh/model/notification/NotificationDetail;)V", 0);
    }

    @Override
    public Object invoke(Object p1) {
        NotificationDetail notificationDetail = (NotificationDetail) p1;
        Intrinsics.checkNotNullParameter(notificationDetail, "p0");
        NotificationFragment notificationFragment = (NotificationFragment) this.receiver;
        NotificationViewModel model = notificationFragment.getNotificationViewModel();
        String notificationId = notificationDetail.getNotification_id();
        Map<String, String> params = notificationFragment.buildParams(notificationId);
        // The mark-read work is launched in the view model's scope and not awaited, so the
        // navigation below runs at once; the job is cancelled if the view model is cleared. An
        // empty id yields an empty params map.
        BuildersKt.launch(ViewModelKt.getViewModelScope(model), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new MarkNotificationReadAction(model, params, null));
        String redirect = notificationDetail.getRedirect();
        // areEqual accepts a null redirect. Any value other than these two leads to nothing beyond
        // the mark-read request.
        if (Intrinsics.areEqual(redirect, "profile")) {
            NavHostFragment.findNavController(notificationFragment).navigate(R.id.action_notificationFragment_to_profileFragment, null, null);
        } else if (Intrinsics.areEqual(redirect, "job_details")) {
            JobDetailBottomSheet jobDetailBottomSheet = new JobDetailBottomSheet();
            Bundle bundle = new Bundle();
            // The four ids go into the arguments under fixed keys, so the bottom sheet has to read
            // the same names.
            bundle.putString("company_id", notificationDetail.getCompany_id());
            bundle.putString("category_id", notificationDetail.getCategory_id());
            bundle.putString("job_id", notificationDetail.getJob_id());
            bundle.putString("employer_id", notificationDetail.getEmployer_id());
            jobDetailBottomSheet.setArguments(bundle);
            jobDetailBottomSheet.show(notificationFragment.getParentFragmentManager(), "JobDetail");
        }
        return Unit.INSTANCE;
    }
}
