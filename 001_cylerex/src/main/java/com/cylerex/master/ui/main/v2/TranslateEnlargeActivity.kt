/*
 * Shows a translated text in a full-screen view with a button that speaks it through
 * ResultViewModel. init reads the content and language code from the launching Intent and finishes
 * at once if the content is empty. Otherwise it styles the views for the platform, binds the view
 * model, and observes voicePlayStatus to switch the button between an animated icon and a static
 * one. onResume calls registerCall; onPause stops playback and calls unregisterCall. isHiOS must
 * be set in init before initOsView and the observer read it.
 */
package com.cylerex.master.ui.main.v2

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.AnimationDrawable
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import com.cylerex.lib.language.open.getAttrColor
import com.cylerex.master.R
import com.cylerex.master.databinding.DataBindingActivity
import com.cylerex.master.databinding.MolFragmentTranslateResultBinding
import com.cylerex.master.ui.main.ResultViewModel
import com.cylerex.master.ui.main.ResultViewModel.VoicePlayStatus
import com.cylerex.master.utils.AppUtil

/**
 *@Description 预览大字体页面
 */
class TranslateEnlargeActivity : DataBindingActivity<MolFragmentTranslateResultBinding>() {

    /**
     * Starts as true and is replaced by AppUtil.isHiOS() in init; the icon, text colour and
     * background choices all branch on it.
     */
    private var isHiOS:Boolean = true

    companion object{
        const val KEY_INTENT_CONTENT:String = "key_intent_content"
        const val KEY_INTENT_LANGUAGE_CODE:String = "key_intent_language_code"


        /**
         * Both extras are stored under the same keys that parseIntent reads back.
         */
        fun launch(activity: Activity, msg: String, languageCode: String) {
            val intent = Intent(activity, TranslateEnlargeActivity::class.java)
            intent.putExtra(KEY_INTENT_CONTENT, msg)
            intent.putExtra(KEY_INTENT_LANGUAGE_CODE, languageCode)
            activity.startActivity(intent)
        }
    }

    private var mContent: String? = null

    private var mLanguageCode: String? = null

    override fun skipOrientation(): Boolean {
        return true
    }

    override fun skipTheme(): Boolean {
        return true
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
            // getAttrColor can return null, and then the background from the layout stays as it
            // is.
            getAttrColor<Int>(R.attr.os_platform_basic_color)?.let {
                mBinding.choiceParent.setBackgroundColor(it)
            }
        }
    }

    /**
     * Starts as an empty AnimationDrawable, so a non-START status that arrives before any START
     * still has an instance to call stop on.
     */
    private var voiceAnimationDrawable : AnimationDrawable= AnimationDrawable()

    private fun initObserver(model:ResultViewModel) {
        model.voicePlayStatus.observe(this@TranslateEnlargeActivity) {
            if (it == VoicePlayStatus.START) {
                if (isHiOS) {
                    mBinding.tvResultSpeechs.setImageResource(R.drawable.mol_voice_start_anim)
                } else {
                    mBinding.tvResultSpeechs.setImageResource(R.drawable.mol_voice_start_anim_black)
                }
                // The cast works only while the mol_voice_start_anim drawables are animation
                // lists; any other drawable type throws ClassCastException here.
                voiceAnimationDrawable = mBinding.tvResultSpeechs.drawable as AnimationDrawable
                voiceAnimationDrawable.start()
            } else {
                // Every status other than START, ERROR included, stops the animation and restores
                // the static icon for the platform; only ERROR also shows a toast.
                voiceAnimationDrawable.stop()
                if (isHiOS) {
                    mBinding.tvResultSpeechs.setImageResource(R.drawable.mol_face_left_play_normal)
                } else {
                    mBinding.tvResultSpeechs.setImageResource(R.drawable.mol_face_right_play_normal)
                }
                if(it == VoicePlayStatus.ERROR){
                    Toast.makeText(application, R.string.play_error, Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    /**
     * A null intent keeps the previous values; a missing extra sets that field to null.
     */
    private fun parseIntent(intent: Intent?) {
        intent?.let {
            mContent = it.getStringExtra(KEY_INTENT_CONTENT)
            mLanguageCode = it.getStringExtra(KEY_INTENT_LANGUAGE_CODE)
        }
    }


    override fun getContentView(): Int {
        return R.layout.mol_fragment_translate_result
    }

    override fun initView() {
        mBinding.faceDialogClose.setOnClickListener {
            onBackPressed()
        }
        mBinding.tvResultSpeechs.setOnClickListener {
            // Empty content closes the screen, while an empty language code just ignores the tap.
            if (mContent.isNullOrEmpty()) {
                finish()
                return@setOnClickListener
            }
            if (mLanguageCode.isNullOrEmpty()){
                return@setOnClickListener
            }
            // viewModel is null until init assigns it, so this call does nothing before then.
            mBinding.viewModel?.playTranslateVoice(mContent,mLanguageCode)
        }
    }

    override fun onResume() {
        super.onResume()
        mBinding.viewModel?.registerCall()
    }

    override fun onPause() {
        super.onPause()
        // Stops playback before unregistering, so no speech carries on after the screen leaves the
        // foreground.
        mBinding.viewModel?.stopTranslateVoice()
        mBinding.viewModel?.unregisterCall()
    }


    override fun init() {
        isHiOS = AppUtil.isHiOS()
        if (isHiOS){
            setTheme(R.style.MolFullscreenHiOs)
        }
        parseIntent(intent)
        // Finishing here skips the view model setup, so the later viewModel?. calls in onResume
        // and onPause do nothing.
        if (mContent.isNullOrEmpty()) {
            finish()
            return
        }
        initOsView()

        // The model is kept in this activity's ViewModelStore, and the AndroidViewModelFactory
        // gives it the application context.
        val model = ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(application)).get(
            ResultViewModel::class.java)
        mBinding.viewModel = model
        initObserver(model)
        mBinding.tvResultContent.text = mContent
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Updates the values the speech button plays from, and the text shown.
        parseIntent(intent)
        mBinding.tvResultContent.text = mContent
    }
}
