/*
 * Defines the shared base for speech engines: subclasses implement start, stop, cancel and
 * release, and fill the language table through setLangSupport. The constructor reads the context
 * and event listener from stsEngine.builder. The companion holds the integer event, callback and
 * error codes and the Bundle key strings that go with them. isSupportLanguage answers from the
 * table that setLangSupport filled during construction.
 */
package com.cylerex.master.translate.stt

import android.content.Context
import android.os.Bundle

abstract class SpeechHelper(val stsEngine: STSEngine) {
    /**
     * Read once at construction, so it keeps the builder's context from that moment.
     */
    val context = stsEngine.builder.context
    val langMap = HashMap<String, String>()
    val bundle = Bundle()

    companion object {
        // Event codes run 1–4, callback codes run 100–111 (105 is not used), and error codes run
        // 1–10, so the event codes and error codes share values.
        const val EVENT_STS_START = 1
        const val EVENT_STS_STOP = 2
        const val EVENT_TRANSLATE = 3
        const val EVENT_TTS = 4
        const val CALLBACK_STT_READY = 100
        const val CALLBACK_STT_BEGIN = 101
        const val CALLBACK_STT_PARTIAL = 102 // 识别未完成文本
        const val CALLBACK_STT_END = 103
        const val CALLBACK_STT_FINISH = 104
        const val CALLBACK_TRANSLATE_RESULT = 106
        const val CALLBACK_TTS_RESULT = 107
        const val CALLBACK_ERROR = 108
        const val CALLBACK_STT_VOLUME = 109//当前音量
        const val CALLBACK_STT_AUDIO = 110
        const val CALLBACK_TRANS_FAIL = 111

        // Bundle keys for the data sent with the callback codes above.
        const val EXTRA_TRANSLATE_TEXT = "extra_translate_text"
        const val EXTRA_TTS_TEXT = "extra_text_to_speech_text"
        const val EXTRA_TRANSLATE_ENABLE = "extra_translate_enable"
        const val EXTRA_TTS_ENABLE = "extra_tts_enable"
        const val EXTRA_STT_PARTIAL = "extra_stt_partial"
        const val EXTRA_TRANSLATE_RESULT = "extra_translate_result"
        const val EXTRA_TTS_RESULT = "extra_tts_result"
        const val EXTRA_TTS_HISTORYID = "extra_tts_historyid"
        const val EXTRA_THROWABLE = "extra_throwable"
        const val EXTRA_ERROR_CODE = "extra_error_code"
        const val EXTRA_STT_VOLUME = "extra_stt_volume"
        const val EXTRA_STT_VOLUME_PERCENT = "extra_stt_volume_percent"
        const val EXTRA_STT_AUDIO = "extra_stt_audio"
        // Error Code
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

    init {
        // Runs during the superclass constructor, before the subclass's own property initializers,
        // so an override must not rely on its own fields.
        setLangSupport(langMap)
    }

    /**
     * Read again on each call and asserted with !!, so this throws NullPointerException if the
     * builder has no listener.
     */
    fun eventListener() = stsEngine.builder.eventListener!!

    abstract fun startSpeech()

    abstract fun stopSpeech()

    abstract fun cancelSpeech()

    abstract fun release()

    protected abstract fun setLangSupport(langMap: HashMap<String, String>)

    /**
     * Exact key match against the table that setLangSupport filled.
     */
    fun isSupportLanguage(lang: String): Boolean = langMap.containsKey(lang)
}
