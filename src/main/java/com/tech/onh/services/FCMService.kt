/*
 * Turns Firebase data messages that carry a "redirect" key into local notifications that open the
 * app's main navigation graph, and saves each refreshed messaging token to app-private shared
 * preferences. In onMessageReceived, the redirect value picks the destination: "profile" opens
 * profileFragment, while "job_details" and every other value open homeFragment. Apart from the
 * destination, the three branches build the same notification on the same channel. Each branch
 * fills the shared locals that the single notify call at the end reads. onNewToken is independent
 * of message handling and only writes the token.
 */
package com.tech.onh.services

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.media.RingtoneManager
import android.os.Build
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.navigation.NavDeepLinkBuilder
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.tech.onh.MainActivity
import com.tech.onh.R
import java.security.SecureRandom

class FCMService : FirebaseMessagingService() {

    override fun onMessageReceived(remoteMessage: RemoteMessage) {

        val intent = Intent(this, MainActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK)


        // Messages whose data map has no "redirect" entry skip this block entirely, so no
        // notification is posted for them.
        if (remoteMessage.data["redirect"] != null) {

            var notificationBuilder: NotificationCompat.Builder ? = null
            var notificationManager: NotificationManager ?  = null
            var notificationId: Int ?  = null
            // Declared once but assigned in every branch; the else branch makes the when
            // exhaustive, which satisfies Kotlin's definite assignment rule.
            val contentIntent: PendingIntent
            // The same id is used by the builder and by the NotificationChannel below; on Android
            // 8+ a notification is only shown if its channel id matches a created channel.
            val CHANNEL_ID = "general_notification_channel"
            val CHANNEL_DESC = "This is a general Workhive notification channel"

            val type = remoteMessage.data["redirect"]
            when (type) {

                "profile" -> {

                    val deepLink = NavDeepLinkBuilder(this)
                    deepLink.setGraph(R.navigation.main_nav_graph)
                    deepLink.setDestination(R.id.profileFragment)
                    // Builds a PendingIntent that starts the graph's host activity with
                    // profileFragment as the destination; no arguments are added.
                    contentIntent = deepLink.createPendingIntent()

                    // A "title" entry is required, because a missing one throws
                    // NullPointerException here, while a missing body only leaves the content text
                    // null.
                    val title = remoteMessage.data["title"]!!
                    val body = remoteMessage.data["body"]
                    notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                    // The id is drawn from the whole Int range, so separate messages almost always
                    // get separate ids and stack up instead of replacing one another; an equal id
                    // would replace the earlier notification.
                    notificationId = SecureRandom().nextInt()
                    val alarmSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)

                    notificationBuilder = NotificationCompat.Builder(this,CHANNEL_ID)
                    notificationBuilder.apply {
                        this.setSmallIcon(R.drawable.logo)
                        this.setContentTitle(title)
                        this.setContentText(body)
                        this.setAutoCancel(true)
                        this.setSound(alarmSound)
                        this.setContentIntent(contentIntent)
                    }

                    // Channels exist only from API 26 (O); creating a channel whose id already
                    // exists does nothing harmful, so repeating this on every message is fine.
                    // CHANNEL_DESC fills the constructor's user-visible name parameter.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        val importance = NotificationManager.IMPORTANCE_DEFAULT
                        val channel = NotificationChannel(CHANNEL_ID,CHANNEL_DESC,importance)
                        notificationManager.createNotificationChannel(channel)
                    }
                }

                "job_details" -> {

                    val deepLink = NavDeepLinkBuilder(this)
                    deepLink.setGraph(R.navigation.main_nav_graph)
                    // The job_details redirect also lands on homeFragment, and no job id from the
                    // message is passed along.
                    deepLink.setDestination(R.id.homeFragment)
                    contentIntent = deepLink.createPendingIntent()

                    val title = remoteMessage.data["title"]!!
                    val body = remoteMessage.data["body"]
                    notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                    notificationId = SecureRandom().nextInt()
                    val alarmSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)

                    notificationBuilder = NotificationCompat.Builder(this,CHANNEL_ID)
                    notificationBuilder.apply {
                        this.setSmallIcon(R.drawable.logo)
                        this.setContentTitle(title)
                        this.setContentText(body)
                        this.setAutoCancel(true)
                        this.setSound(alarmSound)
                        this.setContentIntent(contentIntent)
                    }

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        val importance = NotificationManager.IMPORTANCE_DEFAULT
                        val channel = NotificationChannel(CHANNEL_ID,CHANNEL_DESC,importance)
                        notificationManager.createNotificationChannel(channel)
                    }
                }

                else -> {

                    // Catches any unrecognised redirect value and uses the same homeFragment
                    // destination as job_details.
                    val deepLink = NavDeepLinkBuilder(this)
                    deepLink.setGraph(R.navigation.main_nav_graph)
                    deepLink.setDestination(R.id.homeFragment)
                    contentIntent = deepLink.createPendingIntent()

                    val title = remoteMessage.data["title"]!!
                    val body = remoteMessage.data["body"]
                    notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                    notificationId = SecureRandom().nextInt()
                    val alarmSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)

                    notificationBuilder = NotificationCompat.Builder(this,CHANNEL_ID)
                    notificationBuilder.apply {
                        this.setSmallIcon(R.drawable.logo)
                        this.setContentTitle(title)
                        this.setContentText(body)
                        this.setAutoCancel(true)
                        this.setSound(alarmSound)
                        this.setContentIntent(contentIntent)
                    }

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        val importance = NotificationManager.IMPORTANCE_DEFAULT
                        val channel = NotificationChannel(CHANNEL_ID,CHANNEL_DESC,importance)
                        notificationManager.createNotificationChannel(channel)
                    }
                }
            }
            // Both nullable values are always set by whichever branch ran, so the double-bang on
            // notificationId cannot fail at this point.
            notificationManager?.notify(notificationId!!,notificationBuilder?.build())
        }
    }

    /**
     * Called by Firebase whenever the registration token changes; the latest value overwrites the
     * previous one.
     */
    override fun onNewToken(token: String) {
        try {
            // Any other code that reads the token must open the file named package name plus
            // ".prefs" and use the key "deviceToken".
            val sharedPref: SharedPreferences =
                    this.applicationContext.getSharedPreferences(applicationContext.packageName + ".prefs", Context.MODE_PRIVATE)
            sharedPref.edit().putString("deviceToken", token).apply()

        } catch (e: Exception){
            // An exception while opening or editing the preferences is logged rather than thrown,
            // so token refresh never crashes the service.
            Log.e("OnH_app", "onNewToken: $e")
        }
    }
}
