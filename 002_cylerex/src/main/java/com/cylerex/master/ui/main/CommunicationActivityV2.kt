/*
 * Runs a face-to-face conversation screen with two speak buttons: the left one records in the
 * source language and the right one in the target language, and each recognized phrase is
 * translated the other way and added as a row to the ConversationAdapter list. A tap passes the
 * checks in startTargetVoice, then setLanguage and startVoice, which starts a countdown and the
 * STSEngine. The engine reports back through onEvent, and a finished phrase goes through
 * startTextTranslate and translateServiceCompleteResult into
 * translateServiceCompleteResultCoroutine on the IO dispatcher. Typed text comes from
 * TextTranslateFragment through txtTranslateLiveData and joins the same result path. Recording
 * state is held in three places that must agree: currentTranslateStatus, the
 * R.id.view_speech_status tag on both speak layouts, and viewModel.currentSpeech, which picks the
 * speaking side.
 */
package com.cylerex.master.ui.main

import android.Manifest
import android.content.Intent
import android.content.pm.ActivityInfo
import android.media.AudioManager
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.SizeUtils
import com.cylerex.datareport.report.DataAnalysisHelper
import com.cylerex.lib.language.bean.LanguageInfo
import com.cylerex.lib.language.open.LanguageSelectDialog
import com.cylerex.lib.language.util.FoldUtils
import com.cylerex.lib.language.viewModel.LDLanguageViewModel
import com.cylerex.master.R
import com.cylerex.master.common.Constant
import com.cylerex.master.common.Logcat
import com.cylerex.master.common.VibrateUtils
import com.cylerex.master.common.getString
import com.cylerex.master.databinding.DataBindingActivity
import com.cylerex.master.databinding.MolActivityConversationV2Binding
import com.cylerex.master.databinding.isDarkFontDefault
import com.cylerex.master.databinding.setDarkMode
import com.cylerex.master.framework.RoomHelper
import com.cylerex.master.repository.room.model.History
import com.cylerex.master.translate.CompleteTextResult
import com.cylerex.master.translate.TranslateService
import com.cylerex.master.translate.stt.EventListener
import com.cylerex.master.translate.stt.STSEngine
import com.cylerex.master.translate.stt.SpeechHelper
import com.cylerex.master.ui.history.HistoryAdapter
import com.cylerex.master.ui.main.CommunicationActivity.SpeechType
import com.cylerex.master.ui.main.CommunicationActivity.TranslateStatus
import com.cylerex.master.ui.main.fragment.TextTranslateFragment
import com.cylerex.master.ui.main.v2.CommunicationViewModelV2
import com.cylerex.master.ui.main.v2.ConversationAdapter
import com.cylerex.master.ui.main.v2.TranslateEnlargeActivity
import com.cylerex.master.ui.mark.StarMarkActivity
import com.cylerex.master.utils.AppUtil
import com.cylerex.master.utils.MyLinearLayoutManager
import com.cylerex.master.utils.NetWorkUtil
import com.cylerex.master.utils.event.Event
import com.cylerex.translate.framework.checkPermission
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Implements EventListener because the STSEngine built in stsEngine is given this activity as its
 * listener, so every recognition callback arrives in onEvent.
 */
open class CommunicationActivityV2 : DataBindingActivity<MolActivityConversationV2Binding>(), EventListener {
    companion object {
        /**
         * Request code passed to startActivityForResult when onClickMore opens StarMarkActivity.
         */
        const val REQUEST_CODE = 100
        const val TAG = "FaceToFace"
    }

    /**
     * The same view model instance is handed to ConversationAdapter and TextTranslateFragment, so
     * the list, the text dialog and this screen share its LiveData.
     */
    internal val viewModel: CommunicationViewModelV2 by viewModels {
        ViewModelProvider.AndroidViewModelFactory.getInstance(application)
    }

    internal val roomViewModel: RoomViewModel by viewModels {
        ViewModelProvider.AndroidViewModelFactory.getInstance(application)
    }
    /**
     * Created once in initView; the null check there keeps a second initView call from rebuilding
     * the list and clearing history again.
     */
    var mConversationAdapter: ConversationAdapter? = null
    private var mLanguageSelectDialog: LanguageSelectDialog? = null
    private var mLDLanguageViewModel: LDLanguageViewModel? = null
    /**
     * Assigned in init; checkAudioManger and initOnAudioFocus treat a null manager as "nothing to
     * do".
     */
    private var mAudioManger: AudioManager? = null
    /**
     * Built once by initOnAudioFocus and handed back to the AudioManager in onDestroy.
     */
    private var afChangeListener: AudioManager.OnAudioFocusChangeListener? = null
    /**
     * LISTENER while the countdown runs or the engine reports a begun utterance, COMPLATE after a
     * final result, EMPTY after an error or utterance end. isRecordingStatus reads only this
     * value.
     */
    private var currentTranslateStatus: TranslateStatus = TranslateStatus.EMPTY
    /**
     * Built on first use with "cmn-Hans-CN" as its starting language. setLanguage switches it to
     * the speaking side's language before every start.
     */
    private val stsEngine: STSEngine by lazy {
        STSEngine.Builder(application, "cmn-Hans-CN", this)
            .build()
    }
    /**
     * The prompts below are empty until the language LiveData observers in initObserver first
     * emit. They are then rebuilt in the source or target language on every language change, so
     * each message is shown in the language of the person speaking.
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
     * Holds only the listening countdown; it is cleared before a new countdown starts and whenever
     * recording stops, fails or the screen is destroyed.
     */
    private val composite: CompositeDisposable by lazy {
        CompositeDisposable()
    }
    var isinit = false
    /**
     * Subscription to the latest history row. While it is still null, updateDbData treats the call
     * as the first one and empties the history table.
     */
    private var mLatestHistory: Disposable? = null
    private var mTextTranslateFragment: TextTranslateFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The theme depends on AppUtil.isHiOS(): Theme_Translate when it is true,
        // XOSTheme_Translate otherwise.
        if (AppUtil.isHiOS()) setTheme(R.style.Theme_Translate) else setTheme(R.style.XOSTheme_Translate)
    }

    /**
     * Set by onRestoreInstanceState when the text dialog was open; inputDialogResume clears it
     * once so the fragment just re-shown there is not resumed a second time.
     */
    private var isShow = false

    override fun getContentView(): Int {
        return R.layout.mol_activity_conversation_v2
    }

    override fun skipOrientation(): Boolean {
        // Tablets may rotate freely; other devices are locked to portrait. The method always
        // returns true to the base class.
        if (FoldUtils.isTabletType(this)) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_FULL_USER
        } else {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        return true
    }

    override fun onResume() {
        super.onResume()
        // Paired with unregisterCall in onPause, so the registration only lasts while the screen
        // is in the foreground.
        viewModel.registerCall()
        inputDialogResume()
    }

    override fun onPause() {
        // The text dialog is paused before the base class runs; then any recognition is cancelled
        // and playback stopped, so nothing keeps listening or speaking in the background.
        mTextTranslateFragment?.pause()
        super.onPause()
        stsEngine.cancelSpeech()
        viewModel.stopTranslateVoice()
        viewModel.unregisterCall()
    }

    override fun initView() {
        Log.d(TAG, "onCreate")
        val faceList = mBinding.faceList
        if (mConversationAdapter == null) {
            // The list starts with whatever guide items getListData finds, up to two.
            val adapter = ConversationAdapter(getListData(), viewModel)
            faceList.layoutManager = MyLinearLayoutManager(applicationContext)
            faceList.addItemDecoration(HistoryAdapter.SpaceItemDecoration(SizeUtils.dp2px(16f), SizeUtils.dp2px(20f)))
            faceList.adapter = adapter
            mConversationAdapter = adapter

            // First call, with mLatestHistory still null: this clears the stored history, so each
            // new screen starts with an empty conversation.
            updateDbData()
        }
        val language = Locale.getDefault().toLanguageTag()
        // Only the primary subtag is used for the lookup, for example "zh-CN" becomes "zh"; the
        // literal "Enter the text" is passed along with it.
        if (language?.contains("-") == true) {
            mBinding.faceTextInput.text = R.string.v_enten_text.getString(this, language.split("-")[0], "Enter the text")
        } else {
            mBinding.faceTextInput.text = R.string.v_enten_text.getString(this, language, "Enter the text")
        }
    }

    override fun finish() {
        super.finish()
        // onDestroy runs the same disposal; the isDisposed check makes the second call do nothing.
        mLatestHistory?.let {
            if (!it.isDisposed) it.dispose()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        mLatestHistory?.let {
            if (!it.isDisposed) it.dispose()
        }
        dismissLanguageDialog()
        // The countdown and the audio focus taken for recording end with the screen.
        composite.clear()
        afChangeListener?.let { mAudioManger?.abandonAudioFocus(it) }
    }

    private fun dismissLanguageDialog() {
        mLanguageSelectDialog?.dismiss()
        mLanguageSelectDialog = null
    }

    private fun updateDbData() {
        // Runs on the IO dispatcher because clearHistory is a database write.
        lifecycleScope.launch(Dispatchers.IO) {
            if (mLatestHistory == null) {
                RoomHelper.historyDao.clearHistory()
            }
            // Any previous subscription is dropped before the new one, so only one listener
            // receives history updates at a time.
            if (mLatestHistory != null && !mLatestHistory!!.isDisposed) mLatestHistory!!.dispose()
            // The chain has no observeOn, so the listener is not moved to the main thread here.
            mLatestHistory = RoomHelper.historyDao.queryLatestHistoryByPid()
                .subscribeOn(Schedulers.io()).subscribe(UpdateDbDataListener(this@CommunicationActivityV2))
        }
    }

    override fun init() {
        // Observers and listeners are wired after the binding gets its view model. The audio
        // manager is fetched afterwards, which works because it is first needed on a click.
        mBinding.viewModel = viewModel

        initObserver()
        initListener()
        mAudioManger = getSystemService(AUDIO_SERVICE) as AudioManager
        DataAnalysisHelper.logEvent(this, "Face_enter")
    }

    /**
     * Left guide first, then right. The list is empty when mGuideUtil is null, and it holds one
     * item when only one side has a guide.
     */
    fun getListData(): ArrayList<History> {
        val data = ArrayList<History>()
        val leftGuideItem = viewModel.mGuideUtil?.leftGuide
        leftGuideItem?.let { data.add(it) }
        val rightGuideItem = viewModel.mGuideUtil?.rightGuide
        rightGuideItem?.let { data.add(it) }
        return data
    }

    private fun initObserver() {
        viewModel.sourceLanguageLiveData.observe(this) {
            // Every source emission also marks SOURCE as the last selected side, including the one
            // caused by the language swap.
            viewModel.lastSelectType = SpeechType.SOURCE
            sourceError = "${R.string.v_error.getString(this, it.toLanguageTag())}"
            sourceListening = "${R.string.v_listen.getString(this, it.toLanguageTag())}"
            voiceSourceError = "${R.string.v_speech_recognition.getString(this, it.toLanguageTag())}"
            sourceTranslating = "${R.string.v_translating.getString(this, it.toLanguageTag())}"
            voiceSourceBusy = "${R.string.v_recognition_busy.getString(this, it.toLanguageTag())}"
            voiceSourceNoSpeechPut = "${R.string.v_speech_no_put.getString(this, it.toLanguageTag())}"
            sourceRecognizing = "${R.string.v_recognizing.getString(this, it.toLanguageTag())}"
        }
        viewModel.targetLanguageLiveData.observe(this) {
            targetError = "${R.string.v_error.getString(this, it.toLanguageTag())}"
            targetListening = "${R.string.v_listen.getString(this, it.toLanguageTag())}"
            voicetargetError = "${R.string.v_speech_recognition.getString(this, it.toLanguageTag())}"
            targetTranslating = "${R.string.v_translating.getString(this, it.toLanguageTag())}"
            voiceTargetBusy = "${R.string.v_recognition_busy.getString(this, it.toLanguageTag())}"
            voiceTargetNoSpeechPut = "${R.string.v_speech_no_put.getString(this, it.toLanguageTag())}"
            targetRecognizing = "${R.string.v_recognizing.getString(this, it.toLanguageTag())}"
        }

        viewModel.txtTranslateLiveData.observe(this, {
            // Each event carries the typed text and a flag: true means source-to-target, false
            // means the reverse.
            val events = it.contentIfNotHandled ?: return@observe
            val text = events.first
            val isLeft = events.second
            // The translating row is added before the language values are read, so a missing
            // language returns here with the row already in the list.
            mConversationAdapter?.addTranslating(isLeft, text, if (isLeft) sourceTranslating else targetTranslating, mBinding.faceList)
            var srcCode = viewModel.sourceLanguageLiveData.value?.toLanguageTag() ?: return@observe
            var tgtCode = viewModel.targetLanguageLiveData.value?.toLanguageTag() ?: return@observe
            // Example: source "zh-CN", target "en", isLeft false gives translation from "en" to
            // "zh-CN".
            val sourceLanguages = if (isLeft) srcCode else tgtCode
            val targetLanguages = if (isLeft) tgtCode else srcCode
            viewModel.sourceResult.postValue(text)
            // currentSpeech is set so a failure message later picks the prompts of the side that
            // typed.
            viewModel.currentSpeech = if (isLeft) SpeechType.SOURCE else SpeechType.TARGET
            viewModel.saveLanguageUsed(sourceLanguages, true)
            viewModel.saveLanguageUsed(targetLanguages, false)
            val data = TranslateService.instance.translateFromText(text, sourceLanguages, targetLanguages)
            // The result is wrapped in an Event and posted to textTranslateResult, so it is
            // handled once even if the observer is attached again.
            data.observe(this) { result -> viewModel.textTranslateResult.postValue(Event(result)) }
        })

        viewModel.textTranslateResult.observe(this) { eventResult ->
            eventResult.contentIfNotHandled?.let {
                val data = it.getOrNull()
                // A failed Result gives null data: state defaults to 1 and the target language is
                // null, which sends translateServiceCompleteResult straight to translaterFailure.
                translateServiceCompleteResult(data?.state ?: 1, data?.translationText,
                    data?.targetLanguage, data?.sourceLanguage)
            }
        }

        viewModel.voicePlayStatusV2.observe(this) { eventStatus ->
            eventStatus.contentIfNotHandled?.let {
                Log.i(TAG, "voice play status:$it, position:${viewModel.currentPlayClickIndex}")
                // START, PAUSE and END all redraw the whole list so the play icons match the
                // current playback; any other status is ignored.
                when (it) {
                    MainViewModel.VoicePlayStatus.START -> mConversationAdapter?.cusNotifyDataSetChanged()
                    MainViewModel.VoicePlayStatus.PAUSE -> mConversationAdapter?.cusNotifyDataSetChanged()
                    MainViewModel.VoicePlayStatus.END -> {
                        mConversationAdapter?.cusNotifyDataSetChanged()
                    }
                    else -> {}
                }
            }
        }

        // Second observers on the same LiveData; displayLanguage names the language in the device
        // locale, for example "en" shows as "English" on an English device.
        viewModel.sourceLanguageLiveData.observe(this) {
            mBinding.faceTitleSrc.text = Locale.forLanguageTag(it.toLanguageTag()).displayLanguage
            mBinding.faceISayLanguage.text = Locale.forLanguageTag(it.toLanguageTag()).displayLanguage
        }
        viewModel.targetLanguageLiveData.observe(this) {
            mBinding.faceTitleDst.text = Locale.forLanguageTag(it.toLanguageTag()).displayLanguage
            mBinding.faceHeSayLanguage.text = Locale.forLanguageTag(it.toLanguageTag()).displayLanguage
        }

        viewModel.enlargeDialogLiveData.observe(this, { eventHistory ->
            eventHistory.contentIfNotHandled?.let {
                // Opens the enlarged view with the trimmed target text and its language tag.
                TranslateEnlargeActivity.launch(this, it.target_result.trim(), it.targetlanguage_tag)
            }
        })
        viewModel.updateListEnlarge.observe(this, {
            if (it != null) mConversationAdapter?.cusNotifyDataSetChanged()
        })

        viewModel.guideLiveData.observe(this) {
            if (!it) return@observe
            // Guides are restored only when the flag is true, the adapter exists and the list is
            // empty, so real conversation rows are never replaced.
            if ((mConversationAdapter?.itemCount ?: return@observe) == 0) {
                mConversationAdapter?.updateList(getListData())
            }
        }
        viewModel.checkStopLiveData.observe(this) {
            if (it.contentIfNotHandled == null) return@observe
            // Acts only while either layout is tagged as recording. It then runs the same stop
            // sequence as tapping an active speak button: stop the engine, clear the countdown,
            // reset the buttons, show the recognizing prompt.
            if (mBinding.faceISayLayout.getTag(R.id.view_speech_status) == true ||
                mBinding.faceHeSayLayout.getTag(R.id.view_speech_status) == true) {
                stopVoice()
                stopRecordUi()
                recognizing()
            }
        }

        viewModel.hideInputDialogLiveData.observe(this) {
            // Each event is consumed once: true hides the input overlay and false shows it.
            val hide = it.contentIfNotHandled ?: return@observe
            if (hide) {
                hideInputDialogImpl()
            } else {
                showInputDialogImpl()
            }
        }
    }

    private fun initOnAudioFocus() {
        // The early return makes this a one-time setup, so focus is requested only on the first
        // recording of this screen.
        if (afChangeListener != null) return
        afChangeListener = AudioManager.OnAudioFocusChangeListener { focusChange: Int ->
            when (focusChange) {
                AudioManager.AUDIOFOCUS_LOSS -> Log.d(TAG, "init: 音頻焦點——————————AUDIOFOCUS_LOSS")
                AudioManager.AUDIOFOCUS_LOSS_TRANSIENT -> {
                    Log.d(TAG, "init: 音頻焦點——————————AUDIOFOCUS_LOSS_TRANSIENT, currentTranslateStatus:$currentTranslateStatus, ")
                    // On a transient focus loss, playback stops unless the screen is listening; a
                    // permanent loss is only logged.
                    if (currentTranslateStatus != TranslateStatus.LISTENER) {
                        viewModel.stopTranslateVoice()
                    }
                }
            }
        }
        mAudioManger?.requestAudioFocus(afChangeListener,
            AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN)
    }

    private fun initListener() {
        mBinding.faceTitleClose.setOnClickListener { onClickBack() }

        mBinding.faceTitleSrc.setOnClickListener { onClickChangeSrcLanguage() }
        mBinding.faceTitleDst.setOnClickListener { onClickChangeDstLanguage() }
        mBinding.faceTitleExchange.setOnClickListener { onClickExchangeSrcDstLanguage() }
        mBinding.faceTitleMore.setOnClickListener { onClickMore() }

        mBinding.faceISayLayout.setOnClickListener { onClickRecordISay(it) }
        mBinding.faceHeSayLayout.setOnClickListener { onClickRecordHeSay(it) }
        // The text label and its icon open the same dialog.
        mBinding.faceTextInput.setOnClickListener { onClickInputText() }
        mBinding.faceTextInputIcon.setOnClickListener { onClickInputText() }
    }

    private fun onClickBack() {
        // Playback stops before onBackPressed, which may only close the text dialog rather than
        // leave the screen.
        stopPlayingVoice()
        onBackPressed()
    }

    private fun onClickChangeSrcLanguage() {
        // Languages can't change while recording; the toast shows the listening prompt in the
        // language of the side tapped.
        if (isRecording()) {
            Toast.makeText(this@CommunicationActivityV2, sourceListening, Toast.LENGTH_SHORT).show()
            return
        }
        showLanguageDialog(true)
    }

    private fun onClickChangeDstLanguage() {
        if (isRecording()) {
            Toast.makeText(this@CommunicationActivityV2, targetListening, Toast.LENGTH_SHORT).show()
            return
        }
        showLanguageDialog(false)
    }

    private fun showLanguageDialog(isSelectLeft: Boolean) {
        val languageViewModel = initLanguageDialog()
        // The dialog view model gets display names, not tags, for the current pair.
        viewModel.sourceLanguageLiveData.value?.let {
            languageViewModel.sourceLang.value = Locale.forLanguageTag(it.toLanguageTag())?.displayLanguage
        }
        viewModel.targetLanguageLiveData.value?.let {
            languageViewModel.targetLang.value = Locale.forLanguageTag(it.toLanguageTag())?.displayLanguage
        }
        // Any open dialog is closed and dropped before a new one is made, so only one selector
        // exists; isSelectLeft picks which side it edits.
        dismissLanguageDialog()
        mLanguageSelectDialog = LanguageSelectDialog()
        mLanguageSelectDialog?.dismiss()
        mLanguageSelectDialog?.show(this, languageViewModel, isSelectLeft)
    }

    private fun initLanguageDialog(): LDLanguageViewModel {
        // The dialog view model and its observers are created only once, so repeated dialogs don't
        // stack duplicate observers on the same selections.
        if (mLDLanguageViewModel != null) return mLDLanguageViewModel!!
        val ldLanguageViewModel = ViewModelProvider(this,
            ViewModelProvider.AndroidViewModelFactory.getInstance(application)
        ).get(LDLanguageViewModel::class.java)
        mLDLanguageViewModel = ldLanguageViewModel
        // The dialog is filled with the list getOrderedLanguages builds from
        // Constant.supportLanguages.
        ldLanguageViewModel.initLanguageList(getOrderedLanguages(Constant.supportLanguages))

        ldLanguageViewModel.sourceLanguageLiveData.observe(this) {
            it?.apply {
                // A selection updates both the shown name and, through updateSourceLanguage, the
                // language code used for recognition and translation.
                viewModel.sourceLang.value = name
                viewModel.updateSourceLanguage(code, name)
            }
        }
        ldLanguageViewModel.targetLanguageLiveData.observe(this) {
            it?.apply {
                viewModel.targetLang.value = name
                viewModel.updateTargetLanguage(code, name)
            }
        }
        return ldLanguageViewModel
    }

    /**
     * 当前语言转换
     */
    private fun onClickExchangeSrcDstLanguage() {
        // Swapping is refused while recording, for the same reason as changing a language.
        if (isRecording()) {
            Toast.makeText(this@CommunicationActivityV2, sourceListening, Toast.LENGTH_SHORT).show()
            return
        }
        val selectedSrcName = viewModel.sourceLang.value
        val selectedDstName = viewModel.targetLang.value
        val selectedSrc = viewModel.sourceLanguageLiveData.value
        val selectedDst = viewModel.targetLanguageLiveData.value
        viewModel.sourceLang.value = selectedDstName
        viewModel.targetLang.value = selectedSrcName
        // Setting the LiveData fires the observers in initObserver, so prompts, titles and
        // lastSelectType are rebuilt for the new pair.
        viewModel.sourceLanguageLiveData.value = selectedDst
        viewModel.targetLanguageLiveData.value = selectedSrc
        // Runs only once the dialog view model exists; the arguments are evaluated only then, and
        // the !! then needs both languages to be set.
        mLDLanguageViewModel?.updateSourceLanguage(
            LanguageInfo(selectedDst!!.language, selectedDstName)
        )
        mLDLanguageViewModel?.updateTargetLanguage(
            LanguageInfo(selectedSrc!!.language, selectedSrcName)
        )
    }

    private fun isRecording(): Boolean {
        val status = isRecordingStatus()
        val iSayTag = mBinding.faceISayLayout.getTag(R.id.view_speech_status)
        val heSayTag = mBinding.faceHeSayLayout.getTag(R.id.view_speech_status)
        // Tags are null before the first setSpeechState, so this repair runs only when the status
        // says LISTENER but both tags are explicitly false. It then stops the engine without
        // letting an exception escape.
        if (status && iSayTag == false && heSayTag == false) {
            Log.i(TAG, "isRecording, status($currentTranslateStatus) error.")
            safe { stopVoice() }
        }
        // Any one of the three signals counts as recording.
        return status || iSayTag == true || heSayTag == true
    }

    /**
     * Swallows any Exception from the block and prints its stack trace; a null block does nothing.
     */
    private fun safe(block: (() -> Unit)?) {
        try {
            block?.invoke()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun onClickMore() {
        // Only currentTranslateStatus is checked here, not the button tags; the toast language
        // follows the side last recorded.
        if (viewModel.currentSpeech == SpeechType.SOURCE) {
            if (isRecordingStatus()) {
                Toast.makeText(this, sourceListening, Toast.LENGTH_SHORT).show()
                return
            }
        } else {
            if (isRecordingStatus()) {
                Toast.makeText(this, targetListening, Toast.LENGTH_SHORT).show()
                return
            }
        }
        stopPlayingVoice()
        // The history subscription is renewed before leaving; mLatestHistory is set by now, so
        // this does not clear the table.
        updateDbData()
        val intent = Intent(this, StarMarkActivity::class.java)
        // An empty history id is passed to StarMarkActivity.
        intent.putExtra(Constant.HISTORY_ID, "")
        startActivityForResult(intent, REQUEST_CODE)
    }

    /**
     * Only LISTENER counts; COMPLATE and EMPTY are treated as idle.
     */
    private fun isRecordingStatus() = currentTranslateStatus == TranslateStatus.LISTENER

    /**
     * 用户点击左边的说话按钮
     */
    private fun onClickRecordISay(v: View) {
        // A false result also covers a tap that stopped an active recording, so the labels below
        // change only when a new recording really started.
        val isOk = startTargetVoice(v, SpeechType.SOURCE)
        if (isOk) {
            viewModel.currentLangType = MainViewModel.LanguageType.SOURCE
            // The tapped side shows the mol_face_click_translate text, the other side shows its
            // language name and is disabled, so only one side can record at a time.
            mBinding.faceISayLanguage.setText(R.string.mol_face_click_translate)
            viewModel.targetLang.value?.let { mBinding.faceHeSayLanguage.text = it }
            mBinding.faceHeSayLayout.isEnabled = false
        }
        // The event type is "1" for the left button and "2" for the right one.
        if (isOk) DataAnalysisHelper.logEvent(this@CommunicationActivityV2, "FA_voice_input_success",
            hashMapOf("type" to "1"))
    }

    /**
     * 用户点击右边的说话按钮
     */
    private fun onClickRecordHeSay(v: View) {
        val isOk = startTargetVoice(v, SpeechType.TARGET)
        if (isOk) {
            viewModel.currentLangType = MainViewModel.LanguageType.TARGET
            mBinding.faceHeSayLanguage.setText(R.string.mol_face_click_translate)
            viewModel.sourceLang.value?.let { mBinding.faceISayLanguage.text = it }
            mBinding.faceISayLayout.isEnabled = false
        }
        if (isOk) DataAnalysisHelper.logEvent(this@CommunicationActivityV2, "FA_voice_input_success",
            hashMapOf("type" to "2"))
    }

    private fun onClickInputText() {
        if (isRecording()) {
            Toast.makeText(this@CommunicationActivityV2, sourceListening, Toast.LENGTH_SHORT).show()
            return
        }

        // Being offline only changes which event is logged; the dialog still opens.
        if (!NetWorkUtil.activeNetworkConnected) {
            Toast.makeText(this@CommunicationActivityV2, R.string.main_net_error, Toast.LENGTH_SHORT).show()
            DataAnalysisHelper.logEvent(this@CommunicationActivityV2, "FA_keyboard_input_fail")
        } else {
            DataAnalysisHelper.logEvent(this@CommunicationActivityV2, "FA_keyboard_input_success")
        }

        stopPlayingVoice()
        // A new fragment is built for every opening; the previous reference is replaced.
        mTextTranslateFragment = TextTranslateFragment.newInstance()
        mTextTranslateFragment?.show(this, layoutInflater, mBinding.faceDialogLayout, viewModel)
    }

    private fun showInputDialogImpl() {
        mBinding.faceDialogDimAmount.visibility = View.VISIBLE
        mBinding.faceDialogLayout.visibility = View.VISIBLE
        // A clickable, focusable dim layer takes the touches, so the list behind it can't be used
        // while the dialog is open.
        mBinding.faceDialogDimAmount.isFocusable = true
        mBinding.faceDialogDimAmount.isClickable = true
        val isDarkFont = isDarkFontDefault()
        setDarkMode(
            R.color.face_dialog_dim_amount_bg_color, R.color.face_color_bottom_dialog, isDarkFont)
    }

    private fun hideInputDialogImpl() {
        mBinding.faceDialogLayout.visibility = View.GONE
        mBinding.faceDialogDimAmount.visibility = View.GONE
        // The status and navigation bars get the activity's normal colors back.
        setDarkMode(getStatusBarColorResId(), getNavigationBarColorResId(), isDarkFont())
    }

    /**
     * The dim layer's visibility is the only record of whether the overlay is open.
     */
    private fun isInputDialogShowing() = mBinding.faceDialogDimAmount.visibility == View.VISIBLE

    override fun onBackPressed() {
        // Back closes the text dialog first, then the overlay, and only then leaves the screen.
        if (mTextTranslateFragment?.isShowing() == true) {
            mTextTranslateFragment?.dismiss()
            return
        }
        if (isInputDialogShowing()) {
            hideInputDialogImpl()
            return
        }
        super.onBackPressed()
    }

    private fun inputDialogResume() {
        // Resumes the text dialog unless it was just rebuilt from saved state.
        if (isShow) isShow = false else mTextTranslateFragment?.resume()
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // Missing keys mean no fragment existed when state was saved, so isShow defaults to false
        // and nothing is rebuilt.
        isShow = savedInstanceState.getBoolean("isShow", false)
        val inputText = savedInstanceState.getString("inputText", "")
        val inputSelection = savedInstanceState.getInt("inputSelection", 0)
        val isKeyboardShown = savedInstanceState.getBoolean("isKeyboardShown", true)
        val isSelectLeft = savedInstanceState.getBoolean("isSelectLeft", true)
        Log.d("Rowan", "onRestoreInstanceState, isShow:$isShow")
        if (isShow) {
            Log.d("Rowan", "onRestoreInstanceState, inputText:$inputText")
            Log.d("Rowan", "onRestoreInstanceState, inputSelection:$inputSelection")
            Log.d("Rowan", "onRestoreInstanceState, isKeyboardShown:$isKeyboardShown")
            Log.d("Rowan", "onRestoreInstanceState, isSelectLeft:$isSelectLeft")
            // The dialog is rebuilt with its saved text, cursor position, keyboard state and
            // selected side.
            mTextTranslateFragment = TextTranslateFragment.newInstance()
            mTextTranslateFragment?.show(this, layoutInflater, mBinding.faceDialogLayout, viewModel,
                inputText, inputSelection, isKeyboardShown, isSelectLeft)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // State is saved only when a fragment exists; the keys must match those read in
        // onRestoreInstanceState.
        mTextTranslateFragment?.let {
            val isShow = it.isShowing()
            val inputText = it.inputText()
            val inputSelection = it.inputSelection()
            val isKeyboardShown = it.isKeyboardShown()
            val isSelectLeft = it.isSelectLeft()
            outState.putBoolean("isShow", isShow)
            outState.putString("inputText", inputText)
            outState.putInt("inputSelection", inputSelection)
            outState.putBoolean("isKeyboardShown", isKeyboardShown)
            outState.putBoolean("isSelectLeft", isSelectLeft)
            Log.d("Rowan", "onSaveInstanceState, isShow:$isShow")
            Log.d("Rowan", "onSaveInstanceState, inputText:$inputText")
            Log.d("Rowan", "onSaveInstanceState, inputSelection:$inputSelection")
            Log.d("Rowan", "onSaveInstanceState, isKeyboardShown:$isKeyboardShown")
            Log.d("Rowan", "onSaveInstanceState, isSelectLeft:$isSelectLeft")
        }
    }

    private fun stopPlayingVoice() {
        viewModel.stopTranslateVoice()
    }

    /**
     * Checks run in order and the first failure returns false: helper app present, active-button
     * tap (which means stop), permissions, network, another app recording, phone in use.
     */
    private fun startTargetVoice(v: View, speechType: SpeechType): Boolean {
        val isApkExist = AppUtil.checkApkExist(applicationContext, Constant.HLS_PACK_NAME)
        if (!isApkExist) { // 检测 HiService 服务
            Toast.makeText(this@CommunicationActivityV2, R.string.bing_servive_failure, Toast.LENGTH_SHORT).show()
            return false
        }
        val status = v.getTag(R.id.view_speech_status)
        // A tap on a button already recording stops it and shows the recognizing prompt instead of
        // starting again.
        if (status == true) {
            stopVoice()
            stopRecordUi()
            recognizing()
            return false
        }
        // Missing permissions are requested and the tap is dropped; the user must tap again after
        // granting.
        if (!checkAppPermissions()) {
            return false
        }
        if (!NetWorkUtil.activeNetworkConnected) {
            Toast.makeText(this@CommunicationActivityV2, R.string.main_net_error, Toast.LENGTH_SHORT).show()
            DataAnalysisHelper.logEvent(this@CommunicationActivityV2, "FA_voice_input_fail", hashMapOf("errorcode" to "1"))
            return false
        }
        if (checkAudioManger()) {
            Toast.makeText(this@CommunicationActivityV2, R.string.Audio_busy, Toast.LENGTH_SHORT).show()
            return false
        }
        if (AppUtil.phoneIsInUses()) {
            Toast.makeText(this@CommunicationActivityV2, R.string.Audio_busy, Toast.LENGTH_SHORT).show()
            return false
        }
        // currentSpeech must be set before setLanguage, which reads it to choose the engine
        // language.
        viewModel.currentSpeech = speechType
        setSpeechState(true)
        setLanguage()
        startVoice()
        return true
    }

    private fun setSpeechState(isRecording: Boolean = false) {
        // Both layouts always carry the same value; isRecording and checkStopLiveData read these
        // tags.
        mBinding.faceISayLayout.setTag(R.id.view_speech_status, isRecording)
        mBinding.faceHeSayLayout.setTag(R.id.view_speech_status, isRecording)
        Log.v(TAG, "setSpeechState:isRecording:$isRecording")
        // Resetting re-enables both buttons and puts the language names back on both labels.
        if (!isRecording) {
            mBinding.faceISayLayout.isEnabled = true
            mBinding.faceHeSayLayout.isEnabled = true
            viewModel.targetLang.value?.let { mBinding.faceHeSayLanguage.text = it }
            viewModel.sourceLang.value?.let { mBinding.faceISayLanguage.text = it }
        }
    }

    private fun youSayStartRecodingAnimation() {
        // true adds the left-side listening row, false the right-side one; LISTENER_TIME is passed
        // as the starting count.
        mConversationAdapter?.addSaying(true, Constant.LISTENER_TIME.toInt(), mBinding.faceList)
    }

    private fun heSayStartRecodingAnimation() {
        mConversationAdapter?.addSaying(false, Constant.LISTENER_TIME.toInt(), mBinding.faceList)
    }

    private fun startVoice() {
        initOnAudioFocus()
        // 录音的时候，关闭播放音频
        if (viewModel.currentSpeech == SpeechType.SOURCE) youSayStartRecodingAnimation()
        else heSayStartRecodingAnimation()
        // The countdown starts, and sets LISTENER, before the engine starts, so isRecordingStatus
        // is already true during startup.
        showListenerUi()
        viewModel.stopTranslateVoice()
        // The engine is cancelled before starting, so a session still in progress can't overlap
        // the new one.
        stsEngine.cancelSpeech()
        stsEngine.startSpeech()
        setSpeechState(true)
    }

    private fun stopRecordUi() {
        // Clears the countdown but leaves currentTranslateStatus unchanged; callers or engine
        // callbacks set the status.
        composite.clear()
        setSpeechState(false)
    }

    private fun showListenerUi() {
        composite.clear()
        // take(LISTENER_TIME + 1) gives ticks 0 to LISTENER_TIME. With a time of 10 the list shows
        // 10, 9, ..., 0, and the ticks run on the main thread.
        val countdown = Observable.interval(0, 1, TimeUnit.SECONDS).take(Constant.LISTENER_TIME + 1).observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                updateStatus(TranslateStatus.LISTENER)
            }
            .doOnComplete {
                // On completion the tags are set back to true and the engine is told to stop; its
                // END, FINISH or ERROR callback then resets the buttons.
                setSpeechState(true)
                stopVoice()
            }
            .doOnError {
                setSpeechState()
                it.printStackTrace()
            }
            .subscribe {
                Log.i(TAG, "倒计时: it:$it")
                setSpeechState(true)
                mConversationAdapter?.updateCountDown((Constant.LISTENER_TIME - it).toInt(), mBinding.faceList)
                // On the last tick the tags are reset once, just before completion sets them
                // again.
                if (it == Constant.LISTENER_TIME) {
                    setSpeechState(false)
                }
            }
        composite.add(countdown)
    }

    private fun updateStatus(status: TranslateStatus) {
        // Every status change goes through here, so each transition is logged.
        currentTranslateStatus = status
        Log.v(TAG, "----------------------------------------")
        Log.i(TAG, "status:$status, :::")
        Log.v(TAG, "----------------------------------------")
    }

    private fun checkAppPermissions(): Boolean {
        // Both permissions are required; if either is missing both are requested with request code
        // 200 and false is returned.
        if (checkPermission(Manifest.permission.RECORD_AUDIO)
            && checkPermission(Manifest.permission.READ_PHONE_STATE)) {
            return true
        }
        requestPermissions(arrayOf(Manifest.permission.RECORD_AUDIO,
            Manifest.permission.READ_PHONE_STATE),
            200)
        return false
    }

    private fun checkAudioManger(): Boolean {
        // Any active recording configuration is treated as a busy microphone; a null manager
        // counts as not busy.
        val activeRecordingConfigurations = mAudioManger?.activeRecordingConfigurations
        return activeRecordingConfigurations?.isNotEmpty() ?: false
    }

    private fun stopVoice() {
        Log.d(TAG, "stopVoice:停止录音 ")
        // Stops listening; the engine's outcome arrives later through onEvent.
        stsEngine.stopSpeech()
    }

    private fun recognizing() {
        // The recognizing prompt is shown in the speaking side's language through recordError;
        // nothing is shown when currentSpeech is neither side.
        when (viewModel.currentSpeech) {
            SpeechType.SOURCE -> mConversationAdapter?.recordError(sourceRecognizing, mBinding.faceList)
            SpeechType.TARGET -> mConversationAdapter?.recordError(targetRecognizing, mBinding.faceList)
            else -> {}
        }
    }

    private fun setLanguage() {
        // If either language is unset, the engine keeps its previous language.
        val sourceLanguage = viewModel.sourceLanguageLiveData.value ?: return
        val targetLanguage = viewModel.targetLanguageLiveData.value ?: return
        when (viewModel.currentSpeech) {
            // Only the language subtag is passed, for example "zh" for zh-CN.
            SpeechType.SOURCE -> stsEngine.setLanguage(sourceLanguage.language)
            SpeechType.TARGET -> stsEngine.setLanguage(targetLanguage.language)
            else -> {}
        }
    }

    private fun startTextTranslate(text: String) {
        // 更新原文字段
        viewModel.sourceResult.value = text
        stopRecordUi()

        val data: LiveData<Result<CompleteTextResult>> = viewModel.translateText(text)
        // The LiveData is observed with this lifecycle, so the result is dropped if the screen is
        // gone.
        data.observe(this) { eventResult: Result<CompleteTextResult> ->
            val completeResult = eventResult.getOrNull()
            translateServiceCompleteResult(completeResult?.state ?: 1, completeResult?.translationText,
                completeResult?.targetLanguage, completeResult?.sourceLanguage)
        }
    }

    private fun translateServiceCompleteResult(
        stateCode: Int,
        result: String?,
        targetLanguages: String?,
        sourceLanguages: String?
    ) {
        // A null or empty target language is treated as failure, whatever the state code. This
        // covers every failed Result, because those have no languages.
        if (targetLanguages.isNullOrEmpty()) {
            translaterFailure()
            return
        }
        Log.i(TAG, "translate result--->state:$stateCode result:$result " +
                "targetLanguages:$targetLanguages sourceLanguages:$sourceLanguages")
        lifecycleScope.launch(Dispatchers.IO) {
            // A null source language is passed on as "". The remaining work runs off the main
            // thread.
            translateServiceCompleteResultCoroutine(stateCode, result, sourceLanguages ?: "", targetLanguages)
        }
    }

    internal fun handleTranslateSuccessUI(history: History?) {
        // Adds the finished History row to the conversation list.
        mConversationAdapter?.addSayingResult(history, mBinding.faceList)
    }

    internal fun translaterFailure() {
        // Text mode uses the v_text_translat_error string in sourceLangType. Voice mode uses the
        // error prompt of the side that spoke.
        if(viewModel.isTextTranslate) {
            val text = R.string.v_text_translat_error.getString(this, viewModel.sourceLangType, "Please try again later")
            Log.i(TAG, "translaterFailure, text:$text, type:${viewModel.sourceLangType}")
            mConversationAdapter?.recordError(text, mBinding.faceList)
        } else {
            if (viewModel.currentSpeech == SpeechType.SOURCE) {
                mConversationAdapter?.recordError(sourceError, mBinding.faceList)
            } else {
                mConversationAdapter?.recordError(targetError, mBinding.faceList)
            }
        }
    }

    private fun errorRecordUi(error: Int) {
        // Status, countdown and buttons are reset before the message is shown, so the next tap
        // starts from idle.
        updateStatus(TranslateStatus.EMPTY)
        composite.clear()
        setSpeechState(false)
        if (viewModel.currentSpeech == SpeechType.SOURCE) {
            // Network codes land in the else branch and show the general recognition error.
            // Example: ERROR_NETWORK on the left side shows voiceSourceError after onEvent's
            // toast.
            when (error) {
                SpeechHelper.ERROR_NO_SPEECH_INPUT -> showSoureceLineTextView(voiceSourceNoSpeechPut) // "没有检测到语音"
                SpeechHelper.ERROR_NO_MATCH -> showSoureceLineTextView(voiceSourceError) // "语音识别错误"
                SpeechHelper.ERROR_RECOGNIZER_BUSY -> showSoureceLineTextView(voiceSourceBusy) // "语音识别服务繁忙"
                else -> showSoureceLineTextView(voiceSourceError)
            }
        } else {
            when (error) {
                SpeechHelper.ERROR_NO_SPEECH_INPUT -> showTargetLineTextView(voiceTargetNoSpeechPut)
                SpeechHelper.ERROR_NO_MATCH -> showTargetLineTextView(voicetargetError)
                SpeechHelper.ERROR_RECOGNIZER_BUSY -> showTargetLineTextView(voiceTargetBusy)
                else -> showTargetLineTextView(voicetargetError)
            }
        }
    }

    private fun showSoureceLineTextView(errorMsg: String) {
        // Both error helpers add the same kind of error row; only the message passed in differs.
        mConversationAdapter?.recordError(errorMsg, mBinding.faceList)
    }

    private fun showTargetLineTextView(errorMsg: String) {
        mConversationAdapter?.recordError(errorMsg, mBinding.faceList)
    }

    override fun onEvent(code: Int, bundle: Bundle?) {
        when (code) {
            SpeechHelper.CALLBACK_ERROR -> {
                // Buttons are reset even when the error is then ignored.
                setSpeechState(false)
                // Once a final result arrived, later errors are ignored so they can't overwrite
                // the translation in progress.
                if (currentTranslateStatus == TranslateStatus.COMPLATE) return
                updateStatus(TranslateStatus.EMPTY)
                val error = bundle?.getInt(SpeechHelper.EXTRA_ERROR_CODE)
                Logcat.d("EventListener", "CALLBACK_ERROR  error=$error")
                // A null bundle gives a null error, which lands in the else branch and is shown as
                // the general recognition error. ERROR_INSUFFICIENT_PERMISSIONS shows nothing.
                when (error) {
                    SpeechHelper.ERROR_NETWORK_TIMEOUT -> {
                        Toast.makeText(this@CommunicationActivityV2, R.string.main_net_error, Toast.LENGTH_SHORT).show()
                        errorRecordUi(SpeechHelper.ERROR_NETWORK_TIMEOUT) // "网络错误！"
                    }
                    SpeechHelper.ERROR_NETWORK -> {
                        Toast.makeText(this@CommunicationActivityV2, R.string.main_net_error, Toast.LENGTH_SHORT).show()
                        errorRecordUi(SpeechHelper.ERROR_NETWORK)
                    }
                    SpeechHelper.ERROR_AUDIO, SpeechHelper.ERROR_SERVER, SpeechHelper.ERROR_CLIENT,
                    SpeechHelper.ERROR_NO_SPEECH_INPUT, SpeechHelper.ERROR_NO_MATCH,
                    SpeechHelper.ERROR_RECOGNIZER_BUSY -> errorRecordUi(error!!)
                    SpeechHelper.ERROR_INSUFFICIENT_PERMISSIONS -> {}
                    else -> errorRecordUi(SpeechHelper.ERROR_OTHER)
                }
            }
            SpeechHelper.CALLBACK_STT_FINISH -> {
                updateStatus(TranslateStatus.COMPLATE)
                // A blank or missing result starts no translation: it ends the recording as no
                // speech input, and no translating row is added.
                val text = bundle?.getString(SpeechHelper.EXTRA_STT_PARTIAL)
                if (text.isNullOrBlank().not()) {
                    viewModel.isTextTranslate = false
                    // isTextTranslate is cleared so a failure message uses the voice prompts.
                    startTextTranslate(text!!)
                } else return errorRecordUi(SpeechHelper.ERROR_NO_SPEECH_INPUT)
                Logcat.d("EventListener", "CALLBACK_STT_FINISH  text=$text")
                setSpeechState(false)
                mConversationAdapter?.let {
                    // The translating row needs to know which side was speaking; if isLeftSaying
                    // is null, the method returns without adding it.
                    val isLeft = it.isLeftSaying ?: return
                    it.addTranslating(isLeft, text, if (isLeft) sourceTranslating else
                        targetTranslating, mBinding.faceList)
                }
            }
            SpeechHelper.CALLBACK_STT_PARTIAL -> {
                val text = bundle?.getString(SpeechHelper.EXTRA_STT_PARTIAL)
                if (text.isNullOrEmpty().not()) {
                    Logcat.d("EventListener", "CALLBACK_STT_PARTIAL  text=$text")
                }
                // Partial text is only logged; the callback keeps both tags marked as recording.
                setSpeechState(true)
            }
            SpeechHelper.CALLBACK_STT_READY -> {
                Logcat.d("EventListener", "CALLBACK_STT_READY")
                // Signals by vibration that the engine is ready to listen.
                VibrateUtils.vibrate(100)
            }
            SpeechHelper.CALLBACK_STT_BEGIN -> {
                Logcat.d("EventListener", "CALLBACK_STT_BEGIN")
                // The engine reporting speech marks the screen as listening even if the countdown
                // did not.
                updateStatus(TranslateStatus.LISTENER)
                setSpeechState(true)
            }
            SpeechHelper.CALLBACK_STT_END -> {
                Logcat.d("EventListener", "CALLBACK_STT_END")
                // The end of an utterance resets to idle; a following FINISH then sets COMPLATE.
                setSpeechState(false)
                updateStatus(TranslateStatus.EMPTY)
            }
        }
    }
}

/**
 * Joins every argument with a trailing comma, splits on commas and trims empty entries from the
 * end only. Example: ("en,zh", "fr") gives "en,zh,fr," and then ["en", "zh", "fr"]. An empty entry
 * in the middle, as in "en,,fr", is kept, and the input order is never changed.
 */
fun getOrderedLanguages(vararg languages: String): List<String> {
    val langString = StringBuilder()
    for (language in languages) {
        langString.append(language).append(",")
    }
    // Kotlin's split keeps trailing empty strings, so the one left by the final comma has to be
    // dropped here.
    val langs = langString.toString().split(",".toRegex()).dropLastWhile { it.isEmpty() || it == "," }
    // The entries are copied into a new ArrayList that the caller receives.
    val list = ArrayList<String>()
    for (lang in langs) {
        list.add(lang)
    }
    return list
}
