/*
 * Hands the input text to the activity's startTextTranslate, suspending until that call returns.
 */
package com.cylerex.master.ui.main

internal suspend fun CommunicationActivity.translateInputContent(inputContent: String) {
    startTextTranslate(inputContent)
}
