/*
 * Lists the translation history entries that are star-marked, using a RecyclerView backed by
 * HistoryViewModel, and shows a Lottie empty-state animation when there are none. initView wires
 * the toolbar, the adapter, audio focus and navigation to the enlarged view. init binds the view
 * model, loads the marked entries and observes the list, the playback status and the dark-theme
 * flag to refresh rows or the empty view. Speech from TranslateService is stopped on start, on
 * pause and when leaving, and the view model's isStarMark flag goes back to the caller as the
 * activity result.
 */
package com.cylerex.master.ui.mark

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.media.AudioManager
import android.media.AudioManager.OnAudioFocusChangeListener
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.blankj.utilcode.util.SizeUtils
import com.cylerex.lib.language.util.FoldUtils
import com.cylerex.master.R
import com.cylerex.master.common.Constant
import com.cylerex.master.databinding.DataBindingActivity
import com.cylerex.master.databinding.MolActivityStarMarkBinding
import com.cylerex.master.translate.TranslateService
import com.cylerex.master.ui.history.HistoryAdapter
import com.cylerex.master.ui.history.HistoryViewModel
import com.cylerex.master.ui.main.MainViewModel
import com.cylerex.master.ui.main.v2.TranslateEnlargeActivity
import com.cylerex.master.utils.AppUtil
import com.transsion.effectengine.bounceeffect.OverScrollDecorHelper
import kotlinx.coroutines.launch

class StarMarkActivity : DataBindingActivity<MolActivityStarMarkBinding>() {
    /**
     * Created on first use with HistoryViewModel's factory, so initView, init and the lifecycle
     * callbacks all share one instance.
     */
    private val viewModel by lazy {
        ViewModelProvider(this, HistoryViewModel.factory()).get(HistoryViewModel::class.java)
    }
    /**
     * Kept as fields so that onDestroy can abandon focus with the same listener that
     * initOnAudioFocus registered.
     */
    private var mAudioManger: AudioManager? = null
    private var afChangeListener: OnAudioFocusChangeListener? = null
    private var mHistoryAdapter: HistoryAdapter? =null


    override fun getContentView(): Int = R.layout.mol_activity_star_mark

    /**
     * Tablets, as detected by FoldUtils, may rotate freely, while every other device is locked to
     * portrait.
     */
    override fun skipOrientation(): Boolean {
        if (FoldUtils.isTabletType(this)) {
            requestedOrientation =
                ActivityInfo.SCREEN_ORIENTATION_FULL_USER
        } else {
            requestedOrientation =
                ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        return true
    }

    override fun initView() {
        setSupportActionBar(mBinding.toolBar)
        supportActionBar?.run {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowTitleEnabled(false)
        }
        // The up button sets the result before finishing, as a back press does, so the caller gets
        // isStarMark either way. On this path unregisterCall is left to onDestroy.
        mBinding.toolBar.setNavigationOnClickListener {
            backToIsStartMark()
            finish()
        }
        mBinding.toolBar.navigationContentDescription = null

        // With change animations off, the frequent notifyItemChanged calls from playback updates
        // rebind rows without cross-fading them.
        val itemAnimator = mBinding.rvMark.itemAnimator as SimpleItemAnimator
        itemAnimator.supportsChangeAnimations = false

        // The view model's history id is only overwritten when the launching intent carries one.
        intent.getStringExtra(Constant.HISTORY_ID)?.let {
            viewModel.translateHistoryId = it
        }
        mBinding.rvMark.layoutManager = LinearLayoutManager(this)
        mHistoryAdapter = HistoryAdapter(viewModel, Constant.STARMARK_LIST)
        mBinding.rvMark.adapter = mHistoryAdapter
        mBinding.rvMark.addItemDecoration(
            HistoryAdapter.SpaceItemDecoration(
                SizeUtils.dp2px(16F)
            )
        )
        OverScrollDecorHelper.setUpOverScroll(mBinding.rvMark, 0)
        val isDarkTheme = AppUtil.isDarkTheme(applicationContext)
        // postValue delivers the flag later to the isDark observer registered in init, which picks
        // the empty-state animation assets.
        viewModel.isDark.postValue(isDarkTheme)

        viewModel.registerCall()
        initOnAudioFocus()
        // Playback starts in the ended state, and any speech still running from an earlier screen
        // is stopped.
        viewModel.voicePlayStatus.value = MainViewModel.VoicePlayStatus.END
        lifecycleScope.launch { TranslateService.instance.stopSpeak() }

        viewModel.enlargeDialogLiveData.observe(this) {
            // 设置大字显示，新建Activity进行显示
            it.contentIfNotHandled?.let { item ->
                TranslateEnlargeActivity.launch(
                    this,
                    item.target_result,
                    item.targetlanguage_tag
                )
            }
        }

        // Any non-null update redraws the whole list so rows pick up the new enlarge state.
        viewModel.updateListEnlarge.observe(this){
            if(it != null){
                mHistoryAdapter?.notifyDataSetChanged()
            }
        }
    }

    private fun initOnAudioFocus() {
        mAudioManger = getSystemService(Context.AUDIO_SERVICE) as AudioManager
        // Only a transient loss stops the voice. A permanent loss or any other focus change is
        // ignored.
        afChangeListener =
            OnAudioFocusChangeListener { focusChange ->
                if (focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT) {
                    Log.d("FaceToFace", "init: 音頻焦點————AUDIOFOCUS_LOSS_TRANSIENT")
                    viewModel.stopTranslateVoice()
                }
            }
        // Permanent focus is requested on the music stream, and the returned result is not
        // checked.
        mAudioManger?.requestAudioFocus(
            afChangeListener,
            AudioManager.STREAM_MUSIC,
            AudioManager.AUDIOFOCUS_GAIN
        )
    }

    override fun init() {
        mBinding.viewModel = viewModel
        viewModel.selectHistoryByMark()
        viewModel.historys.observe(this) {
            // An empty list shows the empty container and hides the RecyclerView. A non-empty list
            // restores visibility only when the list was hidden, then redraws every row.
            if (it.isEmpty()) {
                mBinding.root.findViewById<ConstraintLayout>(R.id.cl_empty).visibility =
                    View.VISIBLE
                mBinding.rvMark.visibility = View.GONE
            } else {
                if (mBinding.rvMark.visibility == View.GONE) {
                    mBinding.rvMark.visibility = View.VISIBLE
                    mBinding.root.findViewById<ConstraintLayout>(R.id.cl_empty).visibility =
                        View.GONE
                }
                mBinding.rvMark.adapter?.notifyDataSetChanged()
            }
        }

        // The status is stored before rows are rebound. If lastPlayIndex is 2 and
        // currentPlayClickIndex is 5, rows 2 and 5 are both refreshed so the old row drops its
        // playing state and the new one gains it. Equal indices refresh a single row.
        viewModel.voicePlayStatus.observe(this) {
            viewModel.currentPlayStatus = it
            if (viewModel.lastPlayIndex == viewModel.currentPlayClickIndex) {
                mBinding.rvMark.adapter?.notifyItemChanged(viewModel.currentPlayClickIndex)
            } else {
                mBinding.rvMark.adapter?.notifyItemChanged(viewModel.lastPlayIndex)
                mBinding.rvMark.adapter?.notifyItemChanged(viewModel.currentPlayClickIndex)
            }
        }
        viewModel.isDark
            .observe(this) {
                val imageView = mBinding.root.findViewById<LottieAnimationView>(R.id.no_image)
                val tvContent = mBinding.root.findViewById<TextView>(R.id.no_text)
                val isHiOS = AppUtil.isHiOS()
                // The asset path combines platform and theme. For example, HiOS in dark mode gives
                // favorites/hios/dark, which loads images from favorites/hios/dark/images and the
                // animation from favorites/hios/dark/data.json.
                var path = "favorites"
                path += if (isHiOS) {
                    "/hios"
                } else {
                    "/xos"
                }
                if (it) {
                    path += "/dark"
                    tvContent.setTextColor(resources.getColor(R.color.text_color_dark))
                } else {
                    path += "/light"
                    tvContent.setTextColor(resources.getColor(R.color.text_color_light))
                }
                // The running animation is cancelled before its assets are swapped, so a theme
                // change restarts cleanly with the new files.
                imageView.cancelAnimation()
                imageView.imageAssetsFolder = "${path}/images"
                imageView.setAnimation("${path}/data.json")
                // Loops the empty-state animation indefinitely.
                imageView.repeatCount = LottieDrawable.INFINITE
                imageView.repeatMode = LottieDrawable.RESTART
                imageView.playAnimation()
                // Each platform's animation is sized from its own dimension resources, converted
                // from float pixels to whole pixels.
                if (isHiOS) {
                    val params = imageView.layoutParams
                    params.width =
                        resources.getDimension(R.dimen.face_favorites_empty_lottie_hios_width)
                            .toInt()
                    params.height =
                        resources.getDimension(R.dimen.face_favorites_empty_lottie_hios_height)
                            .toInt()
                    imageView.layoutParams = params
                } else {
                    val params = imageView.layoutParams
                    params.width =
                        resources.getDimension(R.dimen.face_favorites_empty_lottie_xos_width)
                            .toInt()
                    params.height =
                        resources.getDimension(R.dimen.face_favorites_empty_lottie_xos_height)
                            .toInt()
                    imageView.layoutParams = params
                }
            }
    }

    override fun onPause() {
        super.onPause()
        // Pausing marks playback as ended and rebinds the last clicked row so it no longer shows
        // as playing, then stops speech.
        viewModel.currentPlayStatus = MainViewModel.VoicePlayStatus.END
        mBinding.rvMark.adapter?.notifyItemChanged(viewModel.currentPlayClickIndex)
        lifecycleScope.launch { TranslateService.instance.stopSpeak() }
    }

    override fun onBackPressed() {
        backToIsStartMark()
        // unregisterCall is also called from onDestroy, which runs after this back press finishes
        // the activity.
        viewModel.unregisterCall()
        super.onBackPressed()
    }

    override fun onDestroy() {
        viewModel.unregisterCall()
        // Abandons focus with the listener requested in initOnAudioFocus; that field is null if
        // focus was never requested.
        mAudioManger?.abandonAudioFocus(afChangeListener)
        super.onDestroy()
    }

    /**
     * Returns RESULT_OK with the IS_STAR_MARK extra and stops speech. It is called from both the
     * toolbar and the back press before the activity finishes.
     */
    fun backToIsStartMark() {
        val resultIntent = Intent()
        resultIntent.putExtra(Constant.IS_STAR_MARK, viewModel.isStarMark)
        this.setResult(Activity.RESULT_OK, resultIntent)
        lifecycleScope.launch { TranslateService.instance.stopSpeak() }
    }
}
