package com.gardevex.funswap.domain.broasdcastreceiver

import android.app.AlarmManager
import android.app.NotificationManager
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.locale.AppPreferences
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class CreationReNewTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val notifications = shadowOf(context.getSystemService(NotificationManager::class.java))

    @Test
    fun reminderIsPostedOnADayWithoutASwapAndNotOnADayWithOne() {
        // Today's quota is spent: the app records today as a swap day and schedules the daily reminder.
        AppPreferences.checkFaceSwapLimit(context, 0, false)
        val reminder = shadowOf(context.getSystemService(AlarmManager::class.java)).nextScheduledAlarm!!.operation!!

        reminder.send()
        ShadowLooper.idleMainLooper()
        assertEquals(0, notifications.size())

        // Next day: the last swap was yesterday.
        val yesterday = Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, -1) }.timeInMillis
        AppPreferences.getPrefs(context).edit().putLong("last_face_swap_date", yesterday).commit()
        reminder.send()
        ShadowLooper.idleMainLooper()

        val notification = notifications.getNotification(19811)
        assertEquals("renew_creation_channel", notification.channelId)
        val relaunch = shadowOf(notification.contentIntent).savedIntent
        assertEquals("com.gardevex.funswap.presentation.ui.activities.MainActivity", relaunch.component!!.className)
        assertTrue(relaunch.getBooleanExtra("reNewCreation", false))
    }
}
