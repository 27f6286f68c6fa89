/*
 * A bottom dialog for choosing the two conversation languages, sharing MainViewModel with the host
 * activity. initView sets up the dialog window: bottom gravity, full width, a fixed height,
 * transparent background, and no cancel when tapped outside. Tapping either RecordTextView sets
 * currentLangType first and then opens ChoiceLanguageListFragment with the current language
 * string, and that list's adapter reads the type. The start button sets IS_FIRST_OPEN to false and
 * dismisses the dialog.
 */
package com.cylerex.master.ui.main.fragment

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import com.blankj.utilcode.util.BarUtils
import com.cylerex.master.R
import com.cylerex.master.databinding.DataBindingDialogFragment
import com.cylerex.master.databinding.MolFragmentChoiceLanguageBinding
import com.cylerex.master.ui.main.MainViewModel
import com.cylerex.master.utils.AppUtil
import com.cylerex.master.utils.SharedPreferenceHelper
import com.cylerex.master.widget.RecordTextView
import com.cylerex.translate.utils.DpUtils

class ChoiceLanguageFragment : DataBindingDialogFragment<MolFragmentChoiceLanguageBinding>(), View.OnClickListener,
    RecordTextView.OnRecordListener {

    /** Shared with the host activity. */
    private val mainViewModel: MainViewModel by activityViewModels {
        val application = requireActivity().application
        ViewModelProvider.AndroidViewModelFactory.getInstance(application)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // vm is set before initView runs, so the layout's bindings can read the view model.
        mBinding.vm = mainViewModel
        initView()
        if (AppUtil.isHiOS()) {
            mBinding.tvStartUsing.setTextColor(resources.getColor(R.color.choice_language_he_say_bg))
        } else {
            mBinding.tvStartUsing.setTextColor(resources.getColor(R.color.choice_language_he_say_bg_xos))
        }

    }

    override fun onPause() {
        super.onPause()
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    /**
     * Uses dialog and activity with !!, so it must run only while both exist, as they do during
     * onViewCreated.
     */
    private fun initView() {
        var context = requireContext().applicationContext
        //是否是夜间模式
        val isDarkTheme = AppUtil.isDarkTheme(context)
        // postValue hands the value over later on the main thread, not right away.
        mainViewModel.isDark.postValue(isDarkTheme)
        mBinding.tvStartUsing.setOnClickListener(this)
        mBinding.tvYouSayLanguage.setOnRecordListener(this)
        mBinding.tvHeSayLanguage.setOnRecordListener(this)

        val window = dialog!!.window
        window!!.setWindowAnimations(R.style.DialogAnim)
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val dm = DisplayMetrics()
        activity!!.windowManager.defaultDisplay.getMetrics(dm)
        val params = window.attributes
        params.gravity = Gravity.BOTTOM
        // When the navigation bar height is reported as 1, verticalMargin lifts the bottom-gravity
        // window by 5% of the screen height.
        if (BarUtils.getNavBarHeight() == 1) {
            params.verticalMargin = 0.05f
        }
        params.width = WindowManager.LayoutParams.MATCH_PARENT
        // A fixed height of 398dp in pixels; on a density of 3 that is 1194 px.
        params.height = DpUtils.dip2px(context, 398F)
        // Bottom padding on the dialog's decor view
        val decorView = window.decorView
        val dp_8 = resources.getDimension(R.dimen.dp8).toInt()
        decorView.setPadding(decorView.paddingLeft, decorView.paddingTop, decorView.paddingRight, dp_8)
        // Assigning attributes back to the window is what applies the gravity, margin and size
        // changes.
        window.attributes = params
        // Tapping outside does not close the dialog, so the start button is the way to leave it.
        dialog!!.setCanceledOnTouchOutside(false)
    }


    override fun getContentView(): Int {
        return R.layout.mol_fragment_choice_language
    }

    override fun onClick(v: View) {
        if (v.id == R.id.tv_start_using) {
            // dismissAllowingStateLoss still dismisses even if the fragment's state has already
            // been saved.
            SharedPreferenceHelper.putBooleanValue(SharedPreferenceHelper.IS_FIRST_OPEN, false)
            dismissAllowingStateLoss()
        }
    }

    override fun onRecordTextViewClick(v: View) {
        when (v.id) {
            R.id.tv_you_say_language -> {
                // The type is set before the list opens, because the adapter checks it on click to
                // choose source or target.
                mainViewModel.currentLangType = MainViewModel.LanguageType.SOURCE
                // If the LiveData has no value yet, no list is opened.
                mainViewModel.sourceLanguageLiveData.value?.toString()?.let { sourceLanguage ->
                    var languageListFragment = ChoiceLanguageListFragment.getInstance(mainViewModel, sourceLanguage)
                    languageListFragment.show(requireActivity().supportFragmentManager, ChoiceLanguageListFragment.TAG)
                }
            }
            R.id.tv_he_say_language -> {
                mainViewModel.currentLangType = MainViewModel.LanguageType.TARGET
                mainViewModel.targetLanguageLiveData.value?.toString()?.let { targetLanguage ->
                    var languageListFragment = ChoiceLanguageListFragment.getInstance(mainViewModel, targetLanguage)
                    languageListFragment.show(requireActivity().supportFragmentManager, ChoiceLanguageListFragment.TAG)
                }
            }
        }
    }


    /**
     * Releasing a record view does nothing here.
     */
    override fun onEventUp(v: View) {
    }


    companion object {
        val TAG: String = ChoiceLanguageFragment::class.java.simpleName
        fun getInstance(): ChoiceLanguageFragment {
            return ChoiceLanguageFragment()
        }
    }


}
