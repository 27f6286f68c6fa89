/*
 * Robolectric tests of the typed-text panel. open shows the panel by clicking face_text_input
 * before each test uses it. The tests type into et_text_translate and press tv_text_translate.
 * They then check the length counter, the toasts, the conversation list and how back presses close
 * the panel before the activity.
 */
package com.cylerex.master.ui.main

import android.content.Context
import android.net.ConnectivityManager
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cylerex.master.Host
import com.cylerex.master.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Job 7: typed text in the input panel is translated into a bubble. */
@RunWith(RobolectricTestRunner::class)
class TextInputJobTest {

    private fun open(): CommunicationActivity = Host.openScreen().get().also {
        it.findViewById<View>(R.id.face_text_input).performClick()
        Host.idle()
    }

    private fun string(id: Int) = RuntimeEnvironment.getApplication().getString(id)

    @Test
    fun typedTextBecomesABubble() {
        Host.start()
        val activity = open()
        val edit = activity.findViewById<EditText>(R.id.et_text_translate)
        val counter = activity.findViewById<TextView>(R.id.input_max)

        // Text one character over the limit triggers the size toast. The counter then reads
        // 200/200 rather than 201.
        edit.setText("x".repeat(201))
        assertEquals(string(R.string.feedback_max_size_toast), ShadowToast.getTextOfLatestToast())
        assertEquals("200/200", counter.text.toString())
        edit.setText("good morning")
        // The counter reads the current length over the 200 limit: "good morning" gives 12/200.
        assertEquals("12/200", counter.text.toString())
        activity.findViewById<View>(R.id.tv_text_translate).performClick()
        Host.idle()

        val list = activity.findViewById<RecyclerView>(R.id.face_list)
        val rows = (0 until list.childCount).map { list.getChildAt(it) }
        // single fails if no attached row has this source text, or if more than one does.
        val bubble = rows.single { it.findViewById<TextView>(R.id.mol_face_source_text)?.text == "good morning" }
        // Only the ending is checked, since the translation is shown after a bracketed code.
        assertTrue(bubble.findViewById<TextView>(R.id.mol_face_dest_text).text.endsWith("good morning"))
        assertFalse(activity.isFinishing)
    }

    @Test
    fun blankClearsOfflineWarnsBackClosesPanelFirst() {
        Host.start()
        val activity = open()
        val edit = activity.findViewById<EditText>(R.id.et_text_translate)
        val translate = activity.findViewById<View>(R.id.tv_text_translate)
        val list = activity.findViewById<RecyclerView>(R.id.face_list)
        val rowsBefore = list.adapter!!.itemCount

        // Text of only spaces is cleared without a toast and adds no row.
        edit.setText("   ")
        translate.performClick()
        Host.idle()
        assertEquals("", edit.text.toString())
        assertNull(ShadowToast.getTextOfLatestToast())
        assertEquals(rowsBefore, list.adapter!!.itemCount)

        val connectivity = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Offline, the tap shows the network error, keeps the typed text and adds no row.
        shadowOf(connectivity).setActiveNetworkInfo(null)
        edit.setText("good morning")
        translate.performClick()
        Host.idle()
        assertEquals(string(R.string.main_net_error), ShadowToast.getTextOfLatestToast())
        assertEquals("good morning", edit.text.toString())
        assertEquals(rowsBefore, list.adapter!!.itemCount)

        val panel = activity.findViewById<View>(R.id.face_dialog_layout)
        assertEquals(View.VISIBLE, panel.visibility)
        // The first back press only hides the panel. The second one finishes the activity.
        activity.onBackPressed()
        Host.idle()
        assertEquals(View.GONE, panel.visibility)
        assertFalse(activity.isFinishing)
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }
}
