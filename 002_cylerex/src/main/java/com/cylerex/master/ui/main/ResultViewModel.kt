/*
 * Supports a result screen that shows one History entry and can read its text aloud. Playback goes
 * through TranslateService, and a call made while something is speaking only stops it. After
 * registerCall, the speech service reports progress to utteranceProgressCallback, which posts
 * START, END or ERROR into voicePlayStatus; stopTranslateVoice posts PAUSE. The factory builds
 * instances from the given Application.
 */
package com.cylerex.master.ui.main

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.hiservice.aidl.UtteranceProgressCallback
import com.hiservice.connect.HiServiceConnection
import com.hiservice.connect.registerUtteranceProgress
import com.hiservice.connect.unregisterUtteranceProgress
import com.cylerex.master.repository.room.model.History
import com.cylerex.master.translate.TranslateService
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class ResultViewModel(ctx: Application) : AndroidViewModel(ctx){

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var history: History
    var isAutoScreen = false
    val isDark = MutableLiveData<Boolean>()


    // 语音播放状态
    val voicePlayStatus = MutableLiveData<VoicePlayStatus>()
    enum class VoicePlayStatus(val value: Int) {
        START(0),
        PAUSE(1),
        END(2),
        ERROR(3)
    }
    /**
     * AIDL callbacks arrive on binder threads, so status changes use postValue.
     */
    val utteranceProgressCallback = object : UtteranceProgressCallback.Stub() {
        override fun onStart(utteranceId: String?) {
            voicePlayStatus.postValue(VoicePlayStatus.START)
        }

        override fun onDone(utteranceId: String?) {
            voicePlayStatus.postValue(VoicePlayStatus.END)
        }

        override fun onError(utteranceId: String?) {
            voicePlayStatus.postValue(VoicePlayStatus.ERROR)
        }
    }

    /**语音合成
     */
    fun playTranslateVoice(content: String? = null, languageCode: String? = null) {
        // If either the content or the language code is null, the call does nothing.
        if (content == null || languageCode == null) return
        viewModelScope.launch {
            if (TranslateService.instance.isSpeaking()) {
                stopTranslateVoice()
                return@launch
            }
            // Only the language subtag is passed, so "zh-CN" becomes "zh". The start result is not
            // used, so a failed start posts no status.
            TranslateService.instance.startSpeak(content, Locale.forLanguageTag(languageCode).language)
        }
    }

    /**注册语音播放回调
     */
    fun registerCall(): Job = viewModelScope.launch(Dispatchers.IO) {
        HiServiceConnection.registerUtteranceProgress(utteranceProgressCallback)
    }

    /** 解绑语音播放回调
     */
    fun unregisterCall(): Job = viewModelScope.launch(Dispatchers.IO) {
        HiServiceConnection.unregisterUtteranceProgress(utteranceProgressCallback)
    }

    /**停止播放
     */
    fun stopTranslateVoice() {
        viewModelScope.launch(Dispatchers.IO) {
            TranslateService.instance.stopSpeak()
            voicePlayStatus.postValue(VoicePlayStatus.PAUSE)
        }
    }

    companion object {
        /**
         * Ignores modelClass and always builds a ResultViewModel, so use it only for that class.
         */
        fun factory(app: Application): ViewModelProvider.Factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = ResultViewModel(app) as T
        }
    }
}
