// Stand-in for the translation and voice service connection (com.hiservice.connect): speech goes to
// the platform TextToSpeech; translate only marks the text with the target language.
package com.hiservice.connect

import android.content.Context
import android.os.Bundle
import android.speech.tts.TextToSpeech
import android.speech.tts.UtteranceProgressListener
import com.hiservice.aidl.UtteranceProgressCallback
import java.util.Locale
import java.util.UUID
import java.util.concurrent.CopyOnWriteArraySet

object HiServiceConnection {
    private var context: Context? = null
    internal var tts: TextToSpeech? = null
        private set
    internal val callbacks = CopyOnWriteArraySet<UtteranceProgressCallback>()

    private val progressListener = object : UtteranceProgressListener() {
        override fun onStart(utteranceId: String?) = callbacks.forEach { it.onStart(utteranceId) }
        override fun onDone(utteranceId: String?) = callbacks.forEach { it.onDone(utteranceId) }
        @Deprecated("Deprecated in Java")
        override fun onError(utteranceId: String?) = callbacks.forEach { it.onError(utteranceId) }
    }

    fun init(context: Context) {
        this.context = context.applicationContext
    }

    /** The engine is created on first use; after destroy() the next use creates a new one. */
    @Synchronized
    internal fun engine(): TextToSpeech = tts ?: TextToSpeech(context, null).also {
        it.setOnUtteranceProgressListener(progressListener)
        tts = it
    }

    @Synchronized
    fun destroy() {
        tts?.shutdown()
        tts = null
    }
}

fun HiServiceConnection.translate(text: String, sourceLanguage: String, targetLanguage: String): Bundle {
    val known = Locale.getISOLanguages().toSet() + "jw"
    val unknown = listOf(sourceLanguage, targetLanguage).firstOrNull { Locale.forLanguageTag(it).language !in known }
    val message = when {
        text.isBlank() -> "empty text"
        unknown != null -> "unknown language: $unknown"
        else -> null
    }
    return Bundle().apply {
        putInt("translate_state", if (message == null) 0 else 1)
        if (message == null) putString("translate_success_translation", "[$targetLanguage] $text")
        else putString("translate_failure_message", message)
    }
}

fun HiServiceConnection.speak(text: String, language: String): Boolean = engine().run {
    setLanguage(Locale.forLanguageTag(language)) >= TextToSpeech.LANG_AVAILABLE &&
        speak(text, TextToSpeech.QUEUE_FLUSH, null, UUID.randomUUID().toString()) == TextToSpeech.SUCCESS
}

fun HiServiceConnection.stopSpeak() {
    tts?.stop()
}

fun HiServiceConnection.isSpeaking(): Boolean = tts?.isSpeaking ?: false

/** Does not wait for the engine: before it is bound the platform answers "not supported". */
fun HiServiceConnection.isLanguageAvailable(language: String): Boolean =
    engine().isLanguageAvailable(Locale.forLanguageTag(language)) >= TextToSpeech.LANG_AVAILABLE

fun HiServiceConnection.registerUtteranceProgress(callback: UtteranceProgressCallback) {
    callbacks.add(callback)
}

fun HiServiceConnection.unregisterUtteranceProgress(callback: UtteranceProgressCallback) {
    callbacks.remove(callback)
}
