/*
 * Holds one translation outcome: its text fields may be null but default to empty, and state
 * defaults to 0.
 */
package com.cylerex.master.translate

import androidx.annotation.Keep

@Keep
data class CompleteTextResult(
        var translationText: String? = "",
        var targetLanguage: String? = "",
        var sourceLanguage: String? = "",
        var state: Int = 0,
        var errorText: String? = ""
)
