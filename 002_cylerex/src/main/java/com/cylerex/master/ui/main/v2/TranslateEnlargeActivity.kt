/*
 * Full-screen page that shows one translated text in large, auto-sized type and can read it aloud.
 * Callers open it through launch, which passes the text and its language tag as extras. init reads
 * them and finishes at once when the text is empty. Otherwise it binds a ResultViewModel and
 * observes its playback status to animate the speaker icon. The isHiOS flag, set at the start of
 * init, chooses the theme, icons, text colour and background. Playback is tied to the foreground:
 * onResume registers the view model's call hook, and onPause stops any voice and unregisters it.
 */
package com.cylerex.master.ui.main.v2

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.graphics.drawable.AnimationDrawable
import android.util.TypedValue
import androidx.core.widget.TextViewCompat
import androidx.lifecycle.ViewModelProvider
import com.cylerex.lib.language.open.getAttrColor
import com.cylerex.lib.language.util.FoldUtils
import com.cylerex.master.R
import com.cylerex.master.databinding.DataBindingActivity
import com.cylerex.master.databinding.MolFragmentTranslateResultBinding
import com.cylerex.master.ui.main.ResultViewModel
import com.cylerex.master.utils.AppUtil
import android.widget.Toast

class TranslateEnlargeActivity : DataBindingActivity<MolFragmentTranslateResultBinding>() {

    companion object {
        //bundle 传参
        const val KEY_INTENT_CONTENT = "key_intent_content"
        const val KEY_INTENT_LANGUAGE_CODE = "key_intent_language_code"

        // 打开当前activity
        fun launch(activity: Activity, msg: String, languageCode: String) {
            val intent = Intent(activity, TranslateEnlargeActivity::class.java)
            intent.putExtra(KEY_INTENT_CONTENT, msg)
            intent.putExtra(KEY_INTENT_LANGUAGE_CODE, languageCode)
            activity.startActivity(intent)
        }
    }

    //传过来的文本
    private var mContent: String? = null
    private var mLanguageCode: String? = null
    /**
     * Starts as an empty animation, so the observer's stop() does no harm before any playback has
     * begun. It is replaced by the icon's drawable on each START.
     */
    private var voiceAnimationDrawable: AnimationDrawable = AnimationDrawable()
    private var isHiOS = true

    override fun skipOrientation(): Boolean {
        // Tablets may rotate freely. Other devices are held in landscape, with the sensor choosing
        // which way round.
        if (FoldUtils.isTabletType(this)) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_FULL_USER
        } else {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
        }
        return true//忽略这个页面强制竖屏的主题
    }

    override fun skipTheme(): Boolean {
        return true
    }

    override fun getStatusBarColorResId(): Int {
        return android.R.color.transparent
    }

    override fun getNavigationBarColorResId(): Int {
        return if (isHiOS) {
            R.color.mol_color_F8F8F8
        } else {
            R.color.os_platform_basic_color_xos
        }
    }

    override fun isDarkFont(): Boolean {
        return true
    }

    override fun getContentView(): Int {
        return R.layout.mol_fragment_translate_result
    }

    override fun initView() {
        mBinding.faceDialogCloseClick.setOnClickListener {
            onBackPressed()
        }

        mBinding.tvResultSpeechsClick.setOnClickListener {
            // Tapping play with no text closes the page, and without a language tag the tap is
            // ignored.
            if (mContent.isNullOrEmpty()) {
                finish()
                return@setOnClickListener
            }
            if (mLanguageCode.isNullOrEmpty()) {
                return@setOnClickListener
            }
            mBinding.viewModel?.playTranslateVoice(mContent, mLanguageCode)
        }
    }

    override fun onResume() {
        super.onResume()
        mBinding.viewModel?.registerCall()
    }

    override fun onPause() {
        super.onPause()
        mBinding.viewModel?.stopTranslateVoice()
        mBinding.viewModel?.unregisterCall()
    }

    override fun init() {
        isHiOS = AppUtil.isHiOS()
        if (isHiOS) {
            setTheme(R.style.MolFullscreenHiOs)
        }

        parseIntent(intent)

        if (mContent.isNullOrEmpty()) {
            finish()
            return
        }
        initOsView()
        val resultViewModel = ViewModelProvider(
            this,
            ViewModelProvider.AndroidViewModelFactory.getInstance(application)
        ).get(ResultViewModel::class.java)
        mBinding.viewModel = resultViewModel

        initObserver(resultViewModel)

        mBinding.tvResultContent.text = mContent
        // The text grows or shrinks to fit its view, between 21 and 120 pixels in 1-pixel steps.
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
            mBinding.tvResultContent,
            21, 120, 1, TypedValue.COMPLEX_UNIT_PX
        )
    }

    private fun initOsView() {
        if (isHiOS) {
            mBinding.faceDialogClose.setImageResource(R.drawable.mol_face_close)
            mBinding.tvResultContent.setTextColor(Color.BLACK)
            mBinding.tvResultSpeechs.setImageResource(R.drawable.mol_face_left_play_normal)
            mBinding.choiceParent.setBackgroundResource(R.drawable.mol_face_enlarge_dialog_bg)
        } else {
            mBinding.faceDialogClose.setImageResource(R.drawable.mol_face_enlarge_dialog_close)
            mBinding.tvResultContent.setTextColor(Color.WHITE)
            mBinding.tvResultSpeechs.setImageResource(R.drawable.mol_face_right_play_normal)

            // The background is set only if the theme attribute resolves to a colour; otherwise
            // the layout's own background stays.
            getAttrColor(R.attr.os_platform_basic_color)?.let {
                mBinding.choiceParent.setBackgroundColor(it)
            }


        }
    }

    private fun initObserver(resultViewModel: ResultViewModel) {
        resultViewModel.voicePlayStatus.observe(this) {
            if (it == ResultViewModel.VoicePlayStatus.START) {
                if (isHiOS) {
                    mBinding.tvResultSpeechs.setImageResource(R.drawable.mol_voice_start_anim)
                } else {
                    mBinding.tvResultSpeechs.setImageResource(R.drawable.mol_voice_start_anim_black)
                }

                // The START drawables must be animation lists, because the icon's drawable is cast
                // to AnimationDrawable before it is started.
                voiceAnimationDrawable = mBinding.tvResultSpeechs.drawable as AnimationDrawable
                voiceAnimationDrawable.start()
            } else {
                // Any status other than START, ERROR included, stops the animation and restores
                // the idle icon. ERROR also shows a toast.
                voiceAnimationDrawable.stop()
                if (isHiOS) {
                    mBinding.tvResultSpeechs.setImageResource(R.drawable.mol_face_left_play_normal)
                } else {
                    mBinding.tvResultSpeechs.setImageResource(R.drawable.mol_face_right_play_normal)
                }

                if (it == ResultViewModel.VoicePlayStatus.ERROR) {
                    Toast.makeText(application, R.string.play_error, Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // A new launch replaces the text and language in place. Unlike init, an empty text here
        // does not finish the page.
        parseIntent(intent)
        mBinding.tvResultContent.text = mContent
    }

    private fun parseIntent(intent: Intent?) {
        // A null intent leaves the previous text and language untouched.
        intent?.run {
            mContent = getStringExtra(KEY_INTENT_CONTENT)
            mLanguageCode = getStringExtra(KEY_INTENT_LANGUAGE_CODE)
        }
    }
}
