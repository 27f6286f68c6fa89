/*
 * Runs a two-sided spoken and typed translation conversation. Tapping a side's panel passes a
 * chain of checks in startTargetVoice, starts an STSEngine session and a countdown row, and the
 * engine reports back through onEvent; a finished transcript goes to translateText, and typed text
 * arrives through txtTranslateLiveData and TranslateService. Both paths end in
 * translateServiceCompleteResult, which fails early or hands off to saveTranslateResult.
 * ConversationAdapter rows show listening, translating, result and error states. State shared
 * across these steps: currentTranslateStatus, the view_speech_status tag on both panels, the
 * composite countdown, and prompt strings refreshed whenever a language LiveData changes.
 */
package com.cylerex.master.ui.main

import android.Manifest
import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.os.Bundle
import android.speech.SpeechRecognizer
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.SizeUtils
import com.cylerex.datareport.report.DataAnalysisHelper
import com.cylerex.lib.language.open.LanguageSelectDialog
import com.cylerex.lib.language.viewModel.LDLanguageViewModel
import com.cylerex.master.R
import com.cylerex.master.common.Constant
import com.cylerex.master.common.Logcat
import com.cylerex.master.common.VibrateUtils
import com.cylerex.master.common.getString
import com.cylerex.master.databinding.DataBindingActivity
import com.cylerex.master.databinding.MolActivityConversationV2Binding
import com.cylerex.master.framework.checkPermission
import com.cylerex.master.framework.RoomHelper
import com.cylerex.master.repository.room.model.History
import com.cylerex.master.translate.TranslateService
import com.cylerex.master.translate.stt.EventListener
import com.cylerex.master.translate.stt.STSEngine
import com.cylerex.master.translate.stt.SpeechHelper
import com.cylerex.master.ui.history.HistoryAdapter
import com.cylerex.master.ui.main.fragment.TextTranslateFragment
import com.cylerex.master.ui.main.v2.CommunicationViewModelV2
import com.cylerex.master.ui.main.v2.ConversationAdapter
import com.cylerex.master.ui.main.v2.TranslateEnlargeActivity
import com.cylerex.master.ui.mark.StarMarkActivity
import com.cylerex.master.utils.AppUtil
import com.cylerex.master.utils.NetWorkUtil
import com.cylerex.master.utils.event.Event
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CommunicationActivityV2 : DataBindingActivity<MolActivityConversationV2Binding>(), EventListener {

    companion object {
        const val TAG = "FaceToFace"
        /**
         * Passed to startActivityForResult when onClickMore opens StarMarkActivity.
         */
        const val REQUEST_CODE = 100
    }

    /**
     * Activity-scoped; the same instance is handed to the adapter, to data binding in init and to
     * the language dialog observers.
     */
    val viewModel: CommunicationViewModelV2 by viewModels {
        ViewModelProvider.AndroidViewModelFactory.getInstance(this.application)
    }

    /**
     * Internal so the package-level extension functions can insert history rows through it.
     */
    internal val roomViewModel: RoomViewModel by viewModels {
        ViewModelProvider.AndroidViewModelFactory.getInstance(this.application)
    }

    /**
     * Built once in initView; before that every ?. call on it is a no-op, so rows added early are
     * dropped.
     */
    internal var mConversationAdapter: ConversationAdapter? = null

    /**
     * Built on first use by showLanguageDialog.
     */
    private val mLanguageSelectDialog: LanguageSelectDialog by lazy {
        createLanguageSelectDialog()
    }
    /**
     * Cached by initLanguageDialog so its observers are registered only once.
     */
    private var mLDLanguageViewModel: LDLanguageViewModel? = null
    private var mAudioManger: AudioManager? = null
    /**
     * Created once by initOnAudioFocus and reused in onDestroy to abandon the same focus request.
     */
    private var afChangeListener: AudioManager.OnAudioFocusChangeListener? = null
    /**
     * EMPTY at start and after errorRecordUi, LISTENER while the countdown runs or after
     * STT_BEGIN, COMPLATE after STT_FINISH; isRecording, onClickMore and the error callback read
     * it.
     */
    private var currentTranslateStatus = CommunicationActivity.TranslateStatus.EMPTY
    /**
     * Starts with "cmn-Hans-CN"; setLanguage replaces this before each session when both language
     * LiveData values are set, and this activity receives its callbacks.
     */
    private val stsEngine: STSEngine by lazy {
        STSEngine.Builder(application, "cmn-Hans-CN", this).build()
    }

    /**
     * Per-side prompt strings looked up from Constant maps by language tag; they stay empty until
     * the matching language LiveData first emits.
     */
    private var sourceError = ""
    private var targetError = ""
    private var voiceSourceError = ""
    private var voicetargetError = ""
    private var voiceSourceBusy = ""
    private var voiceTargetBusy = ""
    private var voiceSourceNoSpeechPut = ""
    private var voiceTargetNoSpeechPut = ""
    private var sourceListening = ""
    private var targetListening = ""
    private var sourceRecognizing = ""
    private var targetRecognizing = ""
    private var sourceTranslating = ""
    private var targetTranslating = ""

    /**
     * Flipped once by updateConversationList after the first list update, which limits the
     * auto-scroll to the bottom to that first load.
     */
    internal var isinit = false

    /**
     * A null value marks the first query, which is what triggers clearing the history table.
     */
    private var mLatestHistory: Disposable? = null

    /**
     * Runs on the IO dispatcher. Any earlier subscription is disposed before the new one, so only
     * one query feeds the list at a time. Each emission is reversed and handed to
     * showLatestHistory on the main thread. This class calls it from initView and onClickMore.
     */
    private fun updateDbData() {
        lifecycleScope.launch(Dispatchers.IO) {
            if (mLatestHistory == null) {
                // first load: start from an empty history table
                RoomHelper.getHistoryDao().clearHistory()
            }
            mLatestHistory?.apply {
                if (!isDisposed) {
                    dispose()
                }
            }
            mLatestHistory =
                RoomHelper.getHistoryDao()
                    .queryLatestHistoryByPid()
                    .subscribeOn(Schedulers.io())
                    .subscribe {
                        // newest entries come first, show them oldest first
                        val list = ArrayList<History>()
                        // Walks the emission backwards, so [c, b, a] becomes [a, b, c]; an empty
                        // emission yields an empty list.
                        for (index in it.size - 1 downTo 0) {
                            list += it[index]
                        }
                        // The subscription runs on the io scheduler, so the hand-off to the list
                        // is posted back to the main dispatcher.
                        lifecycleScope.launch(Dispatchers.Main) {
                            showLatestHistory(this@CommunicationActivityV2, list)
                        }
                    }
        }
    }

    /**
     * Collects whichever guide entries exist, left first, so the result has 0, 1 or 2 items; it
     * seeds the adapter and refills it when the guide is shown.
     */
    internal fun getListData(): ArrayList<History> {
        val list = ArrayList<History>()
        viewModel.mGuideUtil?.leftGuide?.apply {
            list += this
        }
        viewModel.mGuideUtil?.rightGuide?.apply {
            list += this
        }
        return list
    }

    /**
     * Binds the ViewModel's LiveData to UI work. Every observer is tied to this activity's
     * lifecycle, so it stops delivering once the activity is destroyed.
     */
    private fun initObserver() {
        viewModel.apply {
            sourceLanguageLiveData.observe(this@CommunicationActivityV2) {
                viewModel.apply {
                    // Any source-language change, including a swap, also records SOURCE as the
                    // last selected type.
                    setLastSelectType(CommunicationActivity.SpeechType.SOURCE)
                    // Keys are BCP 47 tags from the Locale, e.g. Locale("zh", "CN") gives "zh-CN".
                    sourceError = Constant.errorMap.getString(it.toLanguageTag())
                    sourceListening = Constant.listeningMap.getString(it.toLanguageTag())
                    voiceSourceError = Constant.speechRecognitionMap.getString(it.toLanguageTag())
                    sourceTranslating = Constant.translatingMap.getString(it.toLanguageTag())
                    voiceSourceBusy = Constant.recognitionBusyMap.getString(it.toLanguageTag())
                    voiceSourceNoSpeechPut = Constant.speechNoPutMap.getString(it.toLanguageTag())
                    sourceRecognizing = Constant.recognizingMap.getString(it.toLanguageTag())
                }
            }

            targetLanguageLiveData.observe(this@CommunicationActivityV2) {
                targetError = Constant.errorMap.getString(it.toLanguageTag())
                targetListening = Constant.listeningMap.getString(it.toLanguageTag())
                voicetargetError = Constant.speechRecognitionMap.getString(it.toLanguageTag())
                targetTranslating = Constant.translatingMap.getString(it.toLanguageTag())
                voiceTargetBusy = Constant.recognitionBusyMap.getString(it.toLanguageTag())
                voiceTargetNoSpeechPut = Constant.speechNoPutMap.getString(it.toLanguageTag())
                targetRecognizing = Constant.recognizingMap.getString(it.toLanguageTag())
            }

            // Typed-text path: the event carries (text, isLeftSaying), and the content is used
            // only when it is non-null.
            txtTranslateLiveData.observe(this@CommunicationActivityV2) { event ->
                event.contentIfNotHandled?.apply {
                    val text = this.first
                    val isLeftSaying = this.second
                    mConversationAdapter?.apply {
                        // The translating row is added before the language checks below, so it
                        // still appears when those checks end the observer early.
                        addTranslating(
                            isLeftSaying, text,
                            if (isLeftSaying) sourceTranslating else targetTranslating,
                            mBinding.faceList
                        )
                    }
                    // If either language is unset, the observer returns before posting anything or
                    // starting a translation.
                    val currentSourceLanguageTag = sourceLanguageLiveData.value?.toLanguageTag()
                        ?: return@observe
                    val currentTargetLanguageTag = targetLanguageLiveData.value?.toLanguageTag()
                        ?: return@observe
                    // Direction follows the speaker. With source zh-CN and target en-US,
                    // right-side text is translated from en-US to zh-CN.
                    val source =
                        if (isLeftSaying) currentSourceLanguageTag else currentTargetLanguageTag
                    val target =
                        if (isLeftSaying) currentTargetLanguageTag else currentSourceLanguageTag
                    viewModel.sourceResult.postValue(text)
                    viewModel.setCurrentSpeech(if (isLeftSaying) CommunicationActivity.SpeechType.SOURCE else CommunicationActivity.SpeechType.TARGET)
                    // saveLanguageUsed receives true for the language translated from and false
                    // for the language translated into.
                    saveLanguageUsed(source, true)
                    saveLanguageUsed(target, false)
                    // Each result is wrapped in a new Event and posted to textTranslateResult, so
                    // typed text ends in the same handler as speech.
                    TranslateService.getInstance()
                        .translateFromText(
                            text,
                            source,
                            target
                        ).observe(this@CommunicationActivityV2) { textTranslateResult ->
                            viewModel.textTranslateResult.postValue(Event(textTranslateResult))
                        }
                }
            }

            textTranslateResult.observe(this@CommunicationActivityV2) { event ->
                event.contentIfNotHandled?.apply {
                    // A failed Result gives null for every field, so state falls back to 1 and the
                    // null target language sends it straight to translaterFailure.
                    translateServiceCompleteResult(
                        getOrNull()?.state ?: 1,
                        getOrNull()?.translationText,
                        getOrNull()?.targetLanguage,
                        getOrNull()?.sourceLanguage
                    )
                }
            }

            voicePlayStatusV2.observe(this@CommunicationActivityV2) { event ->
                event.contentIfNotHandled?.apply {
                    Log.i(TAG, "voice play status:$this, position:$currentPlayClickIndex")
                    // All three statuses simply redraw every row, so the play or pause state shown
                    // follows currentPlayClickIndex.
                    when (this) {
                        MainViewModel.VoicePlayStatus.START -> {
                            mConversationAdapter?.apply {
                                cusNotifyDataSetChanged()
                            }
                        }
                        MainViewModel.VoicePlayStatus.PAUSE -> {
                            mConversationAdapter?.apply {
                                cusNotifyDataSetChanged()
                            }
                        }
                        MainViewModel.VoicePlayStatus.END -> {
                            mConversationAdapter?.apply {
                                cusNotifyDataSetChanged()
                            }
                        }
                    }
                }
            }

            enlargeDialogLiveData.observe(this@CommunicationActivityV2) { event ->
                event.contentIfNotHandled?.apply {
                    // Opens the enlarged view with the result text trimmed and the result's
                    // language tag.
                    TranslateEnlargeActivity.launch(
                        this@CommunicationActivityV2,
                        this.target_result.trim().toString(),
                        this.targetlanguage_tag
                    )
                }
            }

            // Null values are ignored; any other value redraws every row.
            updateListEnlarge.observe(this@CommunicationActivityV2) {
                mConversationAdapter?.apply {
                    if (it != null) {
                        cusNotifyDataSetChanged()
                    }
                }
            }

            // Guide entries go in only while the adapter is empty, so an existing conversation is
            // never replaced.
            guideLiveData.observe(this@CommunicationActivityV2) {
                if (it) {
                    mConversationAdapter?.apply {
                        if (itemCount == 0) {
                            updateList(getListData())
                        }
                    }
                }
            }
        }
    }

    /**
     * The early return makes the listener creation and focus request happen once per activity,
     * even though startVoice calls this before every session.
     */
    private fun initOnAudioFocus() {
        if (afChangeListener != null) {
            return
        }
        afChangeListener = AudioManager.OnAudioFocusChangeListener { focusChange ->
            when (focusChange) {
                AudioManager.AUDIOFOCUS_LOSS_TRANSIENT -> {
                    Log.d(
                        TAG,
                        "init: 音頻焦點——————————AUDIOFOCUS_LOSS_TRANSIENT, currentTranslateStatus:$currentTranslateStatus, "
                    )
                    // A transient loss stops playback only when not listening, so an active
                    // recording is left running.
                    if (currentTranslateStatus != CommunicationActivity.TranslateStatus.LISTENER) {
                        viewModel.stopTranslateVoice()
                    }
                }
                AudioManager.AUDIOFOCUS_LOSS -> {
                    Log.d(TAG, "init: 音頻焦點——————————AUDIOFOCUS_LOSS")
                }
            }
        }
        // If mAudioManger is still null, no focus is requested, but the listener is already
        // stored, so later calls return at the guard.
        mAudioManger?.apply {
            requestAudioFocus(
                afChangeListener,
                AudioManager.STREAM_MUSIC,
                AudioManager.AUDIOFOCUS_GAIN
            )
        }
    }

    private fun initListener() {
        mBinding.apply {
            faceTitleClose.setOnClickListener { onClickBack() }
            faceTitleSrc.setOnClickListener { onClickChangeSrcLanguage() }
            faceTitleDst.setOnClickListener { onClickChangeDstLanguage() }
            faceTitleExchange.setOnClickListener { onClickExchangeSrcDstLanguage() }
            faceTitleMore.setOnClickListener { onClickMore() }
            faceISayLayout.setOnClickListener { onClickRecordISay(it) }
            faceHeSayLayout.setOnClickListener { onClickRecordHeSay(it) }
            faceTextInput.setOnClickListener { onClickInputText() }
            faceTextInputIcon.setOnClickListener { onClickInputText() }
        }
    }

    /**
     * Playback is stopped before leaving so audio does not outlive the screen.
     */
    private fun onClickBack() {
        stopPlayingVoice()
        onBackPressed()
    }

    /**
     * Language changes are refused while either side is recording; the toast uses the listening
     * prompt for that side's language.
     */
    private fun onClickChangeSrcLanguage() {
        if (isRecording()) {
            Toast.makeText(this, sourceListening, Toast.LENGTH_SHORT).show()
            return
        }
        showLanguageDialog(true)
    }

    private fun onClickChangeDstLanguage() {
        if (isRecording()) {
            Toast.makeText(this, targetListening, Toast.LENGTH_SHORT).show()
            return
        }
        showLanguageDialog(false)
    }

    /**
     * Copies the current display names into the dialog model before showing it; isSrc selects
     * which side the dialog edits.
     */
    private fun showLanguageDialog(isSrc: Boolean) {
        val model = initLanguageDialog()
        model.sourceLang.value = viewModel.sourceLang.value
        model.targetLang.value = viewModel.targetLang.value
        mLanguageSelectDialog.show(this@CommunicationActivityV2, model, isSrc)
    }

    private fun initLanguageDialog(): LDLanguageViewModel {
        // The first call gets the activity-scoped dialog ViewModel, caches it, loads the language
        // list and registers observers; later calls return the cached instance.
        return mLDLanguageViewModel ?: let {
            ViewModelProvider(
                this@CommunicationActivityV2,
                ViewModelProvider.AndroidViewModelFactory.getInstance(application)
            ).get(LDLanguageViewModel::class.java).apply {
                this@CommunicationActivityV2.mLDLanguageViewModel = this
                initLanguageList(getOrderedLanguages(Constant.supportLanguages))
                // A selection pushes its name and code back into the main ViewModel; null
                // selections are ignored.
                sourceLanguageLiveData.observe(this@CommunicationActivityV2) {
                    it?.also {
                        viewModel.apply {
                            sourceLang.value = it.name
                            updateSourceLanguage(it.code, it.name)
                        }
                    }
                }
                targetLanguageLiveData.observe(this@CommunicationActivityV2) {
                    it?.also {
                        viewModel.apply {
                            targetLang.value = it.name
                            updateTargetLanguage(it.code, it.name)
                        }
                    }
                }
            }
        }
    }

    /**
     * Refused while recording. All four values are read before any write, because each assignment
     * overwrites one of them.
     */
    private fun onClickExchangeSrcDstLanguage() {
        if (isRecording()) {
            Toast.makeText(this, sourceListening, Toast.LENGTH_SHORT).show()
            return
        }
        val sourceLang = viewModel.sourceLang.value
        val targetLang = viewModel.targetLang.value
        val sourceLiveData = viewModel.sourceLanguageLiveData.value
        val targetLiveData = viewModel.targetLanguageLiveData.value
        viewModel.apply {
            this.sourceLang.value = targetLang
            this.targetLang.value = sourceLang
            // Setting the Locale LiveData runs the observers in initObserver, which swap the
            // per-side prompt strings as well.
            sourceLanguageLiveData.value = targetLiveData
            targetLanguageLiveData.value = sourceLiveData
        }
    }

    /**
     * A true tag on either panel counts as recording. An untagged panel returns null, which is not
     * equal to true.
     */
    private fun isRecording(): Boolean {
        return (currentTranslateStatus == CommunicationActivity.TranslateStatus.LISTENER ||
                mBinding.faceISayLayout.getTag(R.id.view_speech_status) == true ||
                mBinding.faceHeSayLayout.getTag(R.id.view_speech_status) == true)
    }

    /**
     * Blocked while listening; the two branches differ only in which language the prompt uses.
     */
    private fun onClickMore() {
        if (viewModel.currentSpeech == CommunicationActivity.SpeechType.SOURCE) {
            if (currentTranslateStatus == CommunicationActivity.TranslateStatus.LISTENER) {
                Toast.makeText(this, sourceListening, Toast.LENGTH_SHORT).show()
                return
            }
        } else {
            if (currentTranslateStatus == CommunicationActivity.TranslateStatus.LISTENER) {
                Toast.makeText(this, targetListening, Toast.LENGTH_SHORT).show()
                return
            }
        }
        stopPlayingVoice()
        // Restarts the history subscription before StarMarkActivity opens with an empty
        // HISTORY_ID.
        updateDbData()
        val intent = Intent(this, StarMarkActivity::class.java)
        intent.putExtra(
            Constant.HISTORY_ID,
            ""
        )
        startActivityForResult(
            intent,
            REQUEST_CODE
        )
    }

    /**
     * When recording starts, this panel shows the "tap to translate" label, and the other panel
     * shows the target name and is disabled, so only one side records at a time. The event with
     * type 1 is logged on every tap, whether recording started or not.
     */
    private fun onClickRecordISay(view: View) {
        if (startTargetVoice(view, CommunicationActivity.SpeechType.SOURCE)) {
            viewModel.setCurrentLangType(MainViewModel.LanguageType.SOURCE)
            mBinding.faceISayLanguage.setText(R.string.mol_face_click_translate)
            viewModel.targetLang.value?.apply {
                mBinding.faceHeSayLanguage.setText(this)
            }
            mBinding.faceHeSayLayout.setEnabled(false)
        }
        DataAnalysisHelper.logEvent(
            this,
            "FA_voice_input_success",
            hashMapOf<String, String>().apply {
                put("type", "1")
            }
        )
    }

    /**
     * Mirror of onClickRecordISay for the right-hand panel; its analytics event uses type 2.
     */
    private fun onClickRecordHeSay(view: View) {
        if (startTargetVoice(view, CommunicationActivity.SpeechType.TARGET)) {
            viewModel.setCurrentLangType(MainViewModel.LanguageType.TARGET)
            mBinding.faceHeSayLanguage.setText(R.string.mol_face_click_translate)
            viewModel.sourceLang.value?.apply {
                mBinding.faceISayLanguage.setText(this)
            }
            mBinding.faceISayLayout.setEnabled(false)
        }
        DataAnalysisHelper.logEvent(
            this,
            "FA_voice_input_success",
            hashMapOf<String, String>().apply {
                put("type", "2")
            }
        )
    }

    /**
     * Without a network it still opens the text dialog; it only adds a toast and logs the fail
     * event instead of the success event.
     */
    private fun onClickInputText() {
        if (isRecording()) {
            Toast.makeText(this, sourceListening, Toast.LENGTH_SHORT).show()
            return
        }
        if (!NetWorkUtil.activeNetworkConnected) {
            Toast.makeText(this, R.string.main_net_error, Toast.LENGTH_SHORT).show()
            DataAnalysisHelper.logEvent(this, "FA_keyboard_input_fail")
        } else {
            DataAnalysisHelper.logEvent(this, "FA_keyboard_input_success")
        }

        stopPlayingVoice()
        TextTranslateFragment.newInstance().show(
            supportFragmentManager,
            TextTranslateFragment.TAG
        )
    }

    private fun stopPlayingVoice() {
        viewModel.stopTranslateVoice()
    }

    /**
     * Returns true only when a new session has started. The package check comes first, so without
     * that package even a stop tap is refused. A tap on a panel that is already recording stops
     * the session, shows the recognizing row and returns false.
     */
    private fun startTargetVoice(view: View, speechType: CommunicationActivity.SpeechType): Boolean {
        if (!AppUtil.checkApkExist(applicationContext, Constant.HLS_PACK_NAME)) {
            Toast.makeText(this@CommunicationActivityV2, R.string.bing_servive_failure, Toast.LENGTH_SHORT).show()
            return false
        }
        if (view.getTag(R.id.view_speech_status) == true) {
            stopVoice()
            stopRecordUi()
            recognizing()
            return false
        }
        // When permissions are missing they are requested and false is returned, so this tap does
        // not record.
        if (!checkAppPermissions()) {
            return false
        }
        if (!NetWorkUtil.activeNetworkConnected) {
            Toast.makeText(this, R.string.main_net_error, Toast.LENGTH_SHORT).show()
            DataAnalysisHelper.logEvent(
                this,
                "FA_voice_input_fail",
                hashMapOf<String, String>().apply {
                    put("errorcode", "1")
                }
            )
            return false
        }
        // Another active recording or a phone call counts as busy audio.
        if (checkAudioManger()) {
            Toast.makeText(this, R.string.Audio_busy, Toast.LENGTH_SHORT).show()
            return false
        }
        if (AppUtil.phoneIsInUses()) {
            Toast.makeText(this, R.string.Audio_busy, Toast.LENGTH_SHORT).show()
            return false
        }
        // currentSpeech must be set first, because setLanguage and startVoice both read it.
        viewModel.setCurrentSpeech(speechType)
        setSpeechState(true)
        setLanguage()
        startVoice()
        return true
    }

    /**
     * Tags both panels with the same state. Clearing the state also re-enables both panels and
     * restores both language names, undoing the labels set by the record clicks.
     */
    private fun setSpeechState(isRecording: Boolean = false) {
        mBinding.faceISayLayout.setTag(R.id.view_speech_status, isRecording)
        mBinding.faceHeSayLayout.setTag(R.id.view_speech_status, isRecording)

        if (!isRecording) {
            mBinding.faceISayLayout.setEnabled(true)
            mBinding.faceHeSayLayout.setEnabled(true)
            viewModel.targetLang.value?.also {
                mBinding.faceHeSayLanguage.setText(it)
            }
            viewModel.sourceLang.value?.also {
                mBinding.faceISayLanguage.setText(it)
            }
        }
    }

    private fun youSayStartRecodingAnimation() {
        mConversationAdapter?.apply {
            // Adds a left-side listening row whose countdown starts at LISTENER_TIME.
            addSaying(true, Constant.LISTENER_TIME.toInt(), mBinding.faceList)
        }
    }

    private fun heSayStartRecodingAnimation() {
        mConversationAdapter?.apply {
            // Adds a right-side listening row whose countdown starts at LISTENER_TIME.
            addSaying(false, Constant.LISTENER_TIME.toInt(), mBinding.faceList)
        }
    }

    /**
     * Stops playback and cancels any previous engine session before starting a new one, so only
     * one session is live.
     */
    private fun startVoice() {
        initOnAudioFocus()
        if (viewModel.currentSpeech == CommunicationActivity.SpeechType.SOURCE) {
            youSayStartRecodingAnimation()
        } else {
            heSayStartRecodingAnimation()
        }
        showListenerUi()
        viewModel.stopTranslateVoice()
        stsEngine.cancelSpeech()
        stsEngine.startSpeech()
        setSpeechState(true)
    }

    private fun stopRecordUi() {
        // Clearing the composite disposes the countdown, so no further ticks update the row.
        composite.clear()
        setSpeechState(false)
    }

    /**
     * clear() disposes what it holds but keeps the container usable, so the same instance serves
     * every recording.
     */
    private val composite: CompositeDisposable by lazy {
        createComposite()
    }

    /**
     * interval(0, 1s).take(LISTENER_TIME + 1) emits 0 to LISTENER_TIME. With 20, the row shows 20
     * down to 0 over 21 ticks.
     */
    private fun showListenerUi() {
        composite.clear()
        // 20 second recording countdown
        val disposable = Observable.interval(0L,1L,TimeUnit.SECONDS).take(Constant.LISTENER_TIME + 1)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                // The status becomes LISTENER as soon as the countdown is subscribed, before the
                // engine reports STT_BEGIN.
                currentTranslateStatus =
                    CommunicationActivity.TranslateStatus.LISTENER
            }
            .doOnComplete {
                // When the countdown runs out, the engine is asked to stop after the state is
                // marked as recording again.
                setSpeechState(true)
                stopVoice()
            }
            .doOnError { 
                setSpeechState(false)
                it.printStackTrace()
            }
            .subscribe {
                Log.i(TAG, "倒计时: it:$it")
                setSpeechState(true)
                mConversationAdapter?.updateCountDown((Constant.LISTENER_TIME - it).toInt(), mBinding.faceList)
                // On the last tick the panels are reset, which re-enables both of them.
                if (it == Constant.LISTENER_TIME) {
                    setSpeechState(false)
                    return@subscribe
                }
            }
        // Kept in the composite so stopRecordUi, errorRecordUi or the next showListenerUi can
        // cancel it.
        composite.add(disposable)
    }

    /**
     * Both RECORD_AUDIO and READ_PHONE_STATE are required; if either is missing, both are
     * requested together with request code 200.
     */
    private fun checkAppPermissions(): Boolean {
        if (checkPermission(this, Manifest.permission.RECORD_AUDIO) &&
            checkPermission(this, Manifest.permission.READ_PHONE_STATE)
        ) {
            return true
        }
        requestPermissions(
            arrayOf(
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_PHONE_STATE
            ),
            200
        )
        return false
    }

    /**
     * True only when the manager exists and reports at least one active recording configuration.
     */
    private fun checkAudioManger(): Boolean {
        val configurations = mAudioManger?.activeRecordingConfigurations
        return (mAudioManger != null && configurations != null && !configurations.isEmpty())
    }

    private fun stopVoice() {
        Log.d(TAG, "stopVoice:停止录音 ")
        stsEngine.stopSpeech()
    }

    /**
     * Uses recordError to show the current side's "recognizing" prompt as a row.
     */
    private fun recognizing() {
        when (viewModel.currentSpeech) {
            CommunicationActivity.SpeechType.SOURCE -> {
                mConversationAdapter?.recordError(
                    sourceRecognizing,
                    mBinding.faceList
                )
            }
            CommunicationActivity.SpeechType.TARGET -> {
                mConversationAdapter?.recordError(
                    targetRecognizing,
                    mBinding.faceList
                )
            }
        }
    }

    /**
     * Passes only the Locale's language subtag, e.g. "en" for en-US. If either LiveData is unset,
     * the engine keeps its previous language.
     */
    private fun setLanguage() {
        val currentSourceLang = viewModel.sourceLanguageLiveData.value ?: return
        val currentTargetLang = viewModel.targetLanguageLiveData.value ?: return
        when (viewModel.currentSpeech) {
            CommunicationActivity.SpeechType.SOURCE -> {
                stsEngine.setLanguage(currentSourceLang.language)
            }
            CommunicationActivity.SpeechType.TARGET -> {
                stsEngine.setLanguage(currentTargetLang.language)
            }
        }
    }

    /**
     * Echoes the transcript into sourceResult and stops the countdown; the result then goes
     * through the same handler as typed text.
     */
    private fun startTextTranslate(text: String) {
        viewModel.sourceResult.postValue(text)
        stopRecordUi()
        viewModel.translateText(text)
            .observe(this) { it ->
                translateServiceCompleteResult(
                    it.getOrNull()?.state ?: 1,
                    it.getOrNull()?.translationText,
                    it.getOrNull()?.targetLanguage,
                    it.getOrNull()?.sourceLanguage
                )
            }
    }

    /**
     * A null or empty target language is a failure shown at once. Otherwise state, result and both
     * languages go to saveTranslateResult on the IO dispatcher.
     */
    private fun translateServiceCompleteResult(
        state: Int,
        result: String?,
        targetLanguage: String?,
        sourceLanguage: String?
    ) {
        if (targetLanguage.isNullOrEmpty()){
            translaterFailure()
            return
        }

        lifecycleScope.launch(Dispatchers.IO) {
            saveTranslateResult(
                state,
                this@CommunicationActivityV2,
                result,
                sourceLanguage,
                targetLanguage
            )
        }
    }

    /**
     * Internal so code elsewhere in the package can append a result row after saving.
     */
    internal fun handleTranslateSuccessUI(history: History) {
        mConversationAdapter?.apply {
            addSayingResult(history, mBinding.faceList)
        }
    }

    /**
     * In text mode the message comes from textTranslatErrorMap by source language type, falling
     * back to the English default; in speech mode the current side's error string is used.
     */
    internal fun translaterFailure() {
        if (viewModel.isTextTranslate()) {
            Constant.textTranslatErrorMap.getString(
                viewModel.getSourceLangType(),
                "Please try again later"
            ).apply {
                Log.i(TAG, "translaterFailure, text:$this, type:${viewModel.getSourceLangType()}")
                mConversationAdapter?.recordError(
                    this,
                    mBinding.faceList
                )
            }
        } else {
            if (viewModel.currentSpeech == CommunicationActivity.SpeechType.SOURCE) {
                mConversationAdapter?.recordError(sourceError, mBinding.faceList)
            } else {
                mConversationAdapter?.recordError(targetError, mBinding.faceList)
            }
        }
    }

    /**
     * Resets the status, the countdown and the panels first. The message then depends on the side
     * and the code: SPEECH_TIMEOUT gives no-speech, RECOGNIZER_BUSY gives busy, and any other code
     * gives the generic recognition error.
     */
    private fun errorRecordUi(errorCode: Int) {
        currentTranslateStatus = CommunicationActivity.TranslateStatus.EMPTY
        composite.clear()
        setSpeechState(false)
        if (viewModel.currentSpeech == CommunicationActivity.SpeechType.SOURCE) {
            when (errorCode) {
                SpeechRecognizer.ERROR_SPEECH_TIMEOUT -> showSoureceLineTextView(voiceSourceNoSpeechPut)
                SpeechRecognizer.ERROR_RECOGNIZER_BUSY -> showSoureceLineTextView(voiceSourceBusy)
                else -> showSoureceLineTextView(voiceSourceError)
            }
        } else {
            when (errorCode) {
                SpeechRecognizer.ERROR_SPEECH_TIMEOUT -> showTargetLineTextView(voiceTargetNoSpeechPut)
                SpeechRecognizer.ERROR_RECOGNIZER_BUSY -> showTargetLineTextView(voiceTargetBusy)
                else -> showTargetLineTextView(voicetargetError)
            }
        }
    }

    private fun showSoureceLineTextView(msg: String) {
        mConversationAdapter?.recordError(msg, mBinding.faceList)
    }

    private fun showTargetLineTextView(msg: String) {
        mConversationAdapter?.recordError(msg, mBinding.faceList)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The theme is chosen by AppUtil.isHiOS.
        if (AppUtil.isHiOS()) {
            setTheme(R.style.Theme_Translate)
        } else {
            setTheme(R.style.XOSTheme_Translate)
        }
    }

    override fun getContentView(): Int {
        return R.layout.mol_activity_conversation_v2
    }

    /**
     * Pairs with unregisterCall in onPause, so call registration is active only while the screen
     * is in the foreground.
     */
    override fun onResume() {
        super.onResume()
        viewModel.registerCall()
    }

    override fun onPause() {
        super.onPause()
        // Any engine session and playback are cancelled when the screen leaves the foreground.
        stsEngine.cancelSpeech()
        viewModel.stopTranslateVoice()
        viewModel.unregisterCall()
    }

    /**
     * The guard builds the adapter and decoration only once. It seeds the adapter with the guide
     * entries and then starts the history subscription.
     */
    override fun initView() {
        Log.d(TAG, "onCreate")
        with(mBinding.faceList) {
            if (mConversationAdapter != null) {
                return@with
            }
            mConversationAdapter =
                ConversationAdapter(
                    getListData(),
                    viewModel
                )
            layoutManager = LinearLayoutManager(this@CommunicationActivityV2.applicationContext)
            addItemDecoration(
                HistoryAdapter.SpaceItemDecoration(
                    SizeUtils.dp2px(16f),
                    SizeUtils.dp2px(20f)
                )
            )
            adapter = mConversationAdapter
            updateDbData()
        }
        // The primary subtag is used for the input hint, e.g. "zh-Hans-CN" looks up "zh"; "Enter
        // the text" is the fallback.
        Locale.getDefault().toLanguageTag().also { currentLanguageTag ->
            if (currentLanguageTag.contains("-")) {
                mBinding.faceTextInput.setText(
                    Constant.entenTextMap.getString(currentLanguageTag.split("-")[0], "Enter the text")
                )
            } else {
                mBinding.faceTextInput.setText(
                    Constant.entenTextMap.getString(currentLanguageTag, "Enter the text")
                )
            }
        }
    }

    override fun finish() {
        super.finish()
        // The subscription is disposed as soon as finishing starts; the isDisposed guard makes the
        // repeat in onDestroy harmless.
        mLatestHistory?.apply {
            if (!isDisposed) {
                dispose()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        mLatestHistory?.apply {
            if (!isDisposed) {
                dispose()
            }
        }
        // Abandons focus with the same listener that was used to request it.
        afChangeListener?.let { mAudioManger?.abandonAudioFocus(it) }
    }

    override fun init() {
        mBinding.viewModel = viewModel
        initObserver()
        initListener()
        // The audio manager is assigned here; initOnAudioFocus and checkAudioManger both depend on
        // it being set.
        mAudioManger = getSystemService(Context.AUDIO_SERVICE) as AudioManager

        DataAnalysisHelper.logEvent(this, "Face_enter")
    }

    /**
     * Callbacks from STSEngine, which are mapped onto the status, the panels and the rows.
     */
    override fun onEvent(event: Int, data: Bundle?) {
        when (event) {
            SpeechHelper.CALLBACK_STT_READY -> {
                Logcat.d("EventListener", "CALLBACK_STT_READY")
                VibrateUtils.vibrate(100)
            }
            SpeechHelper.CALLBACK_STT_BEGIN -> {
                Logcat.d("EventListener", "CALLBACK_STT_BEGIN")
                // Marks listening when the engine reports that speech has begun.
                currentTranslateStatus = CommunicationActivity.TranslateStatus.LISTENER
                setSpeechState(true)
            }
            SpeechHelper.CALLBACK_STT_PARTIAL -> {
                val text = data?.getString(SpeechHelper.EXTRA_STT_PARTIAL)
                Logcat.d("EventListener", "CALLBACK_STT_PARTIAL  text=$text")
                setSpeechState(true)
            }
            SpeechHelper.CALLBACK_STT_END -> {
                Logcat.d("EventListener", "CALLBACK_STT_END")
                setSpeechState(false)
            }
            SpeechHelper.CALLBACK_STT_FINISH -> {
                // COMPLATE is set first, so a later CALLBACK_ERROR for this session returns
                // without showing an error.
                currentTranslateStatus = CommunicationActivity.TranslateStatus.COMPLATE
                val text = data?.getString(SpeechHelper.EXTRA_STT_PARTIAL)
                // A blank or missing result starts no translation: it ends the recording as no
                // speech input, and no translating row is added.
                if (!text.isNullOrBlank()) {
                    // Marks speech mode so that translaterFailure picks the side-specific error
                    // string.
                    viewModel.setTextTranslate(false)
                    startTextTranslate(text)
                } else return errorRecordUi(SpeechRecognizer.ERROR_SPEECH_TIMEOUT)
                Logcat.d("EventListener", "CALLBACK_STT_FINISH  text=$text")
                // Adds the translating row for the side the adapter reports; if that side is null,
                // no row is added.
                setSpeechState(false)
                mConversationAdapter?.apply {
                    val isLeftSaying = isLeftSaying() ?: return@apply
                    mConversationAdapter?.addTranslating(
                        isLeftSaying, text,
                        if (isLeftSaying) sourceTranslating else targetTranslating,
                        mBinding.faceList
                    )
                }
            }
            SpeechHelper.CALLBACK_ERROR -> {
                // The panels are reset before the COMPLATE check, so this happens even for errors
                // that arrive after a finished result.
                setSpeechState(false)
                if (currentTranslateStatus == CommunicationActivity.TranslateStatus.COMPLATE) {
                    return
                }
                val error = data?.getInt(SpeechHelper.EXTRA_ERROR_CODE)
                Logcat.d("EventListener", "CALLBACK_ERROR  error=$error")
                // A missing bundle gives a null code and falls to the else branch; network errors
                // add a toast, and every code other than timeout and busy shows the generic
                // message.
                when (error) {
                    SpeechRecognizer.ERROR_NETWORK_TIMEOUT -> {
                        Toast.makeText(this@CommunicationActivityV2, R.string.main_net_error, Toast.LENGTH_SHORT).show()
                        errorRecordUi(SpeechRecognizer.ERROR_NETWORK_TIMEOUT)
                    }
                    SpeechRecognizer.ERROR_NETWORK -> {
                        Toast.makeText(this@CommunicationActivityV2, R.string.main_net_error, Toast.LENGTH_SHORT).show()
                        errorRecordUi(SpeechRecognizer.ERROR_NETWORK)
                    }
                    SpeechRecognizer.ERROR_AUDIO -> {
                        errorRecordUi(SpeechRecognizer.ERROR_AUDIO)
                    }
                    SpeechRecognizer.ERROR_SERVER -> {
                        errorRecordUi(SpeechRecognizer.ERROR_SERVER)
                    }
                    SpeechRecognizer.ERROR_CLIENT -> {
                        errorRecordUi(SpeechRecognizer.ERROR_CLIENT)
                    }
                    SpeechRecognizer.ERROR_SPEECH_TIMEOUT -> {
                        errorRecordUi(SpeechRecognizer.ERROR_SPEECH_TIMEOUT)
                    }
                    SpeechRecognizer.ERROR_NO_MATCH -> {
                        errorRecordUi(SpeechRecognizer.ERROR_NO_MATCH)
                    }
                    SpeechRecognizer.ERROR_RECOGNIZER_BUSY -> {
                        errorRecordUi(SpeechRecognizer.ERROR_RECOGNIZER_BUSY)
                    }
                    SpeechRecognizer.ERROR_INSUFFICIENT_PERMISSIONS -> {

                    }
                    else -> errorRecordUi(SpeechHelper.ERROR_OTHER)
                }
            }

            SpeechHelper.CALLBACK_STT_VOLUME -> {
                var volume = data?.getFloat(SpeechHelper.EXTRA_STT_VOLUME) ?: 0F
                var volumePercent = data?.getInt(SpeechHelper.EXTRA_STT_VOLUME_PERCENT) ?: 1
                // The values are only logged; the percentage is raised to at least 1.
                if (volumePercent <= 0) {
                    volumePercent = 1
                }
                Logcat.d("EventListener", "CALLBACK_STT_VOLUME  volume=$volume  volumePercent=$volumePercent")
            }
        }
    }
}

/**
 * Joins the arguments with a trailing comma, splits again and trims trailing empty entries. ("en",
 * "fr") becomes "en,fr,", then [en, fr, ""], then [en, fr]. Empty entries in the middle stay. No
 * input gives an empty list.
 */
fun getOrderedLanguages(vararg languages: String): List<String> {
        val s = buildString {
            languages.forEach {
                append(it)
                append(",")
            }
        }
        return s.split(",".toRegex()).let {
            if (it.isNotEmpty()){
                // Drop the trailing empty entries left by the final separator
                val iterator: ListIterator<String> = it.listIterator(it.size)
                // previous() leaves nextIndex() at that element's index, so take(index + 1) keeps
                // everything up to the last non-empty entry; this return leaves
                // getOrderedLanguages from inside let.
                while (iterator.hasPrevious()) {
                    val element: String = iterator.previous()
                    if (element.isNotEmpty() && element != ",") {
                        return it.take(iterator.nextIndex() + 1)
                    }
                }
            }
            emptyList()
        }
    }
