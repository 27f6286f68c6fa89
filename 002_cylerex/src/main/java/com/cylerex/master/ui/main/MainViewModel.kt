/*
 * Holds the state of a two-party translation screen: the chosen source and target locales and
 * their display names, recently used language keys, speech playback status and text translation
 * requests. Creating the model starts initLanguage, which loads the saved locales on an IO
 * coroutine, publishes them to LiveData, sets up the guide, fills in the names and then merges the
 * saved used-language sets into memory. Language changes set LiveData at once and save to the
 * repository in the background. Playback goes through TranslateService, and the speech service
 * reports progress through the registered callback into voicePlayStatus and voicePlayStatusV2.
 */
package com.cylerex.master.ui.main

import android.app.Application
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.util.ArraySet
import android.util.Log
import android.util.SparseArray
import android.view.View
import android.widget.Toast
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.AppUtils
import com.hiservice.aidl.UtteranceProgressCallback
import com.hiservice.connect.HiServiceConnection
import com.hiservice.connect.isLanguageAvailable
import com.hiservice.connect.registerUtteranceProgress
import com.hiservice.connect.unregisterUtteranceProgress
import com.cylerex.master.R
import com.cylerex.master.common.Constant
import com.cylerex.master.repository.getSourceLocale
import com.cylerex.master.repository.getTargetLocale
import com.cylerex.master.repository.initLanguage
import com.cylerex.master.repository.saveSourceLocale
import com.cylerex.master.repository.saveTargetLocale
import com.cylerex.master.repository.room.model.History
import com.cylerex.master.repository.room.model.LanguageModel
import com.cylerex.master.translate.CompleteTextResult
import com.cylerex.master.translate.TranslateService
import com.cylerex.master.ui.main.CommunicationActivity.SpeechType
import com.cylerex.master.ui.main.v2.GuideUtil
import com.cylerex.master.utils.event.Event
import com.cylerex.translate.framework.Resource
import com.transsion.trancare.Athena
import java.util.Collections
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import androidx.core.os.LocaleListCompat
import com.cylerex.master.common.CustomLocale
import com.cylerex.master.utils.AppUtil

open class MainViewModel(private val ctx: Application) : AndroidViewModel(ctx) {
    companion object {
        /**
         * Private preference file that stores the recently used source keys (KEY_SRC) and target
         * keys (KEY_DST) as string sets.
         */
        private const val SP_NAME = "sp_language_src_dst"
        private const val KEY_SRC = "key_src"
        private const val KEY_DST = "key_dst"
    }

    /**
     * Null until sp() first runs, which then caches the preferences here.
     */
    private var mSp: SharedPreferences? = null

    enum class HistoryItemViewType(val value: Int) {
        SOURCE(0), TARGET(1)
    }

    enum class LanguageType(val value: Int) {
        SOURCE(1), TARGET(2)
    }

    /**
     * START is posted when a playback starts or the service reports onStart, PAUSE when
     * stopTranslateVoice runs, and END on onDone or onError.
     */
    enum class VoicePlayStatus(val value: Int) {
        START(0), PAUSE(1), END(2)
    }

    enum class UiState{
        Default,
        Listening,
        Result
    }

    /**
     * These lists are synchronized because IO coroutines in addSrcUsed, addDstUsed and
     * initUsedLanguage read and append them. Keys stay in insertion order, and the callers skip
     * keys that are already present.
     */
    private val srcUsedList = Collections.synchronizedList(ArrayList<String>())  //最近用过的源语言
    private val dstUsedList = Collections.synchronizedList(ArrayList<String>())  //最近用过的目标语言

    var isDark: MutableLiveData<Boolean> = MutableLiveData<Boolean>()

    val sourceLanguageLiveData = MutableLiveData<Locale>()
    val targetLanguageLiveData = MutableLiveData<Locale>()
    /**
     * Built once at construction from the supported locales. Key-to-name lookups in this class
     * search it with findLast.
     */
    var languageList: List<LanguageModel.LanguageList> = ctx.loadLanguageList()

    var isTextTranslate = false
    val source: MutableLiveData<Resource<String>> = MutableLiveData()
    // 源语言
    val sourceLang: MutableLiveData<String> = MutableLiveData<String>()
    // 目标语言
    val targetLang: MutableLiveData<String> = MutableLiveData<String>()
    // 源文本
    val sourceResult: MutableLiveData<String> = MutableLiveData<String>()
    // 目标文本
    val targetResult: MutableLiveData<String> = MutableLiveData<String>()

    // 是否是源语言识别(是它true)
    val isSource: MutableLiveData<Boolean> = MutableLiveData<Boolean>()
    // 朗读状态
    val voicePlayStatus: MutableLiveData<VoicePlayStatus> = MutableLiveData<VoicePlayStatus>()
    val textTranslateResult: MutableLiveData<Event<Result<CompleteTextResult>>> =
        MutableLiveData<Event<Result<CompleteTextResult>>>()

    var currentLangType = LanguageType.SOURCE
    var langCheck = SparseArray<Boolean>()

    /**
     * Sets the direction in translateText: SOURCE translates from source to target, and any other
     * value swaps the two.
     */
    var currentSpeech = SpeechType.SOURCE
    var lastSelectType = SpeechType.SOURCE

    var sourceLangType = ""

    var editTextStr = ""

    private val MOL_TAG: String = "mol"
    private val VERSION: Int = 1

    // 新手引导
    var mGuideUtil: GuideUtil? = null
    val guideLiveData = MutableLiveData<Boolean>()

    // 当前朗读的文本消息 index
    var currentPlayClickIndex = -1

    // 暂停或播放文本
    val voicePlayStatusV2 = MutableLiveData<Event<VoicePlayStatus>>()

    /**
     * Runs on IO. It initializes the language repository, reads the saved source locale and then
     * reads the target. When the source is English, the target lookup gets the "et" argument;
     * otherwise it uses its default. The returned Job is kept as initLanguageJob.
     */
    fun initLanguage() =
        viewModelScope.launch(Dispatchers.IO) {
            ctx.initLanguage()
            val sl = ctx.getSourceLocale()
            // Compares whole tags. A saved source of "en" matches Locale.ENGLISH, while "en-US"
            // does not and takes the default branch.
            val tl = if (Locale.ENGLISH.toLanguageTag() == sl.toLanguageTag()) {
                ctx.getTargetLocale("et")
            } else {
                ctx.getTargetLocale()
            }

            // withContext suspends until both values are set on Main, so the guide post and the
            // name update below come after the locales are published.
            withContext(Dispatchers.Main) {
                sourceLanguageLiveData.value = sl
                targetLanguageLiveData.value = tl
            }

            val guideUtil = GuideUtil().apply {
                initGuide(
                    ctx.applicationContext,
                    sl.language,
                    tl.language,
                    AppUtils.getAppName(ctx.packageName)
                )
            }
            guideLiveData.postValue(true)
            mGuideUtil = guideUtil
            // Because sl and tl are passed in, the name lookup does not fall back to the LiveData
            // values.
            updateCurrentLanguageName(sl.language, tl.language)

            // Runs last. Keys saved in earlier sessions are appended after any key already added
            // this session, and duplicates are skipped.
            initUsedLanguage()
        }

    /**
     * Looks up the tag on IO and records it only when languageList has a matching key. A tag with
     * no match is ignored.
     */
    fun saveLanguageUsed(languageTag: String, isSrc: Boolean = true) {
        viewModelScope.launch(Dispatchers.IO) {
            languageList.findLast { it.key == languageTag }?.let {
                saveLanguageUsed(it, isSrc)
            }
        }
    }

    /**
     * isSrc decides which list and which preference key receive info.key.
     */
    fun saveLanguageUsed(info: LanguageModel.LanguageList, isSrc: Boolean = true) {
        if (isSrc) {
            addSrcUsed(info.key)
        } else {
            addDstUsed(info.key)
        }
    }

    /**
     * Appends only keys that are not yet in the list and then rewrites the whole KEY_SRC set, so a
     * repeated key causes no write.
     */
    private fun addSrcUsed(info: String) {
        viewModelScope.launch(Dispatchers.IO) {
            if (srcUsedList.contains(info).not()) {
                srcUsedList.add(info)
                saveToPrefs(KEY_SRC, srcUsedList)
            }
        }
    }

    /**
     * Same as addSrcUsed, but for target keys under KEY_DST.
     */
    private fun addDstUsed(info: String) {
        viewModelScope.launch(Dispatchers.IO) {
            if (dstUsedList.contains(info).not()) {
                dstUsedList.add(info)
                saveToPrefs(KEY_DST, dstUsedList)
            }
        }
    }

    /**
     * Gets the private preference file lazily and caches it in mSp for later calls.
     */
    fun sp(): SharedPreferences = mSp ?: ctx.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).also {
        mSp = it
    }

    /**
     * A missing key returns null and leaves its list as it was. A string set keeps no usage order,
     * so restored keys follow the set's iteration order.
     */
    private suspend fun initUsedLanguage() {
        withContext(Dispatchers.IO) {
            sp().getStringSet(KEY_SRC, null)?.forEach {
                if (!srcUsedList.contains(it)) {
                    srcUsedList.add(it)
                }
            }

            sp().getStringSet(KEY_DST, null)?.forEach {
                if (!dstUsedList.contains(it)) {
                    dstUsedList.add(it)
                }
            }
        }
    }

    private fun add(list: ArrayList<String>, item: String): Boolean {
        if (item.isEmpty()) {
            return false
        }
        if (list.contains(item).not()) {
            list.add(item)
            return true
        } else {
            return false
        }
    }

    /**
     * Copies the list into a set because SharedPreferences stores only string sets. List order is
     * lost, duplicates collapse, and apply() writes asynchronously.
     */
    private suspend fun saveToPrefs(key : String, list: List<String>) {
        withContext(Dispatchers.IO) {
            val set = ArraySet<String>()
            list.forEach {
                set.add(it)
            }
            sp().edit().putStringSet(key, set).apply()
        }
    }

    /**
     * A null argument falls back to the current locale LiveData value, read on the calling thread
     * before the coroutine starts. Names come from languageList by key, so a key missing from the
     * list posts an empty name; for example, an unknown target key blanks targetLang.
     */
    fun updateCurrentLanguageName(sourceLanguage: String? = null, targetLanguage: String? = null) {
        val updateSourceLanguage = sourceLanguage ?: sourceLanguageLiveData.value?.language
        val updateTargetLanguage = targetLanguage ?: targetLanguageLiveData.value?.language
        viewModelScope.launch(Dispatchers.IO) {
            val sourceName =
                languageList.findLast { it.key == updateSourceLanguage }?.name ?: ""
            val targetName =
                languageList.findLast { it.key == updateTargetLanguage }?.name ?: ""
            sourceLang.postValue(sourceName)
            targetLang.postValue(targetName)
        }
    }

    /**
     * Sets the LiveData synchronously, so call this on the main thread. Saving, the optional name
     * refresh and the analytics event then run on IO. A non-null languageName skips the refresh
     * and leaves sourceLang as it was. The event pairs the new source with the target read back
     * from the repository.
     */
    fun updateSourceLanguage(languageTag: String, languageName: String? = null) {
        sourceLanguageLiveData.value = Locale.forLanguageTag(languageTag)
        viewModelScope.launch(Dispatchers.IO) {
            ctx.saveSourceLocale(languageTag)
            if (languageName == null) updateCurrentLanguageName()
            // athena 埋点上报
            val tl = ctx.getTargetLocale()
            athenaTranslate(
                languageTag,
                tl.language
            )
        }
    }

    /**
     * Mirror of updateSourceLanguage. The analytics event pairs the saved source with the new
     * target tag.
     */
    fun updateTargetLanguage(languageTag: String, languageName: String? = null) {
        targetLanguageLiveData.value = Locale.forLanguageTag(languageTag)
        viewModelScope.launch(Dispatchers.IO) {
            ctx.saveTargetLocale(languageTag)
            if (languageName == null) updateCurrentLanguageName()
            // athena 埋点上报
            val sl = ctx.getSourceLocale()
            athenaTranslate(
                sl.language,
                languageTag
            )
        }
    }

    /**
     * 复制
     */
    fun copy(view: View? = null, text: String) {
        // Puts the text on the system clipboard as plain text and confirms with a short toast. The
        // toast must be shown from the main thread, so callers run this there.
        val clipboard: ClipboardManager =
            ctx.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val mClipData = ClipData.newPlainText("Label", text)
        clipboard.setPrimaryClip(mClipData)
        Toast.makeText(getApplication(), R.string.copied_toast_translation, Toast.LENGTH_SHORT)
            .show()
    }

    /**
     * 朗读
     * @param position 点击的文本消息 index
     */
    fun playTranslateVoice(history: History, position: Int = -1) {
        // Works as a toggle. If anything is speaking, the call only stops it, so tapping a message
        // while another one plays stops that one and does not start the new one.
        viewModelScope.launch (Dispatchers.IO){
            if (TranslateService.instance.isSpeaking()) {
                stopTranslateVoice()
                return@launch
            }
            // Only the language subtag goes to the speech engine; for example, "pt-BR" becomes
            // "pt".
            val language = Locale.forLanguageTag(history.targetlanguage_tag).language
            val isSuccess: Boolean =
                TranslateService.instance.startSpeak(history.target_result, language)
            // currentPlayClickIndex changes only when the start succeeds, so a failed start keeps
            // the previous index.
            if (isSuccess) {
                currentPlayClickIndex = position
                voicePlayStatusV2.postValue(Event(VoicePlayStatus.START))
            } else {
                // The toast must be shown on the main thread, so it is launched there from this IO
                // coroutine.
                viewModelScope.launch(Dispatchers.Main) {
                    Toast.makeText(getApplication(), R.string.play_error, Toast.LENGTH_LONG).show()
                }
            }
        }
    }

    /**
     * 停止朗读的文本消息
     */
    fun stopTranslateVoice() {
        // Posts PAUSE to both status LiveData after stopSpeak, whether or not anything was
        // playing.
        viewModelScope.launch(Dispatchers.IO) {
            TranslateService.instance.stopSpeak()
            voicePlayStatus.postValue(VoicePlayStatus.PAUSE)
            voicePlayStatusV2.postValue(Event(VoicePlayStatus.PAUSE))
        }
    }

    /**
     * 文本翻译
     * @param txt 翻译的文本
     */
    fun translateText(txt: String): LiveData<Result<CompleteTextResult>> {
        var targetLanguageTag = ""
        var sourceLanguageTag = ""
        val sourceLanguage = sourceLanguageLiveData.value?.language ?: ""
        val targetLanguage = targetLanguageLiveData.value?.language ?: ""
        // Example: with locales en and fr and currentSpeech TARGET, the text is translated from fr
        // to en. A locale that is not set yet becomes an empty tag.
        if (currentSpeech == SpeechType.SOURCE) {
            sourceLanguageTag = sourceLanguage
            targetLanguageTag = targetLanguage
        } else {
            targetLanguageTag = sourceLanguage
            sourceLanguageTag = targetLanguage
        }
        // Records both tags as used, each in its own list, before sending the request. The
        // returned LiveData comes directly from TranslateService.
        saveLanguageUsed(sourceLanguageTag, true)
        saveLanguageUsed(targetLanguageTag, false)
        Log.i(
            "FaceToFace",
            "translateText--->sourceLanguageTag:$sourceLanguageTag targetLanguageTag:$targetLanguageTag txt:$txt"
        )
        return TranslateService.instance
            .translateFromText(txt, sourceLanguageTag, targetLanguageTag)
    }

    /**
     * athena 埋点上报
     * */
    fun athenaTranslate(sourceLanguage: String?, targetLanguage: String?) {
        // If the tracking id is disabled, nothing is logged. Otherwise it logs one event with act
        // "face" and both language codes, tagged with MOL_TAG and VERSION.
        val enable = Athena.getInstance().isEnable(TID_TRANSLATE)
        if (!enable) {
            return
        }
        val bundle = Bundle()
        bundle.putString("act", "face")
        bundle.putString("lan1", sourceLanguage)
        bundle.putString("lan2", targetLanguage)
        Athena.getInstance().log(TID_TRANSLATE, MOL_TAG, VERSION, bundle)
    }

    private val TID_TRANSLATE = 256660000009

    /**
     * Kotlin runs property initializers and init blocks in declaration order, so languageList is
     * already loaded here. utteranceProgressCallback, declared below, is not assigned yet, so
     * nothing started from this initializer may use it. The screen joins the job before it applies
     * languages of its own, so the saved ones set here do not overwrite them.
     */
    internal val initLanguageJob = initLanguage()

    /**
     * Connects utteranceProgressCallback so that speech progress reaches the status LiveData. Pair
     * it with unregisterCall.
     */
    fun registerCall() = viewModelScope.launch(Dispatchers.IO) {
        HiServiceConnection.registerUtteranceProgress(utteranceProgressCallback)
    }

    fun unregisterCall() = viewModelScope.launch(Dispatchers.IO) {
        HiServiceConnection.unregisterUtteranceProgress(utteranceProgressCallback)
    }

    /**
     * AIDL callbacks run on binder threads, so every update uses postValue. onError posts END only
     * to voicePlayStatusV2 and leaves voicePlayStatus at its last value.
     */
    val utteranceProgressCallback: UtteranceProgressCallback.Stub =
        object : UtteranceProgressCallback.Stub() {
            override fun onStart(utteranceId: String?) {
                voicePlayStatus.postValue(VoicePlayStatus.START)
                voicePlayStatusV2.postValue(Event(VoicePlayStatus.START))
            }

            override fun onDone(utteranceId: String?) {
                voicePlayStatus.postValue(VoicePlayStatus.END)
                voicePlayStatusV2.postValue(Event(VoicePlayStatus.END))
            }

            override fun onError(utteranceId: String?) {
                voicePlayStatusV2.postValue(Event(VoicePlayStatus.END))
            }
        }

    // Not on viewModelScope: onCleared calls this after that scope is cancelled.
    fun destroy() = CoroutineScope(Dispatchers.IO).launch {
        HiServiceConnection.destroy()
    }

    override fun onCleared() {
        super.onCleared()
        destroy()
    }

    private fun isZhCn(): Boolean {
        val curLanguage = Locale.getDefault().language
        return "zh".equals(curLanguage, ignoreCase = true)
    }

    fun isCanPlayVoice(targetLanguage: String): Boolean {
        // 部分语言不支持朗读
        // Languages listed in noSupportVoiceLanguages are refused without asking the speech
        // service.
        val isPlay = if (Constant.noSupportVoiceLanguages.contains(targetLanguage)) {
            false
        } else {
            // Any other language is checked with the speech service.
            HiServiceConnection.isLanguageAvailable(targetLanguage)
        }
        Log.d("FaceToFace", "isPlay: ${HiServiceConnection.isLanguageAvailable(targetLanguage)},language:${targetLanguage}")
        return isPlay
    }
}

/**
 * Creates one LanguageList entry for each supported locale, built from the locale's language code
 * and display language; null entries are skipped. When the device UI language is "si", the "no"
 * entry gets a fixed name in place of its display name. If langMap is given, it also receives
 * key-to-name pairs. The result is a read-only copy.
 */
fun Context.loadLanguageList(langMap: HashMap<String, String>? = null): List<LanguageModel.LanguageList> {
    val supportSourceLanguage = getSupportSourceLanguage()

    // The LocaleListCompat getter is nullable, so entries can be null and are skipped below.
    val sourceValues = List(supportSourceLanguage.size()) { supportSourceLanguage[it]?.run { CustomLocale(this.language, this.displayLanguage) } }
    val list = ArrayList<LanguageModel.LanguageList>()
    val resConfig = resources.configuration
    // Reads the primary configuration locale; its language selects the special case below.
    val localLanguage = resConfig.locale.language
    sourceValues.forEach { value ->
        value?.let {
            val languageSource = LanguageModel.LanguageList()
            languageSource.key = value.key
            // Only the list entry gets the fixed name. langMap below still receives value.name.
            if ("si" == localLanguage && "no" == value.key) {
                languageSource.name = "\u0db1\u0ddd\u0dbb\u0dca\u0dc0\u0dd3\u0da2\u0dd2\u0dba\u0dcf\u0db1\u0dd4"
            } else {
                languageSource.name = value.name
            }
            list.add(languageSource)
            langMap?.put(value.key, value.name)
        }
    }
    return list.toList()
}

private fun getSupportSourceLanguage(): LocaleListCompat {
    return AppUtil.getLocaleListCompat(Constant.supportLanguages)
}
