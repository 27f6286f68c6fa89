package com.cylerex.master.ui.main

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.cylerex.master.framework.RoomHelper
import com.cylerex.master.repository.room.model.History
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RoomViewModel(ctx: Application) : AndroidViewModel(ctx) {

    /**
     * Switches to Dispatchers.IO for the lookups and database calls, so callers may invoke it from
     * the main thread.
     */
    suspend fun insertHistoryList(
        result: String,
        viewModel: MainViewModel,
        sourceLanguage: String?,
        targetLanguage: String?
    ) = withContext(Dispatchers.IO) {
        val languages = viewModel.languageList
        // When several entries share a key, the last one wins; a null or unmatched language yields
        // an empty name.
        val sourceName = languages.lastOrNull { it.key == sourceLanguage }?.name ?: ""
        val targetName = languages.lastOrNull { it.key == targetLanguage }?.name ?: ""
        // Covers both SpeechType values, so no else branch is needed.
        val history = when (viewModel.currentSpeech) {
            CommunicationActivity.SpeechType.SOURCE -> {
                History(
                    content = viewModel.sourceResult.value ?: "",
                    trans = result,
                    viewHolderType = MainViewModel.HistoryItemViewType.SOURCE.value,
                    modifyTime = System.currentTimeMillis(),
                    createTime = System.currentTimeMillis(),
                    source = sourceLanguage ?: "",
                    sourceName = sourceName,
                    target = targetLanguage ?: "",
                    targetName = targetName,
                    isTitleShowDate = true
                )
            }
            // Differs from the SOURCE branch only in viewHolderType.
            CommunicationActivity.SpeechType.TARGET -> {
                History(
                    content = viewModel.sourceResult.value ?: "",
                    trans = result,
                    viewHolderType = MainViewModel.HistoryItemViewType.TARGET.value,
                    modifyTime = System.currentTimeMillis(),
                    createTime = System.currentTimeMillis(),
                    source = sourceLanguage ?: "",
                    sourceName = sourceName,
                    target = targetLanguage ?: "",
                    targetName = targetName,
                    isTitleShowDate = true
                )
            }
        }

        RoomHelper.historyDao.insert(history)
        // Runs after the insert in the same IO context, so the insert has completed before this
        // query is made.
        return@withContext RoomHelper.historyDao.queryLastHistory()
    }

}
