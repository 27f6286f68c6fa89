/*
 * Shared state for the conversation screen. It holds the history list and emits Event-wrapped
 * values for enlarge dialogs, stop-recording requests, typed-text translations and input-panel
 * visibility. It also handles actions on history items, where collect, copy and play log an
 * analytics event and collect also writes the star flag through the DAO on the IO dispatcher.
 */
package com.cylerex.master.ui.main.v2

import android.app.Application
import android.widget.Toast

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.cylerex.datareport.report.DataAnalysisHelper
import com.cylerex.master.R
import com.cylerex.master.framework.RoomHelper
import com.cylerex.master.repository.room.model.History
import com.cylerex.master.translate.TranslateService
import com.cylerex.master.ui.main.MainViewModel
import com.cylerex.master.utils.event.Event

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CommunicationViewModelV2(internal val ctx: Application) :
    MainViewModel(ctx) {

    val timeCount: MutableLiveData<String> = MutableLiveData()
    val enlargeDialogLiveData = MutableLiveData<Event<History>>()
    internal val listHistory = MutableLiveData<List<History>>()

    /**
     * Enlarged state per history id; enlarge leaves at most one entry in it.
     */
    private val map = HashMap<Int, Boolean>()
    val updateListEnlarge = MutableLiveData<Pair<Int, Int>>()


    val checkStopLiveData = MutableLiveData<Event<Boolean>>()
    /**
     * Carries the typed text and whether it came from the left side.
     */
    val txtTranslateLiveData = MutableLiveData<Event<Pair<String, Boolean>>>()

    /**
     * Event(true) means hidden and Event(false) means shown; only this class sets it.
     */
    private val _hideInputDialogLiveData =
        MutableLiveData<Event<Boolean>>()
    val hideInputDialogLiveData: LiveData<Event<Boolean>> =
        _hideInputDialogLiveData


    /**
     * The flag is flipped before launch. The coroutine then copies it to the matching listHistory
     * entry on Main, sets end_mills to the current time when starring or 0 when unstarring, and
     * persists the change on IO.
     */
    fun itemCollect(info: History, position: Int) {

        info.isStartMarker = !info.isStartMarker
        viewModelScope.launch {
            withContext(Dispatchers.Main) {
                listHistory.value?.forEach {
                    if (it.id == info.id) {
                        it.isStartMarker = info.isStartMarker
                    }
                }
            }
            if (info.isStartMarker) {
                info.end_mills = System.currentTimeMillis()
                Toast.makeText(ctx, R.string.collected_toast_translation, Toast.LENGTH_SHORT).show()
            } else {
                info.end_mills = 0L
                Toast.makeText(ctx, R.string.uncollected_toast_translation, Toast.LENGTH_SHORT).show()
            }
            DataAnalysisHelper.logEvent(ctx, "FA_result_collect")
            withContext(Dispatchers.IO) {
                RoomHelper.historyDao.updateStarModel(info)
            }
        }
    }

    fun itemCopy(info: History, position: Int) {
        copy(null, info.target_result)
        DataAnalysisHelper.logEvent(ctx, "FA_result_copy")
    }

    fun itemEnlarge(info: History, position: Int) {
        stopTranslateVoice()
        enlargeDialogLiveData.value = Event(info)
    }

    /**
     * Runs on IO. It stops speech only when a different position is tapped, so tapping the current
     * item reaches playTranslateVoice without stopping first.
     */
    fun itemPlay(info: History, position: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            if (currentPlayClickIndex != position) {
                val isSpeaking: Boolean = TranslateService.instance.isSpeaking()
                if (isSpeaking) {
                    stopTranslateVoice()
                }
            }
            checkStopRecord()
            playTranslateVoice(info, position)
            DataAnalysisHelper.logEvent(ctx, "FA_result_Voice_broadcast")
        }
    }

    /**
     * Uses postValue because it is called from the IO coroutine in itemPlay.
     */
    private fun checkStopRecord() {
        checkStopLiveData.postValue(Event(true))
    }

    /**
     * Keeps only this history's state; for example, enlarging id 5 after id 3 leaves only id 5
     * set.
     */
    fun enlarge(history: History, isEnlarge: Boolean) {
        updateListEnlarge.value = Pair(0, 0)
        map.clear()
        map[history.id] = isEnlarge
    }

    fun isEnlarge(history: History): Boolean {
        return map[history.id] ?: false
    }

    override fun onCleared() {
        super.onCleared()
        map.clear()
    }

    /**
     * Uses postValue, so it can be called from any thread.
     */
    fun startTranslateText(txt: String, isLeft: Boolean) {
        txtTranslateLiveData.postValue(Event(Pair(txt, isLeft)))
    }

    /**
     * Uses setValue, so it must run on the main thread, as the hide animation callbacks do.
     */
    fun hideInputDialog() {
        _hideInputDialogLiveData.value = Event(true)
    }

    fun showInputDialog() {
        _hideInputDialogLiveData.value = Event(false)
    }

}
