/*
 * Robolectric test of TranslateResultActivity. It inserts a History row and opens the activity
 * with that row's id, passed as a string under "_key_id". It checks that the tagged fragment's
 * dialog shows the row's translation and speaks it through text-to-speech. After the activity is
 * recreated, the restored fragment's close button must still finish the activity.
 */
package com.cylerex.master.ui.main

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.TextView
import com.cylerex.master.Host
import com.cylerex.master.R
import com.cylerex.master.framework.RoomHelper
import com.cylerex.master.repository.room.model.History
import com.cylerex.master.ui.main.fragment.TranslateResultFragment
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

@RunWith(RobolectricTestRunner::class)
class TranslateResultActivityTest {

    @Test
    fun showsPlaysAndClosesTheHistoryRowOfTheGivenId() {
        Host.start()
        var id = 0
        thread {
            RoomHelper.historyDao.insert(History(source_result = "hello", target_result = "[fr] hello", display_type = 0, mills = 1,
                end_mills = 1, targetlanguage_tag = "fr", isVoicePlay = true))
            // Reads the new id back through queryLastHistory on the same thread. The !! throws
            // when nothing was inserted.
            id = RoomHelper.historyDao.queryLastHistory()!!.id
        }.join()
        // The id is passed as a String extra, not an Int.
        val intent = Intent(RuntimeEnvironment.getApplication(), TranslateResultActivity::class.java).putExtra("_key_id", id.toString())
        val controller = Robolectric.buildActivity(TranslateResultActivity::class.java, intent).setup()
        Host.idle()
        assertEquals(controller.get().getColor(R.color.background_base), (controller.get().window.decorView.background as ColorDrawable).color)
        var fragment = controller.get().supportFragmentManager.findFragmentByTag(TranslateResultFragment.TAG) as TranslateResultFragment
        assertTrue(fragment.dialog!!.isShowing)
        assertEquals("[fr] hello", fragment.requireView().findViewById<TextView>(R.id.tv_result_content).text.toString())

        fragment.requireView().findViewById<View>(R.id.tv_result_speechs).performClick()
        Host.idle()
        // The spoken text is the row's target_result, the same text the dialog shows.
        assertEquals("[fr] hello", shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).lastSpokenText)

        // The fragment that the fragment manager restores after recreation closes the activity too.
        controller.recreate()
        Host.idle()
        // The fragment is looked up again, because recreation replaces the activity and the
        // fragment instance.
        fragment = controller.get().supportFragmentManager.findFragmentByTag(TranslateResultFragment.TAG) as TranslateResultFragment
        fragment.requireView().findViewById<View>(R.id.face_dialog_close).performClick()
        Host.idle()
        // Reads Activity's private mFinished field by reflection to confirm that finish was called
        // on the recreated activity.
        assertTrue(Activity::class.java.getDeclaredField("mFinished").apply { isAccessible = true }.getBoolean(controller.get()))
    }
}
