/*
 * Turns the configured supported languages into LanguageList rows, one per locale in list order,
 * each built from the locale's language code and display name.
 */
package com.cylerex.master.ui.main

import android.content.Context
import androidx.core.os.LocaleListCompat
import com.cylerex.master.common.Constant
import com.cylerex.master.common.CustomLocale
import com.cylerex.master.repository.room.model.LanguageModel
import com.cylerex.master.utils.AppUtil
import java.util.HashMap

fun Context.loadLanguageList(langMap:HashMap<String,String>? = null): List<LanguageModel.LanguageList> {
    val supportSourceLanguages = getSupportSourceLanguage()
    var sourceValues = List(supportSourceLanguages.size()) {
        CustomLocale(supportSourceLanguages[it].language, supportSourceLanguages[it].displayLanguage)
    }
    val array = arrayListOf<LanguageModel.LanguageList>()
    sourceValues.forEach {
        array.add(LanguageModel.LanguageList().apply {
            key = it.key
            name = it.name
        })
        // When a map is passed, it also gets key to name; for a repeated key the map keeps the
        // later name, while the returned list keeps both rows.
        langMap?.put(it.key, it.name)
    }
    return array.toList()

}


private fun getSupportSourceLanguage(): LocaleListCompat =
    AppUtil.getLocaleListCompat(Constant.getSupportLanguages())
