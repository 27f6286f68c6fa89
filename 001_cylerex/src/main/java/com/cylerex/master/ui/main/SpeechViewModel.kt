/*
 * Wraps the platform SpeechRecognizer in a ViewModel and publishes its callbacks as LiveData for
 * the UI to observe. A caller can first check speechRecognizeAvailable, then call startRecognize.
 * That call lazily builds the recognizer, attaches an OnRecognitionListener and starts listening
 * with an intent built by recognizerIntent. Each listener callback writes a RecognitionState value
 * into recognitionState. Volume and final text also go to rmsdBState and recognitionResults.
 * finishRecognize only stops listening, while stopRecognize also cancels and destroys the
 * recognizer.
 */
package com.cylerex.master.ui.main

import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.os.Bundle
import android.speech.RecognitionListener
import android.speech.RecognitionService
import android.speech.RecognizerIntent
import android.speech.SpeechRecognizer
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import java.util.Locale

class SpeechViewModel(application: Application) : AndroidViewModel(application) {
    //音量大小变化，rmsdB为RmsChanged时间的rmsdB参数
    val rmsdBState: MutableLiveData<Float> by lazy {
        MutableLiveData()
    }
    //语音识别结果
    val recognitionResults: MutableLiveData<ArrayList<String>> by lazy {
        MutableLiveData()
    }
    //语音识别中间状态
    val recognitionState: MutableLiveData<RecognitionState> by lazy {
        MutableLiveData()
    }

    /**
     * Looks up recognition services through the package manager and checks only the first match;
     * an empty list gives null and so false.
     */
    fun speechRecognizeAvailable(): Boolean {
        val app = getApplication<Application>()
        val list = app.packageManager.queryIntentServices(
            Intent(RecognitionService.SERVICE_INTERFACE), 0
        )
        val componentName = list.firstOrNull()?.serviceInfo?.let {

            ComponentName(
                it.packageName,
                it.name
            )
        }
        return componentName != null && list.firstOrNull()?.serviceInfo?.enabled == true
    }

    /**
     * Assigns a new listener before every start. The first call also creates the recognizer
     * through the lazy property. Any exception, including one thrown during that creation, is
     * printed and turns into false.
     */
    fun startRecognize(locale: Locale = Locale.getDefault()): Boolean {
        try {
            println("isRecognitionAvailable=${SpeechRecognizer.isRecognitionAvailable(getApplication())}")
            speechRecognizer.setRecognitionListener(OnRecognitionListener())
            speechRecognizer.startListening( recognizerIntent(locale))
            return true
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }
    }

    /**
     * Asks the recognizer to stop listening but leaves it alive, so recognized results can still
     * arrive through the listener.
     */
    fun finishRecognize() {
        try {
            speechRecognizer.stopListening()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The state is set to OnEndOfSpeech only if all three calls succeed; an exception from any of
     * them skips the assignment.
     */
    fun stopRecognize() {
        try {
            speechRecognizer.stopListening()
            speechRecognizer.cancel()
            speechRecognizer.destroy()
            recognitionState.value = OnEndOfSpeech
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Returns true for every state except those three, including null before any callback has
     * fired.
     */
    fun isFinishRecoginze(): Boolean {
        return recognitionState.value != OnReadyForSpeech && recognitionState.value != OnBeginningOfSpeech && recognitionState.value != OnRmsChanged

    }

    /**
     * Uses the component of the first recognition service found. When none exists, the name is
     * null and createSpeechRecognizer falls back to the device default service.
     */
    private val speechRecognizer: SpeechRecognizer by lazy {
        val list = getApplication<Application>().packageManager.queryIntentServices(
            Intent(
                RecognitionService.SERVICE_INTERFACE
            ),
            0
        )
        val componentName: ComponentName? =
            list.firstOrNull()?.serviceInfo?.let {
                ComponentName(
                    it.packageName,
                    it.name
                )
            }
        println("list=====${list.map { it.serviceInfo?.name+"_"+it.serviceInfo?.isEnabled }}")
        SpeechRecognizer.createSpeechRecognizer(getApplication(), componentName)
    }

    /**
     * Inner so each callback can write directly to the outer LiveData fields.
     */
    inner class OnRecognitionListener : RecognitionListener {
        /**
         * 准备语音输入
         */
        override fun onReadyForSpeech(params: Bundle?) {
            recognitionState.value = OnReadyForSpeech.init<OnReadyForSpeech> {
                this.params = params
            }
        }

        /**
         * 说话中
         */
        override fun onBeginningOfSpeech() {
            recognitionState.value = OnBeginningOfSpeech
        }

        /**
         * 音量大小变化，rmsdB为RmsChanged时间的rmsdB参数
         */
        override fun onRmsChanged(rmsdB: Float) {
            rmsdBState.value = rmsdB
            recognitionState.value = OnRmsChanged.init<OnRmsChanged> {
                this.rmsdB = rmsdB
            }
        }

        /**
         * 接收到识别的合法语音数据，buffer为原始pcm音频采样数据
         */
        override fun onBufferReceived(buffer: ByteArray?) {
            recognitionState.value = OnBufferReceived.init<OnBufferReceived> {
                this.buffer = buffer
            }
        }

        /**
         * 说话结束
         */
        override fun onEndOfSpeech() {
            recognitionState.value = OnEndOfSpeech
        }

        /**
         * 出错
         */
        override fun onError(error: Int) {
            recognitionState.value = OnError.init<OnError> {
                this.error = error
            }
        }

        /**
         * 输出结果
         */
        override fun onResults(results: Bundle?) {
            // A null bundle or a missing key leaves recognitionTempResults null, so only the state
            // update below runs.
            val recognitionTempResults: ArrayList<String>? =
                (results?.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION))
            if (recognitionTempResults != null) {
                recognitionResults.value = recognitionTempResults
            }
            // The raw bundle is stored in the state as well, so observers can read other keys from
            // it.
            recognitionState.value = OnResults.init<OnResults> {
                this.results = results
            }
        }

        /**
         * 实时语音输出
         */
        override fun onPartialResults(results: Bundle?) {
            val partialResults =
                (results?.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION))
            recognitionState.value = OnPartialResults.init<OnPartialResults> {
                this.results = results
            }
        }

        /**
         * 额外指令
         */
        override fun onEvent(eventType: Int, params: Bundle?) {
            recognitionState.value = OnEvent.init<OnEvent> {
                this.eventType = eventType
                this.params = params
            }
        }

    }

    /**
     * 语音识别设置
     * @return Intent
     */
    private fun recognizerIntent(
        locale: Locale = Locale.getDefault()
    ): Intent {
        // Free-form model with partial results enabled, so onPartialResults receives interim text
        // while the user speaks.
        val intent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
        intent.putExtra(
            RecognizerIntent.EXTRA_LANGUAGE_MODEL,
            RecognizerIntent.LANGUAGE_MODEL_FREE_FORM
        )
        intent.putExtra(RecognizerIntent.EXTRA_PARTIAL_RESULTS, true)
        // 6 * 10000 * 10000 evaluates to 600,000,000 milliseconds and is passed as an Int extra.
        intent.putExtra(
            RecognizerIntent.EXTRA_SPEECH_INPUT_MINIMUM_LENGTH_MILLIS,
            6 * 10000 * 10000
        )

        // Sends the locale as a BCP 47 tag, for example Locale.US becomes "en-US".
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, locale.toLanguageTag())
        return intent
    }

}
