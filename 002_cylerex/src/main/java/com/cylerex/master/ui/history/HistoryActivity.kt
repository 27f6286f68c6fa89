/*
 * Shows the translation history list, backed by HistoryViewModel. initView sets up the list,
 * toolbar, audio focus and a silent start, and init binds the view model, loads the history and
 * observes its LiveData. Playback status changes redraw only the previously clicked row and the
 * newly clicked row. Every exit through the back button or the toolbar arrow returns the star-mark
 * flag as the result and stops speech, and onDestroy undoes the callback registration and the
 * audio-focus request.
 */
package com.cylerex.master.ui.history

import android.content.Context
import android.content.Intent
import android.graphics.drawable.AnimationDrawable
import android.media.AudioManager
import android.util.Log
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.blankj.utilcode.util.SizeUtils
import com.cylerex.master.R
import com.cylerex.master.common.Constant
import com.cylerex.master.databinding.DataBindingActivity
import com.cylerex.master.databinding.MolActivityHistoryBinding
import com.cylerex.master.translate.TranslateService
import com.cylerex.master.ui.main.MainViewModel
import com.cylerex.master.ui.main.v2.TranslateEnlargeActivity
import com.cylerex.master.utils.AppUtil
import kotlinx.coroutines.launch

/**
 * 翻译历史界面
 */
class HistoryActivity : DataBindingActivity<MolActivityHistoryBinding>() {

    /**
     * Created on first access with the custom factory and scoped to this activity.
     */
    private val viewModel: HistoryViewModel by lazy {
        ViewModelProvider(this, HistoryViewModel.factory()).get(HistoryViewModel::class.java)
    }
    private var mAudioManger: AudioManager? = null
    private var afChangeListener: AudioManager.OnAudioFocusChangeListener? = null
    private val voiceAnimationDrawable = AnimationDrawable()
    override fun getContentView(): Int {
        return R.layout.mol_activity_history
    }

    override fun initView() {
        // The extra is optional; if it is missing, the view model keeps its own
        // translateHistoryId.
        intent.getStringExtra(Constant.HISTORY_ID)
            ?.let { viewModel.translateHistoryId = it }

        mBinding.rvHistory.layoutManager = LinearLayoutManager(this)
        mBinding.rvHistory.adapter = HistoryAdapter(viewModel, Constant.HISTORY_LIST)
        (mBinding.rvHistory.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        // Gap between items is 16dp converted to pixels, for example 48px at a density of 3.
        mBinding.rvHistory.addItemDecoration(
            HistoryAdapter.SpaceItemDecoration(
                SizeUtils.dp2px(
                    16f
                )
            )
        )
        val isDarkTheme = AppUtil.isDarkTheme(applicationContext)

        // postValue delivers the value later on the main thread, not at once.
        viewModel.isDark.postValue(isDarkTheme)

        setSupportActionBar(mBinding.toolBar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        mBinding.toolBar.setNavigationOnClickListener {
            // Sets the result before finish, so the toolbar arrow returns the same data as the
            // back button.
            backToIsStartMark()
            finish()
        }
        // Paired with unregisterCall in onDestroy.
        viewModel.registerCall()


        initOnAudioFocus()
        mBinding.toolBar.navigationContentDescription = null

        // Resets the play state and stops any speech still running, so the screen opens silent.
        viewModel.voicePlayStatus.value = MainViewModel.VoicePlayStatus.END
        lifecycleScope.launch {
            TranslateService.instance.stopSpeak()
        }
    }

    private fun initOnAudioFocus() {
        mAudioManger = getSystemService(Context.AUDIO_SERVICE) as AudioManager
        // Only a transient loss stops playback; a permanent loss or a regained focus is ignored.
        afChangeListener = AudioManager.OnAudioFocusChangeListener { focusChange ->
            if (focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT) {
                Log.d("FaceToFace", "init: 音頻焦點——————————AUDIOFOCUS_LOSS_TRANSIENT")
                viewModel.stopTranslateVoice()
            }
        }
        // Requests focus once for the music stream, using the listener assigned just above.
        mAudioManger!!.requestAudioFocus(
            afChangeListener,
            AudioManager.STREAM_MUSIC,
            AudioManager.AUDIOFOCUS_GAIN
        )

    }

    override fun init() {
        mBinding.viewModel = viewModel
        viewModel.selectHistory()
        viewModel.historys.observe(this) {
            mBinding.rvHistory.adapter?.notifyDataSetChanged()
        }
        viewModel.enlargeDialogLiveData.observe(this) {
            // contentIfNotHandled hands over each event once, so a later re-observe does not open
            // the enlarge screen again.
            it.contentIfNotHandled?.let { item ->
                TranslateEnlargeActivity.launch(this, item.target_result, item.targetlanguage_tag)
            }
        }
        viewModel.updateListEnlarge.observe(this) {
            if (it != null) {
                mBinding.rvHistory.adapter?.notifyDataSetChanged()
            }
        }
        viewModel.voicePlayStatus.observe(this) {
            // The status is stored in the view model before the rows are redrawn.
            viewModel.currentPlayStatus = it
            // If the same row is clicked again, only that row is redrawn; otherwise both rows are,
            // for example lastPlayIndex 2 and a click on 5 refreshes rows 2 and 5.
            if (viewModel.lastPlayIndex == viewModel.currentPlayClickIndex) {
                mBinding.rvHistory.adapter?.notifyItemChanged(viewModel.currentPlayClickIndex)
            } else {
                mBinding.rvHistory.adapter?.notifyItemChanged(viewModel.lastPlayIndex)
                mBinding.rvHistory.adapter?.notifyItemChanged(viewModel.currentPlayClickIndex)
            }
        }

    }

    override fun onPause() {
        super.onPause()

        // Sets the status directly rather than through the LiveData and redraws the clicked row so
        // its indicator shows the stopped state.
        viewModel.currentPlayStatus = MainViewModel.VoicePlayStatus.END
        mBinding.rvHistory.adapter?.notifyItemChanged(viewModel.currentPlayClickIndex)
        lifecycleScope.launch {
            TranslateService.instance.stopSpeak()
        }

    }

    override fun onDestroy() {
        viewModel.unregisterCall()
        voiceAnimationDrawable.stop()
        // Releases the request made in initOnAudioFocus, using the same listener.
        mAudioManger?.abandonAudioFocus(afChangeListener)
        super.onDestroy()
    }

    override fun onBackPressed() {
        backToIsStartMark()
        // The result is set before super.onBackPressed finishes the activity.
        super.onBackPressed()

    }

    fun backToIsStartMark() {
        val intent = Intent()
        // Sent with RESULT_OK so the caller learns the current star-mark state.
        intent.putExtra(Constant.IS_STAR_MARK, viewModel.isStarMark)
        setResult(RESULT_OK, intent)
        lifecycleScope.launch {
            TranslateService.instance.stopSpeak()
        }
    }

}
