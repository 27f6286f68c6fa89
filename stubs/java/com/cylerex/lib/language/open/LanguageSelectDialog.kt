// Stand-in for the maker's language library (com.cylerex.lib.language): the language picker.
package com.cylerex.lib.language.open

import android.app.Activity
import android.app.AlertDialog
import com.cylerex.lib.language.bean.LanguageInfo
import com.cylerex.lib.language.viewModel.LDLanguageViewModel
import java.util.Locale

class LanguageSelectDialog {
    private var dialog: AlertDialog? = null

    /** isSelectLeft: true picks the source language, false the target. */
    fun show(activity: Activity, viewModel: LDLanguageViewModel, isSelectLeft: Boolean) {
        val codes = viewModel.languageList
        val names = codes.map { Locale.forLanguageTag(it).displayLanguage }
        val current = (if (isSelectLeft) viewModel.sourceLang else viewModel.targetLang).value
        dialog = AlertDialog.Builder(activity)
            .setSingleChoiceItems(names.toTypedArray(), names.indexOf(current)) { d, which ->
                val info = LanguageInfo(codes[which], names[which])
                if (isSelectLeft) viewModel.updateSourceLanguage(info) else viewModel.updateTargetLanguage(info)
                d.dismiss()
            }
            .show()
    }

    fun dismiss() {
        dialog?.dismiss()
    }
}
