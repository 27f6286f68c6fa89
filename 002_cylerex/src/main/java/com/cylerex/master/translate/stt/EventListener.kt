/*
 * A single callback carries each recogniser event; the Bundle defaults to null when omitted.
 */
package com.cylerex.master.translate.stt

import android.os.Bundle

/**
 * Receives the recogniser's events; the codes are SpeechHelper's constants.
 */
interface EventListener {
    fun onEvent(code: Int, bundle: Bundle? = null)
}
