/*
 * Runs app-wide setup once per process: it stores a static context, installs a global RxJava error
 * handler, initializes the translation service and Room, and then seeds the language table in a
 * background coroutine. Room must be initialized before the coroutine starts because the coroutine
 * reads RoomHelper.appDao.
 */
package com.cylerex.master

import android.app.Application
import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.cylerex.master.framework.RoomHelper
import com.cylerex.master.repository.room.model.LanguageModel
import com.cylerex.master.repository.saveSourceLocale
import com.cylerex.master.repository.saveTargetLocale
import com.cylerex.master.translate.TranslateService
import com.cylerex.master.utils.SharedPreferenceHelper
import io.reactivex.exceptions.UndeliverableException
import io.reactivex.plugins.RxJavaPlugins
import java.io.IOException
import java.io.InputStreamReader
import java.net.SocketException
import java.util.Locale
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class TranslateApplication : Application() {

    companion object {
        /**
         * Set in onCreate, so reading it earlier throws UninitializedPropertyAccessException.
         */
        lateinit var mApplicationContext: Context
    }

    override fun onCreate() {
        super.onCreate()
        mApplicationContext = this
        errorHandle()
        TranslateService.instance.init(this)
        RoomHelper.init(this)
        insertData()
        // The default of true applies when the key has never been stored.
        if (SharedPreferenceHelper.getBooleanValue(SharedPreferenceHelper.IS_FIRST_OPEN, true)) {
            saveSourceLocale(this, Locale.getDefault().language)
            // The source is saved as a bare language code such as "de", and the target as the tag
            // "en".
            saveTargetLocale(this, Locale.ENGLISH.toLanguageTag())
        }
    }

    // Errors that RxJava cannot deliver are only logged instead of crashing the app.
    private fun errorHandle() {
        // Whatever its type, every error ends up at printStackTrace.
        RxJavaPlugins.setErrorHandler { e ->
            if (e is UndeliverableException) {
            }
            if (e is IOException || e is SocketException) {
            }
            if (e is InterruptedException) {
            }
            if (e is NullPointerException || e is IllegalArgumentException) {
            }
            if (e is IllegalStateException) {
            }
            e.printStackTrace()
        }
    }

    // Adds bundled languages that are not yet stored in the database.
    private fun insertData() {
        GlobalScope.launch {
            RoomHelper.appDao.let { dao ->
                val supportLang = assets.open("collo_support_languages.json")
                val supportLangIsr = InputStreamReader(supportLang)
                val languages = Gson().fromJson<List<LanguageModel.LanguageList>>(
                    supportLangIsr, object : TypeToken<List<LanguageModel.LanguageList>>() {
                    }.type
                )
                supportLangIsr.close()
                supportLang.close()
                // Blocks the coroutine's thread until the query emits its first list.
                val localLanguages = dao.queryLanguage().blockingFirst()
                // Matches on key only. If the asset holds en, fr and de and en is stored, then fr
                // and de are inserted.
                val newLanguage = languages.filter { lang1 ->
                    localLanguages.none { lang2 ->
                        lang1.key == lang2.key
                    }
                }
                dao.insertLanguage(newLanguage)
            }
        }
    }
}
