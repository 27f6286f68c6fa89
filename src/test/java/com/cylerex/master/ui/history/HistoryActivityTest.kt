/*
 * Fills the history table and opens the history screen. With 31 rows, it shows the newest 30, and
 * each row's buttons copy, play, star and enlarge its translation. With no rows, it shows a single
 * empty row.
 */
package com.cylerex.master.ui.history

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cylerex.master.Host
import com.cylerex.master.R
import com.cylerex.master.framework.RoomHelper
import com.cylerex.master.repository.room.model.History
import com.cylerex.master.ui.main.v2.TranslateEnlargeActivity
import kotlin.concurrent.thread
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowTextToSpeech

@RunWith(RobolectricTestRunner::class)
class HistoryActivityTest {

    @Test
    fun showsNewestThirtyRowsToCopyStarPlayAndEnlarge() {
        Host.start()
        thread {
            // mills runs from 1 to 31, so t31 is the newest row and t1 is the one left out of the
            // 30 shown; fr is a language Host.start gives the voice.
            for (i in 1..31) RoomHelper.historyDao.insert(History(source_result = "s$i", target_result = "t$i", display_type = 0,
                mills = i.toLong(), end_mills = 0, targetlanguage_tag = "fr", isVoicePlay = true, pid = i))
        }.join()
        val app = RuntimeEnvironment.getApplication()
        val activity = Robolectric.buildActivity(HistoryActivity::class.java, Intent(app, HistoryActivity::class.java)).setup().get()
        // The list is filled from Room off the main thread, so the looper is pumped before the
        // list is read.
        Host.idle()
        val list = activity.findViewById<RecyclerView>(R.id.rv_history)
        assertEquals(30, list.adapter!!.itemCount)
        // Child 0 is the newest row, so the list is ordered by mills descending.
        val row = list.getChildAt(0)
        assertEquals("t31", row.findViewById<TextView>(R.id.tv_main_result_text).text.toString())

        row.findViewById<View>(R.id.tv_main_result_copy).performClick()
        val clipboard = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("t31", clipboard.primaryClip!!.getItemAt(0).text.toString())

        row.findViewById<View>(R.id.tv_main_result_voice).performClick()
        // The star click comes before idling, so one idle lets both the speech and the database
        // write finish.
        row.findViewById<View>(R.id.tv_main_result_start).performClick()
        Host.idle()
        assertEquals("t31", shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).lastSpokenText)
        var starred = ""
        // If no row is starred, the cursor is empty and starred stays empty, which fails the
        // check; use closes the cursor.
        thread { RoomHelper.appDatabase.query("SELECT target_result FROM history WHERE start_marker=1", null).use { if (it.moveToFirst()) starred = it.getString(0) } }.join()
        assertEquals("t31", starred)

        row.findViewById<View>(R.id.mol_face_enlarge_icon).performClick()
        val enlarge = shadowOf(activity).nextStartedActivity
        assertEquals(TranslateEnlargeActivity::class.java.name, enlarge.component!!.className)
        assertEquals("t31", enlarge.getStringExtra(TranslateEnlargeActivity.KEY_INTENT_CONTENT))
    }

    @Test
    fun anEmptyHistoryShowsTheEmptyRow() {
        Host.start()
        val app = RuntimeEnvironment.getApplication()
        val activity = Robolectric.buildActivity(HistoryActivity::class.java, Intent(app, HistoryActivity::class.java)).setup().get()
        Host.idle()
        val list = activity.findViewById<RecyclerView>(R.id.rv_history)
        // Even an empty list has one child, the row holding no_text.
        assertEquals(1, list.childCount)
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById<View>(R.id.no_text).visibility)
    }
}
