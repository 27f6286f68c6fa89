// Stand-in for the maker's language library (com.cylerex.lib.language): the language dialog's state.
package com.cylerex.lib.language.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.cylerex.lib.language.bean.LanguageInfo

class LDLanguageViewModel : ViewModel() {
    internal var languageList: List<String> = emptyList()
        private set

    /** Display names of the current languages, set by the app before the dialog shows. */
    val sourceLang = MutableLiveData<String>()
    val targetLang = MutableLiveData<String>()

    private val source = MutableLiveData<LanguageInfo?>()
    private val target = MutableLiveData<LanguageInfo?>()
    val sourceLanguageLiveData: LiveData<LanguageInfo?> = source
    val targetLanguageLiveData: LiveData<LanguageInfo?> = target

    fun initLanguageList(languages: List<String>) {
        languageList = languages
    }

    fun updateSourceLanguage(info: LanguageInfo) = source.postValue(info)

    fun updateTargetLanguage(info: LanguageInfo) = target.postValue(info)
}
