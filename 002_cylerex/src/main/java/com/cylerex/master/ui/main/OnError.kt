/*
 * Singleton RecognitionState holding an error code, zero until set.
 */
package com.cylerex.master.ui.main

object OnError : RecognitionState() {
    var error: Int = 0
}
