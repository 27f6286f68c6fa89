/*
 * Singleton RecognitionState holding an error code, shared across uses.
 */
package com.cylerex.master.ui.main

object OnError : RecognitionState() {

    var error:Int = 0

}
