/*
 * Implements the translate input panel as a view inflated into a caller-supplied ViewGroup, not as
 * a separate dialog window. show inflates the binding, adds it to the container and wires
 * listeners, then either restores saved state at once or slides the panel in; the slide's start
 * callback calls shown to set the keyboard and the tab. Typed text flows through textWatch into
 * the view model's editTextStr, and startTranslate reads it from there, posts it to the view model
 * and dismisses. dismiss slides the panel down and, when that animation ends or is cancelled,
 * nulls the binding, view model and context, so the methods here reach them through null checks.
 * Extensions at the bottom measure the navigation bar and the real screen height, which are used
 * to judge whether the keyboard is up.
 */
package com.cylerex.master.ui.main.fragment

import android.animation.Animator
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.appcompat.app.AppCompatDialog
import androidx.constraintlayout.widget.ConstraintLayout
import com.cylerex.datareport.report.DataAnalysisHelper
import com.cylerex.lib.language.open.dp2px
import com.cylerex.lib.language.open.getAttrColor
import com.cylerex.lib.language.util.FoldUtils
import com.cylerex.lib.language.util.WindowSizeClass
import com.cylerex.master.R
import com.cylerex.master.common.getString
import com.cylerex.master.databinding.MolDialogTextTranslateBinding
import com.cylerex.master.ui.main.v2.CommunicationViewModelV2
import com.cylerex.master.utils.ILengthFilter
import com.cylerex.master.utils.MaxLengthFilter
import com.cylerex.master.utils.NetWorkUtil
import kotlin.math.max
import android.graphics.Point
import android.os.Build
import android.provider.Settings
import android.view.Display

class TextTranslateFragment : ITextTranslateDialog, View.OnClickListener {

    /**
     * Text last typed while the left tab was active. It is saved when switching to the right tab
     * and loaded back into the EditText when the left tab is reselected.
     */
    private var sourceInputStr: String = ""
    /**
     * Text last typed while the right tab was active, saved and restored the same way as
     * sourceInputStr.
     */
    private var targetInputStr: String = ""

    /**
     * Language tags copied from the view model when the panel is built. getSourceLangType picks
     * one of them by the selected tab for the button label and the hint.
     */
    private var sourceType : String? = null
    private var targetType : String? = null

    /**
     * Created on the first over-length input and then reused, so repeated overflows show one toast
     * again; pause cancels it and drops it.
     */
    private var mMaxLengthToast : Toast? = null

    /**
     * Whether the keyboard was up. It is seeded by show and overwritten by pause, and resume reads
     * it to decide whether to reopen the keyboard.
     */
    private var keyboardIsActive = false

    /**
     * True when the left side is selected. The tab handlers return early when the value already
     * matches, so shown presets it to the opposite value to force a refresh.
     */
    private var isSelectedLeftTab = false

    /**
     * Binding of the inflated panel. It is null before show and after the hide animation finishes,
     * and that null is what makes isShowing return false.
     */
    private var gBinding : MolDialogTextTranslateBinding? = null

    internal var mViewModel : CommunicationViewModelV2? = null

    /**
     * The Activity passed to show; it is used for toasts, colours and strings until clear runs.
     */
    private  var mContext : Context? = null

    companion object{
        val TAG = TextTranslateFragment::class.java.name
        fun newInstance() : TextTranslateFragment{
            return TextTranslateFragment()
        }
        /**
         * Character limit enforced by MaxLengthFilter and shown as the denominator of the counter.
         */
        private const val INPUT_MAX_COUNT = 200
        /**
         * Duration of the slide down in milliseconds; the slide up uses 150 ms.
         */
        private const val ANIMATION_DURATION_INPUT_LAYOUT = 300L
    }

    /**
     * Counter text, for example txt(37) gives "37/200".
     */
    private fun txt(i: Int): String {
        return "$i/${INPUT_MAX_COUNT}"
    }

    /**
     * Measured on the first show and cached. A measured 0 counts as unset, so it is measured again
     * on the next show. isActive compares the panel position against these values.
     */
    private var navigationBarHeight = 0
    private var screenRealHeight = 0

    /**
     * Distance the panel slides, filled with 355dp by the first animation that runs.
     */
    private var mInputLayoutHeight = 0f

    /**
     * Starts the slide down, whose end callback releases state, and hides the keyboard at once.
     * Both calls use the binding before it is released.
     */
    override fun dismiss() {
        gBinding?.root?.let {
            hideAnimation(it)
        }
        gBinding?.etTextTranslate?.let { editText ->
            hideKeyboard(editText)
        }
    }

    /**
     * Must run after the binding exists and mContext and mViewModel are set, because initView
     * reads the language tags from the view model.
     */
    private fun onViewCreated(dialog: AppCompatDialog?) {
        initView()
        initListener()
    }

    /**
     * Sets up the input field: the watcher that feeds the counter and the view model, the length
     * filter that shows a toast at the limit, and an editor-action handler that starts
     * translation.
     */
    private fun initEditText() {
        gBinding?.let { mBinding ->
            mBinding.etTextTranslate.apply {
                requestFocus()
                isFocusable = true
                isCursorVisible = true
                isFocusableInTouchMode = true
                addTextChangedListener(textWatch)
                maxEms = INPUT_MAX_COUNT
                // Replaces any filters set in the layout with only MaxLengthFilter; its onChange
                // callback shows the over-length toast.
                filters = arrayOf(
                    MaxLengthFilter(INPUT_MAX_COUNT,object : ILengthFilter{
                        override fun onChange() {
                            maxLengthToast()
                        }
                    })
                )
                // Every editor action, whatever its id, starts translation; returning true
                // consumes it.
                setOnEditorActionListener { _, _, _ ->
                    startTranslate()
                    true
                }
            }
            // The counter starts at "0/200".
            mBinding.inputMax.text = txt(0)
            mBinding.etTextTranslate.requestFocus()
        }
    }

    private fun maxLengthToast(){
        if(mMaxLengthToast == null){
            // Returns without a toast once clear has nulled the context, because the toast cannot
            // be created.
            val context = mContext ?: return
            mMaxLengthToast = Toast.makeText(context, R.string.feedback_max_size_toast, Toast.LENGTH_LONG)
        }
        mMaxLengthToast?.show()
    }

    /**
     * Called when the host pauses. It drops the toast and hides the keyboard, but first notes
     * whether the keyboard was visible.
     */
    override fun pause() {
        Log.v("Sky","input dialog :pause")
        mMaxLengthToast?.cancel()
        mMaxLengthToast = null
        // Reset first, so the flag stays false when the binding is already gone.
        keyboardIsActive = false
        gBinding?.etTextTranslate?.let {
            // Read before hideKeyboard so the value reflects the state the user left.
            keyboardIsActive = isActive()
            hideKeyboard(it)
        }
    }

    /**
     * Reopens the keyboard only if pause saw it open. The request is posted on the EditText with a
     * 100 ms delay.
     */
    override fun resume() {
        Log.v("Sky","input dialog :resume:$keyboardIsActive")
        if(keyboardIsActive){
            gBinding?.etTextTranslate?.let {
                editText ->
                editText.postDelayed({
                    showKeyboard(editText)
                },100)
            }
        }
    }

    /**
     * Copies the source and target language tags as they stand now. Later LiveData changes do not
     * reach sourceType and targetType until the next show. If the view model or binding is null,
     * it returns after initEditText and leaves the tags unset.
     */
    private fun initView() {
        initEditText()
        val viewModel = mViewModel ?: return
        val mBinding = gBinding ?: return
        val targetLanguage =  viewModel.targetLanguageLiveData.value
        val language =  viewModel.sourceLanguageLiveData.value
        sourceType = language?.toLanguageTag()
        targetType = targetLanguage?.toLanguageTag()
        // Hands the view model to the data-binding expressions of the layout.
        mBinding.viewModel = viewModel
    }

    /**
     * Routes the two tabs, the translate button and the close icon to onClick.
     */
    private fun initListener() {
        val mBinding = gBinding ?: return
        mBinding.tvTextTranslateSource.setOnClickListener(this)
        mBinding.tvTextTranslateTarget.setOnClickListener(this)
        mBinding.tvTextTranslate.setOnClickListener(this)
        mBinding.closeIvClick.setOnClickListener(this)
    }

    /**
     * A null view or an unlisted id falls through without effect.
     */
    override fun onClick(v: View?) {
        val viewId = v?.id
        when (viewId) {
            R.id.tv_text_translate_source -> {
                onTabSelectedLeft()
            }
            R.id.tv_text_translate_target -> {
                onTabSelectedRight()
            }
            R.id.tv_text_translate -> {
                startTranslate()
            }
            R.id.close_iv_click -> {
                dismiss()
            }
        }
    }

    /**
     * Switches to the right tab unless it is already selected, and loads the text last typed
     * there.
     */
    private fun onTabSelectedRight() {
        if (!isSelectedLeftTab)
            return
        isSelectedLeftTab = false
        showTranslationBtnName(targetInputStr,false)
    }

    private fun onTabSelectedLeft() {
        if (isSelectedLeftTab)
            return
        isSelectedLeftTab = true
        showTranslationBtnName(sourceInputStr,true)
    }

    /**
     * Reads the text from editTextStr, which textWatch keeps current, rather than from the
     * EditText. When offline, it shows an error toast and logs an event, and the text stays. When
     * the text is blank, it clears the field. Otherwise it flags a text translation, empties the
     * stored text, posts the text with the selected side and dismisses.
     */
    private fun startTranslate(){
        val viewModel = mViewModel ?: return
        val context = mContext ?: return
        val mBinding = gBinding ?: return

        val txt = viewModel.editTextStr.trim()
        if (!NetWorkUtil.activeNetworkConnected) {
            Toast.makeText(context, R.string.main_net_error, Toast.LENGTH_SHORT).show()
            DataAnalysisHelper.logEvent(context ,"FA_keyboard_input_fail")
        } else if (txt.isBlank() || txt.isEmpty()) {
            mBinding.etTextTranslate.setText("")
        } else {
            viewModel.isTextTranslate = true
            viewModel.editTextStr = ""
            // isSelectedLeftTab tells the receiver which side the text was typed on.
            viewModel.startTranslateText(txt,isSelectedLeftTab)
            dismiss()
        }
    }

    /**
     * Left tab selected gives the source tag, otherwise the target tag; the result fills the
     * button label and the hint.
     */
    private fun getSourceLangType() : String? = if(isSelectedLeftTab) sourceType else targetType

    private fun getTargetLangType() = if(!isSelectedLeftTab) sourceType else targetType

    /**
     * Switches the tab contents: saves the field text into the slot of the tab being left, colours
     * the two tabs, loads inputStr with the cursor at its end, and relabels the button and hint.
     * For example, typing "hi" on the left and then selecting right stores "hi" in sourceInputStr
     * and loads targetInputStr.
     */
    private fun showTranslationBtnName(inputStr : String,isLeftTab : Boolean){
        val mBinding = gBinding ?: return
        val context = mContext ?: return

        if (isLeftTab) {
            // Moving to the left tab means leaving the right one, so the current text goes to
            // targetInputStr.
            targetInputStr = mBinding.etTextTranslate.text.toString().trim()
            mBinding.tvTextTranslateTarget.setTextColor(context.getColor(R.color.mol_face_input_dialog_tab_normal))
            // The highlight is applied only when the theme attribute resolves; otherwise the tab
            // keeps its previous colour.
            context.getAttrColor(R.attr.os_platform_basic_color)?.let {
                mBinding.tvTextTranslateSource.setTextColor(it)
            }
        } else {
            sourceInputStr = mBinding.etTextTranslate.text.toString().trim()
            mBinding.tvTextTranslateSource.setTextColor(context.getColor(R.color.mol_face_input_dialog_tab_normal))
            context.getAttrColor(R.attr.os_platform_basic_color)?.let {
                mBinding.tvTextTranslateTarget.setTextColor(it)
            }
        }
        // setText fires textWatch, so the counter and editTextStr follow the text that was swapped
        // in.
        mBinding.etTextTranslate.setText(inputStr)
        mBinding.etTextTranslate.setSelection(inputStr.length)
        mBinding.tvTextTranslate.text = R.string.v_translate.getString(context,getSourceLangType())
        mBinding.etTextTranslate.hint = R.string.v_enten_text.getString(context,getSourceLangType())
    }

    /**
     * Keeps the counter and the view model in step with every edit, including setText calls made
     * by this class.
     */
    private val textWatch = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            s?.let {
                gBinding?.let { mBinding ->
                    mBinding.inputMax.text = txt(it.length)
                }
            }
        }

        override fun afterTextChanged(s: Editable?) {
            // Mirrors the full text into editTextStr, which startTranslate reads.
            mViewModel?.editTextStr = s.toString()
        }

    }

    /**
     * Releases the references once the panel has slid out. After this the guarded methods return
     * early and isShowing reports false.
     */
    internal fun clear() {
        gBinding = null
        mViewModel = null
        mContext = null
    }

    /**
     * Builds a fresh binding on each call and replaces whatever the container held. A non-empty
     * defaultInputText is treated as a restore: the panel appears without animation and the text
     * and cursor are put back. Otherwise the panel slides in.
     */
    override fun show(context: Activity, inflater: LayoutInflater,viewGroup : ViewGroup, viewModel: CommunicationViewModelV2, defaultInputText: String, defaultSelection: Int , defaultKeyboardShown : Boolean,defaultSelectLeft : Boolean){
        gBinding = MolDialogTextTranslateBinding.inflate(inflater)
        val binding = gBinding ?: return
        mContext = context
        mViewModel = viewModel
        if(navigationBarHeight == 0) {
            navigationBarHeight = context.getNavigationBarHeight()
        }
        if(screenRealHeight == 0){
            screenRealHeight = context.getScreenRealHeight()
        }
        val layoutParams = ConstraintLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        val windowSizeClasses = FoldUtils.computeWindowSizeClasses(context)
        // Wider than compact windows get horizontal margins from the library dimension, with 100dp
        // as the fallback when resources is null.
        if(windowSizeClasses != WindowSizeClass.COMPACT){
            val margin = context.resources?.getDimension(com.cylerex.lib.language.R.dimen.ld_dialog_margin_hor) ?: dp2px(100f)
            layoutParams.setMargins(margin.toInt()  ,0 ,margin.toInt() ,0)
        }
        viewGroup.removeAllViews()
        viewGroup.addView(
            binding.root,
            layoutParams
        )
        // Must follow addView and the context and view-model assignments, because the listeners
        // and language tags depend on them.
        onViewCreated(null)
        if(defaultInputText.isNotEmpty()){
            // shown runs before setText. Its tab swap loads the empty saved string first, and then
            // the restored text overwrites it.
            shown(binding.root,defaultKeyboardShown,defaultSelectLeft)
            binding.etTextTranslate.setText(defaultInputText)
            binding.etTextTranslate.setSelection(defaultSelection)
        }else{
            showAnimation(binding.root,defaultKeyboardShown,defaultSelectLeft)
        }
        // Seeds the flag with the requested state; pause later overwrites it with the measured
        // state.
        keyboardIsActive = defaultKeyboardShown
    }

    /**
     * Tells the view model the panel is shown, makes it visible, applies the requested keyboard
     * state, and selects the tab.
     */
    private fun shown(view : View,defaultKeyboardShown: Boolean,defaultSelectLeft: Boolean){
        mViewModel?.showInputDialog()
        view.visibility = View.VISIBLE
        gBinding?.etTextTranslate?.let { editText ->
            if(defaultKeyboardShown){
                showKeyboard(editText)
            }else{
                hideKeyboard(editText)
            }
        }
        if(defaultSelectLeft){
            // Preset to the opposite value because onTabSelectedLeft returns early when left is
            // already selected; this forces the text swap and the relabelling to run.
            isSelectedLeftTab = false
            onTabSelectedLeft()
        }else{
            isSelectedLeftTab = true
            onTabSelectedRight()
        }
    }

    override fun isShowing(): Boolean {
        return gBinding?.root?.let {
            it.visibility == View.VISIBLE
        } ?: false
    }

    override fun inputText(): String {
        return gBinding?.etTextTranslate?.text?.toString() ?: ""
    }

    /**
     * Uses selectionEnd, so a later show can restore the cursor through defaultSelection.
     */
    override fun inputSelection(): Int {
        return gBinding?.etTextTranslate?.selectionEnd ?: 0
    }

    /**
     * Judged from the panel's position on screen, not by asking the input method.
     */
    override fun isKeyboardShown(): Boolean {
        return isActive()
    }

    override fun isSelectLeft(): Boolean {
        return isSelectedLeftTab
    }

    /**
     * Focuses the view before asking the input method to show, since showSoftInput acts on the
     * focused view. It does nothing if the service is unavailable.
     */
    private fun showKeyboard(view: View) {
        Log.v("Sky","showKeyboard:")
        val imm =
            view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        if (imm != null) {
            view.requestFocus()
            imm.showSoftInput(view, 0)
        }
    }

    // The keyboard counts as shown when the panel's bottom edge sits higher above the screen bottom than the navigation bar
    private fun isActive(): Boolean {
        // Example: on a 2400 px screen with the panel at the bottom, 2400 - 2400 = 0 is not above
        // the gap, so the result is false. If the panel is pushed up to a bottom of 1500, then 900
        // > 72 gives true.
        return gBinding?.root?.let {
            val r = Rect()
            it.getGlobalVisibleRect(r)
            val screenHeight = screenRealHeight
            // The gap is at least 72 px, so a navigation height of 0 from no bar or gesture mode
            // still needs a clear rise.
            val mNav = max(navigationBarHeight, 72)
            val isShow = screenHeight - r.bottom > mNav
            Log.v("Sky","isActive, it.bottom :${r.bottom} , screenHeight:$screenHeight, (${screenHeight - r.bottom}), navigationHeight:${mNav}, isShow:${isShow}")

            isShow
        } ?: false
    }
    /**
     * Hides the keyboard through the view's window token, so it has effect only while the view is
     * attached.
     */
    private fun hideKeyboard(view: View) {
        Log.v("Sky","hideKeyboard:")
        val imm =
            view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    /**
     * Slides the panel up to offset 0 over 150 ms. shown runs at the start, so visibility,
     * keyboard and tab are set as the slide begins.
     */
    private fun showAnimation(view : View, defaultKeyboardShown: Boolean,defaultSelectLeft: Boolean){
        if(mInputLayoutHeight == 0f){
            mInputLayoutHeight = dp2px(355f)
        }
        val height = if(mInputLayoutHeight > 0f){
            mInputLayoutHeight
        }else{
            dp2px(355F)
        }
        var currentHeight = height

        // If an earlier slide left a nonzero offset, the slide starts from that offset instead of
        // the full height.
        if(view.translationY != 0f){
            currentHeight = view.translationY
        }
        view.clearAnimation()

        val animator = ObjectAnimator.ofFloat(view, "translationY", *floatArrayOf(currentHeight,0f))

        animator.duration = 150L
        animator.addListener(object : Animator.AnimatorListener{
            override fun onAnimationStart(animation: Animator) {
                shown(view,defaultKeyboardShown,defaultSelectLeft)
            }
            override fun onAnimationEnd(animation: Animator) {}
            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })
        animator.start()
    }

    /**
     * Slides from the current offset down by the panel height over 300 ms. On end or cancel it
     * hides the view, tells the view model and calls clear, so the binding is released only after
     * the slide.
     */
    private fun hideAnimation(view : View){
        if(mInputLayoutHeight == 0f){
            mInputLayoutHeight = dp2px(355f)
        }
        val height = if(mInputLayoutHeight > 0f){
            mInputLayoutHeight
        }else{
            dp2px(355F)
        }
        view.clearAnimation()
        val animator = ObjectAnimator.ofFloat(view, "translationY", *floatArrayOf(view.translationY ,height))

        animator.duration = ANIMATION_DURATION_INPUT_LAYOUT
        animator.addListener(object : Animator.AnimatorListener{
            override fun onAnimationStart(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) {
                view.visibility = View.GONE
                mViewModel?.hideInputDialog()
                clear()
            }
            override fun onAnimationCancel(animation: Animator) {
                view.visibility = View.GONE
                mViewModel?.hideInputDialog()
                clear()
            }
            override fun onAnimationRepeat(animation: Animator) {}
        })
        animator.start()
    }
}

/**
 * Infers a visible bar when the display's real height differs from its usable height; for example,
 * real 2400 against usable 2270 gives true. Any exception gives false.
 */
private fun Activity.isNavigationBarShow(): Boolean {
    try {
        var display: Display = windowManager.defaultDisplay
        var size = Point()
        var realSize = Point()
        display.getSize(size)
        display.getRealSize(realSize)
        return realSize.y != size.y
    } catch (e: Exception) {
        e.printStackTrace()
        return false

    }
}

// navigation_mode 2 is full gesture navigation
private fun Context.isGestureNavigationBarOn(): Boolean {
    // The setting defaults to 0 when absent, so a missing setting counts as not gesture mode.
    return Settings.Secure.getInt(this.contentResolver, "navigation_mode", 0) == 2
}

/**
 * Returns the system navigation_bar_height in pixels, or 0 when no bar is judged present. For
 * models whose name contains the listed markers, the gesture setting decides instead of the size
 * comparison. Any exception returns a fixed 128.
 */
internal fun Activity.getNavigationBarHeight(): Int {
    try {
        if (Build.MODEL.contains("AD8") || Build.MODEL.contains("AD9")) {
            if (isGestureNavigationBarOn()) {
                return 0
            }
            val resourceId: Int = resources.getIdentifier("navigation_bar_height", "dimen", "android")
            return resources.getDimensionPixelSize(resourceId)
        }
        if (!isNavigationBarShow()) {
            return 0
        }
        val resourceId: Int = resources.getIdentifier("navigation_bar_height", "dimen", "android")
        return resources.getDimensionPixelSize(resourceId)
    } catch (e: Exception) {
        e.printStackTrace()
        return 128
    }
}

/**
 * On API 30 and later it uses the current window bounds; older versions use the display's real
 * size. On an exception it returns a fixed height, chosen by the same model check as
 * getNavigationBarHeight.
 */
internal fun Activity.getScreenRealHeight(): Int {
    try {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            return windowManager.currentWindowMetrics.bounds.height()
        }
        val display: Display = windowManager.defaultDisplay
        val realSize = Point()
        display.getRealSize(realSize)
        return realSize.y
    } catch (e: Exception) {
        e.printStackTrace()
        return if (Build.MODEL.contains("AD8") || Build.MODEL.contains("AD9")) {
            2460
        } else {
            1280
        }
    }
}
