/*
 * Front end for speech recognition. A Builder holds the context, language and listener; build
 * creates the engine, and startSpeech picks a recognition helper and delegates to it. The chosen
 * helper is kept in speechHelper, so stop, cancel and release reach the same session, and release
 * clears it together with the listener.
 */
package com.cylerex.master.translate.stt

import android.app.Application
import android.speech.SpeechRecognizer
import android.widget.Toast
import com.cylerex.master.MoLContentProvider

class STSEngine private constructor(val builder: Builder) : STSEngineImpl(builder) {
    private val googleRecognitionHelper by lazy {
        GoogleRecognitionHelper(this)
    }


    /**
     * Null before the first start, after release, and whenever recognitionHelper refuses; the
     * delegating calls are null-safe, so they then do nothing.
     */
    private var speechHelper: SpeechHelper? = null

    /**
     * Change language
     */
    fun setLanguage(
        speechLanguage: String? = builder.speechLanguage
    ): STSEngine {
        // Called with no argument, it keeps the current language. The running helper is kept, so
        // stop, cancel and release still reach it; the next startSpeech re-checks support for the
        // language.
        builder.speechLanguage = speechLanguage
        return this
    }

    override fun startSpeech() {
        // The base class disposes any live translation subscription before a new helper is chosen.
        super.startSpeech()
        speechHelper = recognitionHelper()
        speechHelper?.startSpeech()
    }

    override fun stopSpeech() {
        super.stopSpeech()
        speechHelper?.stopSpeech()
    }

    override fun cancelSpeech() {
        speechHelper?.cancelSpeech()
    }

    override fun release() {
        speechHelper?.release()
        speechHelper = null
        builder.eventListener = null
    }

    private fun recognitionHelper(): SpeechHelper? {
        // Listener and language must be set before startSpeech; release nulls the listener, so a
        // later start throws until a new listener is set.
        if (null == builder.eventListener) throw NullPointerException("eventListener is null")
        if (null == builder.speechLanguage) throw NullPointerException("speechLanguage is null")
        // Availability is checked before language support, so a missing service shows its toast
        // and returns null without asking about the language.
        if (SpeechRecognizer.isRecognitionAvailable(builder.context)) {
            if (googleRecognitionHelper.isSupportLanguage(builder.speechLanguage!!)) {
                return googleRecognitionHelper
            } else {
                Toast.makeText(
                    MoLContentProvider.mApplicationContext,
                    "不支持识别该语言",
                    Toast.LENGTH_SHORT
                ).show()
            }
        } else {
            Toast.makeText(
                MoLContentProvider.mApplicationContext,
                "请安装 Google APP",
                Toast.LENGTH_SHORT
            ).show()
        }
        return null
    }

    data class Builder(
        val context: Application,
        var speechLanguage: String? = null,
        var eventListener: EventListener? = null
    ) {
        fun build(): STSEngine {
            return STSEngine(this)
        }
    }


}
