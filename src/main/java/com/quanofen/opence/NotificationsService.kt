/*
 * Receives Firebase push messages and shows each one that has a notification payload as a system
 * notification that opens MainActivity when tapped. Data-only messages produce nothing, because
 * only the notification part is read.
 */
package com.quanofen.opence

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import com.quanofen.opence.activities.MainActivity
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

class NotificationsService: FirebaseMessagingService()
{
    private val NOTIFICATION_TAG = "OPENCE"
    /**
     * Tag and id are fixed, so each new message replaces the notification already shown instead of
     * stacking beside it.
     */
    private val NOTIFICATION_ID = 7

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        remoteMessage.notification?.let {
            val title = it.title
            val text = it.body
            sendVisualNotification(title, text)
        }
    }

    private fun sendVisualNotification(title: String?, message: String?) {

        val intent = Intent(this, MainActivity::class.java)
        // Request code 0 with no extras means every notification shares the same PendingIntent; an
        // explicit mutability flag is required on recent Android versions.
        val contentIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_IMMUTABLE)

        val inboxStyle = NotificationCompat.InboxStyle()
        inboxStyle.setBigContentTitle(title)
        inboxStyle.addLine(message)

        val channelId = getString(R.string.default_notification_channel_id)
        val notificationBuilder = NotificationCompat.Builder(this, channelId)
            .setSmallIcon(R.drawable.logo_white)
            .setContentTitle(title)
            .setContentText(message)
            .setAutoCancel(true)
            .setContentIntent(contentIntent)
            .setStyle(inboxStyle)

        val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        // Channels exist only from Android O onward; creating a channel whose id already exists
        // changes nothing, so this can run before every notify.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(channelId, "OPEN CE", NotificationManager.IMPORTANCE_HIGH)
            notificationManager.createNotificationChannel(channel)
        }
        notificationManager.notify(NOTIFICATION_TAG, NOTIFICATION_ID, notificationBuilder.build())
    }
}
