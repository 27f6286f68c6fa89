/*
 * Handles a finished translation by state code, with the UI work switched to the main thread.
 */
package com.cylerex.master.ui.main

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun CommunicationActivityV2.translateServiceCompleteResultCoroutine(
    stateCode: Int,
    result: String?,
    sourceLanguages: String,
    targetLanguages: String
) {
    // Codes other than 0 and 1 fall through and do nothing.
    when (stateCode) {
        0 -> {
            // store history
            roomViewModel.insertHistoryList(result.orEmpty(), viewModel, sourceLanguages, targetLanguages).also {
                withContext(Dispatchers.Main) {
                    handleTranslateSuccessUI(it)
                }
            }
        }
        1 -> {
            // Code 1 skips storage and only calls translaterFailure.
            withContext(Dispatchers.Main) {
                translaterFailure()
            }
        }
    }
}
