/*
 * A bottom-anchored dialog collects text, lets the user set the translation direction by tapping
 * the source or target language label, and then starts a text translation. The text watcher copies
 * every edit into viewModel.editTextStr, and startTranslate reads it from there. startTranslate
 * posts the text to the view model, asks TranslateService for a LiveData result, passes its first
 * value on to textTranslateResult as an Event, and closes the dialog. isChangeLang is the shared
 * direction flag, and getSourceLangType and getTargetLangType swap the two tags by it. Each
 * direction keeps its own draft text, which showTranslationBtnName saves and restores on each
 * switch.
 */
package com.cylerex.master.ui.main.fragment

import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.cylerex.master.R
import com.cylerex.master.common.Constant
import com.cylerex.master.databinding.DataBindingDialogFragment
import com.cylerex.master.databinding.MolDialogTextTranslateBinding
import com.cylerex.master.translate.CompleteTextResult
import com.cylerex.master.translate.TranslateService
import com.cylerex.master.ui.main.CommunicationActivity
import com.cylerex.master.ui.main.MainViewModel
import com.cylerex.master.utils.AppUtil
import com.cylerex.master.utils.NetWorkUtil
import com.zaz.translate.event.Event
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class TextTranslateFragment : DataBindingDialogFragment<MolDialogTextTranslateBinding>(), View.OnClickListener {

    private val viewModel: MainViewModel by activityViewModels()

    /**
     * Draft for the source direction; it is written when the user leaves that direction and put
     * back into the edit field when the source label is tapped again.
     */
    private var sourceInputStr: String = ""

    /**
     * Draft for the target direction, kept the same way as sourceInputStr.
     */
    private var targetInputStr: String = ""

    /**
     * Language tags taken once in initView from the view model locales through
     * Locale.toLanguageTag.
     */
    private var sourceType: String? = null
    private var targetType: String? = null

    /**
     * Direction flag: false means translate sourceType to targetType, true means the reverse.
     */
    private var isChangeLang = false

    private var mOnDismissListener: OnDismissListener? = null

    /**
     * Becomes true only once startTranslate actually sends a request, and is reported to the
     * dismiss listener.
     */
    private var isTranslate = false

    override fun getContentView(): Int {
        return R.layout.mol_dialog_text_translate
    }


    interface OnDismissListener {
        fun onDismiss(isTranslate: Boolean, sourceLangType: String)
    }

    /**
     * Guards that stop a repeated tap on the label already selected from overwriting its draft;
     * after initView and after each switch in onClick exactly one of them is true.
     */
    private var isSourceClick = true
    private var isTargetClick = false

    /**
     * Filled only by startTranslate, so it stays empty when the dialog is closed without
     * translating.
     */
    private var sourceLangType = ""
    /**
     * The listener call and super.onDismiss run at once, while the keyboard hide is launched as a
     * coroutine that waits 200 ms and then switches to the main thread.
     */
    override fun onDismiss(dialog: DialogInterface) {
        lifecycleScope.launch(Dispatchers.IO) {
            delay(200)
            withContext(Dispatchers.Main) {
                mBinding.etTextTranslate?.let {
                    toogleSoftInput(it)
                }
            }
        }
        mOnDismissListener?.onDismiss(isTranslate, sourceLangType)
        super.onDismiss(dialog)
    }

    fun setOnDismissListener(onDismissListener: OnDismissListener) {
        this.mOnDismissListener = onDismissListener
    }

    companion object {
        val TAG = TextTranslateFragment::class.java.name

        fun getInstance(): TextTranslateFragment {
            return TextTranslateFragment()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Focus and cursor setup, so that the keyboard requested by the soft input mode below has
        // a target.
        mBinding.etTextTranslate.requestFocus()
        mBinding.etTextTranslate.isFocusable = true
        mBinding.etTextTranslate.isCursorVisible = true
        mBinding.etTextTranslate.isFocusableInTouchMode = true

        mBinding.etTextTranslate.addTextChangedListener(textWatch)
        initView()
        initListener()
        // Any editor action, such as the IME done or send key or a hardware Enter, starts a
        // translation and consumes the event by returning true.
        mBinding.etTextTranslate.setOnEditorActionListener(object :
            TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                startTranslate()
                return true
            }

        })

        // Needs the fragment to be shown as a dialog, because both the dialog and its window are
        // force-unwrapped.
        val window: Window? = dialog!!.window
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val dm = DisplayMetrics()
        activity?.windowManager?.defaultDisplay?.getMetrics(dm)

        dialog?.setCanceledOnTouchOutside(true)
        dialog?.setCancelable(true)
        val params = window!!.attributes
        // Anchors the dialog to the bottom edge at full width, with its height taken from the
        // content.
        params.gravity = Gravity.BOTTOM
        params.width = ViewGroup.LayoutParams.MATCH_PARENT
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window.attributes = params
        // 设置自动进入该Fragment时，软键盘默认打开
        window.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE
                    or WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING
        )

    }

    private fun initView() {
        val targetLocale = viewModel.targetLanguageLiveData.value
        val sourceLocale = viewModel.sourceLanguageLiveData.value
        sourceType = sourceLocale?.toLanguageTag()
        targetType = targetLocale?.toLanguageTag()
        // Any last selection other than SOURCE opens the dialog reversed, so the target language
        // becomes the input language.
        isChangeLang = viewModel.lastSelectType != CommunicationActivity.SpeechType.SOURCE
        // The tap flags follow the direction the dialog opens with.
        isSourceClick = !isChangeLang
        isTargetClick = isChangeLang

        // Matches list keys against Locale.toString(), such as "en_US", not against the "en-US"
        // style tag stored in sourceType; if several entries match, the last one wins.
        mBinding.tvTextTranslateSource.text =
            viewModel.languageList.lastOrNull { it.key == sourceLocale?.toString() }?.name
        // The button label and the hint are keyed by whichever tag is the input language for the
        // direction chosen above.
        mBinding.tvTextTranslate.text =
            Constant.translatMap[if (isChangeLang) targetType else sourceType]
        mBinding.etTextTranslate.hint =
            Constant.entenTextMap[if (isChangeLang) targetType else sourceType]
        mBinding.tvTextTranslateTarget.text =
            viewModel.languageList.lastOrNull { it.key == targetLocale?.toString() }?.name

        mBinding.viewModel = viewModel

        // The theme flag is stored in the view model and read again for every label colour choice,
        // here and in showTranslationBtnName.
        viewModel.isDark().value = AppUtil.isDarkTheme(requireContext().applicationContext)

        mBinding.tvTextTranslateSource.setTextColor(
            if (viewModel.isDark().value == true) resources.getColor(R.color.text_translate_top) else resources.getColor(
                R.color.choice_language_he_say_bg
            )
        )
    }


    private fun initListener() {
        mBinding.tvTextTranslateSource.setOnClickListener(this)
        mBinding.tvTextTranslateTarget.setOnClickListener(this)
        mBinding.tvTextTranslate.setOnClickListener(this)
    }

    /*
    * 强制弹出软键盘、关闭软键盘
    * view: 目标元素
    * isShow: 是否弹出软键盘
     */
    fun toogleSoftInput(view: View, isShow: Boolean = false) {
        // Showing targets the view itself, while hiding needs the view's window token.
        val imm: InputMethodManager =
            requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        if (isShow) imm.showSoftInput(view, 0)
        else imm.hideSoftInputFromWindow(view.windowToken, 0)
    }


    /**
     * isChangeLang is set before the guard, so it changes even on a repeated tap, and
     * showTranslationBtnName relies on it already being updated when it reads getSourceLangType.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_text_translate_source -> {
                isChangeLang = false
                if (isSourceClick) return
                showTranslationBtnName(sourceInputStr, true)
                isSourceClick = true
                isTargetClick = false

            }
            R.id.tv_text_translate_target -> {
                isChangeLang = true
                if (isTargetClick) return
                showTranslationBtnName(targetInputStr, false)
                isTargetClick = true
                isSourceClick = false

            }
            R.id.tv_text_translate -> {
                startTranslate()
            }
        }
    }

    fun startTranslate() {
        // Reads the view model copy, which textWatch.afterTextChanged keeps in sync with the edit
        // field.
        val txt = viewModel.editTextStr.trim()
        // The network check comes first, so with no connection the text is kept and the dialog
        // stays open.
        if (!NetWorkUtil.getActiveNetworkConnected()) {
            Toast.makeText(
                requireContext(),
                R.string.main_net_error,
                Toast.LENGTH_SHORT
            ).show()
            return
        }
        // Whitespace-only input such as "   " clears the field and leaves the dialog open.
        if (txt.isNullOrBlank()) {
            mBinding.etTextTranslate.setText("")
            return
        }
        viewModel.setTextTranslate(isChangeLang)
        isTranslate = true
        viewModel.sourceResult.postValue(txt)
        viewModel.editTextStr = ""
        // toString on the nullable tag gives the text "null" when no source locale was set.
        sourceLangType = getSourceLangType().toString()
        viewModel.setVoicePlay(viewModel.isCanPlayVoice(getTargetLangType().toString()))
        val translateFromText = TranslateService.getInstance().translateFromText(
            txt, getSourceLangType().toString(), getTargetLangType().toString()
        )
        // The observer is declared before it is assigned so the lambda can remove itself after the
        // first emission. observeForever is not tied to a lifecycle, so the result is still passed
        // on after the dialog closes. If translateFromText returns null, nothing is ever posted.
        var observer: Observer<Result<CompleteTextResult>>? = null
        observer = Observer<Result<CompleteTextResult>> {
            viewModel.textTranslateResult.postValue(Event(it))
            observer?.let {
                translateFromText?.removeObserver(it)
            }
        }
        observer?.let {
            translateFromText?.observeForever(it)
        }
        // Allows state loss so that dismissing after the host has saved its state does not throw.
        dismissAllowingStateLoss()
    }

    /**
     * Example: with sourceType "en", targetType "zh" and isChangeLang true, this returns "zh" and
     * getTargetLangType returns "en".
     */
    fun getSourceLangType(): String? {
        return if (isChangeLang) targetType else sourceType
    }

    fun getTargetLangType(): String? {
        return if (isChangeLang.not()) targetType else sourceType
    }


    private val textWatch = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        // Switches the translate button colour between the empty-input and non-empty-input
        // colours.
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            s?.let {
                if (it.isNotEmpty()) {
                    mBinding.tvTextTranslate.setTextColor(resources.getColor(R.color.shape_history_stroke))
                } else {
                    mBinding.tvTextTranslate.setTextColor(resources.getColor(R.color.choice_language_title))
                }
            }
        }

        override fun afterTextChanged(s: Editable?) {
            // A null Editable becomes the text "null" through Kotlin's nullable toString.
            viewModel.editTextStr = s.toString()
        }

    }


    /**
     * Saves the current field text as the draft of the direction being left (switching to source
     * saves it into targetInputStr), restores inputStr, swaps the highlight colours of the two
     * labels and relabels the button and hint for the new source language.
     */
    fun showTranslationBtnName(
        inputStr: String,
        isSource: Boolean
    ) {
        if (isSource) {
            targetInputStr = mBinding.etTextTranslate.text.toString().trim()
            val selectedColor =
                if (viewModel.isDark().value == true) resources.getColor(R.color.text_translate_top) else resources.getColor(
                    R.color.choice_language_he_say_bg
                )
            mBinding.tvTextTranslateTarget.setTextColor(
                if (viewModel.isDark().value == true) resources.getColor(R.color.choice_language_title) else resources.getColor(
                    R.color.text_translate_lang
                )
            )
            mBinding.tvTextTranslateSource.setTextColor(
                if (viewModel.isDark().value == true) resources.getColor(R.color.text_translate_top) else resources.getColor(
                    R.color.choice_language_he_say_bg
                )
            )
        } else {
            sourceInputStr = mBinding.etTextTranslate.text.toString().trim()

            mBinding.tvTextTranslateTarget.setTextColor(
                if (viewModel.isDark().value == true) resources.getColor(R.color.text_translate_top) else resources.getColor(
                    R.color.choice_language_he_say_bg
                )
            )
            mBinding.tvTextTranslateSource.setTextColor(
                if (viewModel.isDark().value == true) resources.getColor(R.color.choice_language_title) else resources.getColor(
                    R.color.text_translate_lang
                )
            )
        }
        mBinding.etTextTranslate.setText(inputStr)
        // Puts the cursor after the restored draft.
        mBinding.etTextTranslate.setSelection(inputStr.length)
        // Depends on onClick having updated isChangeLang before this call, so the labels follow
        // the new direction.
        mBinding.tvTextTranslate.text = Constant.translatMap[getSourceLangType()]
        mBinding.etTextTranslate.hint = Constant.entenTextMap[getSourceLangType()]
    }
}
