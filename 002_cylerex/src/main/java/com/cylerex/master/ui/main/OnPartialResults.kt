/*
 * Singleton RecognitionState holding the latest partial-results bundle, null until set.
 */
package com.cylerex.master.ui.main

import android.os.Bundle

object OnPartialResults : RecognitionState() {
    var results: Bundle? = null
}
