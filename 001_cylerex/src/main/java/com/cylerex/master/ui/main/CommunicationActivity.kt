/*
 * Runs a two-sided, face-to-face translation screen. Each side records speech in its own language
 * through STSEngine, and the recognized text goes to MainViewModel for translation and appears in
 * a shared result area. A turn runs from a press on a side button (startTargetVoice) through
 * startVoice and the per-second countdown in showListenerUi to the engine callbacks in onEvent. On
 * CALLBACK_STT_FINISH those callbacks pass the text to startTextTranslate, and the answer from the
 * view model reaches translateServiveCompleteResult. Three pieces of shared state decide whether a
 * press starts or stops recording and whose labels and messages are used: currentTranslateStatus,
 * the R.id.view_speech_status tag on both side buttons, and viewModel.currentSpeech. The star,
 * history, playback and result-text actions all read the last history row from Room on an IO
 * thread, and onResume turns a recording cut off by a pause into a no-match error.
 */
package com.cylerex.master.ui.main

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.AnimationDrawable
import android.media.AudioManager
import android.os.Bundle
import android.os.Handler
import android.text.method.ScrollingMovementMethod
import android.util.DisplayMetrics
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.TextViewCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.BarUtils
import com.cylerex.datareport.report.DataAnalysisHelper
import com.cylerex.master.R
import com.cylerex.master.common.Constant
import com.cylerex.master.common.Logcat
import com.cylerex.master.common.VibrateUtils
import com.cylerex.master.databinding.DataBindingActivity
import com.cylerex.master.databinding.MolActivityConversationBinding
import com.cylerex.master.ex.RxEx
import com.cylerex.master.framework.RoomHelper
import com.cylerex.master.repository.room.dao.HistoryDao
import com.cylerex.master.translate.stt.EventListener
import com.cylerex.master.translate.stt.STSEngine
import com.cylerex.master.translate.stt.SpeechHelper
import com.cylerex.master.ui.history.HistoryActivity
import com.cylerex.master.ui.main.fragment.ChoiceLanguageFragment
import com.cylerex.master.ui.main.fragment.ChoiceLanguageListFragment
import com.cylerex.master.ui.main.fragment.TextTranslateFragment
import com.cylerex.master.ui.main.fragment.TranslateResultFragment
import com.cylerex.master.ui.mark.StarMarkActivity
import com.cylerex.master.utils.AppUtil
import com.cylerex.master.utils.NetWorkUtil
import com.cylerex.master.utils.SharedPreferenceHelper
import com.cylerex.master.widget.RecordImageView
import com.cylerex.master.widget.RecordTextView
import com.cylerex.translate.framework.checkPermission
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Implements the record-view and click callbacks for its own buttons and EventListener for the
 * speech engine, so every gesture and every recognition event arrives as a method of this
 * activity.
 */
class CommunicationActivity : DataBindingActivity<MolActivityConversationBinding>(), View.OnClickListener,
    RecordImageView.OnRecordListener, RecordTextView.OnRecordListener, EventListener {

    /**
     * Both view models come from the application-scoped AndroidViewModelFactory through
     * viewModels, so they outlive configuration changes and their flags, such as
     * isFirstChoiceLanguage, persist when the activity is recreated.
     */
    val viewModel: MainViewModel by viewModels {
        ViewModelProvider.AndroidViewModelFactory.getInstance(application)
    }

    val roomViewModel: RoomViewModel by viewModels {
        ViewModelProvider.AndroidViewModelFactory.getInstance(application)
    }

    private val historyDao: HistoryDao by lazy { RoomHelper.getHistoryDao() }

    companion object {
        const val TAG = "FaceToFace"

        /**
         * Request code for the HistoryActivity and StarMarkActivity launches. onActivityResult
         * reads the star flag only for results that carry this code.
         */
        const val REQUEST_CODE: Int = 100
    }


    /**
     * The engine is built on first use with the application context, a default language tag and
     * this activity as its event listener. setLanguage replaces the language before each
     * recording, based on the side that speaks.
     */
    private val stsEngine: STSEngine by lazy {
        STSEngine.Builder(application, "cmn-Hans-CN", this)
            .build()
    }

    /**
     * Set by onRecordLongClick and consumed by onEventUp, so releasing a side button stops
     * recording only after a long press. After a plain tap the release does nothing, and the tap
     * toggles recording through onRecordClick instead.
     */
    private var isLongPress = false


    /**
     * Localized error and status texts for the current source and target languages. The language
     * observers in initObserver refill them from Constant's maps, and each stays empty when a map
     * has no entry for the language tag.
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
     * Id of the last history row, kept when the history button opens HistoryActivity.
     */
    private var moreHistoryId = ""

    /**
     * Moves to LISTENER when a countdown subscribes or the engine reports STT_BEGIN, to COMPLATE
     * on STT_FINISH, and back to EMPTY in errorRecordUi. While it is LISTENER, language switching
     * and the star list are refused with a toast.
     */
    private var currentTranslateStatus = TranslateStatus.EMPTY
    /**
     * Created only when isFirstOpen first shows it.
     */
    private val choiceLanguageFragment: ChoiceLanguageFragment by lazy {
        ChoiceLanguageFragment()
    }

    /**
     * Registered as a field initializer, which keeps registration before the activity is started,
     * as the result API requires. When TranslateResultActivity returns, the call registration is
     * renewed and audio focus is requested again; initOnAudioFocus makes the second request a
     * no-op if a listener already exists.
     */
    val activityLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        viewModel.registerCall()
        initOnAudioFocus()
    }

    /**
     * Start as empty drawables, so the stop() calls in onPause, onResume and onDestroy work before
     * any animation has run. The start methods replace them with the drawable the button is
     * actually showing.
     */
    private var youSayAnimationDrawable = AnimationDrawable()
    private var heSayAnimationDrawable = AnimationDrawable()
    private var voiceAnimationDrawable = AnimationDrawable()

    override fun getContentView() = R.layout.mol_activity_conversation

    override fun onCreate(savedInstanceState: Bundle?) {
        // The extras are read before super.onCreate, so the input fields are already set if the
        // base class's creation path reaches initView.
        parseParam(intent)
        super.onCreate(savedInstanceState)
    }

    override fun onNewIntent(intent: Intent?) {
        // Only replaces the stored extras with those of the new intent.
        parseParam(intent)
        super.onNewIntent(intent)
    }

    private var mInputSourceContent: String? = null
    private var mInputSourceLanguageCode: String? = null
    private var mInputTargetLanguageCode: String? = null
    /**
     * Each missing extra becomes null. A null intent leaves the earlier values in place.
     */
    private fun parseParam(intent: Intent?) {
        intent?.apply {
            mInputSourceContent = getStringExtra("_key_input_source_content")
            mInputSourceLanguageCode = getStringExtra("_key_input_source_code")
            mInputTargetLanguageCode = getStringExtra("_key_input_target_code")
        }

    }
    override fun initView() {
        Log.d(TAG, "onCreate")
        // May open the language chooser before the rest of the screen is set up.
        isFirstOpen()
        // This theme flag chooses the dark or light menu resource in onCreateOptionsMenu.
        viewModel.isDark().postValue(AppUtil.isDarkTheme(applicationContext))
        setSupportActionBar(mBinding.toolBar)
        supportActionBar?.setDisplayHomeAsUpEnabled(false)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        // Stops translation playback and any recording before closing, so neither keeps running
        // after finish.
        mBinding.toolBar.setNavigationOnClickListener { //返回
            stopPlayingVoice()
            stopVoice()
            finish()
        }
        // A zero width in ConstraintLayout means match constraints, and the height copies the
        // system status bar, so the spacer sits under the status bar at any device's bar height.
        mBinding.statusBar.layoutParams =
            ConstraintLayout.LayoutParams(0, BarUtils.getStatusBarHeight())
        mBinding.toolBar.navigationContentDescription = null
        // Must run before initInputContent, because that step checks incoming language codes
        // against viewModel.languageList, which isChangeLanguage may reload.
        isChangeLanguage()

        // Started as a coroutine because localCheck suspends while it switches to the IO
        // dispatcher.
        lifecycleScope.launch(Dispatchers.Main) {
            initInputContent()
        }

    }

    /**
     * Applies the optional source and target language codes from the launching intent, then starts
     * translating the optional source text. Empty or null extras are skipped.
     */
    private suspend fun initInputContent() {
        mInputSourceLanguageCode?.apply {
            if(isNotEmpty()) {
                val existCheck = localCheck(this)
                // A code is applied only when localCheck finds it in the language list. For
                // example, an unknown code leaves the current source language unchanged.
                if (existCheck) viewModel.updateSourceLanguage(this)
            }
        }
        mInputTargetLanguageCode?.apply {
            if(isNotEmpty()) {
                val existCheck = localCheck(this)
                if (existCheck) viewModel.updateTargetLanguage(this)
            }
        }

        mInputSourceContent?.apply {
            if(isNotEmpty()){
                lifecycleScope.launch(Dispatchers.Main) {
                    // this@apply is the incoming source text, passed on together with the
                    // activity.
                    translateInputContent(this@CommunicationActivity, this@apply)
                }
            }
        }
    }

    /**
     * Reports whether the language list holds an entry whose key equals the code. Any exception
     * while reading counts as not found, so a bad list makes the caller ignore the code rather
     * than fail.
     */
    private suspend fun localCheck(languageCode: String): Boolean {
        return withContext(Dispatchers.IO) {
            try {
                val list = viewModel.languageList
                // Only presence matters here, so duplicate keys give the same answer as a single
                // one.
                val last = list.lastOrNull { it.key == languageCode }
                last != null
            } catch (e:Exception) {
                e.printStackTrace()
                false
            }
        }
    }


    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        if (viewModel.isDark().value == true) {
            menuInflater.inflate(R.menu.mol_tool_bar_menu_dark, menu)
        } else {
            menuInflater.inflate(R.menu.mol_tool_bar_menu, menu)
        }
        // The post defers the lookup until the toolbar has built the action view for
        // app_bar_start. Returning true from the long-click listener consumes the press, so the
        // default long-press behaviour does not run.
        Handler().post {
            //去除menu长按气泡提示
            val viewById = findViewById<View>(R.id.app_bar_start)
            viewById.setOnLongClickListener { true }
        }

        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The star-list action is handled here, but the call still falls through to super, so the
        // base class also sees the item.
        if (item.itemId == R.id.app_bar_start) {
            startMarkList()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun init() {
        mBinding.viewModel = viewModel
        // Observers and listeners are wired here. The audio manager is stored last, and
        // startTargetVoice and initOnAudioFocus both depend on it having been set.
        initObserver()
        initListener()
        mAudioManger = getSystemService(Context.AUDIO_SERVICE) as AudioManager
        DataAnalysisHelper.logEvent(this, "Face_enter")
    }

    private var afChangeListener: AudioManager.OnAudioFocusChangeListener? = null
    private var mAudioManger: AudioManager? = null
    /**
     * Requests audio focus once and keeps the listener in afChangeListener. The early return makes
     * repeated calls from startVoice and activityLauncher free, and onDestroy abandons the same
     * listener.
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
                        "init: 音頻焦點——————————AUDIOFOCUS_LOSS_TRANSIENT"
                    )
                    // On a transient loss of focus, translation playback stops, except while the
                    // microphone is listening; in that state playback was already stopped by
                    // startVoice.
                    if (currentTranslateStatus != TranslateStatus.LISTENER) {
                        viewModel.stopTranslateVoice()
                    }
                }
                AudioManager.AUDIOFOCUS_LOSS -> {
                    Log.d(
                        TAG,
                        "init: 音頻焦點——————————AUDIOFOCUS_LOSS"
                    )
                }
                else -> {
                }
            }
        }
        // Asks for AUDIOFOCUS_GAIN on the music stream, with the listener above handling later
        // changes.
        mAudioManger?.requestAudioFocus(
            afChangeListener,
            AudioManager.STREAM_MUSIC,
            AudioManager.AUDIOFOCUS_GAIN
        )
    }

    private fun initObserver() {

        viewModel.sourceLanguageLiveData.observe(this) {
            // Only a source-language change marks the source as the last selected side; the target
            // observer below leaves lastSelectType alone.
            viewModel.lastSelectType = SpeechType.SOURCE
            // Every lookup keys Constant's maps by the BCP-47 tag of the new language, such as the
            // tag toLanguageTag returns for a region-qualified locale, so the cached texts always
            // follow the language currently selected.
            mBinding.tvSourceLanguage.text = Constant.hiMap[it.toLanguageTag()]
            sourceError = Constant.errorMap[it.toLanguageTag()] ?: ""
            sourceListening = Constant.listeningMap[it.toLanguageTag()] ?: ""
            voiceSourceError = Constant.speechRecognitionMap[it.toLanguageTag()] ?: ""
            sourceTranslating = Constant.translatingMap[it.toLanguageTag()] ?: ""
            voiceSourceBusy = Constant.recognitionBusyMap[it.toLanguageTag()] ?: ""
            voiceSourceNoSpeechPut = Constant.speechNoPutMap[it.toLanguageTag()] ?: ""
            sourceRecognizing = Constant.recognizingMap[it.toLanguageTag()] ?: ""
        }
        viewModel.targetLanguageLiveData.observe(this) {
            mBinding.tvTargetLanguage.text = Constant.hiMap[it.toLanguageTag()]
            targetError = Constant.errorMap[it.toLanguageTag()] ?: ""
            targetListening = Constant.listeningMap[it.toLanguageTag()] ?: ""
            voicetargetError = Constant.speechRecognitionMap[it.toLanguageTag()] ?: ""
            targetTranslating = Constant.translatingMap[it.toLanguageTag()] ?: ""
            voiceTargetBusy = Constant.recognitionBusyMap[it.toLanguageTag()] ?: ""
            voiceTargetNoSpeechPut = Constant.speechNoPutMap[it.toLanguageTag()] ?: ""
            targetRecognizing = Constant.recognizingMap[it.toLanguageTag()] ?: ""
        }

        viewModel.textTranslateResult.observe(this) {
            // getContentIfNotHandled passes each result through only once, so an observer that
            // attaches again after recreation does not redisplay an old translation.
            it.getContentIfNotHandled()?.let { content ->
                content.getOrNull()!!.apply {
                    translateServiveCompleteResult(
                        state,
                        translationText,
                        errorText,
                        targetLanguage,
                        sourceLanguage
                    )
                }
            }
        }
        viewModel.sourceResult.observe(this) {
            mBinding.tvMainResultSource.text = it
        }
        viewModel.voicePlayStatus.observe(this) {
            when (it) {
                MainViewModel.VoicePlayStatus.START -> {
                    // The result-area speaker animates only when TranslateResultFragment is not
                    // showing. While that fragment is showing, playback runs without touching this
                    // icon.
                    if (supportFragmentManager.findFragmentByTag(TranslateResultFragment.TAG) == null) {
                        mBinding.tvMainResultVoice.setImageResource(R.drawable.mol_voice_start_anim)
                        // The drawable is read back after setImageResource, so
                        // voiceAnimationDrawable holds the instance actually shown, and the
                        // PAUSE/END branch and the lifecycle methods stop that same instance.
                        voiceAnimationDrawable =
                            mBinding.tvMainResultVoice.drawable as AnimationDrawable
                        voiceAnimationDrawable.start()
                    }
                }
                MainViewModel.VoicePlayStatus.PAUSE, MainViewModel.VoicePlayStatus.END -> {
                    voiceAnimationDrawable.stop()
                    // The icon returns to the normal speaker only when viewModel.isVoicePlay
                    // allows playback. Otherwise it keeps whatever setResultClickable last set.
                    if (viewModel.isVoicePlay) {
                        mBinding.tvMainResultVoice.setImageResource(R.drawable.mol_ic_voice_bg)
                    }
                }
                else -> {

                }
            }
        }

        viewModel.resultText.observe(this) {
            mBinding.tvMainResultText.text = it
        }

        viewModel.isResultStart().observe(this) {
            // A disabled star button, as during translation or after a failure, keeps its "no"
            // icon, so the star state only shows once the result is usable.
            if (mBinding.tvMainResultStart.isEnabled) {
                if (!it) {
                    mBinding.tvMainResultStart.setImageResource(R.drawable.mol_ic_collect)
                } else {
                    mBinding.tvMainResultStart.setImageResource(R.drawable.mol_ic_collected)
                }
            }
        }

        viewModel.historyBtn.observe(this) {
            mBinding.tvHistory.visibility = if (it) View.VISIBLE else View.GONE
        }
    }

    /**
     * Called once a translation succeeds. It enables the result text and its action buttons, and
     * the speaker and star icons follow viewModel.isVoicePlay and the current star state, which
     * counts as false while unset.
     */
    fun handleTranslateSuccessUI() {
        mBinding.tvMainResultText.isEnabled = true
        textResultShow(true)
        setResultClickable(true, true, viewModel.isVoicePlay, viewModel.isResultStart().value ?: false)
        // Resetting the movement method and the scroll brings a long new result back to its first
        // line.
        mBinding.tvMainResultText.movementMethod = ScrollingMovementMethod.getInstance()
        mBinding.tvMainResultText.scrollTo(0, 0)
        // The history shortcut appears only when the count query in showResultUi found rows, no
        // recording is in progress, and tvResult is visible. In every other case it is hidden.
        if (viewModel.isHistoryBtn && currentTranslateStatus != TranslateStatus.LISTENER && mBinding.tvResult.visibility==View.VISIBLE) {
            viewModel.historyBtn.postValue(true)
        } else {
            viewModel.historyBtn.postValue(false)
        }
    }

    /**
     * Hides the result area and the history shortcut while a new recording starts or after a
     * recognition error.
     */
    private fun hideResultUi() {

        viewModel.isShowResult().postValue(false)
        viewModel.historyBtn.postValue(false)
    }

    /**
     * Shows the result area in its "translating" state, with placeholder text and disabled
     * actions, until translateServiveCompleteResult replaces it. quickShowText is the path for
     * typed input from TextTranslateFragment, and sourceLangType is the language code chosen
     * there.
     */
    private fun showResultUi(quickShowText:Boolean = false, sourceLangType:String = "") {
        // Typed input takes its placeholder from translatingMap keyed by the typed language. A
        // spoken turn uses the placeholder of the side that spoke.
        if (quickShowText && sourceLangType.isNotEmpty()) {
            viewModel.resultText.postValue(Constant.translatingMap[sourceLangType] ?: "")
        } else if (viewModel.currentSpeech == SpeechType.SOURCE) {
            viewModel.resultText.postValue(sourceTranslating)
        } else {
            viewModel.resultText.postValue(targetTranslating)
        }

        mBinding.tvMainResultText.movementMethod = ScrollingMovementMethod.getInstance()
        mBinding.tvMainResultText.scrollTo(0, 0)
        mBinding.tvMainResultText.isEnabled = false
        sayNormalUI()
        setResultClickable(false, false, false, false)
        // Typed input already has its source text in sourceResult, while a spoken turn shows "..."
        // until startTextTranslate posts the recognized text.
        mBinding.tvMainResultSource.text = if(quickShowText) viewModel.sourceResult.value else "..."
        mBinding.tvSourceLanguage.visibility = View.GONE
        mBinding.tvTargetLanguage.visibility = View.GONE
        if(quickShowText){
            // For typed input, the result counts as a target-side result when the typed language
            // equals the target language's code. For example, with an "en" target, text typed as
            // "en" posts isSource false, and any other code posts true.
            if(sourceLangType == viewModel.targetLanguageLiveData.value?.language){
                viewModel.isSource().postValue(false)
            }else{
                viewModel.isSource().postValue(true)
            }
        }else{
            viewModel.isSource().postValue(viewModel.currentSpeech == SpeechType.SOURCE)
        }


        viewModel.isShowResult().postValue(true)
        // The history row count is queried only after a completed recognition or for typed input.
        // When the table is empty, isHistoryBtn is turned off; otherwise it is turned on only if
        // the result area is still showing when the count arrives.
        if (currentTranslateStatus == TranslateStatus.COMPLATE || quickShowText) {
            RoomHelper.getHistoryDao().queryHistorySize()
                .compose(RxEx.io4mainFlowable())
                .subscribe {
                    if (it < 1) {
                        viewModel.isHistoryBtn = false
                    } else {
                        if (viewModel.isShowResult().value == true) {
                            viewModel.isHistoryBtn = true
                        }
                    }
                }
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.tv_main_result_voice ->{
                // The speaker plays whatever the last history row holds. The query runs on an IO
                // thread and playback starts on the main thread.
                Flowable.fromCallable {
                    RoomHelper.getHistoryDao().queryLastHistory()
                }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { result ->
                        viewModel.playTranslateVoice(result!!)
                    }
                DataAnalysisHelper.logEvent(this, "FA_result_Voice_broadcast")


            }
            R.id.tv_main_result_copy -> {
                viewModel.copy(v,mBinding.tvMainResultText.text.toString())
                DataAnalysisHelper.logEvent(this, "FA_result_copy")
            }
            R.id.tv_main_result_start -> {
                // The star toggle reads the last row, flips isStartMarker, and writes it back with
                // updateStarModel. All of this happens inside map on the IO thread, so the
                // database write is finished before the UI callback runs.
                Flowable.fromCallable {
                    RoomHelper.getHistoryDao().queryLastHistory()
                }
                    .subscribeOn(Schedulers.io())
                    .map {
                        it.isStartMarker = !it.isStartMarker
                        RoomHelper.getHistoryDao().updateStarModel(it)
                        it
                    }
                    .doOnError {
                        Logcat.d(msg = "star Failure")
                    }
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { result ->
                        if(result.isStartMarker){
                            (v as ImageView).setImageResource(R.drawable.mol_ic_collected)
                            // The LiveData is set to match the written row, so the observer in
                            // initObserver and later results agree with the database.
                            viewModel.isResultStart().value =true
                            Toast.makeText(this, R.string.text_starred_startMark, Toast.LENGTH_SHORT).show()
                        }else{
                            (v as ImageView).setImageResource(R.drawable.mol_ic_collect)
                            viewModel.isResultStart().value =false
                            Toast.makeText(this, R.string.text_unstarred_startMark, Toast.LENGTH_SHORT).show()
                        }
                    }

                DataAnalysisHelper.logEvent(this, "FA_result_collect")
            }
            R.id.tv_history -> {
                // Playback stops first, so the history screen opens without the last translation
                // still playing.
                stopPlayingVoice()
                Flowable.fromCallable {
                    RoomHelper.getHistoryDao().queryLastHistory()
                }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { result ->
                        moreHistoryId = result.id.toString().trim()

                        val intent = Intent(this, HistoryActivity::class.java)
                        intent.putExtra(Constant.HISTORY_ID,moreHistoryId)
                        // Started for a result with REQUEST_CODE, so a star change made in
                        // HistoryActivity returns through onActivityResult.
                        startActivityForResult(intent, REQUEST_CODE)
                    }
                DataAnalysisHelper.logEvent(this, "FA_result_history")
            }
            R.id.tv_main_keyboard -> {
                // The network state only decides which analytics event is logged; the text-input
                // sheet opens either way.
                if (!NetWorkUtil.activeNetworkConnected) {
                    Toast.makeText(this, R.string.main_net_error, Toast.LENGTH_SHORT).show()
                    DataAnalysisHelper.logEvent(this, "FA_keyboard_input_fail")
                } else {
                    DataAnalysisHelper.logEvent(this, "FA_keyboard_input_success")
                }
                stopPlayingVoice()
                val instance = TextTranslateFragment.getInstance()
                instance.show(supportFragmentManager, TextTranslateFragment.TAG)
            }
        }
    }


    /**
     * Shows the language chooser when the IS_FIRST_OPEN preference is true or unset, and only if
     * this view model has not shown it yet. Setting isFirstChoiceLanguage keeps a recreated
     * activity from showing the chooser a second time.
     */
    private fun isFirstOpen() {
        if (SharedPreferenceHelper.getBooleanValue(SharedPreferenceHelper.IS_FIRST_OPEN, true) && !viewModel.isFirstChoiceLanguage) {
            choiceLanguageFragment.show(supportFragmentManager, ChoiceLanguageFragment.TAG)
            viewModel.isFirstChoiceLanguage = true
        }
    }

    /**
     * 判断是否修改了语言列表
     */
    private fun isChangeLanguage() {
        // The is_change_language preference defaults to true, so the language list is loaded on
        // the first run and again whenever the preference is set back to true. The flag is cleared
        // right after the reload, so later launches reuse the list kept in the view model.
        if (SharedPreferenceHelper.getBooleanValue("is_change_language", true)) {
            viewModel.languageList = loadLanguageList()
            SharedPreferenceHelper.putBooleanValue("is_change_language", false)
            val sourceLanguage = viewModel.sourceLanguageLiveData.value?.displayLanguage
            val targetLanguage = viewModel.targetLanguageLiveData.value?.displayLanguage
            // Copies the display names of the current languages into the label LiveData. A
            // language that is not yet set gives null here.
            viewModel.sourceLang.value = sourceLanguage
            viewModel.targetLang.value = targetLanguage
        }
    }

    /**
     * Side buttons, language labels, the retry button and the result text go through the
     * record-listener callbacks, which separate tap, long press and release. Copy, star, speaker,
     * history and keyboard are plain clicks handled in onClick.
     */
    private fun initListener() {
        //recordView对应的 语言转换
        mBinding.tvYouSayLanguage.setOnRecordListener(this)
        mBinding.tvHeSayLanguage.setOnRecordListener(this)
        //图片按键点击监听
        mBinding.tvMainLanguageYouSay.setOnRecordListener(this)
        mBinding.tvMainLanguageHeSay.setOnRecordListener(this)
        //图片按键点击监听
        mBinding.tvMainResultCopy.setOnClickListener(this)
        mBinding.tvMainResultStart.setOnClickListener(this)
        mBinding.tvMainResultRetry.setOnRecordListener(this)
        //图片按键点击监听
        mBinding.tvMainResultText.setOnRecordListener(this)
        mBinding.tvMainResultVoice.setOnClickListener(this)
        mBinding.tvHistory.setOnClickListener(this)
        mBinding.tvMainKeyboard.setOnClickListener(this)
    }

    /**
     * A tap on a side button toggles recording for that side through startTargetVoice, and sets
     * the language type used by the view model.
     */
    override fun onRecordClick(v: View) {
        when (v.id) {
            R.id.tv_main_language_you_say -> { //发音区
                startTargetVoice(v, SpeechType.SOURCE)
                viewModel.currentLangType= MainViewModel.LanguageType.SOURCE
                // The analytics event is logged after the call returns, whichever way
                // startTargetVoice ended.
                DataAnalysisHelper.logEvent(this, "FA_voice_input_success", hashMapOf("type" to "1"))
            }
            R.id.tv_main_language_he_say -> {
                startTargetVoice(v, SpeechType.TARGET)
                viewModel.currentLangType= MainViewModel.LanguageType.TARGET
                DataAnalysisHelper.logEvent(this, "FA_voice_input_success", hashMapOf("type" to "2"))
            }
            // Retry translates the text still shown in tvMainResultSource again, without recording
            // anything new.
            R.id.tv_main_result_retry -> {
                if (!NetWorkUtil.activeNetworkConnected) {
                    Toast.makeText(this, R.string.main_net_error, Toast.LENGTH_SHORT).show()
                    return
                }
                // No second request starts while one is pending. textResultShow clears
                // isTranslating once any result, success or failure, has been shown.
                val translating = viewModel.isTranslating
                if (!translating) {
                    viewModel.resultText.postValue(targetTranslating)
                    val sourceText = mBinding.tvMainResultSource.text.toString()
                    // Each retry observes a new LiveData from translateText and passes its result
                    // to the same completion path as the other translations.
                    viewModel.translateText(sourceText)
                        .observe(this) {
                            it.getOrNull()!!.apply {
                                translateServiveCompleteResult(
                                    state,
                                    translationText,
                                    errorText,
                                    targetLanguage,
                                    sourceLanguage
                                )
                            }
                        }
                }
            }
            else -> {
            }
        }
    }

    /**
     * Language labels open the language list for their side unless a recording is in progress.
     * Tapping the result text opens the full result screen.
     */
    override fun onRecordTextViewClick(v: View) {
        when (v.id) {
            R.id.tv_you_say_language -> {
                if (currentTranslateStatus == TranslateStatus.LISTENER) {
                    Toast.makeText(this, sourceListening, Toast.LENGTH_SHORT).show()
                    return
                }
                stopPlayingVoice()
                viewModel.currentLangType = MainViewModel.LanguageType.SOURCE

                // Nothing opens when the side has no language yet. Otherwise the list is shown
                // with that side's current language code.
                val languageTag = viewModel.sourceLanguageLiveData.value?.language ?: return
                val choiceLanguageListFragment = ChoiceLanguageListFragment.getInstance(viewModel,languageTag)
                choiceLanguageListFragment.show(supportFragmentManager, ChoiceLanguageListFragment.TAG)
                DataAnalysisHelper.logEvent(this, "FA_lan_click", hashMapOf("type" to "1"))
            }
            R.id.tv_he_say_language -> {
                if (currentTranslateStatus == TranslateStatus.LISTENER) {
                    Toast.makeText(this, targetListening, Toast.LENGTH_SHORT).show()
                    return
                }
                stopPlayingVoice()
                viewModel.currentLangType = MainViewModel.LanguageType.TARGET

                val languageTag = viewModel.targetLanguageLiveData.value?.language ?: return
                val choiceLanguageListFragment = ChoiceLanguageListFragment.getInstance(viewModel,languageTag)
                choiceLanguageListFragment.show(supportFragmentManager, ChoiceLanguageListFragment.TAG)
                DataAnalysisHelper.logEvent(this, "FA_lan_click", hashMapOf("type" to "2"))
            }
            R.id.tv_main_result_text -> {
                stopPlayingVoice()
                // The detail screen takes the id of the last history row, looked up on an IO
                // thread.
                Flowable.fromCallable {
                    RoomHelper.getHistoryDao().queryLastHistory()
                }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { result ->
                        toTranslateResultAct(result.id.toString().trim())
                    }

            }
            else -> {

            }
        }
    }

    /**
     * Started through activityLauncher rather than startActivityForResult, so its return renews
     * the call registration and the audio focus.
     */
    private fun toTranslateResultAct(id: String) {
        val intent = TranslateResultActivity.launchIntent(this, id)
        activityLauncher.launch(intent)
    }


    /**
     * Holding a side button starts recording the same way a tap does. Setting isLongPress first
     * lets onEventUp know the release should end this recording.
     */
    override fun onRecordLongClick(v: View) {
        isLongPress = true
        when (v.id) {
            R.id.tv_main_language_you_say -> { //发音区
                startTargetVoice(v, SpeechType.SOURCE)
            }
            R.id.tv_main_language_he_say -> { //发音区
                startTargetVoice(v, SpeechType.TARGET)
            }
        }
    }

    /**
     * Runs on every release, but acts only after a long press, and clears isLongPress so the next
     * tap is not taken for a hold.
     */
    override fun onEventUp(v: View) {
        if (isLongPress) {
            isLongPress = false
            when (v.id) {
                R.id.tv_main_language_you_say, R.id.tv_main_language_he_say -> {
                    // The countdown is cleared before the engine stops, so no further tick can
                    // rewrite the label after the release. Only the released button's tag is reset
                    // to false.
                    composite.clear()
                    stopVoice()
                    v.setTag(R.id.view_speech_status, false)
                }
            }
        }
    }


    /**
     * Starts translating recognized or typed text. The source text is posted first, recording UI
     * is reset, and the "translating" placeholder is shown before the request goes out.
     */
    fun startTextTranslate(text:String){
        viewModel.sourceResult.postValue(text)
        // stopRecordUi clears the countdown and the recording tag, so a spoken turn cannot keep
        // its listening state while the translation runs.
        stopRecordUi()
        showResultUi()
        viewModel.translateText(text)
            .observe(this) {
                it.getOrNull()!!.apply {
                    translateServiveCompleteResult(
                        state,
                        translationText,
                        errorText,
                        targetLanguage,
                        sourceLanguage
                    )
                }
            }
    }

    /**
     * Runs when the text-input sheet closes. Only a sheet that actually translated changes
     * anything: later failures then take their message from textTranslatErrorMap for
     * sourceLangType, and the quick placeholder is shown.
     */
    internal fun onTextTranslateFragmentDismiss(isTranslate:Boolean, sourceLangType: String) {
        if (isTranslate) {
            viewModel.isTextTranslate = isTranslate
            viewModel.sourceLangType = sourceLangType
            showResultUi(quickShowText = isTranslate, sourceLangType = sourceLangType)
        }
    }


    /**
     * Starts one recording turn. Order matters: audio focus and the speaking side's animation come
     * first, then the result area is hidden, the other side is grayed, and the countdown begins.
     * Translation playback stops before the engine is cancelled and restarted, and finally both
     * buttons are tagged as recording.
     */
    private fun startVoice() {
        initOnAudioFocus()
        if (viewModel.currentSpeech == SpeechType.SOURCE) {
            youSayStartRecodingAnimation()
        } else {
            heSayStartRecodingAnimation()
        }
        hideResultUi()
        sayGrayUI()
        showListenerUi()
        viewModel.stopTranslateVoice()
        // Cancelling right before starting ends any previous engine session, so only one
        // recognition session is active for the new turn.
        stsEngine.cancelSpeech()
        stsEngine.startSpeech()
        setSpeechState(true)
    }




    /**
     * Grays and disables the side that is not speaking, as well as the keyboard. The speaking side
     * keeps its animated button, so it can be tapped again to stop.
     */
    private fun sayGrayUI() {
        mBinding.tvMainKeyboardBg.setImageResource(R.mipmap.mol_keyboard_shadow)
        mBinding.tvMainKeyboard.setImageResource(R.drawable.mol_ic_keyboard_gray)
        // The first argument of setclickable names the speaking side, and the views it changes
        // belong to the other side. So a source turn passes true, which disables the he-say label
        // and button.
        if (viewModel.currentSpeech == SpeechType.SOURCE) {
            //设置点击事件setclickable（false,false）第一个参数是点击事件对应的控件，第二个参数是是否可点击
            setclickable(true, false)
            TextViewCompat.setCompoundDrawableTintList(
                mBinding.tvHeSayLanguage,
                ColorStateList.valueOf(Color.parseColor("#D4D4D4"))
            )
            // Hides the two-line error labels, so a message left by an earlier error does not stay
            // beside the listening countdown.
            mBinding.tvMainLanguageHeSay.setImageResource(R.drawable.mol_shape_bg_say_gray)
            mBinding.tvHeSayLanguage.setTextColor(getColor(R.color.choice_language_say_gray))
            mBinding.tvSourceLanguage.visibility = View.VISIBLE
            mBinding.tvSourceTwoLineLanguage.visibility = View.GONE
            mBinding.tvTargetTwoLineLanguage.visibility = View.GONE

        } else {
            setclickable(false, false)
            TextViewCompat.setCompoundDrawableTintList(
                mBinding.tvYouSayLanguage,
                ColorStateList.valueOf(Color.parseColor("#D4D4D4"))
            )
            mBinding.tvMainLanguageYouSay.setImageResource(R.drawable.mol_shape_bg_say_gray)
            mBinding.tvYouSayLanguage.setTextColor(getColor(R.color.choice_language_say_gray))
            mBinding.tvTargetLanguage.visibility = View.VISIBLE
            mBinding.tvSourceTwoLineLanguage.visibility = View.GONE
            mBinding.tvTargetTwoLineLanguage.visibility = View.GONE
        }

    }

    /**
     * Undoes sayGrayUI for the side that spoke. It stops that side's recording animation, puts
     * both button backgrounds back, and re-enables and recolors the other side and the keyboard.
     */
    private fun sayNormalUI() {
        mBinding.tvMainKeyboardBg.setImageResource(R.mipmap.mol_keyboard_shadow_normal)
        mBinding.tvMainKeyboard.setImageResource(R.drawable.mol_ic_keyboard)
        if (viewModel.currentSpeech == SpeechType.SOURCE) {
            // Only the animation of the side in currentSpeech is stopped here. currentSpeech must
            // therefore still name the side that recorded when this runs.
            youSayAnimationDrawable.stop()
            mBinding.tvMainLanguageYouSay.setImageResource(R.drawable.mol_shape_bg_you_say)
            setclickable(true, true)
            TextViewCompat.setCompoundDrawableTintList(
                mBinding.tvHeSayLanguage,
                ColorStateList.valueOf(Color.parseColor("#4F91FF"))
            )
            mBinding.tvMainLanguageHeSay.setImageResource(R.drawable.mol_shape_bg_he_say)
            mBinding.tvHeSayLanguage.setTextColor(getColor(R.color.choice_language_he_say_bg))


        } else {
            heSayAnimationDrawable.stop()
            mBinding.tvMainLanguageHeSay.setImageResource(R.drawable.mol_shape_bg_he_say)
            setclickable(false, true)
            TextViewCompat.setCompoundDrawableTintList(
                mBinding.tvYouSayLanguage,
                ColorStateList.valueOf(Color.parseColor("#65B168"))
            )
            mBinding.tvMainLanguageYouSay.setImageResource(R.drawable.mol_shape_bg_you_say)
            mBinding.tvYouSayLanguage.setTextColor(getColor(R.color.choice_language_you_say_bg))

        }
    }

    /**
     * Enables or disables the opposite side's label and button. isSouce true affects the he-say
     * views and false affects the you-say views, and the keyboard follows clickable in both cases.
     */
    private fun setclickable(isSouce: Boolean, clickable: Boolean) {
        if (isSouce) {
            mBinding.tvHeSayLanguage.isClickable = clickable
            mBinding.tvMainLanguageHeSay.isClickable = clickable
            mBinding.tvMainLanguageHeSay.setEnabled(clickable)

        } else {
            mBinding.tvYouSayLanguage.isClickable = clickable
            mBinding.tvMainLanguageYouSay.isClickable = clickable
            mBinding.tvMainLanguageYouSay.setEnabled(clickable)
        }
        mBinding.tvMainKeyboard.isClickable = clickable
    }

    /**
     * With isSuccess, copy and star follow clickable and the speaker follows isCanPaly, and the
     * icons show the playable and starred states. Without it, all three are disabled and show
     * their "no" icons, whatever the other arguments are.
     */
    private fun setResultClickable(
        isSuccess: Boolean,
        clickable: Boolean,
        isCanPaly: Boolean,
        isResultStart: Boolean
    ) {
        if (isSuccess) {
            mBinding.tvMainResultCopy.setEnabled(clickable)

            mBinding.tvMainResultStart.setEnabled(clickable)
            mBinding.tvMainResultVoice.setEnabled(isCanPaly)

            mBinding.tvMainResultCopy.setImageResource(R.drawable.mol_ic_copy_bg)
            if (isCanPaly) {
                mBinding.tvMainResultVoice.setImageResource(R.drawable.mol_ic_voice_bg)
            } else {
                mBinding.tvMainResultVoice.setImageResource(R.drawable.mol_ic_voice_no)
            }
            if (isResultStart) {//收藏
                mBinding.tvMainResultStart.setImageResource(R.drawable.mol_ic_collected)
            } else {
                mBinding.tvMainResultStart.setImageResource(R.drawable.mol_ic_collect)
            }
        } else {
            //失败或者重试状态 禁用语音，复制，收藏
            mBinding.tvMainResultVoice.setEnabled(clickable)
            mBinding.tvMainResultCopy.setEnabled(clickable)
            mBinding.tvMainResultStart.setEnabled(clickable)
            mBinding.tvMainResultVoice.setImageResource(R.drawable.mol_ic_voice_no)
            mBinding.tvMainResultCopy.setImageResource(R.drawable.mol_ic_copy_no)
            mBinding.tvMainResultStart.setImageResource(R.drawable.mol_ic_collect_no)
        }

    }

    /**
     * Success shows speaker, copy and star and hides retry; failure does the opposite. Either way
     * the pending translation counts as finished.
     */
    private fun textResultShow(isSuccess: Boolean) {
        if (isSuccess) {
            mBinding.tvMainResultVoice.visibility = View.VISIBLE
            mBinding.tvMainResultCopy.visibility = View.VISIBLE
            mBinding.tvMainResultStart.visibility = View.VISIBLE

            mBinding.tvMainResultRetry.visibility = View.GONE
        } else {
            mBinding.tvMainResultVoice.visibility = View.GONE
            mBinding.tvMainResultCopy.visibility = View.GONE
            mBinding.tvMainResultStart.visibility = View.GONE

            mBinding.tvMainResultRetry.visibility = View.VISIBLE
        }
        // Clearing isTranslating here is what lets onRecordClick accept a retry after a result has
        // been shown.
        viewModel.isTranslating = false
    }

    /**
     * Ends the recording UI without an error message. It drops the countdown, clears both
     * recording tags and restores both sides.
     */
    private fun stopRecordUi() {
        composite.clear()
        setSpeechState(false)
        sayNormalUI()
    }

    /**
     * Resets everything for a failed recognition and then shows the failure message on the
     * speaking side's language label. The status returns to EMPTY, so the side buttons and
     * language labels work again.
     */
    private fun errorRecordUi(error: Int) {
        currentTranslateStatus = TranslateStatus.EMPTY
        composite.clear()
        setSpeechState(false)
        hideResultUi()
        sayNormalUI()
        if (viewModel.currentSpeech == SpeechType.SOURCE) {
            mBinding.tvSourceLanguage.visibility = View.VISIBLE
            mBinding.tvTargetLanguage.visibility = View.GONE
            // Only three codes have their own messages. Any other code, such as ERROR_NETWORK,
            // falls back to the general recognition-error text of that side.
            when (error) {
                SpeechHelper.ERROR_NO_SPEECH_INPUT -> showSoureceLineTextView(voiceSourceNoSpeechPut)
                SpeechHelper.ERROR_NO_MATCH -> showSoureceLineTextView(voiceSourceError)
                SpeechHelper.ERROR_RECOGNIZER_BUSY -> showSoureceLineTextView(voiceSourceBusy)
                else -> showSoureceLineTextView(voiceSourceError)
            }
        } else {
            mBinding.tvSourceLanguage.visibility = View.GONE
            mBinding.tvTargetLanguage.visibility = View.VISIBLE
            when (error) {
                SpeechHelper.ERROR_NO_SPEECH_INPUT -> showTargetLineTextView(voiceTargetNoSpeechPut)
                SpeechHelper.ERROR_NO_MATCH -> showTargetLineTextView(voicetargetError)
                SpeechHelper.ERROR_RECOGNIZER_BUSY -> showTargetLineTextView(voiceTargetBusy)
                else -> showTargetLineTextView(voicetargetError)
            }
        }
    }

    /**
     * Measures the message in pixels with the language label's paint. When it needs at least 80%
     * of the screen width, the message goes to the two-line label and the one-line label is
     * hidden. For example, on a 1080-pixel-wide screen the threshold is 864, so a 900-pixel
     * message moves to two lines.
     */
    private fun showSoureceLineTextView(errorMsg: String) {
        val textWidth = mBinding.tvSourceLanguage.paint.measureText(errorMsg).toInt()
        val dm = DisplayMetrics()
        val windowManager = getSystemService(WINDOW_SERVICE) as WindowManager
        windowManager.defaultDisplay.getMetrics(dm)
        val isShow = textWidth >= (dm.widthPixels * 0.8)
        if (isShow) {
            mBinding.tvSourceLanguage.visibility = View.GONE
            mBinding.tvSourceTwoLineLanguage.visibility = View.VISIBLE
            mBinding.tvSourceTwoLineLanguage.text = errorMsg
        } else {
            mBinding.tvSourceLanguage.visibility = View.VISIBLE
            mBinding.tvSourceTwoLineLanguage.visibility = View.GONE
            mBinding.tvSourceLanguage.text = errorMsg
        }
    }

    /**
     * Applies the same 80%-of-screen-width rule to the target side's one-line and two-line labels.
     */
    private fun showTargetLineTextView(errorMsg: String) {
        val textWidth = mBinding.tvSourceLanguage.paint.measureText(errorMsg).toInt()
        val dm = DisplayMetrics()
        val windowManager = getSystemService(WINDOW_SERVICE) as WindowManager
        windowManager.defaultDisplay.getMetrics(dm)
        val isShow = textWidth >= (dm.widthPixels * 0.8)
        if (isShow) {
            mBinding.tvTargetLanguage.visibility = View.GONE
            mBinding.tvTargetTwoLineLanguage.visibility = View.VISIBLE
            mBinding.tvTargetTwoLineLanguage.text = errorMsg
        } else {
            mBinding.tvTargetLanguage.visibility = View.VISIBLE
            mBinding.tvTargetTwoLineLanguage.visibility = View.GONE
            mBinding.tvTargetLanguage.text = errorMsg
        }
    }

    /**
     * 改变tvMainLanguageYouSay或者tvMainLanguageHeSay的Tag，用来表示当前识别器的状态
     *
     * @param isRecording true：当前识别器在录音
     *                     false：当前识别器未录音
     */
    private fun setSpeechState(isRecording: Boolean = false) {
        // Both buttons receive the same value, so pressing either side reads the shared recording
        // state in startTargetVoice.
        mBinding.tvMainLanguageYouSay.setTag(R.id.view_speech_status, isRecording)
        mBinding.tvMainLanguageHeSay.setTag(R.id.view_speech_status, isRecording)
    }

    /**
     * Holds only the countdown subscription. It is cleared when a new countdown starts, when
     * recording stops or fails, on a release after a long press, and in onDestroy.
     */
    private val composite by lazy { CompositeDisposable() }
    /**
     * Drives the listening countdown label for the speaking side: one tick per second for
     * Constant.LISTENER_TIME ticks, with the engine stopped once the ticks run out.
     */
    private fun showListenerUi() {
        composite.clear()
        // interval starts at 0 right away, and take limits it to LISTENER_TIME values, so the
        // ticks run from 0 to LISTENER_TIME - 1.
        val subscribe = Observable.interval(0, 1, TimeUnit.SECONDS)
            .take(Constant.LISTENER_TIME)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                // The status switches to LISTENER as soon as the countdown subscribes, before the
                // engine reports STT_BEGIN, so language changes are blocked from the very start of
                // a turn.
                currentTranslateStatus = TranslateStatus.LISTENER
                if (viewModel.currentSpeech == SpeechType.SOURCE) {
                    mBinding.tvTargetLanguage.visibility = View.GONE
                    mBinding.tvSourceLanguage.visibility = View.VISIBLE
                    // The first label shows a fixed count until the first tick replaces it with
                    // the computed value.
                    mBinding.tvSourceLanguage.text = "$sourceListening...(20)"
                } else {
                    mBinding.tvSourceLanguage.visibility = View.GONE
                    mBinding.tvTargetLanguage.visibility = View.VISIBLE
                    mBinding.tvTargetLanguage.text = "$targetListening...(20)"
                }
            }
            .doOnComplete {
                // When the countdown runs out, recording is stopped through the engine, and the
                // engine's finish or error callback then decides what happens next.
                setSpeechState(true)
                stopVoice()
            }
            .doOnError {
                setSpeechState(false)
                it.printStackTrace()
            }
            .subscribe {
                setSpeechState(true)
                if (viewModel.currentSpeech == SpeechType.SOURCE) {
                    mBinding.tvSourceLanguage.visibility = View.VISIBLE
                    mBinding.tvTargetLanguage.visibility = View.GONE
                    // The label shows the remaining seconds as LISTENER_TIME minus the tick. For
                    // example, with a limit of 5, ticks 0 to 4 display 5, 4, 3, 2 and 1.
                    mBinding.tvSourceLanguage.text = "$sourceListening...(${Constant.LISTENER_TIME - it})"
                } else {
                    mBinding.tvTargetLanguage.visibility = View.VISIBLE
                    mBinding.tvSourceLanguage.visibility = View.GONE
                    mBinding.tvTargetLanguage.text = "$targetListening...(${Constant.LISTENER_TIME - it})"
                }
                if (Constant.LISTENER_TIME == it) {
                    mBinding.tvSourceLanguage.visibility = View.GONE
                    mBinding.tvTargetLanguage.visibility = View.GONE
                    showResultUi()
                    setSpeechState(false)
                }
            }
        composite.add(subscribe)

    }

    /**
     * 停止当前录音
     */
    private fun stopVoice() {
        Log.d(TAG, "stopVoice:停止录音 ")
        stsEngine.stopSpeech()
    }

    /**
     * After a manual stop, the speaking side's label shows the "recognizing" text while the engine
     * finishes.
     */
    private fun recognizing() {
        when (viewModel.currentSpeech) {
            SpeechType.SOURCE -> {
                mBinding.tvSourceLanguage.text = sourceRecognizing
            }
            SpeechType.TARGET -> {
                mBinding.tvTargetLanguage.text = targetRecognizing
            }
            else -> {
            }
        }
    }

    /**
     * Points the engine at the speaking side's language code. If either language is unset, the
     * engine keeps its previous language.
     */
    private fun setLanguage() {
        val currentSourceLang = viewModel.sourceLanguageLiveData.value ?: return
        val currentTargetLang = viewModel.targetLanguageLiveData.value ?: return
        when (viewModel.currentSpeech) {
            SpeechType.SOURCE -> {
                stsEngine.setLanguage(currentSourceLang.language)
            }
            SpeechType.TARGET -> {
                stsEngine.setLanguage(currentTargetLang.language)
            }
            else -> {
            }
        }

    }

    /**
     * Callback codes other than the SpeechHelper ones listed here are ignored.
     */
    override fun onEvent(code: Int, bundle: Bundle?) {
        // Engine callbacks drive the status and the recording tags. FINISH hands non-blank text to
        // translation, ERROR turns into an error UI, and the remaining codes only log or vibrate.
        when (code) {
            SpeechHelper.CALLBACK_STT_READY -> {
                Logcat.d("EventListener", "CALLBACK_STT_READY")
                // A short vibration marks the moment the engine is ready to listen.
                VibrateUtils.vibrate(100)
            }
            SpeechHelper.CALLBACK_STT_BEGIN -> {
                Logcat.d("EventListener", "CALLBACK_STT_BEGIN")
                currentTranslateStatus = TranslateStatus.LISTENER
                setSpeechState(true)

            }
            SpeechHelper.CALLBACK_STT_PARTIAL -> {
                val string = bundle?.getString(SpeechHelper.EXTRA_STT_PARTIAL)
                Logcat.d("EventListener", "CALLBACK_STT_PARTIAL " + " text=" + string)
                setSpeechState(true)
            }
            SpeechHelper.CALLBACK_STT_END -> {
                Logcat.d("EventListener", "CALLBACK_STT_END")
                setSpeechState(false)
            }
            SpeechHelper.CALLBACK_STT_FINISH -> {
                // COMPLATE is set before any translation or error handling, so an ERROR callback
                // arriving after this finish returns early and the result being shown is not
                // replaced by an error.
                currentTranslateStatus = TranslateStatus.COMPLATE
                val string = bundle?.getString(SpeechHelper.EXTRA_STT_PARTIAL)
                // Null or blank recognized text starts no translation and only clears the
                // recording state.
                if (string != null&&string.isNotBlank()) {
                    viewModel.isTextTranslate = false
                    // isTextTranslate is reset so that a failure of this spoken turn takes its
                    // message from the speaking side rather than the text-input map.
                    startTextTranslate(string)
                }
                Logcat.d("EventListener", "CALLBACK_STT_FINISH " + " text=" + string)
                setSpeechState(false)

            }
            SpeechHelper.CALLBACK_ERROR -> {
                setSpeechState(false)
                // The tags are cleared before this check, so even an ignored error leaves both
                // buttons ready to start a new recording.
                if(currentTranslateStatus == TranslateStatus.COMPLATE) return
                val error = bundle?.getInt(SpeechHelper.EXTRA_ERROR_CODE)
                Logcat.d("EventListener", "CALLBACK_ERROR " + " error=" + error)
                when (error) {
                    SpeechHelper.ERROR_NETWORK_TIMEOUT -> {
                        // Network failures also raise a toast, because the label message alone
                        // does not say the network is the cause.
                        Toast.makeText(this, R.string.main_net_error, Toast.LENGTH_SHORT).show()
                        errorRecordUi(SpeechHelper.ERROR_NETWORK_TIMEOUT)
                    }
                    SpeechHelper.ERROR_NETWORK -> {
                        Toast.makeText(this, R.string.main_net_error, Toast.LENGTH_SHORT).show()
                        errorRecordUi(SpeechHelper.ERROR_NETWORK)
                    }
                    SpeechHelper.ERROR_AUDIO -> errorRecordUi(SpeechHelper.ERROR_AUDIO)
                    SpeechHelper.ERROR_SERVER -> errorRecordUi(SpeechHelper.ERROR_SERVER)
                    SpeechHelper.ERROR_CLIENT -> errorRecordUi(SpeechHelper.ERROR_CLIENT)
                    SpeechHelper.ERROR_NO_SPEECH_INPUT -> errorRecordUi(SpeechHelper.ERROR_NO_SPEECH_INPUT)
                    SpeechHelper.ERROR_NO_MATCH -> errorRecordUi(SpeechHelper.ERROR_NO_MATCH)
                    SpeechHelper.ERROR_RECOGNIZER_BUSY -> errorRecordUi(SpeechHelper.ERROR_RECOGNIZER_BUSY)
                    SpeechHelper.ERROR_OTHER -> errorRecordUi(SpeechHelper.ERROR_OTHER)
                }
            }
            SpeechHelper.CALLBACK_STT_VOLUME -> { // 音量大小返回
                val volume = bundle?.getFloat(SpeechHelper.EXTRA_STT_VOLUME) ?: 0f
                var volumePercent = bundle?.getInt(SpeechHelper.EXTRA_STT_VOLUME_PERCENT) ?: 1
                // A missing or non-positive percentage is raised to 1. The value is only logged.
                volumePercent = if (volumePercent <= 0) 1 else volumePercent
                Logcat.d("EventListener", "CALLBACK_STT_VOLUME  volume=" + volume + "  volumePercent=" + volumePercent)
            }
        }
    }

    /**
     * Returns true only when RECORD_AUDIO is already granted. Otherwise it asks for the permission
     * and returns false, so the current press is dropped and the user must press again after
     * granting.
     */
    private fun checkAppPermissions(showDialog: Boolean = true): Boolean {
        if (!checkPermission(this@CommunicationActivity, Manifest.permission.RECORD_AUDIO)) {
            val permission = arrayOf(Manifest.permission.RECORD_AUDIO)
            requestPermissions(permission, 200)
            return false
        }

        return true
    }

    /**
     * Reports whether any recording is active on the device right now, which startTargetVoice
     * treats as a busy microphone. It requires init to have stored the audio manager.
     */
    private fun checkAudioManger(): Boolean {
        return mAudioManger!!.activeRecordingConfigurations.isNotEmpty()
    }

    private fun youSayStartRecodingAnimation() {
        mBinding.tvMainLanguageYouSay.setImageResource(R.drawable.mol_recording_start_anim)
        // The drawable is read back after setImageResource, so the field refers to the animation
        // actually shown and sayNormalUI can stop it.
        youSayAnimationDrawable = mBinding.tvMainLanguageYouSay.drawable as AnimationDrawable
        youSayAnimationDrawable.start()
    }
    private fun heSayStartRecodingAnimation() {
        mBinding.tvMainLanguageHeSay.setImageResource(R.drawable.mol_recording_hesay_anim)
        heSayAnimationDrawable = mBinding.tvMainLanguageHeSay.drawable as AnimationDrawable
        heSayAnimationDrawable.start()
    }

    /**
     * Names the side currently recording. Each turn stores it in viewModel.currentSpeech, and it
     * then selects that side's language, labels, messages and colors.
     */
    enum class SpeechType {
        SOURCE, TARGET
    }

    /**
     * EMPTY is the idle state and COMPLATE marks a finished recognition; both carry the same empty
     * string resource.
     */
    enum class TranslateStatus(@StringRes val stringRes: Int) {
        LISTENER(R.string.main_status_listening),
        RECORD_TIMEOUT(R.string.main_status_record_timeout),
        NETWORK_ERROR(R.string.main_net_error),
        EMPTY(R.string.empty_text),
        COMPLATE(R.string.empty_text)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposes of the countdown and stops the animations, so no tick or frame runs on the
        // destroyed views, and gives up the audio focus requested in initOnAudioFocus.
        composite.clear()
        youSayAnimationDrawable.stop()
        heSayAnimationDrawable.stop()
        voiceAnimationDrawable.stop()
        afChangeListener?.let { mAudioManger?.abandonAudioFocus(it) }
        Log.d(TAG, "onDestroy")
    }

    override fun onResume() {
        super.onResume()
        // Re-registers the call handling that onPause removed, so each resume pairs with the
        // unregister before it.
        viewModel.registerCall()
        youSayAnimationDrawable.stop()
        heSayAnimationDrawable.stop()
        voiceAnimationDrawable.stop()
        // A resume while still LISTENER means onPause cancelled the engine mid-recording. The turn
        // is stopped and shown as a no-match error, which also puts the status back to EMPTY.
        if (currentTranslateStatus == TranslateStatus.LISTENER) {
            stopVoice()
            stopRecordUi()
            errorRecordUi(SpeechHelper.ERROR_NO_MATCH)
        }
        Log.d(TAG, "onResume")
    }

    override fun onPause() {
        super.onPause()
        // Cancelling the engine and stopping playback here keeps the microphone and speaker from
        // running while the screen is not in front.
        stsEngine.cancelSpeech()
        viewModel.stopTranslateVoice()
        viewModel.unregisterCall()
        youSayAnimationDrawable.stop()
        heSayAnimationDrawable.stop()
        voiceAnimationDrawable.stop()
        Log.d(TAG, "onPause")
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only successful returns with REQUEST_CODE update the star state. A result without the
        // extra counts as unstarred.
        if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            data?.apply {
                val result = this.getBooleanExtra(Constant.IS_STAR_MARK, false)
                viewModel.isResultStart().value = result
            }


        }
    }


    /**
     * Toggles recording for one side. A press on a button tagged as recording stops the turn and
     * shows "recognizing". Any other press has to pass the checks below before the side is
     * recorded.
     */
    private fun startTargetVoice(v: View, speechType: SpeechType) {
        // The speech service package must be installed, because the engine depends on it. Without
        // it, no recording state changes at all.
        val isServiceInstalled = AppUtil.checkApkExist(applicationContext, Constant.HLS_PACK_NAME)
        if (!isServiceInstalled) {
            Toast.makeText(this, R.string.bing_servive_failure, Toast.LENGTH_SHORT).show()
            return
        }
        val tag = v.getTag(R.id.view_speech_status)
        if (true == tag) {
            stopVoice()
            stopRecordUi()
            recognizing()
        } else {
            // Checked in order: microphone permission, network, another recording in progress,
            // then an active phone call. The first one that fails ends the press, and only the
            // network failure is logged to analytics.
            if (!checkAppPermissions()) return
            //判断当前网络
            if (!NetWorkUtil.activeNetworkConnected) {
                Toast.makeText(this, R.string.main_net_error, Toast.LENGTH_SHORT).show()
                DataAnalysisHelper.logEvent(
                    this,
                    "FA_voice_input_fail",
                    HashMap<String, String>().apply { put("errorcode", "1") })
                return
            }
            if (checkAudioManger()) {
                Toast.makeText(this, R.string.Audio_busy, Toast.LENGTH_SHORT).show()
                return
            }
            if (AppUtil.phoneIsInUses()) {
                Toast.makeText(this, R.string.Audio_busy, Toast.LENGTH_SHORT).show()
                return
            }
            // currentSpeech must be set before setLanguage and startVoice, because both read it to
            // choose the language, the animation and the side to gray out.
            viewModel.currentSpeech = speechType
            setSpeechState(true)
            setLanguage()
            startVoice()
        }
    }

    /**
     * Receives each translation outcome. An empty target language counts as failure; otherwise the
     * star state is reset for the new result and the rest is handed to translateServiceResult on
     * the IO dispatcher, together with this activity.
     */
    private fun translateServiveCompleteResult(
        stateCode: Int,
        result: String?,
        error: String?,
        targetLanguages: String?,
        sourceLanguages: String?
    ) {
        if(targetLanguages.isNullOrEmpty()){
            translaterFailure()
            return
        }
        // This reset runs on the caller's thread, before the coroutine starts, so the star icon
        // shows the new result as unstarred right away.
        viewModel.isResultStart().value = false
        lifecycleScope.launch(Dispatchers.IO) {
            translateServiceResult(
                stateCode,
                this@CommunicationActivity,
                result,
                sourceLanguages,
                targetLanguages
            )
        }
    }

    /**
     * Shows the retry state and an error message. Typed input takes its message from
     * textTranslatErrorMap for the typed language, and a spoken turn takes it from the side that
     * spoke.
     */
    fun translaterFailure(){
        textResultShow(false)
        if (viewModel.isTextTranslate) {
            viewModel.resultText.postValue(Constant.textTranslatErrorMap[viewModel.sourceLangType] ?: "")
        } else if (viewModel.currentSpeech == SpeechType.SOURCE) {
            viewModel.resultText.postValue(sourceError)
        } else {
            viewModel.resultText.postValue(targetError)
        }
    }

    private fun stopPlayingVoice() {
        viewModel.stopTranslateVoice()
    }

    //跳转收藏详情页面
    private fun startMarkList() {
        // Refused with that side's listening toast while recording. Otherwise it opens
        // StarMarkActivity for a result with the id of the last history row, or with an empty id
        // when the lookup fails.
        if (viewModel.currentSpeech == SpeechType.SOURCE) {
            if (currentTranslateStatus == TranslateStatus.LISTENER) {
                Toast.makeText(this, sourceListening, Toast.LENGTH_SHORT).show()
            } else {
                stopPlayingVoice()
                // With no row yet the query fails; that error opens the list, on the main thread.
                Flowable.fromCallable {
                    RoomHelper.getHistoryDao().queryLastHistory()
                }.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnError{
                    // doOnError only observes the failure. The empty error handler passed to
                    // subscribe below keeps the failure from reaching RxJava's global error
                    // handler.
                    val intent = Intent(this, StarMarkActivity::class.java)
                    intent.putExtra(Constant.HISTORY_ID,  "")
                    startActivityForResult(intent, REQUEST_CODE)
                }
                    .subscribe({ result ->
                        val intent = Intent(this, StarMarkActivity::class.java)
                        // The row id is sent as trimmed text under HISTORY_ID, the same way
                        // onClick passes ids to HistoryActivity.
                        intent.putExtra(Constant.HISTORY_ID, result.id.toString().trim())
                        startActivityForResult(intent, REQUEST_CODE)
                    }, { })
            }
        } else {
            // Same flow as the source branch, except that the toast uses the target side's
            // listening text.
            if (currentTranslateStatus == TranslateStatus.LISTENER) {
                Toast.makeText(this, targetListening, Toast.LENGTH_SHORT).show()
            } else {
                stopPlayingVoice()
                // With no row yet the query fails; that error opens the list, on the main thread.
                Flowable.fromCallable {
                    RoomHelper.getHistoryDao().queryLastHistory()
                }.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnError{
                    val intent = Intent(this, StarMarkActivity::class.java)
                    intent.putExtra(Constant.HISTORY_ID,  "")
                    startActivityForResult(intent, REQUEST_CODE)
                }
                    .subscribe({ result ->
                        val intent = Intent(this, StarMarkActivity::class.java)
                        intent.putExtra(Constant.HISTORY_ID, result.id.toString().trim())
                        startActivityForResult(intent, REQUEST_CODE)
                    }, { })
            }
        }
    }
}
