package com.cylerex.master.ui.main

import android.content.Context
import androidx.core.os.LocaleListCompat
import com.cylerex.master.common.Constant
import com.cylerex.master.common.CustomLocale
import com.cylerex.master.repository.room.model.LanguageModel
import com.cylerex.master.utils.AppUtil

fun Context.loadLanguageList(langMap: HashMap<String, String>? = null): List<LanguageModel.LanguageList> {
    val supportSourceLanguage = getSupportSourceLanguage()

    // Entries the list returns as null stay as null here and are skipped below.
    val sourceValues = List(supportSourceLanguage.size()) { supportSourceLanguage[it]?.run { CustomLocale(this.language, this.displayLanguage) } }
    val list = ArrayList<LanguageModel.LanguageList>()
    val resConfig = resources.configuration
    val localLanguage = resConfig.locale.language
    sourceValues.forEach { value ->
        value?.let {
            val languageSource = LanguageModel.LanguageList()
            languageSource.key = value.key
            // With a "si" UI locale, the "no" entry gets this fixed name instead of its display
            // name.
            if ("si" == localLanguage && "no" == value.key) {
                languageSource.name = "\u0db1\u0ddd\u0dbb\u0dca\u0dc0\u0dd3\u0da2\u0dd2\u0dba\u0dcf\u0db1\u0dd4"
            } else {
                languageSource.name = value.name
            }
            list.add(languageSource)
            // When given, langMap is filled as a side effect; a repeated key keeps the last name.
            langMap?.put(value.key, value.name)
        }
    }
    // Returns a read-only copy, so later changes to list are not seen by callers.
    return list.toList()
}

private fun getSupportSourceLanguage(): LocaleListCompat {
    return AppUtil.getLocaleListCompat(Constant.supportLanguages)
}
