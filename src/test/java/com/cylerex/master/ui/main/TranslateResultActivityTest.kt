package com.cylerex.master.ui.main

import android.content.Intent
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

@RunWith(RobolectricTestRunner::class)
class TranslateResultActivityTest {

    @Test
    fun showsTheHistoryRowOfTheGivenId() {
        Host.start()
        var id = 0
        thread {
            RoomHelper.historyDao.insert(History(source_result = "hello", target_result = "[fr] hello", display_type = 0, mills = 1, end_mills = 1))
            id = RoomHelper.historyDao.queryLastHistory().id
        }.join()
        val intent = Intent(RuntimeEnvironment.getApplication(), TranslateResultActivity::class.java).putExtra("_key_id", id.toString())
        val activity = Robolectric.buildActivity(TranslateResultActivity::class.java, intent).setup().get()
        Host.idle()
        val fragment = activity.supportFragmentManager.findFragmentByTag(TranslateResultFragment.TAG) as TranslateResultFragment
        assertTrue(fragment.dialog!!.isShowing)
        assertEquals("[fr] hello", fragment.requireView().findViewById<TextView>(R.id.tv_result_content).text.toString())
    }
}
