/*
 * Bottom-anchored dialog where the user picks the language they speak and the other person's
 * language, and confirms to finish first use. It shares `MainViewModel` with the host activity.
 * Each language label sets `currentLangType` before opening `ChoiceLanguageListFragment`, so the
 * list adapter knows which side to update. The window is sized and positioned in `initView`, which
 * runs from `onViewCreated`, after the dialog and its window exist.
 */
package com.cylerex.master.ui.main.fragment

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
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

class ChoiceLanguageFragment : DataBindingDialogFragment<MolFragmentChoiceLanguageBinding>(),
    View.OnClickListener, RecordTextView.OnRecordListener {
    /**
     * Activity scope gives this dialog, the language list dialog and the activity one shared view
     * model instance.
     */
    private val mainViewModel: MainViewModel by activityViewModels {
        ViewModelProvider.AndroidViewModelFactory.getInstance(requireActivity().application)
    }

    companion object {

        val TAG: String = ChoiceLanguageFragment::class.java.simpleName

        fun getInstance(): ChoiceLanguageFragment {
            return ChoiceLanguageFragment()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.vm = mainViewModel
        initView()

    }

    override fun onPause() {
        super.onPause()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun initView() {
        val isDark = AppUtil.isDarkTheme(requireContext().applicationContext)
        mainViewModel.isDark.postValue(isDark)
        mBinding.tvStartUsing.setOnClickListener(this)
        mBinding.tvYouSayLanguage.setOnRecordListener(this)
        mBinding.tvHeSayLanguage.setOnRecordListener(this)
        mBinding.tvLanguageYouSayArrow.setOnRecordListener(this)
        mBinding.tvLanguageHeSayArrow.setOnRecordListener(this)
        // By `onViewCreated` a `DialogFragment` has created its dialog, so these non-null
        // assertions depend on `initView` being called only from there.
        val dialog = dialog!!
        val win = dialog.window!!
        win.setWindowAnimations(R.style.DialogAnim)
        win.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val dm = DisplayMetrics()
        activity!!.windowManager.defaultDisplay.getMetrics(dm)
        // Full-width dialog anchored to the bottom of the screen
        val params = win.attributes
        params.gravity = Gravity.BOTTOM
        // When the nav bar height reported is exactly 1, the window is lifted by 5% of the screen
        // height; `verticalMargin` is a fraction of the container height.
        if (BarUtils.getNavBarHeight() == 1) {
            params.verticalMargin = 0.05f
        }
        params.width = ViewGroup.LayoutParams.MATCH_PARENT
        // 398 dp is converted to pixels for the device density, giving a fixed sheet height on any
        // screen.
        params.height = DpUtils.dip2px(requireContext().applicationContext, 398f)
        win.attributes = params
        // Touches outside do not close the dialog; the start button is what dismisses it.
        dialog.setCanceledOnTouchOutside(false)
    }

    override fun getContentView(): Int = R.layout.mol_fragment_choice_language

    override fun onClick(v: View) {
        if (v.id == R.id.tv_start_using) {
            // The first-open flag is saved before dismissing. `dismissAllowingStateLoss` avoids
            // the exception a plain dismiss throws after the activity has saved its state.
            SharedPreferenceHelper.putBooleanValue(SharedPreferenceHelper.IS_FIRST_OPEN, false)
            dismissAllowingStateLoss()
        }
    }


    /**
     * The language type is changed before the LiveData value is checked. So when that value is
     * null, the method returns without opening the list, but `currentLangType` has still switched.
     */
    override fun onRecordTextViewClick(v: View) {
        when (v.id) {
            R.id.tv_you_say_language, R.id.tv_language_you_say_arrow -> {
                mainViewModel.currentLangType = MainViewModel.LanguageType.SOURCE
                val language = mainViewModel.sourceLanguageLiveData.value?.toString() ?: return
                ChoiceLanguageListFragment.getInstance(mainViewModel, language)
                    .show(activity!!.supportFragmentManager, ChoiceLanguageListFragment.TAG)
            }
            R.id.tv_he_say_language, R.id.tv_language_he_say_arrow -> {
                mainViewModel.currentLangType = MainViewModel.LanguageType.TARGET
                val languageTarget = mainViewModel.targetLanguageLiveData.value?.toString() ?: return
                ChoiceLanguageListFragment.getInstance(mainViewModel, languageTarget)
                    .show(activity!!.supportFragmentManager, ChoiceLanguageListFragment.TAG)
            }
        }
    }

    /**
     * Release events from the labels need no handling here; only clicks open the list.
     */
    override fun onEventUp(v: View) {

    }
}
