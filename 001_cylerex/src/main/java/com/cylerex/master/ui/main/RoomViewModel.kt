/*
 * Saves a translation result as a History row in the Room database, away from the main thread. The
 * row's view type follows the MainViewModel's current speech side. Its source text and language
 * names are read from that view model's state.
 */
package com.cylerex.master.ui.main

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.cylerex.master.framework.RoomHelper
import com.cylerex.master.repository.room.model.History
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class RoomViewModel(val ctx: Application) : AndroidViewModel(ctx) {


    /**
     * Returns at once and the insert happens later in the coroutine; null languages are stored as
     * empty strings.
     */
    fun insertHistoryList(
        result: String,
        viewModel: MainViewModel,
        isVoicePlay: Boolean,
        sourceLanguage: String?,
        targetLanguage: String?
    ) {
        // The IO dispatcher keeps the database insert off the main thread, and the work is
        // cancelled along with viewModelScope.
        viewModelScope.launch(Dispatchers.IO) {
            // Takes the last entry whose key matches, so with duplicates the later name wins; if
            // nothing matches, or the language is null, the name is empty.
            var sourceName = viewModel.languageList.lastOrNull { it.key==sourceLanguage }?.name ?: ""
            var targetName = viewModel.languageList.lastOrNull { it.key==targetLanguage }?.name ?: ""
            // Used as an expression, so every SpeechType needs a branch; the two branches differ
            // only in viewType.
            var history = when (viewModel.currentSpeech) {
                CommunicationActivity.SpeechType.SOURCE -> {
                    History(
                        sourceText = viewModel.sourceResult.value ?: "",
                        result = result,
                        viewType = MainViewModel.HistoryItemViewType.SOURCE.value,
                        createTime = System.currentTimeMillis(),
                        lastVisitTime = System.currentTimeMillis(),
                        isVoicePlay = isVoicePlay,
                        sourceLanguage = sourceLanguage ?: "",
                        targetLanguage = targetLanguage ?: "",
                        sourceName = sourceName,
                        targetName = targetName

                    )
                }
                CommunicationActivity.SpeechType.TARGET -> {
                    History(
                        sourceText = viewModel.sourceResult.value ?: "",
                        result = result,
                        viewType = MainViewModel.HistoryItemViewType.TARGET.value,
                        createTime = System.currentTimeMillis(),
                        lastVisitTime = System.currentTimeMillis(),
                        isVoicePlay = isVoicePlay,
                        sourceLanguage = sourceLanguage ?: "",
                        targetLanguage = targetLanguage ?: "",
                        sourceName = sourceName,
                        targetName = targetName
                    )
                }
            }
            RoomHelper.historyDao.insert(
                history
            )
        }

    }

}
