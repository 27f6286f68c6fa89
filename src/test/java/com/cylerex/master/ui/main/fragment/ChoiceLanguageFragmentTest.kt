/*
 * Robolectric test of the first-run language chooser. It shows ChoiceLanguageFragment on a bare
 * AppCompatActivity with the app's theme, then taps the "you say" field to open
 * ChoiceLanguageListFragment. Picking a row sets the source language in the activity's
 * MainViewModel and in the default preferences, and removes the list fragment. "Start using" then
 * clears the first-open flag and removes the chooser.
 */
package com.cylerex.master.ui.main.fragment

import android.content.Context
import android.os.Looper
import android.os.SystemClock
import android.preference.PreferenceManager
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.cylerex.master.Host
import com.cylerex.master.R
import com.cylerex.master.repository.Preferences
import com.cylerex.master.ui.main.MainViewModel
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ChoiceLanguageFragmentTest {

    @Test
    fun pickingSetsSourceLanguageAndStartUsingClearsFirstOpen() {
        Host.start()
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        // The theme is set before setup, so the activity is created with it.
        controller.get().setTheme(R.style.Theme_Translate)
        val activity = controller.setup().get()
        ChoiceLanguageFragment.getInstance().show(activity.supportFragmentManager, ChoiceLanguageFragment.TAG)
        Host.idle()
        val chooser = activity.supportFragmentManager.findFragmentByTag(ChoiceLanguageFragment.TAG)!!.requireView()

        val tap = chooser.findViewById<View>(R.id.tv_you_say_language)
        val time = SystemClock.uptimeMillis()
        // Sends a raw touch down and, 50 ms later, an up at the same point, instead of calling
        // performClick.
        tap.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        tap.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, 1f, 1f, 0))
        Host.idle()
        val list = activity.supportFragmentManager.findFragmentByTag(ChoiceLanguageListFragment.TAG)!!
            .requireView().findViewById<RecyclerView>(R.id.rv_choice_language)
        // AndroidViewModelFactory.getInstance keeps the first test's Application for the JVM.
        val viewModel = ViewModelProvider(activity)[MainViewModel::class.java]
        // Picks the first attached row whose key is not en. The chosen language then differs from
        // the English default, so the assertions show a real change.
        val row = (0 until list.childCount).map { list.getChildAt(it) }
            .first { viewModel.languageList[list.getChildAdapterPosition(it)].key != "en" }
        val key = viewModel.languageList[list.getChildAdapterPosition(row)].key
        row.performClick()
        Host.idle()
        // Runs main-looper work due within the next 600 ms, so work the pick scheduled with a
        // delay completes before the checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        Host.idle()
        assertEquals(key, viewModel.sourceLanguageLiveData.value!!.language)
        // The key is stored under the source-language preference in the default shared
        // preferences.
        assertEquals(key, PreferenceManager.getDefaultSharedPreferences(viewModel.getApplication()).getString(Preferences.KEY_LANGUAGE_SOURCE, null))
        assertNull(activity.supportFragmentManager.findFragmentByTag(ChoiceLanguageListFragment.TAG))

        chooser.findViewById<View>(R.id.tv_start_using).performClick()
        Host.idle()
        // The first-open flag lives in a separately named preferences file, not in the default
        // shared preferences.
        val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("com.cylerex.master", Context.MODE_PRIVATE)
        assertFalse(prefs.getBoolean("is_first_open", true))
        assertNull(activity.supportFragmentManager.findFragmentByTag(ChoiceLanguageFragment.TAG))
    }
}
