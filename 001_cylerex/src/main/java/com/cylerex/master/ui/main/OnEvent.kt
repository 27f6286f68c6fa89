/*
 * Singleton RecognitionState holding an event type and nullable Bundle.
 */
package com.cylerex.master.ui.main

import android.os.Bundle

object OnEvent : RecognitionState() {
    var eventType: Int = 0
    var params: Bundle? = null
}
