/*
 * Checks that a locale-change broadcast leaves is_change_language set in the app's preferences.
 */
package com.cylerex.master

import android.content.Context
import android.content.Intent
import android.os.Looper
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LanguageReceiverTest {
    @Test
    fun localeChangeSetsChangeLanguageFlag() {
        val context = RuntimeEnvironment.getApplication()
        context.sendBroadcast(Intent(Intent.ACTION_LOCALE_CHANGED))
        // Broadcasts are delivered through the main looper, so it is idled before the preference
        // is read.
        shadowOf(Looper.getMainLooper()).idle()
        val prefs = context.getSharedPreferences("com.cylerex.master", Context.MODE_PRIVATE)
        // With a default of false, a flag that was never written fails the check.
        assertTrue(prefs.getBoolean("is_change_language", false))
    }
}
