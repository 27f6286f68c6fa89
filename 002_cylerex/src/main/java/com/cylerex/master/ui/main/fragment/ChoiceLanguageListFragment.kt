/*
 * Shows a bottom-anchored dialog for picking a language from the activity-scoped MainViewModel's
 * languageList. When the view is created, it reads the default language key from its arguments. It
 * then marks only the matching index as true in viewModel.langCheck and redraws the list. A tap
 * clears every other checked entry, refreshes those rows, logs a click event and dismisses the
 * dialog 600 ms later. The opening screen shares this view model, so it shares the checked state
 * and currentLangType.
 */
package com.cylerex.master.ui.main.fragment

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.BarUtils
import com.cylerex.datareport.report.DataAnalysisHelper
import com.cylerex.master.R
import com.cylerex.master.databinding.DataBindingDialogFragment
import com.cylerex.master.databinding.MolFragmentChoiceLanguageListBinding
import com.cylerex.master.ui.main.MainViewModel
import com.cylerex.master.ui.main.adapter.ChoiceLanguageAdapter
import com.cylerex.master.utils.AppUtil
import com.cylerex.translate.utils.DpUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ChoiceLanguageListFragment : DataBindingDialogFragment<MolFragmentChoiceLanguageListBinding>() {
    companion object {
        val TAG: String = ChoiceLanguageListFragment::class.java.name


        /**
         * The key goes into the fragment's arguments so it is kept when the fragment is recreated.
         * onViewCreated reads it back.
         */
        fun getInstance(vm: MainViewModel, defaultSelectLanguage: String): ChoiceLanguageListFragment {
            return ChoiceLanguageListFragment().apply {
                val bundle = Bundle()
                bundle.putString("defaultSelectLanguage", defaultSelectLanguage)
                arguments = bundle
            }
        }
    }

    private val viewModel: MainViewModel by activityViewModels()
    /**
     * Set in onViewCreated before initLanguageList compares it against each language key.
     */
    private var defaultSelectLanguage = ""

    override fun onStart() {
        super.onStart()
        // Window setup happens in onStart because the dialog's window exists by then.
        // ColorDrawable(0) makes the window background transparent.
        val win: Window = (dialog!!.window)!!
        win.setWindowAnimations(R.style.DialogAnim)
        win.setBackgroundDrawable(ColorDrawable(0))
        val dm = DisplayMetrics()
        requireActivity().windowManager.defaultDisplay.getMetrics(dm)
        val params = win.attributes
        params.gravity = Gravity.BOTTOM
        // Only when BarUtils reports a height of exactly 1 is the dialog lifted, by 5% of the
        // screen height through verticalMargin.
        if (BarUtils.getNavBarHeight() == 1) {
            params.verticalMargin = 0.05f
        }
        params.width = ViewGroup.LayoutParams.MATCH_PARENT
        // The height is fixed rather than wrapping the list content.
        params.height = DpUtils.dip2px(requireContext().applicationContext, 500f)
        win.attributes = params
        dialog!!.setCanceledOnTouchOutside(true)
        val decorView = win.decorView
        // Replaces only the decor view's bottom padding and keeps the other three sides.
        val bottom = resources.getDimension(R.dimen.dp8).toInt()
        decorView.setPadding(decorView.paddingLeft,decorView.paddingTop,decorView.paddingRight,bottom)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This must run before initLanguageList, which reads defaultSelectLanguage to seed the
        // checks.
        defaultSelectLanguage = arguments?.getString("defaultSelectLanguage") ?: ""
        initView()
        initLanguageList()
    }

    private fun initView() {
        // The title depends on which side of the translation is being chosen.
        if (viewModel.currentLangType == MainViewModel.LanguageType.SOURCE) {
            mBinding.tvChoiceLanguageListTitle.setText(R.string.you_say);
        } else {
            mBinding.tvChoiceLanguageListTitle.setText(R.string.he_say)
        }
        mBinding.rvChoiceLanguage.layoutManager = LinearLayoutManager(context)
        mBinding.rvChoiceLanguage.adapter = ChoiceLanguageAdapter(viewModel, object : ChoiceLanguageAdapter.OnItemClickListener {
            override fun onItemClick(v: View, position: Int) {
                // Tied to the fragment's lifecycle, so the delayed dismiss is cancelled if the
                // fragment is destroyed first.
                lifecycleScope.launch(Dispatchers.Main) {
                    // Uncheck every other selected item and collect the positions to refresh
                    val keys = withContext(Dispatchers.IO) {
                        val list = ArrayList<Int>()
                        viewModel.langCheck.let {
                            repeat(it.size()) { index->
                                val key = it.keyAt(index)
                                // Example: if indices 2 and 5 are true and 5 is tapped, only 2 is
                                // set to false and added for refresh.
                                if (it.valueAt(index) && key != position) {
                                    it.put(key, false)
                                    list.add(key)
                                }
                            }
                        }
                        list
                    }
                    keys.forEach {
                        mBinding.rvChoiceLanguage.adapter?.notifyItemChanged(it)
                    }
                    // Keeps the dialog open 600 ms after the rows refresh.
                    // dismissAllowingStateLoss still works if the state was already saved.
                    delay(600)
                    withContext(Dispatchers.Main) {
                        dismissAllowingStateLoss()
                    }
                }
                context?.let {
                    // Sends type "1" for the source side and "2" otherwise. It runs at once, not
                    // after the coroutine.
                    DataAnalysisHelper.logEvent(
                            it,
                            "FA_lan_click_success",
                            hashMapOf("type" to if (viewModel.currentLangType == MainViewModel.LanguageType.SOURCE) "1" else "2"))
                }

            }

        })
        mBinding.rvChoiceLanguage.addItemDecoration(ChoiceLanguageAdapter.SpaceItemDecoration(20))
        mBinding.viewModel = viewModel

        var darkTheme = AppUtil.isDarkTheme(requireContext().applicationContext)
        // postValue hands the dark-theme flag to observers on the main thread.
        viewModel.isDark.postValue(darkTheme)

    }

    private fun initLanguageList() {
        lifecycleScope.launch(Dispatchers.IO) {
           // Fills one entry per index, true only where the key equals the default. For keys en,
           // fr, de with default fr, this gives 0 false, 1 true, 2 false.
           viewModel.languageList.forEachIndexed { index, translateLanguageBean ->
               viewModel.langCheck.put(index,
                       (defaultSelectLanguage == translateLanguageBean.key)
               )
           }
            // The adapter is redrawn on the main thread once every entry is set.
            withContext(Dispatchers.Main) {
                mBinding.rvChoiceLanguage.adapter?.notifyDataSetChanged()
            }
        }
    }

    override fun getContentView() = R.layout.mol_fragment_choice_language_list


}
