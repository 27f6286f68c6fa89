/*
 * Singleton RecognitionState whose nullable results Bundle persists between uses.
 */
package com.cylerex.master.ui.main

import android.os.Bundle

object OnResults : RecognitionState() {

    var results: Bundle? = null

}
