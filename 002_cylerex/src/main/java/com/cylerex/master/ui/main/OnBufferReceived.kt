/*
 * Singleton RecognitionState holding the latest audio buffer, null until set.
 */
package com.cylerex.master.ui.main

object OnBufferReceived : RecognitionState() {
    var buffer: ByteArray? = null
}
