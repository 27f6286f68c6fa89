/*
 * Checks the starred-history screen end to end under Robolectric. Two History rows go into Room on
 * a worker thread, and only one of them is starred. The conversation screen's more button yields
 * the intent from which StarMarkActivity is built, and its list must hold just the starred row.
 * Expanding that row then drives, in order, copy to the clipboard with its toast, speech through
 * the TextToSpeech shadow, the enlarge intent with its extra, and unstarring. Unstarring must
 * reach the database and swap the list for the empty view.
 */
package com.cylerex.master.ui.mark

import android.content.ClipboardManager
import android.content.Context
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
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowTextToSpeech
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class StarMarkActivityTest {

    @Test
    fun moreOpensStarredRowsToCopyPlayEnlargeAndUnstar() {
        Host.start()
        // The voice engine of an earlier test in this JVM would outlive Robolectric's reset.
        thread {
            // join() makes both inserts finish before the screen opens, so the screen reads from
            // both rows.
            RoomHelper.historyDao.insert(History(source_result = "hello", target_result = "[fr] hello", display_type = 0,
                mills = 1, end_mills = 1, sourcelanguage_tag = "en", targetlanguage_tag = "fr", isStartMarker = true, isVoicePlay = true))
            // This row sets no star flag, so the itemCount of 1 below shows the screen filters on
            // the flag rather than listing all history.
            RoomHelper.historyDao.insert(History(source_result = "plain", target_result = "[fr] plain", display_type = 0, mills = 2, end_mills = 0))
        }.join()
        val conversation = Host.openScreen().get()
        conversation.findViewById<View>(R.id.face_title_more).performClick()

        // The intent the more click started is taken from the conversation's shadow and reused, so
        // StarMarkActivity gets exactly the extras that screen sent; nextStartedActivity also
        // removes it from the queue.
        val activity = Robolectric.buildActivity(StarMarkActivity::class.java, shadowOf(conversation).nextStartedActivity).setup().get()
        Host.idle()
        val list = activity.findViewById<RecyclerView>(R.id.rv_mark)
        assertEquals(1, list.adapter!!.itemCount)
        val row = list.getChildAt(0)
        // The text shown is the stored target_result, "[fr] hello", not a fresh translation.
        assertEquals("[fr] hello", row.findViewById<TextView>(R.id.tv_main_result_text).text.toString())

        // Tapping the row's parent shows its control group; the copy, voice, enlarge and star
        // buttons clicked below are all looked up in this same row.
        row.findViewById<View>(R.id.history_parent).performClick()
        assertEquals(View.VISIBLE, row.findViewById<View>(R.id.mol_face_control_group).visibility)
        row.findViewById<View>(R.id.tv_main_result_copy).performClick()
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("[fr] hello", clipboard.primaryClip!!.getItemAt(0).text.toString())
        assertEquals(activity.getString(R.string.text_copy_complete), ShadowToast.getTextOfLatestToast())

        row.findViewById<View>(R.id.tv_main_result_voice).performClick()
        Host.idle()
        // The spoken text is the target side, so the voice button reads target_result, not the
        // source_result "hello".
        assertEquals("[fr] hello", shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).lastSpokenText)

        row.findViewById<View>(R.id.mol_face_enlarge_icon).performClick()
        // The enlarge intent is read from StarMarkActivity's shadow, not the conversation's, since
        // this activity starts it.
        val enlarge = shadowOf(activity).nextStartedActivity
        assertEquals(TranslateEnlargeActivity::class.java.name, enlarge.component!!.className)
        assertEquals("[fr] hello", enlarge.getStringExtra(TranslateEnlargeActivity.KEY_INTENT_CONTENT))

        row.findViewById<View>(R.id.tv_main_result_start).performClick()
        Host.idle()
        // Starts true so that if the query thread throws, starred stays true and assertFalse fails
        // instead of passing.
        var starred = true
        // The SQL names the column start_marker, not the Kotlin property isStartMarker, so a
        // renamed column breaks this query; count > 0 means a starred row is left, and only one
        // was inserted.
        thread { starred = RoomHelper.appDatabase.query("SELECT * FROM history WHERE start_marker=1", null).use { it.count > 0 } }.join()
        assertFalse(starred)
        // With the last starred row gone, the screen shows cl_empty and hides the RecyclerView
        // instead of leaving an empty list.
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.cl_empty).visibility)
        assertEquals(View.GONE, list.visibility)
    }
}
