/*
 * Declares the shared base for speech engines, plus the integer codes and Bundle keys they pass to
 * an event listener. A concrete helper takes an STSEngine, gets its context and listener from the
 * engine's builder, and fills langMap through setLangSupport while it is being constructed.
 * Because of that, isSupportLanguage can answer from the map straight away. Callers run
 * recognition with startSpeech, stopSpeech or cancelSpeech and finish with release, and each
 * subclass decides what those calls do.
 */
package com.cylerex.master.translate.stt

import android.content.Context
import android.os.Bundle

abstract class SpeechHelper(val stsEngine: STSEngine) {
    val context: Context = stsEngine.builder.context
    /**
     * Keys are the language codes checked by isSupportLanguage; it is created before the init
     * block so that setLangSupport can fill it.
     */
    val langMap = HashMap<String, String>()

    /**
     * Throws a NullPointerException when the builder has no event listener, because of the
     * non-null assertion.
     */
    fun eventListener(): EventListener {
        return stsEngine.builder.eventListener!!
    }

    protected abstract fun setLangSupport(langMap: HashMap<String, String>)

    val bundle = Bundle()

    init {
        // Runs inside the base constructor, before any subclass property initializers and before
        // bundle below is created.
        setLangSupport(langMap)
    }


    /**
     * Exact, case-sensitive key lookup; a code with no entry returns false.
     */
    fun isSupportLanguage(lang: String): Boolean {
        return langMap.containsKey(lang)
    }

    abstract fun startSpeech()

    abstract fun stopSpeech()

    abstract fun cancelSpeech()

    abstract fun release()


    companion object {

        const val EVENT_STS_START = 1
        const val EVENT_STS_STOP = 2
        const val EVENT_TRANSLATE = 3
        const val EVENT_TTS = 4

        const val CALLBACK_STT_READY = 100
        const val CALLBACK_STT_BEGIN = 101
        const val CALLBACK_STT_PARTIAL = 102
        const val CALLBACK_STT_END = 103
        const val CALLBACK_STT_FINISH = 104

        const val CALLBACK_TRANSLATE_RESULT = 106
        const val CALLBACK_TTS_RESULT = 107
        const val CALLBACK_ERROR = 108
        const val CALLBACK_STT_VOLUME = 109
        const val CALLBACK_STT_AUDIO = 110
        const val CALLBACK_TRANS_FAIL = 111

        const val EXTRA_TRANSLATE_TEXT = "extra_translate_text"
        const val EXTRA_TTS_TEXT = "extra_text_to_speech_text"
        const val EXTRA_TRANSLATE_ENABLE = "extra_translate_enable"
        const val EXTRA_TTS_ENABLE = "extra_tts_enable"
        const val EXTRA_STT_PARTIAL = "extra_stt_partial"
        const val EXTRA_TRANSLATE_RESULT = "extra_translate_result"
        const val EXTRA_TTS_RESULT =
            "extra_tts_result"
        const val EXTRA_TTS_HISTORYID = "extra_tts_historyid"
        const val EXTRA_THROWABLE = "extra_throwable"
        const val EXTRA_ERROR_CODE = "extra_error_code"
        const val EXTRA_STT_VOLUME = "extra_stt_volume"
        const val EXTRA_STT_VOLUME_PERCENT = "extra_stt_volume_percent"

        const val EXTRA_STT_AUDIO = "extra_stt_audio"


        const val ERROR_NETWORK_TIMEOUT = 1
        const val ERROR_NETWORK = 2
        const val ERROR_AUDIO = 3
        const val ERROR_SERVER = 4
        const val ERROR_CLIENT = 5
        const val ERROR_NO_SPEECH_INPUT = 6
        const val ERROR_NO_MATCH = 7
        const val ERROR_RECOGNIZER_BUSY = 8
        const val ERROR_INSUFFICIENT_PERMISSIONS = 9
        const val ERROR_OTHER = 10
    }
}
