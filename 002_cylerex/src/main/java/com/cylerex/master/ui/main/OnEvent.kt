/*
 * Singleton RecognitionState holding an event type and optional parameter bundle.
 */
package com.cylerex.master.ui.main

import android.os.Bundle

object OnEvent : RecognitionState() {
    var eventType: Int = 0
    var params: Bundle? = null
}
