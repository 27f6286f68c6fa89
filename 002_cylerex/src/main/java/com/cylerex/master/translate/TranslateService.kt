/*
 * Wraps the connection's translation and speech calls in one shared service reached through
 * instance. init must run before the other calls, because it passes the Application to
 * HiServiceConnection. destroy tears the connection down and cancels the service's own scope.
 * Translation results reach callers as LiveData carrying a Result, so errors arrive as values. The
 * speech and language calls are suspend functions that run each connection call on the IO
 * dispatcher.
 */
package com.cylerex.master.translate

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import com.hiservice.connect.HiServiceConnection
import com.hiservice.connect.isLanguageAvailable
import com.hiservice.connect.isSpeaking
import com.hiservice.connect.speak
import com.hiservice.connect.stopSpeak
import com.hiservice.connect.translate
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

open class TranslateService {

    companion object {
        /**
         * Every read returns the same object, which is created when TranslateServiceHolder is
         * first loaded.
         */
        val instance: TranslateService
            get() = TranslateServiceHolder.translateService
    }

    private lateinit var applicationContext: Application

    private val compositeDisposable: CompositeDisposable by lazy {
        CompositeDisposable()
    }

    fun init(application: Application) {
        applicationContext = application
        HiServiceConnection.init(application)
    }

    private val scope = CoroutineScope(Dispatchers.IO)

    object TranslateServiceHolder {
        val translateService = TranslateService()
    }

    /**
     * Order matters: the connection teardown starts undispatched, so it runs here before the scope
     * is cancelled; a dispatched launch would be cancelled before it ran. After this the shared
     * instance cannot start new scope work.
     */
    fun destroy() {
        scope.launch(Dispatchers.IO, CoroutineStart.UNDISPATCHED) { HiServiceConnection.destroy() }
        compositeDisposable.clear()
        scope.cancel()
    }

    fun translateFromText(
        text: String,
        sourceLanguage: String,
        targetLanguage: String
    ): LiveData<Result<CompleteTextResult>> {
        // Each call makes a new result object, which the flow fills and emits once.
        val completeTextResult = CompleteTextResult()
        return flow {
            val result = HiServiceConnection.translate(
                text,
                sourceLanguage, targetLanguage
            )
            // All three values are read whatever the state, so callers use state to tell whether
            // translationText or errorText applies.
            val state = result.getInt("translate_state")

            val translationText = result.getString("translate_success_translation")
            val errorText = result.getString("translate_failure_message")
            completeTextResult.translationText = translationText
            completeTextResult.state = state
            completeTextResult.errorText = errorText
            completeTextResult.targetLanguage = targetLanguage
            completeTextResult.sourceLanguage = sourceLanguage
            emit(Result.success(completeTextResult))
        }.catch {
            emit(
                Result.failure(it)
            )
        }.flowOn(Dispatchers.IO).asLiveData()
    }

    suspend fun startSpeak(text: String, language: String) =
        withContext(Dispatchers.IO) {
            HiServiceConnection.speak(text, language)
        }

    suspend fun stopSpeak() {
        withContext(Dispatchers.IO) {
            // stopSpeak is sent only while speech is in progress; the nested withContext stays on
            // the same dispatcher.
            if (isSpeaking()) HiServiceConnection.stopSpeak()
        }
    }

    suspend fun isSpeaking() = withContext(Dispatchers.IO) {
        HiServiceConnection.isSpeaking()
    }

    suspend fun isLanguageAvailable(language: String) = withContext(Dispatchers.IO) {
        HiServiceConnection.isLanguageAvailable(language)
    }

}
