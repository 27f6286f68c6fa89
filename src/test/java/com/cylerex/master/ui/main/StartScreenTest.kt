/*
 * Robolectric tests of how the conversation screen starts. startIntent lets a bare host activity
 * call StartFaceTranslate, captures the intent it started and adds any extras. open builds
 * CommunicationActivity from that intent. row creates and binds a fresh view holder for a
 * position, so it can read any row, even one not laid out. rows reads every History row from the
 * DAO on a joined thread, including the guide rows.
 */
package com.cylerex.master.ui.main

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cylerex.master.Host
import com.cylerex.master.R
import com.cylerex.master.StartFaceTranslate
import com.cylerex.master.framework.RoomHelper
import com.cylerex.master.repository.room.model.History
import com.cylerex.master.ui.main.v2.ConversationAdapter
import com.cylerex.master.ui.main.v2.GuideUtil
import kotlin.concurrent.thread
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StartScreenTest {

    /** The host's call: returns the intent StartFaceTranslate asks for, with the given extras. */
    private fun startIntent(vararg extras: Pair<String, String>): Intent {
        // A plain Activity serves as the caller, so only StartFaceTranslate's own intent is
        // tested.
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        StartFaceTranslate.startFaceTranslate(host)
        // nextStartedActivity takes the intent that was started. Extras are added afterwards, so
        // they reach the screen as if the caller had set them.
        return shadowOf(host).nextStartedActivity.apply { extras.forEach { putExtra(it.first, it.second) } }
    }

    private fun open(intent: Intent): CommunicationActivity =
        Robolectric.buildActivity(CommunicationActivity::class.java, intent).setup().get().also { Host.idle(40) }

    private fun labels(activity: Activity) = listOf(R.id.face_title_src, R.id.face_title_dst, R.id.face_i_say_language, R.id.face_he_say_language)
        .map { activity.findViewById<TextView>(it).text.toString() }

    /** Binds the row at position as the list does and returns its type, source text and translation. */
    private fun row(activity: Activity, position: Int, vararg ids: Int = intArrayOf(R.id.mol_face_source_text, R.id.mol_face_dest_text)): List<Any> {
        val list = activity.findViewById<RecyclerView>(R.id.face_list)
        val adapter = list.adapter!!
        val holder = adapter.createViewHolder(list, adapter.getItemViewType(position))
        adapter.bindViewHolder(holder, position)
        // Returns the view type first, then the text of each id in the order given.
        return listOf(adapter.getItemViewType(position)) + ids
            .map { holder.itemView.findViewById<TextView>(it).text.toString() }
    }

    private fun rows(): List<History> {
        var all = listOf<History>()
        // blockingFirst takes the first list the observable emits.
        thread { all = RoomHelper.historyDao.all().blockingFirst() }.join()
        return all
    }

    @Test
    fun startOpensScreenAsTaskRootWithLabelsAndGuideTips() {
        Host.start()
        val intent = startIntent()
        assertEquals(CommunicationActivity::class.java.name, intent.component!!.className)
        // The flags must be exactly NEW_TASK and CLEAR_TASK, with no others set.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK, intent.flags)

        val activity = open(intent)
        assertEquals(activity.getColor(R.color.background_base), (activity.window.decorView.background as ColorDrawable).color)
        assertEquals(listOf("English", "Estonian", "English", "Estonian"), labels(activity))
        // On a plain start the list holds just the two guide rows: a left tip and then a right
        // tip.
        assertEquals(2, activity.findViewById<RecyclerView>(R.id.face_list).adapter!!.itemCount)
        assertEquals(ConversationAdapter.VIEW_TYPE_LEFT_TEXT, row(activity, 0)[0])
        assertEquals("Welcome to Face to face, click the button above to switch languages.", row(activity, 0)[1])
        assertEquals(listOf(ConversationAdapter.VIEW_TYPE_RIGHT_TEXT, "Press the button below to speak."), row(activity, 1).take(2))
    }

    @Test
    fun startWithExtrasPresetsLanguagesAndTranslatesIntoLeftBubble() {
        Host.start()
        val activity = open(startIntent(CommunicationActivity.KEY_INPUT_SOURCE_CONTENT to "good morning",
            CommunicationActivity.KEY_INPUT_SOURCE_LANGUAGE_CODE to "fr", CommunicationActivity.KEY_INPUT_TARGET_LANGUAGE_CODE to "en"))

        // The codes fr and en from the extras set both titles and both labels.
        assertEquals(listOf("French", "English", "French", "English"), labels(activity))
        // With content passed in, the list holds only the translated row, and the guide tips are
        // not listed.
        assertEquals(1, activity.findViewById<RecyclerView>(R.id.face_list).adapter!!.itemCount)
        assertEquals(listOf(ConversationAdapter.VIEW_TYPE_LEFT_TEXT, "good morning", "[en] good morning"), row(activity, 0))
    }

    @Test
    fun unknownLanguageCodeIsNotApplied() {
        Host.start()
        val activity = open(startIntent(CommunicationActivity.KEY_INPUT_SOURCE_CONTENT to "hello",
            CommunicationActivity.KEY_INPUT_SOURCE_LANGUAGE_CODE to "fr", CommunicationActivity.KEY_INPUT_TARGET_LANGUAGE_CODE to "zz"))

        // The unknown code zz leaves the target at its Estonian default, while the valid source fr
        // is still applied. So each code is checked on its own.
        assertEquals(listOf("French", "Estonian", "French", "Estonian"), labels(activity))
        assertEquals(listOf(ConversationAdapter.VIEW_TYPE_LEFT_TEXT, "hello", "[et] hello"), row(activity, 0))
    }

    @Test
    fun failedTranslationLeavesTheErrorRow() {
        Host.start()
        val activity = open(startIntent(CommunicationActivity.KEY_INPUT_SOURCE_CONTENT to " "))

        // A blank text leaves a left saying row with the error text instead of a translation.
        assertEquals(listOf(ConversationAdapter.VIEW_TYPE_LEFT_SAYING, " ", "Something went wrong"),
            row(activity, 0, R.id.mol_face_i_want_saying, R.id.mol_face_dest_text))
        // Apart from the guide rows, no History row was saved for the failed text.
        assertEquals(emptyList<History>(), rows().filter { it.pid != GuideUtil.LEFT_GUIDE_PID && it.pid != GuideUtil.RIGHT_GUIDE_PID })
    }

    @Test
    fun openingShowsLast30OwnRowsAndDropsOtherProcessesUnstarredRows() {
        Host.start()
        thread {
            // Inserts 32 of the screen's own rows with mills 1 to 32, plus two rows under pid
            // 4242. Only one of those two is starred and ended.
            for (i in 1..32) RoomHelper.historyDao.insert(History(source_result = "row $i", target_result = "t $i", display_type = 0, mills = i.toLong(), end_mills = 0))
            RoomHelper.historyDao.insert(History(source_result = "other", display_type = 0, mills = 40, end_mills = 0, pid = 4242))
            RoomHelper.historyDao.insert(History(source_result = "other starred", display_type = 0, mills = 41, end_mills = 41, isStartMarker = true, pid = 4242))
        }.join()

        val activity = open(startIntent())
        // Only the last 30 own rows are listed, oldest first: row 3 through row 32. The other
        // process's rows are not listed.
        assertEquals(30, activity.findViewById<RecyclerView>(R.id.face_list).adapter!!.itemCount)
        assertEquals("row 3", row(activity, 0)[1])
        assertEquals("row 32", row(activity, 29)[1])
        // Opening deleted the other process's unstarred row and kept the starred one.
        assertEquals(listOf("other starred"), rows().filter { it.pid == 4242 }.map { it.source_result })

        open(startIntent())
        // Opening a second time does not duplicate the guide rows: one row remains for each guide
        // pid.
        assertEquals(listOf(1, 1), listOf(GuideUtil.LEFT_GUIDE_PID, GuideUtil.RIGHT_GUIDE_PID).map { pid -> rows().count { it.pid == pid } })
    }
}
