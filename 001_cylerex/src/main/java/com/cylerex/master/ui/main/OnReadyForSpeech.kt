/*
 * Singleton RecognitionState whose nullable params Bundle persists between uses.
 */
package com.cylerex.master.ui.main

import android.os.Bundle

object OnReadyForSpeech : RecognitionState() {

    var params: Bundle? = null
}
