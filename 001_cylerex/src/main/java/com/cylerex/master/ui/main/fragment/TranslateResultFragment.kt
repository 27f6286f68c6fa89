/*
 * Shows the saved translation for one history record, plays its speech on tap, and turns its
 * controls to follow the device's physical orientation while system auto-rotate is on. The record
 * id comes in through the arguments set by getInstance. initData loads the record from Room and
 * fills the views from the result. ResultViewModel holds the record, the voice play status, the
 * dark-theme flag and isAutoScreen, which RotationObserver keeps in step with the system setting
 * while resumed and the orientation listener reads on each sensor event. Audio focus is requested
 * once the view exists and abandoned on close or view destruction.
 */
package com.cylerex.master.ui.main.fragment

import android.content.ContentResolver
import android.content.Context
import android.database.ContentObserver
import android.graphics.drawable.AnimationDrawable
import android.hardware.SensorManager
import android.media.AudioManager
import android.os.Bundle
import android.os.Handler
import android.provider.Settings
import android.text.method.ScrollingMovementMethod
import android.util.Log
import android.view.OrientationEventListener
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.observe
import com.cylerex.master.R
import com.cylerex.master.databinding.DataBindingFragment
import com.cylerex.master.databinding.MolFragmentTranslateResultBinding
import com.cylerex.master.ex.RxEx
import com.cylerex.master.framework.RoomHelper
import com.cylerex.master.ui.main.MainViewModel
import com.cylerex.master.ui.main.ResultViewModel
import com.cylerex.master.utils.AppUtil
import io.reactivex.Flowable

/**
 * Fragment that also handles its own button clicks.
 */
class TranslateResultFragment : DataBindingFragment<MolFragmentTranslateResultBinding>(), View.OnClickListener {

    companion object {
        val TAG: String = TranslateResultFragment::class.java.simpleName

        val HISTORY_ID = "histroyId"
        /**
         * The id is stored under HISTORY_ID and read back in initData. Without an id no record
         * loads, but the voice status observer is still registered.
         */
        fun getInstance(historyId: String): TranslateResultFragment {
            val bundle = Bundle()
            bundle.putString(HISTORY_ID, historyId)
            val fragment = TranslateResultFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    interface OnDismissListener {
        fun onDismiss(isBack: Boolean)
    }

    /**
     * Scoped to this fragment. It is lazy so requireActivity is only reached after the fragment is
     * attached.
     */
    internal val viewModel by lazy {
        ViewModelProviders.of(this, ResultViewModel.factory(requireActivity().application))
            .get(ResultViewModel::class.java)
    }

    private val mainViewModel: MainViewModel by viewModels {
        ViewModelProvider.AndroidViewModelFactory.getInstance(requireActivity().application)
    }

    private var mRotationObserver: RotationObserver? = null

    /**
     * Starts as an empty drawable, so the stop calls for END or PAUSE are harmless before any
     * START has replaced it.
     */
    private var voiceAnimationDrawable = AnimationDrawable()

    private var mAudioManger: AudioManager? = null

    private var afChangeListener: AudioManager.OnAudioFocusChangeListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initData()

        // Seeds isAutoScreen before the observer is registered in onResume. A value of 1 means
        // auto-rotate is on and any other value means off.
        val screenRotationChange = Settings.System.getInt(
            this.requireContext().contentResolver,
            Settings.System.ACCELEROMETER_ROTATION
        )
        viewModel.isAutoScreen = screenRotationChange == 1

        // A Handler built here is bound to the calling thread's looper, so setting changes are
        // delivered on that thread.
        mRotationObserver = RotationObserver(Handler(), this.requireContext(), viewModel)

        mAudioManger = requireActivity().getSystemService(Context.AUDIO_SERVICE) as AudioManager
        // Must follow the AudioManager lookup, because initOnAudioFocus dereferences it with !!.
        initOnAudioFocus()
    }

    private fun initOnAudioFocus() {
        afChangeListener =
            AudioManager.OnAudioFocusChangeListener { focusChange ->
                when (focusChange) {
                    // Only a transient loss stops playback. Permanent loss and regained focus fall
                    // into the empty branch.
                    AudioManager.AUDIOFOCUS_LOSS_TRANSIENT -> {
                        Log.d(
                            "FaceToFace",
                            "init: 音頻焦點ResultFragment——————————AUDIOFOCUS_LOSS_TRANSIENT",
                        )
                        viewModel.stopTranslateVoice()
                    }
                    else -> {}
                }
            }
        // The request result is not checked, so playback does not depend on focus being granted.
        mAudioManger!!.requestAudioFocus(
            afChangeListener,
            AudioManager.STREAM_MUSIC,
            AudioManager.AUDIOFOCUS_GAIN
        )
    }


    private fun initData() {
        val id = arguments?.getString(HISTORY_ID)
        if (id != null) {
            // Wrapped in fromCallable, so the query runs only on subscription, with its threading
            // set by the composed transformer.
            Flowable.fromCallable {
                RoomHelper.historyDao.queryHistory(id)
            }.compose(RxEx.io4mainFlowable())
                .subscribe {
                    if (it != null) {
                        viewModel.history = it
                        // The record's isVoicePlay flag decides whether the speaker button is
                        // shown at all.
                        if (it.isVoicePlay) {
                            mBinding.tvResultSpeechs?.visibility = View.VISIBLE
                        }else{
                            mBinding.tvResultSpeechs?.visibility = View.GONE
                        }
                        mBinding.tvResultLang.text = it.targetlanguage_name
                        mBinding.tvResultContent.text = it.target_result
                    }
                }

        }
        // Bound to viewLifecycleOwner, so updates stop once the view is destroyed and never reach
        // a dead binding.
        viewModel.voicePlayStatus.observe(viewLifecycleOwner) {
            when (it) {
                ResultViewModel.VoicePlayStatus.START -> {
                    // A true isDark picks the plain animation. False or a not-yet-set null picks
                    // the black one.
                    if (viewModel.isDark.value == true) {
                        mBinding.tvResultSpeechs?.setImageResource(R.drawable.mol_voice_start_anim)
                    } else {
                        mBinding.tvResultSpeechs?.setImageResource(R.drawable.mol_voice_start_anim_black)
                    }
                    // Keeping the started drawable lets a later END or PAUSE stop that same
                    // animation.
                    voiceAnimationDrawable =
                        mBinding.tvResultSpeechs?.drawable as AnimationDrawable
                    voiceAnimationDrawable.start()
                }
                // END and PAUSE both stop the animation and put back the static icon for the
                // current theme.
                ResultViewModel.VoicePlayStatus.END -> {
                    voiceAnimationDrawable.stop()
                    if (viewModel.isDark.value == true) {
                        mBinding.tvResultSpeechs?.setImageResource(R.drawable.mol_ic_voice)
                    } else {
                        mBinding.tvResultSpeechs?.setImageResource(R.drawable.mol_ic_voice_black)
                    }
                }
                ResultViewModel.VoicePlayStatus.PAUSE -> {
                    voiceAnimationDrawable.stop()
                    if (viewModel.isDark.value == true) {
                        mBinding.tvResultSpeechs?.setImageResource(R.drawable.mol_ic_voice)
                    } else {
                        mBinding.tvResultSpeechs?.setImageResource(R.drawable.mol_ic_voice_black)
                    }
                }
                else -> {
                }
            }
        }
    }

    private fun initView() {
        mBinding.viewModel = viewModel
        mBinding.fabResult.setOnClickListener(this)
        mBinding.tvResultSpeechs.setOnClickListener(this)
        // Lets a long translation scroll inside its TextView.
        mBinding.tvResultContent.movementMethod = ScrollingMovementMethod.getInstance()
        val isDark = AppUtil.isDarkTheme(requireContext().applicationContext)
        viewModel.isDark.postValue(isDark)
    }


    override fun getContentView() = R.layout.mol_fragment_translate_result

    /**
     * Closing stops speech first, then finishes the activity and gives up audio focus.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.fab_result -> {
                viewModel.stopTranslateVoice()
                activity?.finish()
                mAudioManger?.abandonAudioFocus(afChangeListener)
            }
            R.id.tv_result_speechs -> {
                viewModel.playTranslateVoice()
            }
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
        viewModel.stopTranslateVoice()
        mAudioManger?.abandonAudioFocus(afChangeListener)
    }

    /**
     * Unregisters the setting observer and the sensor listener and stops speech, so nothing keeps
     * running while paused.
     */
    override fun onPause() {
        mRotationObserver?.stopObserver()
        super.onPause()
        listener.disable()
        viewModel.stopTranslateVoice()
    }

    override fun onResume() {
        mRotationObserver?.startObserver()
        // Re-reads the setting, which may have changed while paused.
        mRotationObserver?.onChange(false)
        super.onResume()
        // The sensor listener is only enabled when the device can report orientation.
        if (listener.canDetectOrientation()) {
            listener.enable()
        }
        viewModel.registerCall()
    }

    /**
     * Quarter turns applied to the views: -1, 0 or 1, starting at 0.
     */
    var currentRotation = 0
    val listener: OrientationEventListener by lazy {
        object : OrientationEventListener(activity, SensorManager.SENSOR_DELAY_UI) {
            override fun onOrientationChanged(orientation: Int) {
                // Reported when the device lies flat; ignore it so the last rotation stays.
                if (orientation == ORIENTATION_UNKNOWN) {
                    return
                }

                // Snap the device orientation to a quarter turn; keep the last one between the snap ranges
                var rotation = 0

                // Worked values: 90 gives -1, so the views turn to -90 degrees. 270 gives 1, which
                // turns them to +90. 180, 0 and 360 give 0. 45 falls between the ranges and keeps
                // the previous rotation.
                when (orientation) {
                    in 81..99 -> {
                        rotation = -1
                    }
                    in 171..189 -> {
                        rotation = 0
                    }
                    in 261..279 -> {
                        rotation = 1
                    }
                    in 351..360, in 0..9 -> {
                        rotation = 0
                    }
                    else -> {
                        rotation = currentRotation
                    }
                }
                // With auto-rotate off nothing animates and currentRotation is left alone, so the
                // first event after it is turned on still counts as a change.
                if (viewModel.isAutoScreen && rotation != currentRotation) {
                    currentRotation = rotation
                    if (currentRotation != 2) {
                        // rotation() animates to an absolute angle over 500 ms, so the result is
                        // the same whatever angle the view had before.
                        mBinding.choiceParent?.animate()?.rotation(90f * currentRotation)
                            ?.setDuration(500)?.start()
                        mBinding.fabResult?.animate()?.rotation(90f * currentRotation)
                            ?.setDuration(500)
                            ?.start()
                    }
                }
            }
        }
    }

    /**
     * Watches the system auto-rotate setting and copies it into the view model's isAutoScreen.
     */
    private class RotationObserver(handler: Handler?, var context: Context, var viewModel: ResultViewModel) :
        ContentObserver(handler) {
        var mResolver: ContentResolver = context.contentResolver
        /**
         * Re-reads the setting instead of using selfChange, so a manual call from onResume
         * refreshes the flag as well.
         */
        override fun onChange(selfChange: Boolean) {
            super.onChange(selfChange)
            setScreenOrientation(context, viewModel)
        }

        fun startObserver() {
            // notifyForDescendants is false, so only this exact setting URI triggers onChange.
            mResolver.registerContentObserver(
                Settings.System.getUriFor(Settings.System.ACCELEROMETER_ROTATION), false, this
            )
        }

        fun stopObserver() {
            mResolver.unregisterContentObserver(this)
        }

        /**
         * If the setting is missing, the exception is caught and isAutoScreen keeps its previous
         * value.
         */
        private fun setScreenOrientation(context: Context,viewModel:ResultViewModel) {
            try {
                val screenRotationChange =
                    Settings.System.getInt(context.contentResolver, Settings.System.ACCELEROMETER_ROTATION)
                if (screenRotationChange == 1) {
                    viewModel.isAutoScreen = true
                } else {
                    viewModel.isAutoScreen = false
                }
            } catch (e: Settings.SettingNotFoundException) {
                e.printStackTrace()
            }
        }
    }
}
