/*
 * Maps a translation state code to UI work. With 0, the result is inserted as a History row and
 * then shown on the main thread; with 1, a failure row is shown; any other code does nothing.
 */
package com.cylerex.master.ui.main

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun CommunicationActivityV2.translateServiceCompleteResult(
    stateCode: Int,
    result: String?,
    sourceLanguages: String?,
    targetLanguages: String?,
) {
    when (stateCode) {
        0 -> {
            // A null result is stored as an empty string.
            val history = roomViewModel.insertHistoryList(
                result ?: "",
                viewModel,
                sourceLanguages,
                targetLanguages
            )
            withContext(Dispatchers.Main) {
                handleTranslateSuccessUI(history)
            }
        }
        1 -> {
            withContext(Dispatchers.Main) {
                translaterFailure()
            }
        }
    }
}
