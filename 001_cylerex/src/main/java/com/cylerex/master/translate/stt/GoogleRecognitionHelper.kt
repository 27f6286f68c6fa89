/*
 * Connects Android's SpeechRecognizer to the engine's event callbacks. STSEngine creates one
 * instance and drives it through startSpeech, stopSpeech, cancelSpeech and release. startSpeech
 * registers this object as the RecognitionListener and sends a recognition intent built from the
 * builder's speechLanguage. Each recognizer callback is logged and passed on through
 * eventListener() under a CALLBACK_STT_* or CALLBACK_ERROR code, with volume, text or error code
 * written into the shared bundle. The recognizer is created lazily, so no service lookup happens
 * before the first speech call.
 */
package com.cylerex.master.translate.stt

import android.content.ComponentName
import android.content.Intent
import android.content.pm.ResolveInfo
import android.os.Bundle
import android.speech.RecognitionListener
import android.speech.RecognitionService
import android.speech.RecognizerIntent
import android.speech.SpeechRecognizer
import com.google.gson.Gson
import com.cylerex.master.common.Logcat
import com.cylerex.master.ui.main.loadLanguageList

class GoogleRecognitionHelper internal constructor(stsEngine: STSEngine) :
    SpeechHelper(stsEngine), RecognitionListener {

    companion object {
        const val TAG = "GoogleRecognitionHelper"
    }

    /**
     * Binds to the first service that answers RecognitionService.SERVICE_INTERFACE, so the package
     * manager's result order decides the engine; when none is found componentName stays null and
     * createSpeechRecognizer uses the system default service.
     */
    private val recognizer by lazy {
        val resolveInfo: ResolveInfo? = stsEngine.builder.context.packageManager
            .queryIntentServices(
                Intent(RecognitionService.SERVICE_INTERFACE), 0
            ).firstOrNull()

        val componentName = resolveInfo?.serviceInfo?.let { serviceInfo ->
            val pkg: String = serviceInfo.packageName
            val cls: String = serviceInfo.name
            ComponentName(pkg, cls)
        }
        SpeechRecognizer.createSpeechRecognizer(context, componentName)
    }

    override fun setLangSupport(map: HashMap<String, String>) {
        stsEngine.builder.context.loadLanguageList(map)
    }

    private fun promptSpeechInput() {
        val locale = stsEngine.builder.speechLanguage

        val intent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
        intent.putExtra(
            RecognizerIntent.EXTRA_LANGUAGE_MODEL,
            RecognizerIntent.LANGUAGE_MODEL_WEB_SEARCH
        )
        intent.putExtra(
            RecognizerIntent.EXTRA_LANGUAGE,
            locale
        )
        // Partial results make the recognizer call onPartialResults while the user is still
        // speaking.
        intent.putExtra(RecognizerIntent.EXTRA_PARTIAL_RESULTS, true)
        // Offers the chosen locale plus one fixed extra language tag as candidate languages.
        intent.putExtra(
            RecognizerIntent.EXTRA_ADDITIONAL_LANGUAGES,
            arrayOf(
                locale,
                "cmn-Hans-CN"
            )
        )
        intent.putExtra(
            RecognizerIntent.EXTRA_LANGUAGE_MODEL,
            RecognizerIntent.LANGUAGE_MODEL_WEB_SEARCH
        )
        intent.putExtra(
            RecognizerIntent.EXTRA_LANGUAGE_PREFERENCE,
            locale
        )
        intent.putExtra(
            RecognizerIntent.EXTRA_ONLY_RETURN_LANGUAGE_PREFERENCE,
            locale
        )
        intent.putExtra(
            RecognizerIntent.EXTRA_CALLING_PACKAGE,
            context.packageName
        )
        recognizer.startListening(intent)
    }

    override fun startSpeech() {
        recognizer.stopListening()
        recognizer.cancel()
        recognizer.destroy()
        // Registers this helper before promptSpeechInput starts listening, so every callback of
        // the new session, including onReadyForSpeech, comes back here.
        recognizer.setRecognitionListener(this)
        promptSpeechInput()
    }

    override fun stopSpeech() {
        recognizer.stopListening()
    }

    override fun cancelSpeech() {
        recognizer.cancel()
    }

    override fun release() {
        recognizer.destroy()
    }

    /**
     * RecognitionListener
     */

    override fun onEvent(eventType: Int, params: Bundle?) {
        Logcat.d(TAG, "RecognitionListener#onEvent")
    }

    override fun onReadyForSpeech(params: Bundle?) {
        Logcat.d(TAG, "RecognitionListener#onReadyForSpeech")
        eventListener().onEvent(CALLBACK_STT_READY, null)
    }

    override fun onBeginningOfSpeech() {
        Logcat.d(TAG, "RecognitionListener#onBeginningOfSpeech")
        eventListener().onEvent(CALLBACK_STT_BEGIN, null)
    }

    override fun onRmsChanged(rmsdB: Float) {
        Logcat.d(TAG, "RecognitionListener#onRmsChanged  rmsdB=$rmsdB")
        // Both keys come from the same float: toInt truncates toward zero, so rmsdB 7.8 gives 7
        // and -2.6 gives -2, and the percent value is the truncated dB figure rather than a scaled
        // one.
        bundle.apply {
            putFloat(EXTRA_STT_VOLUME, rmsdB)
            putInt(EXTRA_STT_VOLUME_PERCENT, rmsdB.toInt())
        }
        eventListener().onEvent(CALLBACK_STT_VOLUME, bundle)
    }

    override fun onBufferReceived(buffer: ByteArray?) {
        Logcat.d(TAG, "RecognitionListener#onBufferReceived")
        eventListener().onEvent(CALLBACK_STT_AUDIO, null)
    }

    override fun onPartialResults(partialResults: Bundle?) {
        val texts = partialResults?.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION)
        // Only the first candidate is passed on; a null bundle, a missing key or an empty list all
        // give an empty string.
        val partial = if (texts != null && texts.isNotEmpty()) texts[0] else ""
        Logcat.d(
            TAG,
            "RecognitionListener#onPartialResults  partialResults=${partial}  partialResults=${
                Gson().toJson(partialResults)
            }"
        )
        // The same bundle object is written on each callback and is not cleared here, so keys from
        // earlier callbacks, such as the volume, stay in it.
        bundle.putString(EXTRA_STT_PARTIAL, partial)
        eventListener().onEvent(CALLBACK_STT_PARTIAL, bundle)
    }

    override fun onEndOfSpeech() {
        Logcat.d(TAG, "RecognitionListener#onEndOfSpeech")
        eventListener().onEvent(CALLBACK_STT_END, null)
    }

    override fun onError(error: Int) {
        Logcat.d(TAG, "RecognitionListener#onError  error=$error")
        // The recognizer's error code is passed on unchanged for the listener to interpret.
        bundle.putInt(EXTRA_ERROR_CODE, error)
        eventListener().onEvent(CALLBACK_ERROR, bundle)
    }

    override fun onResults(results: Bundle?) {
        val texts = results?.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION)
        val text = if (texts != null && texts.isNotEmpty()) texts[0] else ""

        Logcat.d(
            TAG,
            "RecognitionListener#onResults  results=$text   results=${Gson().toJson(results)}"
        )
        // Final text goes under the same EXTRA_STT_PARTIAL key as partial text; listeners tell the
        // two apart only by CALLBACK_STT_FINISH.
        bundle.putString(EXTRA_STT_PARTIAL, text)
        eventListener().onEvent(CALLBACK_STT_FINISH, bundle)
    }
}
