/*
 * Singleton RecognitionState whose nullable results Bundle persists between uses.
 */
package com.cylerex.master.ui.main

import android.os.Bundle

object OnPartialResults : RecognitionState() {
    var results: Bundle? = null
}
