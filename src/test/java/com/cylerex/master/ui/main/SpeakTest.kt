/*
 * Robolectric tests of the two speak buttons. A tap starts a speech recogniser, and the test
 * drives its shadow with results, readiness and errors. It then reads the conversation list back
 * as strings through rows and texts, and checks saved History rows through the Room DAO. A
 * TestScheduler stands in for RxJava's computation scheduler for each test, so the countdown moves
 * only when a test calls advanceTimeBy. The plugins are reset afterwards so other test classes get
 * normal schedulers. Database reads run on a worker thread that is joined before the value is
 * used.
 */
package com.cylerex.master.ui.main

import android.Manifest
import android.app.Activity
import android.content.pm.PackageInfo
import android.media.AudioManager
import android.media.MediaRecorder
import android.net.ConnectivityManager
import android.os.Bundle
import android.os.Looper
import android.speech.RecognizerIntent
import android.speech.SpeechRecognizer
import android.telephony.TelephonyManager
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cylerex.master.Host
import com.cylerex.master.R
import com.cylerex.master.framework.RoomHelper
import com.cylerex.master.repository.room.model.History
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import java.time.Duration
import java.util.concurrent.TimeUnit
import kotlin.concurrent.thread
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSpeechRecognizer
import org.robolectric.shadows.ShadowToast

/** Jobs 4 to 6: "I say" and "He says" record, recognise, translate and save a bubble; stopping a recording. */
@RunWith(RobolectricTestRunner::class)
class SpeakTest {

    /** The 20 s countdown runs on RxJava's computation scheduler; the tests move its clock. */
    private val clock = TestScheduler()

    /**
     * Runs before the test body opens the screen, so the countdown is created on the test clock.
     */
    @Before
    fun holdCountdown() = RxJavaPlugins.setComputationSchedulerHandler { clock }

    @After
    fun resetRx() = RxJavaPlugins.reset()

    @Test
    fun iSayRecognisesTranslatesAndSavesALeftBubble() {
        Host.start()
        val activity = open()
        activity.findViewById<View>(R.id.face_i_say_layout).performClick()
        Host.idle()
        val recognizer = shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer())
        assertEquals("en", recognizer.lastRecognizerIntent.getStringExtra(RecognizerIntent.EXTRA_LANGUAGE))
        // Rows read as "view type: visible texts". Type 3 is the saying row, showing the prompt
        // and the full 20 s.
        assertEquals(listOf("3: Listen... | ( 20s )"), rows(activity))

        recognizer.triggerOnResults(results("hello"))
        Host.idle(40)
        // After a result, the saying row is replaced by a single type 1 row holding the text and
        // its translation.
        assertEquals(listOf("1: hello | [et] hello"), rows(activity))
        val row = lastHistory()
        // The saved row has the SOURCE display type, keeps the recognised and translated text, and
        // records the direction en to et.
        assertEquals(listOf(MainViewModel.HistoryItemViewType.SOURCE.value, "hello", "[et] hello", "en", "et"),
            listOf(row.display_type, row.source_result, row.target_result, row.sourcelanguage_tag, row.targetlanguage_tag))
    }

    @Test
    fun heSaysTranslatesTargetToSourceInARightBubble() {
        Host.start()
        val activity = open()
        activity.findViewById<View>(R.id.face_he_say_layout).performClick()
        Host.idle()
        val recognizer = shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer())
        assertEquals("et", recognizer.lastRecognizerIntent.getStringExtra(RecognizerIntent.EXTRA_LANGUAGE))

        recognizer.triggerOnResults(results("tere"))
        Host.idle(40)
        // The reply becomes a type 2 row, translated into the source language en.
        assertEquals(listOf("2: tere | [en] tere"), rows(activity))
        val row = lastHistory()
        assertEquals(listOf(MainViewModel.HistoryItemViewType.TARGET.value, "tere", "[en] tere", "et", "en"),
            listOf(row.display_type, row.source_result, row.target_result, row.sourcelanguage_tag, row.targetlanguage_tag))
    }

    /** Service app, permission, network, then microphone and call (each alone): each refuses the tap, in this order, until it is met. */
    @Test
    fun sayChecksRunInOrder() {
        // Starts without the service app or the permissions. The test also clears the network,
        // marks the microphone busy with another app's recording and takes a call off hook, so
        // every check fails at first.
        Host.start(serviceApp = false, permissions = false)
        val app = RuntimeEnvironment.getApplication()
        val activity = open()
        val network = shadowOf(app.getSystemService(ConnectivityManager::class.java))
        val online = app.getSystemService(ConnectivityManager::class.java).activeNetworkInfo
        network.setActiveNetworkInfo(null)
        val audio = shadowOf(activity.getSystemService(AudioManager::class.java))
        audio.setActiveRecordingConfigurations(
            listOf(audio.createActiveRecordingConfiguration(1, MediaRecorder.AudioSource.MIC, "other.app")), false)
        val phone = shadowOf(app.getSystemService(TelephonyManager::class.java))
        phone.setCallState(TelephonyManager.CALL_STATE_OFFHOOK)
        val iSay = activity.findViewById<View>(R.id.face_i_say_layout)

        iSay.performClick()
        // The missing service app is checked first. It shows a toast and requests no permission.
        assertEquals(activity.getString(R.string.bing_servive_failure), ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(activity).lastRequestedPermission)

        // Installing the service package lets the next check, permissions, be reached.
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.cylerex.hiservice" })
        iSay.performClick()
        // Both RECORD_AUDIO and READ_PHONE_STATE are requested together. The toast count stays at
        // 1, so a permission request shows no toast.
        assertEquals(listOf(Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_PHONE_STATE),
            shadowOf(activity).lastRequestedPermission.requestedPermissions.toList())
        assertEquals(1, ShadowToast.shownToastCount())

        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_PHONE_STATE)
        iSay.performClick()
        // With permissions granted, the missing network is refused next.
        assertEquals(activity.getString(R.string.main_net_error), ShadowToast.getTextOfLatestToast())

        network.setActiveNetworkInfo(online)
        iSay.performClick()
        // Once online, the busy microphone is refused. That is the third toast.
        assertEquals(activity.getString(R.string.Audio_busy), ShadowToast.getTextOfLatestToast())
        assertEquals(3, ShadowToast.shownToastCount())

        // With the call idle but the microphone still busy, the tap is still refused, giving a
        // fourth toast.
        phone.setCallState(TelephonyManager.CALL_STATE_IDLE)
        iSay.performClick()
        assertEquals(4, ShadowToast.shownToastCount())

        audio.setActiveRecordingConfigurations(emptyList(), false)
        // The microphone is free but the phone is ringing. A ringing call is refused with the same
        // Audio_busy text as a busy microphone.
        phone.setCallState(TelephonyManager.CALL_STATE_RINGING)
        iSay.performClick()
        assertEquals(activity.getString(R.string.Audio_busy), ShadowToast.getTextOfLatestToast())
        assertEquals(5, ShadowToast.shownToastCount())
        // None of the refused taps created a recogniser.
        assertNull(ShadowSpeechRecognizer.getLatestSpeechRecognizer())

        phone.setCallState(TelephonyManager.CALL_STATE_IDLE)
        iSay.performClick()
        Host.idle()
        // Only when every check passes is a recogniser created, and no further toast is shown.
        assertNotNull(ShadowSpeechRecognizer.getLatestSpeechRecognizer())
        assertEquals(5, ShadowToast.shownToastCount())
    }

    /** Each recogniser error code ends the recording with its own row; 9 shows nothing, and a client error before ready is dropped. */
    @Test
    fun recogniserErrorsShowTheRowOfTheirCode() {
        Host.start()
        val activity = open()
        val iSay = activity.findViewById<View>(R.id.face_i_say_layout)
        // Pairs each error code with the row text it should leave. Network timeout and no match
        // share one row.
        val expected = listOf(
            SpeechRecognizer.ERROR_NETWORK_TIMEOUT to R.string.v_speech_recognition,
            SpeechRecognizer.ERROR_NO_MATCH to R.string.v_speech_recognition,
            SpeechRecognizer.ERROR_SPEECH_TIMEOUT to R.string.v_speech_no_put,
            SpeechRecognizer.ERROR_RECOGNIZER_BUSY to R.string.v_recognition_busy)
        // Each round starts a fresh recording on the same button. This only works because the
        // previous error re-enabled both buttons, which the loop asserts.
        for ((code, row) in expected) {
            iSay.performClick()
            Host.idle()
            val recognizer = shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer())
            recognizer.triggerOnReadyForSpeech(Bundle())
            recognizer.triggerOnError(code)
            Host.idle()
            assertEquals("code $code", listOf("3: " + activity.getString(row)), rows(activity))
            assertTrue(iSay.isEnabled && activity.findViewById<View>(R.id.face_he_say_layout).isEnabled)
        }
        // Across all four errors exactly one toast appeared, the network error text.
        assertEquals(1, ShadowToast.shownToastCount())
        assertEquals(activity.getString(R.string.main_net_error), ShadowToast.getTextOfLatestToast())

        // The client error is raised before onReadyForSpeech. The permission error is raised after
        // it. Neither changes the Listen row.
        for (code in listOf(SpeechRecognizer.ERROR_INSUFFICIENT_PERMISSIONS, SpeechRecognizer.ERROR_CLIENT)) {
            iSay.performClick()
            Host.idle()
            val recognizer = shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer())
            if (code == SpeechRecognizer.ERROR_INSUFFICIENT_PERMISSIONS) recognizer.triggerOnReadyForSpeech(Bundle())
            recognizer.triggerOnError(code)
            Host.idle()
            assertEquals("code $code", listOf("3: Listen... | ( 20s )"), rows(activity))
        }
    }

    /** A blank result ends the recording as no speech input: no translating row, and the countdown stops. */
    @Test
    fun aBlankResultEndsTheRecordingAsNoSpeech() {
        Host.start()
        val activity = open()
        activity.findViewById<View>(R.id.face_i_say_layout).performClick()
        Host.idle()
        val recognizer = ShadowSpeechRecognizer.getLatestSpeechRecognizer()
        // Records the calls made on the recogniser's service, so the test can show that no
        // stopListening follows.
        val calls = Host.recognitionServiceCalls(recognizer)

        shadowOf(recognizer).triggerOnResults(results(" "))
        Host.idle()
        assertEquals(listOf("3: " + activity.getString(R.string.v_speech_no_put)), rows(activity))
        // Advancing the full 20 s after the blank result makes no call, which shows the countdown
        // was already stopped.
        clock.advanceTimeBy(20, TimeUnit.SECONDS)
        Host.idle()
        assertEquals(emptyList<String>(), calls)
        assertTrue(activity.findViewById<View>(R.id.face_he_say_layout).isEnabled)
    }

    /** A result whose row the database update already listed still takes the saying row off the screen. */
    @Test
    fun aResultAlreadyListedEndsTheSayingRow() {
        Host.start()
        val activity = open() as CommunicationActivity
        val iSay = activity.findViewById<View>(R.id.face_i_say_layout)
        iSay.performClick()
        Host.idle()
        shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer()).triggerOnResults(results("hello"))
        Host.idle(40)
        iSay.performClick()
        Host.idle()
        // The finished "hello" row and a new saying row are listed together.
        assertEquals(listOf("1: hello | [et] hello", "3: Listen... | ( 20s )"), rows(activity))

        // Calls the success handler directly with the row that is already listed. The saying row
        // must still go, leaving only the saved row.
        activity.handleTranslateSuccessUI(lastHistory())
        assertEquals(listOf("1: hello | [et] hello"), rows(activity))
    }

    @Test
    fun tappingAgainStopsTheRecording() {
        Host.start()
        val activity = open()
        val iSay = activity.findViewById<View>(R.id.face_i_say_layout)
        iSay.performClick()
        Host.idle()
        val calls = Host.recognitionServiceCalls(ShadowSpeechRecognizer.getLatestSpeechRecognizer())

        iSay.performClick()
        Host.idle()
        // A second tap on the same button sends stopListening. The row changes to Recognizing and
        // the label shows the language again.
        assertEquals(listOf("stopListening"), calls)
        assertEquals(listOf("3: Recognizing..."), rows(activity))
        assertEquals("English", activity.findViewById<TextView>(R.id.face_i_say_language).text)
        assertTrue(activity.findViewById<View>(R.id.face_he_say_layout).isEnabled)
    }

    @Test
    fun countdownStopsTheRecordingAfter20Seconds() {
        Host.start()
        val activity = open()
        activity.findViewById<View>(R.id.face_i_say_layout).performClick()
        Host.idle()
        val calls = Host.recognitionServiceCalls(ShadowSpeechRecognizer.getLatestSpeechRecognizer())

        // At 19 s the row shows 1 s left and the recogniser has not been stopped yet.
        clock.advanceTimeBy(19, TimeUnit.SECONDS)
        Host.idle()
        assertEquals(listOf("3: Listen... | ( 1s )"), rows(activity))
        assertEquals(emptyList<String>(), calls)

        // The last second brings the count to 0 s, and stopListening is called exactly once.
        clock.advanceTimeBy(1, TimeUnit.SECONDS)
        Host.idle()
        assertEquals(listOf("3: Listen... | ( 0s )"), rows(activity))
        assertEquals(listOf("stopListening"), calls)
        assertEquals("English", activity.findViewById<TextView>(R.id.face_i_say_language).text)
    }

    private fun open(): Activity = Host.openScreen().get()

    private fun results(text: String) = Bundle().apply {
        putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, arrayListOf(text))
    }

    /**
     * Queries on a new thread and joins it before returning. The !! throws when the table has no
     * row.
     */
    private fun lastHistory(): History {
        var row: History? = null
        thread { row = RoomHelper.historyDao.queryLastHistory() }.join()
        return row!!
    }

    /** Each conversation row as "view type: its visible texts". */
    private fun rows(activity: Activity): List<String> {
        // Runs main-looper work due within the next second, so posted list updates are applied
        // before the children are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val list = activity.findViewById<RecyclerView>(R.id.face_list)
        // Only attached children are listed. Each one's view type comes from the adapter at that
        // child's adapter position.
        return (0 until list.childCount).map { list.getChildAt(it) }.map {
            "${list.adapter!!.getItemViewType(list.getChildAdapterPosition(it))}: " + texts(it).joinToString(" | ")
        }
    }

    /**
     * Walks the view tree depth-first in child order. It skips a view that is not VISIBLE,
     * together with all its children, and drops empty TextViews.
     */
    private fun texts(view: View): List<CharSequence> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text).filter { it.isNotEmpty() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
