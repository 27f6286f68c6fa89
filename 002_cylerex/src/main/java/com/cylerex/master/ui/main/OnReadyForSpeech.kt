/*
 * Singleton RecognitionState holding the ready-for-speech parameter bundle, null until set.
 */
package com.cylerex.master.ui.main

import android.os.Bundle

object OnReadyForSpeech : RecognitionState() {
    var params: Bundle? = null
}
