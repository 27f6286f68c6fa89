/*
 * Sends the app's NOTIFICATION broadcast twice. With notify_preference unset, the receiver posts
 * one ongoing notification under id 1; once the preference is false, the same broadcast removes
 * it.
 */
package com.cylerex.master.repository

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.preference.PreferenceManager
import com.cylerex.master.Host
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NotificationReceiverTest {

    @Test
    fun notificationBroadcastPostsOrCancelsByPreference() {
        Host.start()
        val app = RuntimeEnvironment.getApplication()
        val notifications = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)

        app.sendBroadcast(Intent("com.cylerex.master.receiver.NOTIFICATION"))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, notifications.size())
        // An ongoing notification is one the user cannot swipe away.
        assertTrue(notifications.getNotification(1).flags and Notification.FLAG_ONGOING_EVENT != 0)

        @Suppress("DEPRECATION")
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("notify_preference", false).commit()
        app.sendBroadcast(Intent("com.cylerex.master.receiver.NOTIFICATION"))
        shadowOf(Looper.getMainLooper()).idle()
        // The count falling from 1 to 0 shows the earlier notification was cancelled, not just
        // left in place.
        assertEquals(0, notifications.size())
    }
}
