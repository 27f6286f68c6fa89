/*
 * Singleton RecognitionState whose nullable buffer persists, shared by every use.
 */
package com.cylerex.master.ui.main

object OnBufferReceived : RecognitionState() {
    var buffer: ByteArray? = null
}
