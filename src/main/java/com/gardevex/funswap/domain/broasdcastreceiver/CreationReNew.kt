/*
 * Posts a daily "create again" reminder when this receiver gets a broadcast and no face swap has
 * been recorded since local midnight. It reads the stored last-swap timestamp from AppPreferences
 * and compares it with the start of today. If the reminder is due, it builds a launch intent for
 * the app marked with reNewCreation and wraps it in a PendingIntent. It then fills a custom
 * RemoteViews layout, registers the channel and posts the notification under a fixed id.
 */
package com.gardevex.funswap.domain.broasdcastreceiver

import androidx.core.app.NotificationCompat.Builder

import app.locale.AppPreferences

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import android.widget.RemoteViews

import com.gardevex.funswap.R

import java.util.Calendar

class CreationReNew : BroadcastReceiver() {
    /**
     * A fixed id means each new reminder replaces the previous one instead of stacking, and it is
     * also sent as an intent extra.
     */
    private var notificationId = 19811

    private var channelId = "renew_creation_channel"
    private var notificationExtraKey = "renew_creation_notification"
    private val channelName: String = "renew_creation"

    override fun onReceive(context: Context?, intent: Intent?) {
        if (context != null) {
            val pref = AppPreferences.getPrefs(context)
            // Defaults to 0 when no swap was ever saved, so todayStart is larger and the reminder
            // fires.
            val lastFaseSwap = pref.getLong("last_face_swap_date", 0L)
            // Midnight of the current day in the device's default time zone, as epoch
            // milliseconds.
            val todayStart = Calendar.getInstance().apply {
                set(Calendar.HOUR_OF_DAY, 0)
                set(Calendar.MINUTE, 0)
                set(Calendar.SECOND, 0)
                set(Calendar.MILLISECOND, 0)
            }.timeInMillis
            // Only remind when no face swap has been made since midnight
            if (todayStart > lastFaseSwap) {
                // The !! throws if the package has no launcher activity.
                val intent1 = context.packageManager.getLaunchIntentForPackage(
                    context.applicationContext.packageName
                )!!.apply {
                    // NEW_TASK is needed to start an activity from a receiver's context, and
                    // CLEAR_TASK drops any existing task first.
                    flags  =
                        Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                }

                intent1.putExtra(notificationExtraKey, notificationId)
                intent1.putExtra("reNewCreation", true)
                val reqCode = 44045
                // From API 31 a mutability flag is required. Below that, UPDATE_CURRENT replaces
                // the extras of an existing PendingIntent with the same request code.
                val pendingIntent: PendingIntent =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        PendingIntent.getActivity(
                            context,
                            reqCode,
                            intent1,
                            PendingIntent.FLAG_MUTABLE
                        )
                    } else {
                        PendingIntent.getActivity(
                            context,
                            reqCode,
                            intent1,
                            PendingIntent.FLAG_UPDATE_CURRENT
                        )
                    }
                val notificationManager =
                    context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager


                val builder = Builder(context, channelId)

                val contentView = RemoteViews(context.packageName, R.layout.custom_push_notification_one)
                contentView.setTextViewText(R.id.notificationTitle, "Daily Creation Available, Enjoy your creations")
                contentView.setTextViewText(R.id.actionButton, "Swap Now")
                builder.apply {
                    setSmallIcon(R.drawable.ic_splash)

                    // -1 equals DEFAULT_ALL, so sound, vibration and lights all use system
                    // defaults.
                    setDefaults(-1)
                    setCustomContentView(contentView)
                    setCustomBigContentView(contentView)
                    setContentIntent(pendingIntent)
                    setAutoCancel(true)
                    setPriority(1)
                    setChannelId(channelId)

                }
                // Creating a channel that already exists is allowed, so this can run on every
                // reminder.
                val chnconfig =
                    NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH)
                notificationManager.createNotificationChannel(chnconfig)

                // The channel is registered before posting because on API 26 and above a
                // notification for an unknown channel is not shown.
                notificationManager.notify(notificationId, builder.build())
            }
        }

    }
}
