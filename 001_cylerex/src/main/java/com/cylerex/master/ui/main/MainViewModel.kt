/*
 * Holds the main translation screen's language pair, translation results and speech-playback state
 * as LiveData for the UI to observe. On creation it reads the stored source and target locales on
 * an IO coroutine, publishes them, and resolves their display names from languageList. A language
 * change writes the locale through to storage and sends an Athena analytics event. Text
 * translation picks its direction from currentSpeech and decides whether the result may be spoken.
 * voicePlayStatus is driven by a callback that registerCall attaches to HiServiceConnection, while
 * teardown on clear runs in a scope of its own.
 */
package com.cylerex.master.ui.main

import android.app.Application
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.util.SparseArray
import android.view.View
import android.widget.Toast
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.hiservice.aidl.UtteranceProgressCallback
import com.hiservice.connect.HiServiceConnection
import com.hiservice.connect.isLanguageAvailable
import com.hiservice.connect.registerUtteranceProgress
import com.hiservice.connect.unregisterUtteranceProgress
import com.cylerex.master.R
import com.cylerex.master.common.Constant
import com.cylerex.master.repository.getSourceLocale
import com.cylerex.master.repository.getTargetLocale
import com.cylerex.master.repository.room.model.History
import com.cylerex.master.repository.room.model.LanguageModel
import com.cylerex.master.repository.saveSourceLocale
import com.cylerex.master.repository.saveTargetLocale
import com.cylerex.master.translate.CompleteTextResult
import com.cylerex.master.translate.TranslateService
import com.cylerex.translate.framework.Resource
import com.transsion.trancare.Athena
import com.zaz.translate.event.Event
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class MainViewModel(private val ctx: Application) : AndroidViewModel(ctx) {
    enum class HistoryItemViewType(val value: Int) {
        SOURCE(0),
        TARGET(1),
    }

    // 0: start, 1: pause, 2: end
    enum class VoicePlayStatus(val value: Int) {
        START(0),
        PAUSE(1),
        END(2),
    }

    enum class UiState {
        Default,
        Listening,
        Result
    }

    var isDark: MutableLiveData<Boolean> = MutableLiveData()

    val sourceLanguageLiveData: MutableLiveData<Locale> by lazy {
        MutableLiveData<Locale>()
    }

    val targetLanguageLiveData: MutableLiveData<Locale> by lazy {
        MutableLiveData<Locale>()
    }

    val langMap: HashMap<String, String> by lazy {
        HashMap<String, String>()
    }

    /**
     * Loaded lazily on first access. The first reader is normally the IO coroutine started from
     * init through updateCurrentLanguageName, so the load runs off the main thread unless another
     * caller reads it first.
     */
    val languageList: List<LanguageModel.LanguageList> by lazy {
        ctx.loadLanguageList()
    }

    // UI state
    enum class LanguageType(val value: Int) {
        SOURCE(1),
        TARGET(2)
    }

    var isTextTranslate = false
    var isVoicePlay = false
    var isResultStart = false // 是否由结果页点进去
    var isHistoryBtn = false // 是否点了 history
    var uiState: UiState = UiState.Default

    val source = MutableLiveData<Resource<String>>()
    val sourceLang: MutableLiveData<String> = MutableLiveData()
    val targetLang: MutableLiveData<String> = MutableLiveData()
    val sourceResult: MutableLiveData<String> = MutableLiveData()
    val targetResult: MutableLiveData<String> = MutableLiveData()
    val isShowResult: MutableLiveData<Boolean> = MutableLiveData()
    val isSource: MutableLiveData<Boolean> = MutableLiveData()
    val voicePlayStatus: MutableLiveData<VoicePlayStatus> = MutableLiveData()

    val textTranslateResult = MutableLiveData<Event<Result<CompleteTextResult>>>()

    var currentLangType: LanguageType = LanguageType.SOURCE
    var langCheck: SparseArray<Boolean> = SparseArray()

    // Speech Type
    var currentSpeech: CommunicationActivity.SpeechType = CommunicationActivity.SpeechType.SOURCE
    var lastSelectType: CommunicationActivity.SpeechType = CommunicationActivity.SpeechType.SOURCE

    // source 语言
    var sourceLangType: String = ""

    var resultText: MutableLiveData<String> = MutableLiveData()

    var editTextStr: String = ""

    /**
     * These three values are passed unchanged to Athena.log, and TID_TRANSLATE also decides
     * through isEnable whether anything is logged.
     */
    private val MOL_TAG = "mol"
    private val VERSION = 1
    private val TID_TRANSLATE = 256660000009L

    /**
     * The language LiveData stay empty until the coroutine started here posts, so observers
     * receive the first locales asynchronously and not during construction.
     */
    init {
        initLanguage()
    }

    /**
     * postValue is used because AIDL stub methods run on binder threads, not on the main thread.
     * An error posts nothing, so voicePlayStatus keeps its previous value.
     */
    val utteranceProgressCallback: UtteranceProgressCallback.Stub = object : UtteranceProgressCallback.Stub() {
        override fun onStart(utteranceId: String?) {
            voicePlayStatus.postValue(VoicePlayStatus.START)
        }

        override fun onDone(utteranceId: String?) {
            voicePlayStatus.postValue(VoicePlayStatus.END)
        }

        override fun onError(utteranceId: String?) {
        }
    }

    fun initLanguage() {
        viewModelScope.launch(Dispatchers.IO) {
            val sl = getSourceLocale(ctx)
            val tl = getTargetLocale(ctx)
            sourceLanguageLiveData.postValue(sl)
            targetLanguageLiveData.postValue(tl)
            // The languages are passed explicitly because the two postValue calls above may not
            // have reached the LiveData values yet, and the no-argument fallback would read stale
            // or null values.
            updateCurrentLanguageName(sl.language, tl.language)
        }
    }

    fun updateCurrentLanguageName(
        sourceLanguage: String? = null,
        targetLanguage: String? = null
    ) {
        // A null argument falls back to the current LiveData value. When neither gives a key that
        // languageList contains, the posted name is an empty string.
        val updateSourceLanguage = sourceLanguage ?: sourceLanguageLiveData.value?.language
        val updateTargetLanguage = targetLanguage ?: targetLanguageLiveData.value?.language

        viewModelScope.launch(Dispatchers.IO) {
            // lastOrNull means that if two entries share a key, the later entry's name wins.
            val sourceName =
                languageList.lastOrNull { languageItem -> languageItem.key == updateSourceLanguage }?.name ?: ""
            val targetName =
                languageList.lastOrNull { languageItem -> languageItem.key == updateTargetLanguage }?.name ?: ""
            sourceLang.postValue(sourceName)
            targetLang.postValue(targetName)
        }
    }

    fun updateSourceLanguage(languageTag: String, languageName: String? = null) {
        // Setting value directly, not posting it, requires the main thread. The no-argument
        // updateCurrentLanguageName call below then reads this new locale at once. When
        // languageName is given, the name LiveData is not refreshed here.
        sourceLanguageLiveData.value = Locale.forLanguageTag(languageTag)
        saveSourceLocale(ctx, languageTag)
        if (languageName == null) updateCurrentLanguageName()
        // The stored target locale supplies the other half of the pair for the analytics event.
        var tl = getTargetLocale(ctx)
        athenaTranslate(languageTag, tl.language)
    }

    fun updateTargetLanguage(languageTag: String, languageName: String? = null) {
        targetLanguageLiveData.value = Locale.forLanguageTag(languageTag)
        saveTargetLocale(ctx, languageTag)
        if (languageName == null) updateCurrentLanguageName()
        var sl = getSourceLocale(ctx)
        athenaTranslate(sl.language, languageTag)
    }

    fun copy(view: View, text: String) {
        val cm = view.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // Creates a new text clip to put on the clipboard
        val mClipData = ClipData.newPlainText("Label", text)
        // Set it as primary clip data to copy text to the clipboard
        cm.setPrimaryClip(mClipData)
        Toast.makeText(getApplication(), R.string.text_copy_complete, Toast.LENGTH_SHORT).show()
    }

    /**
     * Acts as a toggle. When speech is already playing it stops and stopTranslateVoice posts
     * PAUSE. Otherwise it speaks target_result in the language part of targetlanguage_tag, so a
     * tag such as "zh-CN" passes "zh".
     */
    fun playTranslateVoice(history: History) {
        viewModelScope.launch(Dispatchers.IO) {
            var isSpeaking = TranslateService.getInstance().isSpeaking()
            if (isSpeaking) {
                stopTranslateVoice()
            } else {
                TranslateService.getInstance().startSpeak(history.target_result, Locale.forLanguageTag(history.targetlanguage_tag).language)
            }
        }
    }

    fun stopTranslateVoice() {
        viewModelScope.launch(Dispatchers.IO) {
            TranslateService.getInstance().stopSpeak()
            voicePlayStatus.postValue(VoicePlayStatus.PAUSE)
        }
    }

    /**
     * For example, with source "en" and target "fr", currentSpeech TARGET translates "fr" to "en"
     * and checks whether "en" can be spoken. A locale that has not loaded yet is sent as an empty
     * string.
     */
    fun translateText(txt: String): LiveData<Result<CompleteTextResult>> {
        var sourceLanguageTag = sourceLanguageLiveData.value?.language ?: ""
        var targetLanguageTag = targetLanguageLiveData.value?.language ?: ""

        val (sourceLanguage, targetLanguage) = if (currentSpeech == CommunicationActivity.SpeechType.SOURCE) {
            Pair(sourceLanguageTag, targetLanguageTag)
        } else {
            Pair(targetLanguageTag, sourceLanguageTag)
        }

        // 情况 1
        // currentSpeech 为 SOURCE，则 targetLanguage 为需要执行 TTS 的语言
        // 情况 2
        // currentSpeech 为 TARGET，则 targetLanguage 变为 sourceLanguage，还是 targetLanguage 为需要执行 TTS 的语言
        isVoicePlay = isCanPlayVoice(targetLanguage)
        return TranslateService.getInstance().translateFromText(txt, sourceLanguage, targetLanguage)
    }

    /**
     * Returns without building the bundle when the task id is disabled. Otherwise the pair is
     * logged under the keys lan1 and lan2, with act set to "face".
     */
    fun athenaTranslate(sourceLanguage: String?, targetLanguage: String?) {
        val isEnable = Athena.getInstance().isEnable(TID_TRANSLATE)
        if (!isEnable) {
            return
        }

        val logBundle = Bundle()
        logBundle.putString("act", "face")
        logBundle.putString("lan1", sourceLanguage)
        logBundle.putString("lan2", targetLanguage)

        Athena.getInstance().log(
            TID_TRANSLATE,
            MOL_TAG,
            VERSION,
            logBundle
        )
    }

    /**
     * Both calls return the Job so a caller can wait until the callback is attached or detached on
     * the IO dispatcher before relying on it.
     */
    fun registerCall(): Job {
        return viewModelScope.launch(Dispatchers.IO) {
            registerUtteranceProgress(HiServiceConnection, utteranceProgressCallback)
        }
    }

    fun unregisterCall(): Job {
        return viewModelScope.launch(Dispatchers.IO) {
            unregisterUtteranceProgress(HiServiceConnection, utteranceProgressCallback)
        }
    }

    // Not on viewModelScope: onCleared calls this after that scope is cancelled.
    fun destroy(): Job {
        // The new scope is tied to no lifecycle, so runDestroy still runs after viewModelScope has
        // been cancelled. The returned Job is the only handle to it.
        return CoroutineScope(Dispatchers.IO).launch {
            runDestroy()
        }
    }

    override fun onCleared() {
        super.onCleared()
        destroy()
    }

    fun isCanPlayVoice(targetLanguage: String): Boolean {
        // Languages listed in Constant.noSupportVoiceLanguages are refused without asking the
        // service. Every other language is checked through HiServiceConnection.
        return if (Constant.noSupportVoiceLanguages.contains(targetLanguage)) {
            false
        } else {
            isLanguageAvailable(HiServiceConnection, targetLanguage)
        }
    }
}
