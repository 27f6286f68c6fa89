/*
 * Opens the translation screen, starts listening and has the voice report speaking. It then
 * pauses, removes audio focus, closes or rotates the screen. Each check reads the screen's speech
 * status with peekContent, which does not consume the event the screen's own observers wait for.
 */
package com.cylerex.master.ui.main

import android.media.AudioManager
import android.speech.SpeechRecognizer
import android.view.View
import android.widget.EditText
import com.cylerex.master.Host
import com.cylerex.master.R
import com.cylerex.master.repository.room.model.History
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSpeechRecognizer
import org.robolectric.shadows.ShadowTextToSpeech

/**
 * Job 17: pause stops recognition and speech, audio focus loss stops speech, rotation keeps the
 * input panel's text. Under Robolectric the engine never reports speaking, so the stop is seen in
 * the screen's speech status, not at the engine.
 */
@RunWith(RobolectricTestRunner::class)
class ConversationLifecycleTest {

    /** Holds the 20 s countdown (RxJava's computation scheduler) still; the voice of an earlier test is let go. */
    @Before
    fun setUp() {
        // Every request for the computation scheduler gets a new TestScheduler, whose clock never
        // moves unless advanced, so timers on it never fire.
        RxJavaPlugins.setComputationSchedulerHandler { TestScheduler() }
    }

    @After
    fun resetRx() = RxJavaPlugins.reset()

    @Test
    fun pauseStopsRecognitionAndSpeech() {
        Host.start()
        val controller = open()
        val activity = controller.get()
        activity.findViewById<View>(R.id.face_i_say_layout).performClick()
        Host.idle()
        // Taken after listening started, so only the calls that pause makes are recorded.
        val calls = Host.recognitionServiceCalls(ShadowSpeechRecognizer.getLatestSpeechRecognizer())
        play(activity)

        controller.pause()
        Host.idle()
        // Exactly cancel: pausing cancels recognition and sends the service nothing else.
        assertEquals(listOf("cancel"), calls)
        assertEquals(MainViewModel.VoicePlayStatus.PAUSE, activity.viewModel.voicePlayStatusV2.value!!.peekContent())
    }

    @Test
    fun audioFocusLossStopsSpeechUnlessListening() {
        Host.start()
        val activity = open().get()
        activity.findViewById<View>(R.id.face_i_say_layout).performClick()
        Host.idle()
        // The listener the screen passed with its latest focus request; the test calls it
        // directly.
        val focus = shadowOf(activity.getSystemService(AudioManager::class.java)).lastAudioFocusRequest.listener
        play(activity)

        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT)
        Host.idle()
        // The status stays START: while recognition runs, a focus loss leaves the speech playing.
        assertEquals(MainViewModel.VoicePlayStatus.START, activity.viewModel.voicePlayStatusV2.value!!.peekContent())

        // A no-match error ends recognition, so the same loss now pauses the speech.
        shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer()).triggerOnError(SpeechRecognizer.ERROR_NO_MATCH)
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT)
        Host.idle()
        assertEquals(MainViewModel.VoicePlayStatus.PAUSE, activity.viewModel.voicePlayStatusV2.value!!.peekContent())
    }

    @Test
    fun closingTheScreenGivesUpAudioFocusAndTheVoice() {
        Host.start()
        val controller = open()
        val activity = controller.get()
        activity.findViewById<View>(R.id.face_i_say_layout).performClick()
        Host.idle()
        val audio = shadowOf(activity.getSystemService(AudioManager::class.java))
        val focus = audio.lastAudioFocusRequest.listener
        play(activity)

        controller.pause().stop().destroy()
        Host.idle()
        // Focus is given up with the same listener it was requested with.
        assertSame(focus, audio.lastAbandonedAudioFocusListener)
        // Destroying the screen shuts the text-to-speech engine down.
        assertTrue(shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).isShutdown)
    }

    @Test
    fun rotationKeepsTheInputPanelText() {
        Host.start()
        val controller = open()
        controller.get().findViewById<View>(R.id.face_text_input).performClick()
        Host.idle()
        controller.get().findViewById<EditText>(R.id.et_text_translate).setText("good morning")

        // recreate destroys and rebuilds the activity with its saved state; controller.get() then
        // returns the new instance, so views are read from it again.
        controller.recreate()
        Host.idle()
        val activity = controller.get()
        // The panel itself is restored, not only its text.
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.face_dialog_layout).visibility)
        assertEquals("good morning", activity.findViewById<EditText>(R.id.et_text_translate).text.toString())
    }

    private fun open() = Host.openScreen()

    /** Plays a French line and lets the voice report that it started speaking. */
    private fun play(activity: CommunicationActivity) {
        // fr is a language Host.start made available, and the row is a SOURCE item.
        activity.viewModel.playTranslateVoice(History(target_result = "bonjour", targetlanguage_tag = "fr",
            display_type = MainViewModel.HistoryItemViewType.SOURCE.value, mills = 0, end_mills = 0))
        Host.idle()
        val tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance())
        assertEquals("bonjour", tts.lastSpokenText)
        // Calling onStart on the screen's listener moves its status to START.
        tts.utteranceProgressListener.onStart("utterance")
        Host.idle()
        assertEquals(MainViewModel.VoicePlayStatus.START, activity.viewModel.voicePlayStatusV2.value!!.peekContent())
    }
}
