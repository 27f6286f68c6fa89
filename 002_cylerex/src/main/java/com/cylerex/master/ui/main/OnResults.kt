/*
 * Singleton RecognitionState holding the final results bundle, null until set.
 */
package com.cylerex.master.ui.main

import android.os.Bundle

object OnResults : RecognitionState() {
    var results: Bundle? = null
}
