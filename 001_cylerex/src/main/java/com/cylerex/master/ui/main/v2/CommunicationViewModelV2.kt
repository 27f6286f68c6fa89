/*
 * Backs a list of translation history items: it toggles an item's collected marker, copies its
 * translated text, opens it enlarged and plays its voice, logging an analytics event for collect,
 * copy and play. A collect toggle is mirrored into the current listHistory entries on the main
 * thread, and only then written to the database on the IO dispatcher. A private id-to-flag map
 * keeps at most one item marked enlarged. One-shot UI requests go out as Event-wrapped LiveData
 * values.
 */
package com.cylerex.master.ui.main.v2

import android.app.Application
import android.widget.Toast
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

class CommunicationViewModelV2(val ctx: Application) : MainViewModel(ctx) {

    val timeCount = MutableLiveData<String>()

    val enlargeDialogLiveData = MutableLiveData<Event<History>>()

    val listHistory = MutableLiveData<List<History>>()

    private val map = HashMap<Int, Boolean>()

    val updateListEnlarge = MutableLiveData<Pair<Int, Int>>()

    val txtTranslateLiveData = MutableLiveData<Event<Pair<String, Boolean>>>()

    fun itemCollect(info: History, position: Int) {
        // The flag is flipped on the passed object first, so the list loop, the toast choice and
        // the database write all see the new value.
        info.isStartMarker = !info.isStartMarker
        viewModelScope.launch {
            withContext(Dispatchers.Main) {
                // Matches by id rather than by reference, so a different list object with the same
                // id also gets the flag; nothing happens while listHistory has no value.
                listHistory.value?.forEach {
                    if (it.id == info.id) {
                        it.isStartMarker = info.isStartMarker
                    }
                }
            }
            if (info.isStartMarker) {
                Toast.makeText(ctx, R.string.collected_toast_translation, Toast.LENGTH_SHORT)
                    .show()
            } else {
                Toast.makeText(ctx, R.string.uncollected_toast_translation, Toast.LENGTH_SHORT)
                    .show()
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

    fun itemPlay(info: History, position: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            // A repeat tap on the item at currentPlayClickIndex skips the isSpeaking check and
            // goes straight to playTranslateVoice.
            if (currentPlayClickIndex == position) {
                playTranslateVoice(info, position)
                DataAnalysisHelper.logEvent(ctx, "FA_result_Voice_broadcast")
                return@launch
            }
            val instance = TranslateService.getInstance()
            if (instance.isSpeaking()) {
                stopTranslateVoice()
            }
            playTranslateVoice(info, position)
            DataAnalysisHelper.logEvent(ctx, "FA_result_Voice_broadcast")
        }
    }

    fun enlarge(history: History, enlarged: Boolean) {
        updateListEnlarge.value = Pair(0, 0)
        // Clearing before inserting leaves only this item's id in the map, so enlarging one item
        // forgets any other.
        map.clear()
        map[history.id] = enlarged
    }

    fun isEnlarge(it: History): Boolean {
        // Ids that were never passed to enlarge read as false.
        return map[it.id] ?: false
    }

    override fun onCleared() {
        super.onCleared()
        map.clear()
    }

    fun startTranslateText(txt: String, isLeft: Boolean) {
        // postValue allows calls from any thread; the Pair carries the text and the isLeft flag.
        txtTranslateLiveData.postValue(Event(Pair(txt, isLeft)))
    }
}
