/*
 * Builds one history row from a finished result and the current MainViewModel state, stores it,
 * and returns the latest stored row. The suspend function moves to Dispatchers.IO, looks up
 * display names for both language keys, and picks the row's display type from which side is
 * speaking. It then inserts through RoomHelper.historyDao and queries the last row, so callers
 * must await it from a coroutine.
 */
package com.cylerex.master.ui.main

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.cylerex.master.framework.RoomHelper
import com.cylerex.master.repository.room.model.History
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RoomViewModel(ctx: Application) : AndroidViewModel(ctx) {

    suspend fun insertHistoryList(
        result: String,
        viewModel: MainViewModel,
        sourceLanguage: String?,
        targetLanguage: String?
    ) = withContext(Dispatchers.IO) {
        val languages = viewModel.languageList
        // lastOrNull takes the last entry whose key matches, so duplicate keys resolve to the
        // later name; a null or unknown key gives an empty name.
        val sourceName = languages.lastOrNull { it.key == sourceLanguage }?.name ?: ""
        val targetName = languages.lastOrNull { it.key == targetLanguage }?.name ?: ""
        // Used as an expression, this when must cover every SpeechType case, so a new speech type
        // needs its own branch here.
        val history = when (viewModel.currentSpeech) {
            CommunicationActivity.SpeechType.SOURCE -> {
                History(
                    source_result = viewModel.sourceResult.value ?: "",
                    target_result = result,
                    display_type = MainViewModel.HistoryItemViewType.SOURCE.value,
                    end_mills = System.currentTimeMillis(),
                    mills = System.currentTimeMillis(),
                    sourcelanguage_tag = sourceLanguage ?: "",
                    sourcelanguage_name = sourceName,
                    targetlanguage_tag = targetLanguage ?: "",
                    targetlanguage_name = targetName,
                    isVoicePlay = viewModel.isCanPlayVoice(targetLanguage ?: "")
                )
            }
            // Differs from the SOURCE branch only in display_type.
            CommunicationActivity.SpeechType.TARGET -> {
                History(
                    source_result = viewModel.sourceResult.value ?: "",
                    target_result = result,
                    display_type = MainViewModel.HistoryItemViewType.TARGET.value,
                    end_mills = System.currentTimeMillis(),
                    mills = System.currentTimeMillis(),
                    sourcelanguage_tag = sourceLanguage ?: "",
                    sourcelanguage_name = sourceName,
                    targetlanguage_tag = targetLanguage ?: "",
                    targetlanguage_name = targetName,
                    isVoicePlay = viewModel.isCanPlayVoice(targetLanguage ?: "")
                )
            }
        }

        RoomHelper.historyDao.insert(history)
        // Insert and query run one after the other, and the value returned is whichever row
        // queryLastHistory deems last, not the object built above.
        return@withContext RoomHelper.historyDao.queryLastHistory()
    }

}
