/*
 * Robolectric tests of the language bar on the conversation screen. Each screen test starts the
 * host, opens CommunicationActivity and drives it with clicks. It then reads back the title and
 * label texts, the default shared preferences and the conversation rows. pick finds the chooser as
 * the latest AlertDialog and clicks the entry whose adapter item equals a plain display name. One
 * test checks how getString falls back to the device locale. It changes the JVM's default Locale
 * and restores it in a finally block, so later tests in the same JVM are not left in French.
 */
package com.cylerex.master.ui.main

import android.app.Activity
import android.app.AlertDialog
import android.content.res.Configuration
import android.preference.PreferenceManager
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cylerex.master.Host
import com.cylerex.master.R
import com.cylerex.master.common.getString
import com.cylerex.master.repository.Preferences
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import java.util.Locale

/** Jobs 8 and 9: choose the source or target language, swap them; refused while recording. */
@RunWith(RobolectricTestRunner::class)
class LanguageJobTest {

    private fun open(): CommunicationActivity = Host.openScreen().get()

    /**
     * Clicks a title to open the chooser, then selects a name from the dialog's list by its
     * adapter position. The caller's reads happen only after the closing Host.idle.
     */
    private fun pick(activity: Activity, titleId: Int, name: String) {
        activity.findViewById<View>(titleId).performClick()
        val dialog = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        val adapter = dialog.listView.adapter
        // Scans every adapter position for an item equal to name. first throws
        // NoSuchElementException when no entry matches, so a renamed language fails here rather
        // than at an assertion.
        shadowOf(dialog).clickOnItem((0 until adapter.count).first { adapter.getItem(it) == name })
        Host.idle()
    }

    private fun text(activity: Activity, id: Int) = activity.findViewById<TextView>(id).text.toString()

    @Test
    fun chosenLanguagesAreShownAndSaved() {
        Host.start()
        val activity = open()
        val prefs = PreferenceManager.getDefaultSharedPreferences(activity)

        pick(activity, R.id.face_title_src, "French")
        assertEquals("French", text(activity, R.id.face_title_src))
        assertEquals("French", text(activity, R.id.face_i_say_language))
        assertEquals("fr", prefs.getString(Preferences.KEY_LANGUAGE_SOURCE, null))

        pick(activity, R.id.face_title_dst, "German")
        assertEquals("German", text(activity, R.id.face_title_dst))
        assertEquals("German", text(activity, R.id.face_he_say_language))
        assertEquals("de", prefs.getString(Preferences.KEY_LANGUAGE_TARGET, null))
    }

    @Test
    fun swapExchangesTheLanguages() {
        Host.start()
        val activity = open()
        // The current languages are read rather than hard-coded, so the swap check holds whatever
        // languages the host starts with.
        val src = text(activity, R.id.face_title_src)
        val dst = text(activity, R.id.face_title_dst)

        activity.findViewById<View>(R.id.face_title_exchange).performClick()
        Host.idle()
        assertEquals(dst, text(activity, R.id.face_title_src))
        assertEquals(src, text(activity, R.id.face_title_dst))

        // "I say" now translates into the former source language, English.
        activity.findViewById<View>(R.id.face_text_input).performClick()
        Host.idle()
        // The bubble shows the translation as the target code in brackets before the text. So
        // "[en] tere" proves the target is now English.
        activity.findViewById<EditText>(R.id.et_text_translate).setText("tere")
        activity.findViewById<View>(R.id.tv_text_translate).performClick()
        Host.idle()
        val list = activity.findViewById<RecyclerView>(R.id.face_list)
        // Only attached children are searched. The safe call skips rows that have no
        // mol_face_dest_text view.
        assertTrue((0 until list.childCount).any {
            list.getChildAt(it).findViewById<TextView>(R.id.mol_face_dest_text)?.text.toString() == "[en] tere"
        })
    }

    /** With no code, a text comes in the device's language, also when the device's tag has a region. */
    @Test
    fun textWithoutACodeFollowsTheDeviceLanguage() {
        val context = RuntimeEnvironment.getApplication()
        // Builds a French-configured context to get the expected text. The assertNotEquals guards
        // against a resource with no French translation, which would let the main assertion pass
        // trivially.
        val french = context.createConfigurationContext(Configuration().apply { setLocale(Locale.FRANCE) }).getString(android.R.string.cancel)
        assertNotEquals(context.getString(android.R.string.cancel), french)
        val device = Locale.getDefault()
        // Locale.FRANCE carries the FR region, so the default tag here includes a region.
        Locale.setDefault(Locale.FRANCE)
        try {
            // Passing null as the code makes the extension fall back to the default locale, which
            // is now French.
            assertEquals(french, android.R.string.cancel.getString(context, null))
        } finally {
            Locale.setDefault(device)
        }
    }

    @Test
    fun languagesCannotChangeWhileRecording() {
        Host.start()
        val activity = open()
        val src = text(activity, R.id.face_title_src)
        val dst = text(activity, R.id.face_title_dst)
        activity.findViewById<View>(R.id.face_i_say_layout).performClick()
        Host.idle()

        activity.findViewById<View>(R.id.face_title_src).performClick()
        // Each refused title shows v_listen formatted with its current code: en for the source and
        // et for the target.
        assertEquals(R.string.v_listen.getString(activity, "en"), ShadowToast.getTextOfLatestToast())
        activity.findViewById<View>(R.id.face_title_dst).performClick()
        assertEquals(R.string.v_listen.getString(activity, "et"), ShadowToast.getTextOfLatestToast())
        // No chooser dialog was opened by either refused tap.
        assertNull(ShadowAlertDialog.getLatestAlertDialog())
        activity.findViewById<View>(R.id.face_title_exchange).performClick()
        Host.idle()
        // The swap tap is ignored while recording, so both titles keep their earlier values.
        assertEquals(src, text(activity, R.id.face_title_src))
        assertEquals(dst, text(activity, R.id.face_title_dst))
    }
}
