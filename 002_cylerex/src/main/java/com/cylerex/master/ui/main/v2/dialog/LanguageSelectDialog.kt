/*
 * Shows a bottom-sheet language picker with a source tab and a target tab, both shown through one
 * RecyclerView adapter whose list is swapped when the tab changes. show() must run first: it sets
 * viewModel and binding, builds both language lists with their starting selections, and wires
 * search, the letter index bar and the item-click LiveData observer. It then moves this object's
 * own lifecycle to RESUMED so that observer becomes active. Taps arrive as events from the view
 * model's LiveData and are kept per tab; only the confirm button writes them back to the view
 * model. The letter bar and list scrolling update each other, with a main-thread Handler delaying
 * the hand-back from touch to scroll.
 */
package com.cylerex.master.ui.main.v2.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.cylerex.master.R
import com.cylerex.master.databinding.MolFaceShowLangListBinding
import com.cylerex.master.repository.room.model.LanguageModel.LanguageList
import com.cylerex.master.ui.main.v2.CommunicationViewModelV2
import com.cylerex.master.utils.event.Event
import com.transsion.widgetslib.view.letter.LetterSelectorLayout.LetterSelectorConfig
import com.transsion.widgetslib.view.letter.LetterSelectorLayout.LetterSelectorConfig.LetterSelectorListener
import com.transsion.widgetslib.widget.SearchBar

/**
 * Acts as its own LifecycleOwner, so the LiveData observer is tied to the sheet being shown rather
 * than to the host screen; show() and onDismiss() advance the lifecycle by hand.
 */
class LanguageSelectDialog : LifecycleOwner {

    private lateinit var binding: MolFaceShowLangListBinding
    private lateinit var viewModel: CommunicationViewModelV2
    private lateinit var srcAdapter: LanguageAdapter
    /**
     * Picks made in this session for each tab; each stays null until the user taps a language on
     * that tab, and confirm then leaves that side of the view model unchanged.
     */
    private var selectedSrc: LanguageList? = null
    private var selectedDst: LanguageList? = null
    /**
     * New ArrayLists built from the view model's source and target lists; the tab clicks hand one
     * or the other to srcAdapter.
     */
    private var srcLanguageList: ArrayList<LanguageInfo>? = null
    private var dstLanguageList: ArrayList<LanguageInfo>? = null

    companion object {
        private const val NEED_ENSURE = true
        /**
         * Delay in milliseconds before the letter bar hands the highlighted letter back to scroll
         * tracking; see the touch listener.
         */
        private const val mDelayTime = 500L
    }

    /**
     * Held so dismiss() and the back-key listener can reach the sheet; null until show() runs.
     */
    private var dialog: BottomSheetDialog? = null

    /**
     * isSelectLeft picks the tab that opens first: true shows the source list, false the target
     * list.
     */
    fun show(
        context: Context,
        viewModel: CommunicationViewModelV2,
        isSelectLeft: Boolean = true
    ) {
        this.viewModel = viewModel
        val bottomSheetDialog = BottomSheetDialog(context, R.style.MolFaceLanguageDialog)

        //替换Content
        val molFaceShowLangListBinding = DataBindingUtil.inflate<MolFaceShowLangListBinding>(
            LayoutInflater.from(context),
            R.layout.mol_face_show_lang_list,
            null,
            false
        )

        molFaceShowLangListBinding.vm = viewModel
        binding = molFaceShowLangListBinding

        val view = binding.root

        bottomSheetDialog.setContentView(view)

        // 将StateDialog设置成全屏
        val screenHeight = getScreenHeight(context)

        // The behavior is looked up on the content view's parent, which is the sheet container.
        // The peek height is 88% of the screen, so a 2400 px screen gives 2112 px. Skipping the
        // collapsed state means a downward drag hides the sheet, and the callback turns that into
        // a dismiss.
        val bottomSheetBehavior = BottomSheetBehavior.from(view.parent as View)
        bottomSheetBehavior.peekHeight = (screenHeight * 0.88).toInt()
        bottomSheetBehavior.setSkipCollapsed(true)
        bottomSheetBehavior.addBottomSheetCallback(object :
            BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    bottomSheetDialog.dismiss()
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {}
        })
        bottomSheetDialog.setCanceledOnTouchOutside(true)
        bottomSheetDialog.setDismissWithAnimation(true)
        // Every dismissal, whether by confirm, outside touch, back key or swipe, runs onDismiss to
        // pause and stop the lifecycle and drop the observer.
        bottomSheetDialog.setOnDismissListener {
            onDismiss()
        }
        bottomSheetDialog.show()
        // Set before initSearchBar, which gives this dialog its back-key listener.
        this.dialog = bottomSheetDialog

        //初始化原数据
        initData(context, viewModel, isSelectLeft)
        initSearchBar(context)


        // The observer was registered in initData while the owner was still INITIALIZED. Reaching
        // STARTED makes it active, and LiveData then delivers any value it already holds.
        this.mFragmentLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE)
        this.mFragmentLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START)
        this.mFragmentLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)

        // initTab, run inside initData, has already set the tab state. This scrolls the visible
        // list to its preselected language, or to 0 when none matched.
        if (isSrcTabSelected()) {
            scrollToPosition(getSelectedIndex(srcLanguageList))
        }else {
            scrollToPosition(getSelectedIndex(dstLanguageList))
        }
    }

    /**
     * Stops at ON_STOP rather than ON_DESTROY. The observer is removed explicitly so that a later
     * show() starts without it.
     */
    private fun onDismiss() {
        this.mFragmentLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
        this.mFragmentLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
        viewModel.getItemLanguageSelectedLiveData().removeObserver(itemClickObserver)
    }

    private fun initSearchBar(context: Context) {
        val mSearchBar = binding.langSearchBar
        mSearchBar.setHint(context.resources.getString(R.string.face_lang_search_bar_hint))
        mSearchBar.setOnStateChangeListener(object : SearchBar.OnStateChangeListener {
            override fun onSearchStart() {

            }

            override fun onSearchEnd() {

            }
        })

        mSearchBar.setTextWatcher(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable) {
                searchImpl(s.toString())
            }

        })

        // In search mode, back ends the search and is consumed. With no search text it returns
        // false, so the dialog's normal back handling cancels the sheet.
        dialog?.setOnKeyListener{ dialog, keyCode, event ->
            if (isSearchMode() && keyCode == KeyEvent.KEYCODE_BACK){
                mSearchBar.endSearch()
                true
            } else {
                false
            }
        }
    }

    /**
     * Search mode comes from the adapter's current search text, so it is on exactly while that
     * text is non-empty.
     */
    private fun isSearchMode(): Boolean {
        val searchText = srcAdapter.mSearchText
        return (searchText != null) && searchText.isNotEmpty()
    }

    /**
     * Every text change re-filters srcAdapter, the adapter of the interactive list.
     */
    private fun searchImpl(name: String) {
        srcAdapter.searchText(name)
    }

    private fun initData(
        context: Context,
        viewModel: CommunicationViewModelV2,
        isSelectLeft: Boolean = true
    ) {
        // The calls with true and false give the source and target lists. Wrapping each result in
        // a new ArrayList keeps list changes made here separate from the list the view model
        // returned.
        srcLanguageList = ArrayList(viewModel.languageSelectList(true))
        dstLanguageList = ArrayList(viewModel.languageSelectList(false))

        // Preselects entries by display name against the view model's current languages, so each
        // tab opens with the active language marked.
        initSelected(srcLanguageList, viewModel.sourceLang.value)
        initSelected(dstLanguageList, viewModel.targetLang.value)

        // rvLangLists0 gets its own adapter over the same starting list. The later search, click
        // and tab code all go through srcAdapter on rvLangLists.
        val srcAdapter0 =
            LanguageAdapter(if (isSelectLeft) srcLanguageList else dstLanguageList, viewModel)
        binding.rvLangLists0.layoutManager = LinearLayoutManager(context)
        binding.rvLangLists0.adapter = srcAdapter0

        srcAdapter =
            LanguageAdapter(if (isSelectLeft) srcLanguageList else dstLanguageList, viewModel)
        binding.rvLangLists.layoutManager = LinearLayoutManager(context)
        binding.rvLangLists.adapter = srcAdapter
        binding.rvLangLists.setOnScrollChangeListener(onScrollChangeListener())

        // Observers tied to this owner are cleared first, so a repeated show() on the same
        // instance does not leave two of them on the LiveData.
        viewModel.getItemLanguageSelectedLiveData().removeObservers(this)
        viewModel.getItemLanguageSelectedLiveData().observe(this, itemClickObserver)

        initLangSelectorLayout(context)
        // The letter bar is built once, from the list of the opening tab.
        resetLangLetters(if (isSelectLeft) srcLanguageList else dstLanguageList)
        initTab(isSelectLeft)

        // Only tabs where the user tapped a language are written back, each both to the LiveData
        // field and through the update call; then the sheet closes.
        binding.confirm.setOnClickListener {

            selectedSrc?.let{
                viewModel.sourceLang.value = it.name
                viewModel.updateSourceLanguage(it.key, it.name)
            }
            selectedDst?.let{
                viewModel.targetLang.value = it.name
                viewModel.updateTargetLanguage(it.key,  it.name)
            }

            dismiss()
        }
    }

    /**
     * Marks every entry whose LanguageList name equals selected. Title rows (non-LanguageList
     * info) and blank names are skipped, nothing is cleared, and a null selected marks nothing.
     */
    private fun initSelected(lang: List<LanguageInfo>?, selected: String?) {
        lang?.forEach {
            val langInfo = it.info
            if (langInfo is LanguageList && langInfo.name.isNotEmpty() && selected == langInfo.name) {
                it.selected = true
            }
        }
    }

    /**
     * ===>Observers
     */
    private val itemClickObserver: Observer<Event<LanguageInfo>> = Observer<Event<LanguageInfo>> { event -> onItemClick(viewModel, event) }

    /**
     * Acts only when contentIfNotHandled yields a value. In the visible list, the row with the
     * tapped key flips its selected flag and every other row, title rows included, is cleared.
     * Tapping an unselected key selects it alone, and tapping it again unselects it. The tapped
     * language then becomes the pick for the active tab, and its name is shown in that tab's
     * header.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun onItemClick(
        viewModel: CommunicationViewModelV2,
        event: Event<LanguageInfo>?
    ) {

        event?.contentIfNotHandled?.let { it ->
            Log.v("FaceToFace", "onItemClick:" + it.getIndexTag())
            srcAdapter.list()?.forEach { info ->
                if (info.info is LanguageList && it.info is LanguageList) {
                    if ((info.info as LanguageList).key == (it.info as LanguageList).key) {
                        info.selected = !info.selected
                    } else {
                        info.selected = false
                    }
                } else {
                    info.selected = false
                }
            }

            if (it.info is LanguageList) {
                if (isSrcTabSelected()) {
                    selectedSrc = it.info as LanguageList
                    binding.leftSource.text = (it.info as LanguageList).name
                }else{
                    selectedDst = it.info as LanguageList
                    binding.rightSource.text = (it.info as LanguageList).name
                }
            }

            // Any row's flag may have changed, so the whole list is redrawn.
            srcAdapter.notifyDataSetChanged()
        }
    }

    /**
     * The tab state lives only in the source tab's background. initTab and both tab clicks set it
     * when the source tab is active and clear it otherwise, so any new tab code must keep that
     * rule.
     */
    private fun isSrcTabSelected(): Boolean {
        return binding.faceDialogSrcBg.background != null
    }

    private fun initTab(isSelectLeft: Boolean){
        if (isSelectLeft){
            binding.faceDialogDstBg.background = null
            binding.faceDialogSrcBg.setBackgroundResource(R.drawable.mol_face_dialog_src_bg)
            var selectedTextColor = ContextCompat.getColor(binding.root.context, R.color.mol_face_dialog_tab_txt_color_selected)
            binding.leftTitle.setTextColor(selectedTextColor)
            binding.leftSource.setTextColor(selectedTextColor)
            var normalTextColor = ContextCompat.getColor(binding.root.context, R.color.mol_face_dialog_tab_txt_color_normal)
            binding.rightTitle.setTextColor(normalTextColor)
            binding.rightSource.setTextColor(normalTextColor)
        }else{
            binding.faceDialogDstBg.setBackgroundResource(R.drawable.mol_face_dialog_dst_bg)
            binding.faceDialogSrcBg.background = null
            var normalTextColor = ContextCompat.getColor(binding.root.context, R.color.mol_face_dialog_tab_txt_color_normal)
            binding.leftTitle.setTextColor(normalTextColor)
            binding.leftSource.setTextColor(normalTextColor)
            var selectedTextColor = ContextCompat.getColor(binding.root.context, R.color.mol_face_dialog_tab_txt_color_selected)
            binding.rightTitle.setTextColor(selectedTextColor)
            binding.rightSource.setTextColor(selectedTextColor)
        }

        // Restyles the headers, then swaps the adapter to the source list and scrolls to its first
        // selected entry.
        binding.faceDialogSrcBg.setOnClickListener {
            binding.faceDialogDstBg.background = null
            binding.faceDialogSrcBg.setBackgroundResource(R.drawable.mol_face_dialog_src_bg)
            var selectedTextColor = ContextCompat.getColor(binding.root.context, R.color.mol_face_dialog_tab_txt_color_selected)
            binding.leftTitle.setTextColor(selectedTextColor)
            binding.leftSource.setTextColor(selectedTextColor)
            var normalTextColor = ContextCompat.getColor(binding.root.context, R.color.mol_face_dialog_tab_txt_color_normal)
            binding.rightTitle.setTextColor(normalTextColor)
            binding.rightSource.setTextColor(normalTextColor)

            var index = getSelectedIndex(srcLanguageList)
            srcAdapter.updateList(srcLanguageList);
            scrollToPosition(index)
        }

        // Mirror of the source tab click: the target background is set, which makes
        // isSrcTabSelected false, and the adapter is moved to the target list.
        binding.faceDialogDstBg.setOnClickListener {
            binding.faceDialogDstBg.setBackgroundResource(R.drawable.mol_face_dialog_dst_bg)
            binding.faceDialogSrcBg.background = null
            var normalTextColor = ContextCompat.getColor(binding.root.context, R.color.mol_face_dialog_tab_txt_color_normal)
            binding.leftTitle.setTextColor(normalTextColor)
            binding.leftSource.setTextColor(normalTextColor)
            var selectedTextColor = ContextCompat.getColor(binding.root.context, R.color.mol_face_dialog_tab_txt_color_selected)
            binding.rightTitle.setTextColor(selectedTextColor)
            binding.rightSource.setTextColor(selectedTextColor)

            var index = getSelectedIndex(dstLanguageList)
            srcAdapter.updateList(dstLanguageList);
            scrollToPosition(index)
        }
    }

    /**
     * Returns the position of the first selected entry in the full list, or 0 when there is none
     * or the list is null. For example, [title, unselected, selected] gives 2.
     */
    private fun getSelectedIndex(langs: List<LanguageInfo>?): Int{
        var index: Int = 0
        langs?.forEach {
            if (it.selected){
                return index
            }

            index++
        }

        return 0
    }
    /**
     * <===Observers
     */


    private var mNeedUpdateIndicator = true

    /**
     * While mNeedUpdateIndicator is true, each scroll highlights the letter matching the first
     * visible row's index tag; an empty tag or a position with no item leaves the bar unchanged.
     * Letter touches turn tracking off so the bar does not override the touched letter.
     */
    private fun onScrollChangeListener(): View.OnScrollChangeListener {
        return View.OnScrollChangeListener { v: View?, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int ->
            if (!mNeedUpdateIndicator) {
                return@OnScrollChangeListener
            }

            val layoutManager: RecyclerView.LayoutManager? = binding.rvLangLists.getLayoutManager()
            if (layoutManager is LinearLayoutManager) {
                val itemPosition = layoutManager.findFirstVisibleItemPosition()
                val info: LanguageInfo? = srcAdapter.itemInfo(itemPosition)
                if (info == null) {
                    return@OnScrollChangeListener
                }

                val indexTag: String = info.getIndexTag()
                if (!indexTag.isEmpty()) {
                    mLangConfig?.setSelectorSelectedLetter(indexTag)
                }
            }
        }
    }

    /**
     * Collects letters from title rows in list order, without duplicates. Any title longer than
     * one character becomes the heart symbol, so titles "XY", "A", "A", "B" give heart, A, B.
     */
    private fun resetLangLetters(
        src: List<LanguageInfo>?
    ) {
        val langLetterCollects = ArrayList<String>()
        src?.forEach {
            if (it.type == LanguageAdapter.VIEW_TYPE_TITLE && it.info is String) {
                var letter: String? = it.info as String
                if (letter!!.length > 1) {
                    letter = "\u2661" // ♡
                }

                if (!langLetterCollects.contains(letter)) {
                    langLetterCollects.add(letter)
                }
            }
        }

        updateLangLetters(langLetterCollects.toTypedArray())
    }

    private var mLangConfig: LetterSelectorConfig? = null
    private var mLangSelectorListener: LetterSelectorListener? = null

    /**
     * Replaces the whole letter set and centres it vertically; this does nothing until
     * initLangSelectorLayout has created mLangConfig.
     */
    private fun updateLangLetters(letters: Array<String>) {
        mLangConfig?.setSelectorLettersAll(letters)
        mLangConfig?.setVerticalCentre(true)
    }

    /**
     * Must run before resetLangLetters, because mLangConfig stays null until here.
     */
    private fun initLangSelectorLayout(context: Context) {
        mLangConfig =
            binding.mLetterSelectorLayout.getLetterSelectorConfig(
                NEED_ENSURE,
                false
            )

        mLangConfig?.initConfig(context)

        mLangSelectorListener = object : LetterSelectorListener {
            override fun onTouchLetter(
                letter: String?,
                letterIndex: Int,
                touchType: Int,
                enable: Boolean
            ) {
                Log.v(
                    "FaceToFace",
                    "onTouchLetter:letter=" + letter + ", letterIndex=" + letterIndex + ", touchType=" + touchType + ", enable=" + enable
                )
                // A disabled touch, or a touch type other than 1 or 3, posts an empty message
                // after mDelayTime. Pending messages of the same type are removed first, so a
                // burst of such events restarts the 500 ms wait instead of queuing several. That
                // message carries no letter, so handleMessageImpl turns scroll tracking back on.
                if (!enable || (touchType != 1 && touchType != 3)) {
                    mLetterMoveHandler.removeMessages(touchType)
                    mLetterMoveHandler.sendEmptyMessageDelayed(touchType, mDelayTime)
                    return
                }

                // Touch types 1 and 3 stop scroll tracking, highlight the touched letter and post
                // it at once, so the list jumps to that section.
                mNeedUpdateIndicator = false
                mLangConfig?.setSelectorSelectedLetter(letter)
                mLetterMoveHandler.obtainMessage(touchType, letter).sendToTarget()
            }

            override fun enabledDrawLetters(): Boolean {
                return true
            }
        }
        mLangConfig?.registerLetterSelectorListener(mLangSelectorListener)
        mLangConfig?.requestSelectorLayout()
    }

    /**
     * Created on first use and bound to the main looper, so the scrolling and view updates its
     * messages trigger run on the UI thread.
     */
    private val mLetterMoveHandler: Handler by lazy {
        object : Handler(Looper.getMainLooper()) {
            override fun handleMessage(msg: Message) {
                super.handleMessage(msg)
                handleMessageImpl(msg)
            }
        }
    }

    /**
     * A String payload is a letter to jump to. The heart goes to position 0; otherwise the list
     * scrolls to the first title row equal to the letter, ignoring case, and no match does
     * nothing. These paths return before scroll tracking is re-enabled, so it stays off until a
     * message without a String payload arrives.
     */
    fun handleMessageImpl(msg: Message) {
        if (msg.obj is String) {
            val letter = msg.obj as String

            if (letter.equals("\u2661", ignoreCase = true)) {
                scrollToPosition(0)
                return
            }

            for (i in 0 until srcAdapter.itemCount) {
                val info: LanguageInfo = srcAdapter.itemInfo(i) ?: continue
                if (info.type != LanguageAdapter.VIEW_TYPE_TITLE || info.info !is String) {
                    continue
                }
                if (letter.equals((info.info as String), ignoreCase = true)) {
                    scrollToPosition(i)
                    return
                }
            }
            return
        }
        mNeedUpdateIndicator = true
    }

    private fun scrollToPosition(index: Int) {
        //性能更好,但是目标项在当前页面上没有这么平滑
        binding.rvLangLists.scrollToPosition(index)
        //目标条目每一次到页面顶部都很平滑，但当页面上有跨屏的大项目时，性能会较差
        val mLayoutManager: LinearLayoutManager = binding.rvLangLists.layoutManager as LinearLayoutManager
        // The offset call pins the target row to the top edge of the list.
        mLayoutManager.scrollToPositionWithOffset(index, 0)
    }

    /**
     * Created along with the object, so getLifecycle works before show(). It stays INITIALIZED
     * until show() advances it.
     */
    private val mFragmentLifecycleRegistry: LifecycleRegistry = LifecycleRegistry(this)

    override fun getLifecycle(): Lifecycle {
        return mFragmentLifecycleRegistry
    }

    /**
     * Goes through the dialog's dismiss listener, so onDismiss runs on this path too.
     */
    private fun dismiss() {
        dialog?.dismiss()
    }

    /**
     * 屏幕高度
     */
    private fun getScreenHeight(mContext: Context): Int {
        return mContext.resources.displayMetrics.heightPixels
    }
}
