/*
 * Checks FCMService against a plain Application: a data message turns into a posted notification,
 * and a new token is stored. The message helper builds RemoteMessages from a Bundle with an
 * optional "redirect" key. deepLinkTarget opens a notification's PendingIntent through its shadow
 * and reads the navigation deep-link ids, so each redirect can be matched to a destination in the
 * graph.
 */
package com.tech.onh.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import app.ui.helper.ProfileStore;

import com.google.firebase.messaging.RemoteMessage;
import com.tech.onh.MainActivity;
import com.tech.onh.R;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Push: a data message becomes a notification on the channel that deep-links into the graph; a new token is kept. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FCMServiceTest {

    /**
     * When redirect is null the key is left out entirely, and the body is derived from the title
     * so the notification text can be checked.
     */
    private static RemoteMessage message(String redirect, String title) {
        Bundle data = new Bundle();
        if (redirect != null) data.putString("redirect", redirect);
        data.putString("title", title);
        data.putString("body", "About: " + title);
        return new RemoteMessage(data);
    }

    private static int deepLinkTarget(Notification notification) {
        // The PendingIntent holds a stack of intents; the last one is the intent that launches
        // MainActivity.
        Intent[] intents = shadowOf(notification.contentIntent).getSavedIntents();
        Intent intent = intents[intents.length - 1];
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        // The navigation library stores the destination path in this extra, and the last id is the
        // screen the link ends on.
        int[] ids = intent.getIntArrayExtra("android-support-nav:controller:deepLinkIds");
        return ids[ids.length - 1];
    }

    @Test
    public void messagesBecomeNotificationsThatDeepLinkIntoTheGraph() {
        FCMService service = Robolectric.setupService(FCMService.class);
        NotificationManager manager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);

        // A message without a redirect posts nothing.
        service.onMessageReceived(message(null, "No redirect"));
        assertTrue(shadowOf(manager).getAllNotifications().isEmpty());

        service.onMessageReceived(message("profile", "Complete your profile"));
        service.onMessageReceived(message("job_details", "A new job for you"));
        List<Notification> posted = shadowOf(manager).getAllNotifications();
        assertEquals(2, posted.size());
        assertEquals("general_notification_channel", posted.get(0).getChannelId());
        // The order in which notifications are posted is not asserted, so each one is matched by
        // title and text and its deep-link target is checked.
        assertTrue(posted.stream().anyMatch(n -> "Complete your profile".equals(n.extras.getString(Notification.EXTRA_TITLE))
                && "About: Complete your profile".equals(n.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
                && deepLinkTarget(n) == R.id.profileFragment));
        assertTrue(posted.stream().anyMatch(n -> "A new job for you".equals(n.extras.getString(Notification.EXTRA_TITLE))
                && deepLinkTarget(n) == R.id.homeFragment));
    }

    @Test
    public void newTokenIsKeptWhereTheProfileCallsReadIt() {
        FCMService service = Robolectric.setupService(FCMService.class);
        // The store is a separate instance on the application context, so the check reads the
        // token from where the service put it rather than from the service's own state.
        ProfileStore store = new ProfileStore(service.getApplicationContext());
        service.onNewToken("device-token-42");
        assertEquals("device-token-42", store.getDeviceToken());
    }
}
