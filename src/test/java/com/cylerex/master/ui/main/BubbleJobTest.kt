/*
 * Types good morning into the text panel of the translation screen, then works the resulting
 * bubble's action bar and the enlarged screen, checking speech, clipboard, toasts and starred
 * rows. Views are looked up again after each idle, so each check reads the rows the list holds now
 * rather than ones it may have let go.
 */
package com.cylerex.master.ui.main

import android.app.Activity
import android.content.ClipboardManager
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cylerex.master.Host
import com.cylerex.master.R
import com.cylerex.master.framework.RoomHelper
import com.cylerex.master.ui.main.v2.TranslateEnlargeActivity
import kotlin.concurrent.thread
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowTextToSpeech
import org.robolectric.shadows.ShadowToast

/** Job 10: a bubble's action bar: play, copy, star, enlarge; and the enlarged screen. */
@RunWith(RobolectricTestRunner::class)
class BubbleJobTest {

    /**
     * The text the bubble shows for the typed line; bubble() finds the row by it.
     */
    private val translation = "[et] good morning"

    private fun bubble(activity: Activity): View {
        val list = activity.findViewById<RecyclerView>(R.id.face_list)
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        // An exact 1080 by 1920 measure and layout makes the list lay out its rows, so childCount
        // covers the bubbles.
        list.layout(0, 0, 1080, 1920)
        // single fails if no row or more than one row shows the translation; the safe call skips
        // rows without a dest text view.
        return (0 until list.childCount).map { list.getChildAt(it) }
            .single { it.findViewById<TextView>(R.id.mol_face_dest_text)?.text?.toString() == translation }
    }

    private fun string(id: Int) = RuntimeEnvironment.getApplication().getString(id)

    /** The translations of the starred rows; Room answers off the main thread only. */
    private fun starred(): List<String> {
        var starred = emptyList<String>()
        // queryAllHistoryByMark emits lists, and blockingFirst takes the current one.
        thread { starred = RoomHelper.historyDao.queryAllHistoryByMark().blockingFirst().map { it.target_result } }.join()
        return starred
    }

    @Test
    fun actionBarPlaysCopiesStarsAndEnlarges() {
        Host.start()
        val activity = Host.openScreen().get()
        activity.findViewById<View>(R.id.face_text_input).performClick()
        Host.idle()
        activity.findViewById<EditText>(R.id.et_text_translate).setText("good morning")
        activity.findViewById<View>(R.id.tv_text_translate).performClick()
        Host.idle()

        val row = bubble(activity)
        val bar = row.findViewById<View>(R.id.mol_face_control_group)
        // Each click on the row toggles the action bar: shown, hidden, then shown again.
        row.performClick()
        assertEquals(View.VISIBLE, bar.visibility)
        row.performClick()
        assertEquals(View.GONE, bar.visibility)
        row.performClick()
        Host.idle()
        // The bar is still shown after idling, so background work does not reset it.
        assertEquals(View.VISIBLE, bubble(activity).findViewById<View>(R.id.mol_face_control_group).visibility)

        val play = bubble(activity).findViewById<View>(R.id.mol_face_play_icon_click)
        assertEquals(View.VISIBLE, play.visibility)
        play.performClick()
        Host.idle()
        assertEquals(translation, shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).lastSpokenText)
        ShadowTextToSpeech.reset() // the voice is gone: playing fails
        bubble(activity).findViewById<View>(R.id.mol_face_play_icon_click).performClick()
        Host.idle()
        // The failure appears as a play_error toast, not as an exception.
        assertEquals(string(R.string.play_error), ShadowToast.getTextOfLatestToast())

        bubble(activity).findViewById<View>(R.id.mol_face_copy_icon_click).performClick()
        val clipboard = activity.getSystemService(ClipboardManager::class.java)
        assertEquals(translation, clipboard.primaryClip!!.getItemAt(0).text.toString())
        assertEquals(string(R.string.copied_toast_translation), ShadowToast.getTextOfLatestToast())

        bubble(activity).findViewById<View>(R.id.mol_face_collect_icon_click).performClick()
        Host.idle()
        assertEquals(string(R.string.collected_toast_translation), ShadowToast.getTextOfLatestToast())
        assertEquals(listOf(translation), starred())
        // A second click on the same icon removes the star: the toast changes and the starred list
        // empties.
        bubble(activity).findViewById<View>(R.id.mol_face_collect_icon_click).performClick()
        Host.idle()
        assertEquals(string(R.string.uncollected_toast_translation), ShadowToast.getTextOfLatestToast())
        assertEquals(emptyList<String>(), starred())

        bubble(activity).findViewById<View>(R.id.mol_face_enlarge_icon_click).performClick()
        val enlarge = shadowOf(activity).nextStartedActivity
        assertEquals(TranslateEnlargeActivity::class.java.name, enlarge.component!!.className)
        // The enlarged screen receives the text through KEY_INTENT_CONTENT.
        assertEquals(translation, enlarge.getStringExtra(TranslateEnlargeActivity.KEY_INTENT_CONTENT))
    }

    @Test
    fun enlargedTranslationPlaysAndCloses() {
        Host.start()
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        // launch starts the screen through the host, whose shadow records the intent used below.
        TranslateEnlargeActivity.launch(host, translation, "et")
        val activity = Robolectric.buildActivity(TranslateEnlargeActivity::class.java,
            shadowOf(host).nextStartedActivity).setup().get()
        assertEquals(translation, activity.findViewById<TextView>(R.id.tv_result_content).text.toString())

        activity.findViewById<View>(R.id.tv_result_speechs_click).performClick()
        Host.idle()
        val tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance())
        assertEquals(translation, tts.lastSpokenText)
        // Reporting an error through the screen's own progress listener makes it show play_error
        // once the looper is idled.
        tts.utteranceProgressListener.onError("utterance")
        Host.idle()
        assertEquals(string(R.string.play_error), ShadowToast.getTextOfLatestToast())

        activity.findViewById<View>(R.id.face_dialog_close_click).performClick()
        // isFinishing is true right after the click, with no idle needed.
        assertTrue(activity.isFinishing)
    }
}
