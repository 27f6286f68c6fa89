/*
 * Shows one saved translation, looked up by history id, in a bottom-anchored, full-height dialog
 * with a button that reads the translated text aloud. The id travels in the fragment arguments.
 * initData reads it, queries RoomHelper.historyDao and fills the text and speaker button, while
 * the ResultViewModel's voicePlayStatus drives the speaker animation. An OrientationEventListener
 * turns the content panel in 90-degree steps only while the system auto-rotate setting is on;
 * RotationObserver keeps that setting mirrored in viewModel.isAutoScreen between onResume and
 * onPause. Audio focus is requested when the view is created and abandoned in onClickClose, which
 * both the close button and onDestroyView call.
 */
package com.cylerex.master.ui.main.fragment

import android.content.ContentResolver
import android.content.Context
import android.content.DialogInterface
import android.database.ContentObserver
import android.graphics.Color
import android.graphics.drawable.AnimationDrawable
import android.graphics.drawable.ColorDrawable
import android.hardware.SensorManager
import android.media.AudioManager
import android.os.Bundle
import android.os.Handler
import android.provider.Settings
import android.text.method.ScrollingMovementMethod
import android.util.DisplayMetrics
import android.util.Log
import android.view.Gravity
import android.view.OrientationEventListener
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.cylerex.master.R
import com.cylerex.master.databinding.DataBindingDialogFragment
import com.cylerex.master.databinding.MolFragmentTranslateResultBinding
import com.cylerex.master.ex.RxEx
import com.cylerex.master.framework.RoomHelper
import com.cylerex.master.ui.main.MainViewModel
import com.cylerex.master.ui.main.ResultViewModel
import com.cylerex.master.utils.AppUtil
import io.reactivex.Flowable

class TranslateResultFragment : DataBindingDialogFragment<MolFragmentTranslateResultBinding>() {
    /**
     *
     * 是否為HiOS
     */
    private var isHiOS = true

    companion object {
        val TAG: String = TranslateResultFragment::class.java.simpleName
        val HISTORY_ID = "histroyId"
        /**
         * Stores the history id in the arguments bundle, which the framework restores when it
         * recreates the fragment, so initData can still read the id afterwards.
         */
        fun getInstance(historyId: String): TranslateResultFragment {
            val bundle = Bundle()
            bundle.putString(HISTORY_ID, historyId)
            return TranslateResultFragment().also {
                it.arguments = bundle
            }
        }
    }

    /**
     * Created lazily on first use, scoped to this fragment and built through
     * ResultViewModel.factory with the application. It holds the loaded history, the auto-rotate
     * flag and the playback state that the listener, the observer and the views all share.
     */
    val viewModel: ResultViewModel by lazy {
        ViewModelProviders.of(this, ResultViewModel.factory(requireActivity().application))
                .get(ResultViewModel::class.java)
    }
    
    private val mainViewModel: MainViewModel by viewModels { ViewModelProvider.AndroidViewModelFactory.getInstance(requireActivity().application) }

    /**
     * RotationObserver类的实例对象
     */
    private var mRotationObserver: RotationObserver? = null

    /**
     * 自定义的一个OnDismissListener
     */
    private var mOnDismissListener: OnDismissListener? = null

    /**
     * Holds the last applied turn of the panel as -1, 0 or 1, and multiplying it by 90 gives the
     * rotation in degrees. It is kept unchanged when the sensor angle falls between the recognised
     * bands.
     */
    var currentRotation = 0


    val listener: OrientationEventListener by lazy {
        object : OrientationEventListener(activity, SensorManager.SENSOR_DELAY_UI) {
            override fun onOrientationChanged(orientation: Int) {
                if (orientation == ORIENTATION_UNKNOWN)
                {
                    // Flat, we can leave it as it is
                    return
                }
                // Maps the sensor angle to a quarter turn. For example, 90 falls in 81..99 and
                // gives -1, 180 gives 0 and 270 gives 1. Angles of 5 or 355 count as the natural
                // position and give 0, while 130 keeps currentRotation as it was.
                val realOrientation = if (orientation <= 350 && orientation >= 10)
                {
                    if (orientation in 81..99)
                    {
                        // Device turned to one side
                        -1
                    }
                    else if (orientation in 171..189)
                    {
                        // No rotation
                        0
                    }
                    else if (orientation in 261..279)
                    {
                        // Device turned to the other side
                        1
                    }
                    else
                    {
                        // Everything else we leave it as it was before
                        currentRotation
                    }
                }
                else
                {
                    // Close to the natural position, no rotation
                    0
                }
                // Animates only when auto-rotate is on and the quarter turn differs from the last
                // one, so repeated readings in the same band start no new animation. With
                // auto-rotate off, the panel stays at its last rotation. For example, going from 0
                // to -1 turns choiceParent to -90 degrees over 500 ms.
                if (viewModel.isAutoScreen && currentRotation != realOrientation) {
                    currentRotation = realOrientation;
                    if (realOrientation!=2) {
                        mBinding.choiceParent.animate()
                                .rotation(realOrientation * 90F).setDuration(500).start()

                    }
                }
            }
        }
    }
    /**
     * on Dismiss Listener
     */
    interface OnDismissListener {
        /**
         * on dismiss
         */
        fun onDismiss(isBack: Boolean)
    }

    override fun onStart() {
        super.onStart()
        // Window settings are applied in onStart because the dialog and its window exist by then;
        // the double-bang asserts that both are present.
        val dialog = dialog!!
        val win = dialog.window!!
        win.setWindowAnimations(R.style.DialogAnim)

        // A transparent window background leaves only the layout's own backgrounds, set in
        // initView, visible.
        win.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val dm = DisplayMetrics()
        //取得窗口属性
        requireActivity().windowManager.defaultDisplay.getMetrics(dm)
        //窗口的宽度
        val params = win.attributes
        // Bottom gravity, full width and the display's pixel height from DisplayMetrics make the
        // dialog cover the screen from the bottom up.
        params.gravity = Gravity.BOTTOM
        params.width = WindowManager.LayoutParams.MATCH_PARENT
        params.height = dm.heightPixels

        win.attributes = params
        dialog.setCanceledOnTouchOutside(false)
    }

    override fun getContentView(): Int = R.layout.mol_fragment_translate_result

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // isHiOS must be set before initView and initData, because both choose icons and colours
        // from it; until then it holds its default of true.
        isHiOS = AppUtil.isHiOS()
        initView()
        initData()

        // 注册监听屏幕旋转
        val autoRotate =
            Settings.System.getInt(requireContext().contentResolver, Settings.System.ACCELEROMETER_ROTATION);
        // Seeds isAutoScreen from the current setting. The observer is only created here and
        // receives changes once onResume registers it. Its no-argument Handler binds to this
        // thread's looper, so change callbacks arrive on the main thread.
        viewModel.isAutoScreen = autoRotate == 1
        mRotationObserver = RotationObserver(Handler(), requireContext(), viewModel)

        mAudioManger = requireActivity().getSystemService(Context.AUDIO_SERVICE) as AudioManager
        initOnAudioFocus()

    }

    /**
     * Only a transient focus loss stops playback; other focus changes are ignored. The listener is
     * kept in afChangeListener so that onClickClose abandons focus with the same instance.
     */
    private fun initOnAudioFocus() {
        afChangeListener = AudioManager.OnAudioFocusChangeListener { focusChange ->
            if (focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT) {
                // Stop playback
                Log.d("FaceToFace", "init: 音頻焦點ResultFragment——————————AUDIOFOCUS_LOSS_TRANSIENT")
                viewModel.stopTranslateVoice()
            }
        }
        mAudioManger!!.requestAudioFocus(
            afChangeListener,
            // Use the music stream.
            AudioManager.STREAM_MUSIC,  // Request permanent focus.
            AudioManager.AUDIOFOCUS_GAIN
        )

    }


    private fun initData() {
        arguments?.getString(HISTORY_ID)?.let {
            // The Room query runs inside fromCallable, and RxEx.io4mainFlowable is composed in
            // before the subscriber touches views. If the arguments hold no id, nothing is loaded.
            Flowable.fromCallable { RoomHelper.historyDao.queryHistory(it) }
                    .compose(RxEx.io4mainFlowable())
                    .subscribe {
                        // A null result leaves the views and viewModel.history untouched.
                        // Otherwise the speaker button is shown only when isVoicePlay is exactly
                        // true, so a false or null flag hides it.
                        if (it != null) {
                            viewModel.history = it
                            if (it.isVoicePlay == true) {
                                mBinding.tvResultSpeechs.visibility=View.VISIBLE
                            } else {
                                mBinding.tvResultSpeechs.visibility=View.GONE
                            }
                            mBinding.tvResultContent.text = it.target_result
                        }

                    }
        }

        // Swaps the speaker image for an animation on START and back to the static icon on PAUSE
        // or END. The HiOS branch and the other branch use different drawables for both states.
        viewModel.voicePlayStatus.observe(this) {
            when (it) {
                ResultViewModel.VoicePlayStatus.START -> {
                    if (isHiOS) {
                        mBinding.tvResultSpeechs.setImageResource(R.drawable.mol_voice_start_anim)

                    } else {

                        mBinding.tvResultSpeechs.setImageResource(R.drawable.mol_voice_start_anim_black)
                    }
                    // Keeps the started drawable so that a later PAUSE or END stops this same
                    // animation before the image is replaced.
                    voiceAnimationDrawable =
                        mBinding.tvResultSpeechs.drawable as AnimationDrawable
                    voiceAnimationDrawable.start()


                }
                ResultViewModel.VoicePlayStatus.PAUSE,
                ResultViewModel.VoicePlayStatus.END -> {
                    voiceAnimationDrawable.stop()
                    if (isHiOS) {
                        mBinding.tvResultSpeechs.setImageResource(R.drawable.mol_face_left_play_normal)

                    } else {


                        mBinding.tvResultSpeechs.setImageResource(R.drawable.mol_face_right_play_normal)
                    }
                }
                else -> {}
            }
        }
    }


    private fun initView() {
        // Binding the view model lets the layout read it. The speaker click plays the target text
        // of viewModel.history in its target language tag, which is what initData loaded.
        mBinding.viewModel = viewModel
        mBinding.faceDialogClose.setOnClickListener { onClickClose() }


        mBinding.tvResultSpeechs.setOnClickListener {
            viewModel.playTranslateVoice(viewModel.history.target_result, viewModel.history.targetlanguage_tag)
        }
        mBinding.tvResultContent.setMovementMethod(ScrollingMovementMethod.getInstance())
        val isDarkTheme = AppUtil.isDarkTheme(requireContext().applicationContext)
        // postValue hands the theme flag to observers of isDark on the main thread later, not
        // inside this call.
        viewModel.isDark.postValue(isDarkTheme)
        // HiOS gets black text, the close icon, the left play icon and a drawable background. Any
        // other system gets white text, the right play icon and a solid colour background.
        if (isHiOS) {
            mBinding.faceDialogClose.setImageResource(R.drawable.mol_face_close)
            mBinding.tvResultContent.setTextColor(Color.BLACK)

            mBinding.tvResultSpeechs.setImageResource(R.drawable.mol_face_left_play_normal)

            mBinding.choiceParent.setBackgroundResource(R.drawable.mol_face_enlarge_dialog_bg)


        } else {
            mBinding.faceDialogClose.setImageResource(R.drawable.mol_face_enlarge_dialog_close)
            mBinding.tvResultContent.setTextColor(Color.WHITE)


            mBinding.tvResultSpeechs.setImageResource(R.drawable.mol_face_right_play_normal)


            // Reads the colour resource through a nullable context; if that yields null, a fixed
            // colour literal is used instead.
            val color = context?.resources?.getColor(R.color.face_item_right_bg_xos_color, null)
            if (color != null) {
                mBinding.choiceParent.setBackgroundColor(color)
            } else {
                mBinding.choiceParent.setBackgroundColor(Color.parseColor("#3ABF56"))

            }

        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Destroying the view also stops playback, dismisses the dialog and releases audio focus,
        // so leaving by any route cleans up the same way as the close button.
        onClickClose()

    }


    /**
     * Starts as an empty AnimationDrawable so that a PAUSE or END arriving before any START has
     * something to stop.
     */
    private var voiceAnimationDrawable = AnimationDrawable()

    /**
     * Stops the voice first, then dismisses, then abandons focus. dismissAllowingStateLoss still
     * works after state has been saved, which matters when this runs from onDestroyView.
     */
    private fun onClickClose() {
        viewModel.stopTranslateVoice()

        dismissAllowingStateLoss()
        // The safe call does nothing if onViewCreated never stored a manager.
        mAudioManger?.abandonAudioFocus(afChangeListener)
    }


    /**
     * 監聽螢幕旋轉
     */
    private class RotationObserver  //創建構造方法
        (handler: Handler?, context: Context, viewModel: ResultViewModel) : ContentObserver(handler) {

        //創建一個上下文對象
        var context: Context

        //創建ContentsResolver對象
        var mResolver: ContentResolver

        var viewModel: ResultViewModel

        //當觀察到數據庫改變的時候會自動執行該方法
        override fun onChange(selfChange: Boolean) {
            super.onChange(selfChange)
            // Each change notification re-reads the auto-rotate setting into the shared view
            // model, so the orientation listener sees the new value on its next reading.
            setScreenOrientation(context, viewModel)
        }

        //開始監聽
        fun startObserver() {
            // Watches only the ACCELEROMETER_ROTATION entry; passing false means changes to URIs
            // below it are not reported.
            mResolver.registerContentObserver(
                Settings.System.getUriFor(Settings.System.ACCELEROMETER_ROTATION),
                false,
                this
            )
        }

        //停止監聽
        fun stopObserver() {
            mResolver.unregisterContentObserver(this)
        }

        //同步系統自動旋轉設定
        private fun setScreenOrientation(context: Context, viewModel: ResultViewModel) {
            try {
                //獲取系統當前是否自動旋轉
                val autoRotate = Settings.System.getInt(
                    context.contentResolver,
                    Settings.System.ACCELEROMETER_ROTATION
                )
                // A value of 1 means auto-rotate is on, and any other value turns it off. If the
                // setting cannot be found, the exception is printed and isAutoScreen keeps its
                // previous value.
                if (autoRotate == 1) {
                    viewModel.isAutoScreen = true
                } else {
                    viewModel.isAutoScreen = false
                }
            } catch (e: Settings.SettingNotFoundException) {
                e.printStackTrace()
            }
        }

        //在構造方法中傳入參數,初始化對象
        init {
            this.context = context
            mResolver = context.contentResolver
            this.viewModel = viewModel
        }
    }

    override fun onPause() {
        // Unregisters the observer, then disables the listener and stops playback, so no setting
        // or sensor changes arrive while paused; onResume reverses the first two steps.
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
        // Enables the sensor listener only when the device can report orientation; otherwise the
        // panel never rotates.
        if (listener.canDetectOrientation()) {
            listener.enable()
        }
        viewModel.registerCall()
    }


    /**
     * 设置dialog的OnDismissListener方法
     *
     * @param onDismissListener
     */
    fun setOnDismissListener(onDismissListener: OnDismissListener) {
        mOnDismissListener = onDismissListener
    }

    override fun onDismiss(dialog: DialogInterface) {
        //通知监听者对话框已关闭
        mOnDismissListener?.onDismiss(true)
        // Listeners are told with isBack set to true on every dismissal, before the base class
        // handles it.
        super.onDismiss(dialog)
    }

    /**
     * Set in onViewCreated and read by initOnAudioFocus and onClickClose; it stays null until the
     * view is created.
     */
    private var mAudioManger: AudioManager? = null
    private var afChangeListener: AudioManager.OnAudioFocusChangeListener? = null

}
