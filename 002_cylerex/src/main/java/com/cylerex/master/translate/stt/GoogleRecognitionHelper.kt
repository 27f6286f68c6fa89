package com.cylerex.master.translate.stt

import android.content.ComponentName
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.speech.RecognitionListener
import android.speech.RecognitionService
import android.speech.RecognizerIntent
import android.speech.SpeechRecognizer
import com.cylerex.master.common.Logcat
import com.cylerex.master.ui.main.loadLanguageList

/**
 * Adapts the platform SpeechRecognizer to SpeechHelper, turning each callback into an event code:
 * 100 ready, 101 begin, 102 partial, 103 end, 104 final, 108 error, 109 volume, 110 buffer.
 */
class GoogleRecognitionHelper(stsEngine: STSEngine) : SpeechHelper(stsEngine), RecognitionListener {

    override fun setLangSupport(map: HashMap<String, String>) {
        stsEngine.builder.context.loadLanguageList(map)
    }

    companion object {
        const val TAG = "GoogleRecognitionHelper"
        const val VOICE_RECOGNITION_SERVICE = "voice_recognition_service"
    }

    // Prefers the system default recognition service, then a service whose name contains "tts", then one containing "google"
    private val recognizer: SpeechRecognizer by lazy {
        val voiceService = Settings.Secure.getString(stsEngine.builder.context.contentResolver, VOICE_RECOGNITION_SERVICE)
        // A missing or unparseable setting leaves component null and starts the scan. If the scan
        // also finds nothing, null makes createSpeechRecognizer use the default service.
        var component = if (voiceService != null) ComponentName.unflattenFromString(voiceService) else null
        if (component == null) {
            val intentServices = stsEngine.builder.context.packageManager.queryIntentServices(Intent(RecognitionService.SERVICE_INTERFACE), 0)
            for (resolveInfo in intentServices) {
                val serviceInfo = resolveInfo.serviceInfo ?: continue
                if (serviceInfo.name.contains("tts", true)) {
                    component = ComponentName(serviceInfo.packageName, serviceInfo.name)
                    break
                }
            }
            if (component == null) {
                for (resolveInfo in intentServices) {
                    val serviceInfo = resolveInfo.serviceInfo ?: continue
                    if (serviceInfo.name.contains("google", true)) {
                        component = ComponentName(serviceInfo.packageName, serviceInfo.name)
                        break
                    }
                }
            }
        }
        SpeechRecognizer.createSpeechRecognizer(context, component)
    }

    private fun promptSpeechInput() {
        val intent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_WEB_SEARCH)
        val locale = stsEngine.builder.speechLanguage
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, locale)
        intent.putExtra(RecognizerIntent.EXTRA_PARTIAL_RESULTS, true)
        // Every language extra carries speechLanguage, which STSEngine.recognitionHelper checks is
        // non-null before this helper is started.
        intent.putExtra("android.speech.extra.EXTRA_ADDITIONAL_LANGUAGES", arrayOf(locale, "cmn-Hans-CN"))
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_WEB_SEARCH)
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_PREFERENCE, locale)
        intent.putExtra(RecognizerIntent.EXTRA_ONLY_RETURN_LANGUAGE_PREFERENCE, locale)
        intent.putExtra(RecognizerIntent.EXTRA_CALLING_PACKAGE, context.packageName)
        recognizer.startListening(intent)
    }

    override fun startSpeech() {
        // The lazily created recognizer is stopped, cancelled and destroyed, then reused with the
        // listener set again. It is never recreated.
        recognizer.stopListening()
        recognizer.cancel()
        recognizer.destroy()
        
        // Set before listening so that an ERROR_CLIENT arriving before onReadyForSpeech is
        // swallowed in onError rather than sent as CALLBACK_ERROR.
        isStartingSpeech = true
        recognizer.setRecognitionListener(this)
        promptSpeechInput()
    }

    private var isStartingSpeech = false
    override fun stopSpeech() {
        recognizer.stopListening()
    }

    override fun cancelSpeech() {
        recognizer.cancel()
    }

    override fun release() {
        recognizer.destroy()
    }

    // Callback method called when the engine is ready for speech
    override fun onReadyForSpeech(params: Bundle?) {
        Logcat.d(TAG, "RecognitionListener#onReadyForSpeech")
        isStartingSpeech = false
        eventListener().onEvent(CALLBACK_STT_READY)
    }

    // Callback method called when speech begins
    override fun onBeginningOfSpeech() {
        Logcat.d(TAG, "RecognitionListener#onBeginningOfSpeech")
        eventListener().onEvent(CALLBACK_STT_BEGIN)
    }

    // Callback method called when the sound level is changed.
    override fun onRmsChanged(rmsdB: Float) {
        eventListener()
            .onEvent(CALLBACK_STT_VOLUME, bundle.also {
                it.putFloat(EXTRA_STT_VOLUME, rmsdB)
                // Truncates toward zero, so 7.8 gives 7 and -2.5 gives -2. The value is not scaled
                // to 0..100.
                it.putInt(EXTRA_STT_VOLUME_PERCENT, rmsdB.toInt())
            })
    }

    // Callback method called when more sound has been received.
    override fun onBufferReceived(buffer: ByteArray?) {
        Logcat.d(TAG, "RecognitionListener#onBufferReceived")
        eventListener().onEvent(CALLBACK_STT_AUDIO)
    }

    // Callback method called when partial recognition results are available. This method is called only if the partial results are requested in the RecognizerIntent.EXTRA_PARTIAL_RESULTS extra while starting the recognition.
    override fun onPartialResults(partialResults: Bundle?) {
        val matches = partialResults?.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION)
        // Only the top candidate is forwarded. A null bundle or an empty list sends an empty
        // string.
        val partial = if ((matches != null) && !matches.isEmpty()) matches[0] else ""
        eventListener()
            .onEvent(CALLBACK_STT_PARTIAL, bundle.also { it.putString(EXTRA_STT_PARTIAL, partial) })
    }

    // Callback method called after the user stops speaking.
    override fun onEndOfSpeech() {
        Logcat.d(TAG, "RecognitionListener#onEndOfSpeech")
        eventListener().onEvent(CALLBACK_STT_END)
    }

    // Callback method called when a recognition error occurs
    override fun onError(error: Int) {
        Logcat.d(TAG, "RecognitionListener#onError  error=$error")
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // On Android 12 and later, ERROR_CLIENT during startup is dropped. The flag clears
            // after 500 ms, so later client errors are reported again.
            if (error == SpeechRecognizer.ERROR_CLIENT && isStartingSpeech) {
                // Removing first restarts the 500 ms window on repeated errors instead of queueing
                // several resets.
                handler.removeCallbacks(resetRunner)
                handler.postDelayed(resetRunner, 500L)
                return
            }
        }
        eventListener().onEvent(CALLBACK_ERROR, bundle.also { it.putInt(EXTRA_ERROR_CODE, error) })
    }

    private val handler = Handler(Looper.getMainLooper())
    private val resetRunner = Runnable {
        isStartingSpeech = false
    }

    // Callback method called when recognition results are ready.
    override fun onResults(results: Bundle?) {
        val matches = results?.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION)
        val partial = if ((matches != null) && !matches.isEmpty()) matches[0] else ""
        // Final results reuse the partial-result key, so only CALLBACK_STT_FINISH versus CALLBACK_STT_PARTIAL tells them
        // apart.
        eventListener()
            .onEvent(CALLBACK_STT_FINISH, bundle.also { it.putString(EXTRA_STT_PARTIAL, partial) })
    }

    // Reserved for adding future events.
    override fun onEvent(eventType: Int, params: Bundle?) {
        Logcat.d(TAG, "RecognitionListener#onEvent")
    }
}
