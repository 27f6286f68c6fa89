/*
 * Backs the history screen by loading saved translation records from the DAO into LiveData,
 * toggling and saving their star marks, reading target text aloud through TranslateService and
 * tracking which single item is enlarged. The two queries, selectHistory and selectHistoryByMark,
 * run on the io scheduler and post into the same historys list. Each keeps its own Disposable,
 * which is replaced on every call and disposed in onCleared. Playback status reaches the UI
 * through voicePlayStatus, which is fed by the utterance callback only between registerCall and
 * unregisterCall.
 */
package com.cylerex.master.ui.history

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.Toast
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.hiservice.aidl.UtteranceProgressCallback
import com.hiservice.connect.HiServiceConnection
import com.hiservice.connect.registerUtteranceProgress
import com.hiservice.connect.unregisterUtteranceProgress
import com.cylerex.master.R
import com.cylerex.master.framework.RoomHelper
import com.cylerex.master.repository.room.dao.HistoryDao
import com.cylerex.master.repository.room.model.History
import com.cylerex.master.translate.TranslateService
import com.cylerex.master.ui.main.MainViewModel
import com.cylerex.master.utils.event.Event
import com.cylerex.translate.framework.BaseViewModel
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class HistoryViewModel(val dao: HistoryDao) : BaseViewModel() {

     /**
      * Both queries post here. Each call cancels only its own earlier subscription, so while both
      * are live the list shows whichever query emitted last.
      */
     val historys: MutableLiveData<List<History>> by lazy { MutableLiveData<List<History>>() }

     val isSource = MutableLiveData<Boolean>()

     val voicePlayStatus = MutableLiveData<MainViewModel.VoicePlayStatus>()

     /**
      * Mirrors the star state only for the record whose id, as a trimmed string, equals
      * translateHistoryId.
      */
     var isStarMark = false

      /**
       * This class only reads these two indexes. While they are equal (both start at -1), a tap on
       * a record that is still speaking stops it instead of restarting it.
       */
      var lastPlayIndex: Int = -1
      var currentPlayClickIndex: Int = -1
      var currentPlayStatus = MainViewModel.VoicePlayStatus.START

      var translateHistoryId = ""

    val enlargeDialogLiveData = MutableLiveData<Event<History>>()

    enum class VoicePlayStatus(val value: Int) {
        START(0), PAUSE(1), END(2)
    }

    private var markDisposable: Disposable? = null

    private var historyDisposable: Disposable? = null
    fun selectHistory() {
        historyDisposable = dispose(historyDisposable)
        // No observeOn is applied, so emissions arrive on an io thread, and postValue is needed
        // instead of setting the value directly.
        historyDisposable = dao.queryLatestHistory()
            .subscribeOn(Schedulers.io())
            .subscribe {
                historys.postValue(it)
            }
    }

    fun selectHistoryByMark() {
        markDisposable = dispose(markDisposable)
        markDisposable = dao.queryAllHistoryByMark()
            .subscribeOn(Schedulers.io())
            .subscribe {
                historys.postValue(it)
            }
    }


    fun copyText(history: History, view: View) {
        copy(view, history.target_result)
    }

    fun copy(view: View, text: String) {
        val context = view.context
        val cm = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val mClipData = ClipData.newPlainText("Label", text)
        cm.setPrimaryClip(mClipData)
        Toast.makeText(context, R.string.text_copy_complete, Toast.LENGTH_SHORT).show()
    }

    fun starMark(history: History, type: String, position: Int, imageView: ImageView) {
        history.isStartMarker = !history.isStartMarker
        if(translateHistoryId == history.id.toString().trim()) {
            isStarMark = history.isStartMarker
        }
        // A starred record gets the current time in end_mills, and unstarring resets it to 0.
        if (history.isStartMarker) {
            history.end_mills = System.currentTimeMillis()
        } else {
            history.end_mills = 0
        }

        // Saves through RoomHelper.historyDao rather than the injected dao, off the main thread.
        // The result is ignored.
        Flowable.fromCallable { RoomHelper.historyDao.updateStarModel(history) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { }
    }

    fun playTranslateVoice(history: History) {
        viewModelScope.launch(Dispatchers.IO) {
            // Same index and still speaking means a second tap, so it stops and returns without
            // speaking again. A different index first calls stopTranslateVoice, which starts its
            // own coroutine and does not wait before startSpeak runs.
            if (currentPlayClickIndex == lastPlayIndex) {
                if (TranslateService.instance.isSpeaking()) {
                    stopSpeakTranslate()
                    return@launch
                }
            } else {
                stopTranslateVoice()
            }
            // Only the language part of the tag is passed, so "en-US" becomes "en".
            val language = Locale.forLanguageTag(history.targetlanguage_tag).language
            TranslateService.instance.startSpeak(history.target_result, language)
        }
    }

    fun stopTranslateVoice() {
        viewModelScope.launch(Dispatchers.IO) {
            // END is posted only if speech was actually running, so calling this while idle leaves
            // the status unchanged.
            if (!TranslateService.instance.isSpeaking()) return@launch
            TranslateService.instance.stopSpeak()
            voicePlayStatus.postValue(MainViewModel.VoicePlayStatus.END)
        }
    }

    /**
     * Unlike stopTranslateVoice, this stops and posts END without checking isSpeaking.
     */
    private fun stopSpeakTranslate() {
        viewModelScope.launch(Dispatchers.IO) {
            TranslateService.instance.stopSpeak()
            voicePlayStatus.postValue(MainViewModel.VoicePlayStatus.END)
        }
    }


      /**
       * Posts the status from whatever thread the service calls back on. onError posts nothing, so
       * the status is not updated on failure.
       */
      val utteranceProgressCallback = object : UtteranceProgressCallback.Stub() {
        override fun onStart(utteranceId: String?) {
            voicePlayStatus.postValue(MainViewModel.VoicePlayStatus.START)
        }

        override fun onDone(utteranceId: String?) {
            voicePlayStatus.postValue(MainViewModel.VoicePlayStatus.END)
        }

        override fun onError(utteranceId: String?) {

        }
    }

    /**
     * The same callback instance must be passed to unregisterCall to remove it.
     */
    fun registerCall(): Job = viewModelScope.launch(Dispatchers.IO) {
        HiServiceConnection.registerUtteranceProgress(utteranceProgressCallback)
    }

    fun unregisterCall(): Job = viewModelScope.launch(Dispatchers.IO) {
        HiServiceConnection.unregisterUtteranceProgress(utteranceProgressCallback)
    }

      /**
       * Holds at most one entry, because enlarge clears it before each put.
       */
      private val map = HashMap<Int, Boolean>()
     val updateListEnlarge = MutableLiveData<Pair<Int, Int>>()
    fun enlarge(history: History, isEnlarge: Boolean) {
        // Sets the value directly, so this must run on the main thread. Observers are notified
        // before the map changes.
        updateListEnlarge.value = Pair(0, 0)
        map.clear()
        map[history.id] = isEnlarge
    }

    /**
     * Any record missing from the map counts as not enlarged.
     */
    fun isEnlarge(history: History) = (map[history.id] ?: false)

    fun itemEnlarge(info: History, position: Int) {
        // Stops any speech before the dialog event is emitted.
        stopTranslateVoice()
         enlargeDialogLiveData.value = Event(info)
    }

    companion object {
        /**
         * Always builds a HistoryViewModel with RoomHelper.historyDao, whatever modelClass is
         * requested.
         */
        fun factory(): ViewModelProvider.Factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                HistoryViewModel(RoomHelper.historyDao) as T
        }
    }

    override fun onCleared() {
        super.onCleared()
        markDisposable = dispose(markDisposable)
        historyDisposable = dispose(historyDisposable)
        map.clear()
    }

    /**
     * Disposes only a live subscription and always returns null, so a caller can clear its field
     * in one assignment.
     */
    private fun dispose(disposable: Disposable?) : Disposable? {
        if (disposable?.isDisposed == false) {
            disposable.dispose()
        }
        return null
    }
}
