/*
 * Fronts speech recognition for callers: a Builder holds the application context, speech language
 * and event listener, and build produces the engine. Each startSpeech first runs the base class
 * step, then re-selects the recognition helper, which needs both listener and language and checks
 * that recognition is available and the language supported. Stop, cancel and release go to
 * whichever helper the last start chose.
 */
package com.cylerex.master.translate.stt

import android.app.Application
import android.speech.SpeechRecognizer
import android.widget.Toast
import com.cylerex.master.MoLContentProvider

class STSEngine private constructor(val builder: Builder) : STSEngineImpl(builder) {

    data class Builder(val context: Application, var speechLanguage: String? = null, var eventListener: EventListener? = null) {
        fun build(): STSEngine {
            return STSEngine(this)
        }
    }

    fun setLanguage(speechLanguage: String? = builder.speechLanguage): STSEngine {
        builder.speechLanguage = speechLanguage
        // The running helper is kept, so stop, cancel and release still reach it; the next
        // startSpeech re-checks availability and language support. The default argument keeps
        // the current language.
        return this
    }

    /**
     * One helper instance, created on first use, is reused by every start.
     */
    private val googleRecognitionHelper: GoogleRecognitionHelper by lazy {
        GoogleRecognitionHelper(this)
    }

    private var speechHelper: SpeechHelper? = null

    override fun startSpeech() {
        super.startSpeech()
        // If no helper qualifies, speechHelper becomes null, so later stop, cancel and release
        // calls do nothing.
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
        // With the listener cleared, a later startSpeech throws in recognitionHelper until a new
        // listener is set on the builder.
        builder.eventListener = null
    }

    private fun recognitionHelper(): SpeechHelper? {
        builder.eventListener ?: throw NullPointerException("eventListener is null")
        builder.speechLanguage ?: throw NullPointerException("speechLanguage is null")

        return if (SpeechRecognizer.isRecognitionAvailable(builder.context)) {
            if (googleRecognitionHelper.isSupportLanguage(builder.speechLanguage!!)) {
                googleRecognitionHelper
            } else {
                Toast.makeText(MoLContentProvider.mApplicationContext, "不支持识别该语言", Toast.LENGTH_SHORT).show()
                null
            }
        } else {
            Toast.makeText(MoLContentProvider.mApplicationContext, "请安装 Google APP", Toast.LENGTH_SHORT).show()
            null
        }
    }
}
