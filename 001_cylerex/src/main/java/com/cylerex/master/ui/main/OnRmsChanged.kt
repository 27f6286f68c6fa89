/*
 * Singleton RecognitionState holding the latest rmsdB float, zero at start.
 */
package com.cylerex.master.ui.main

object OnRmsChanged : RecognitionState() {

    var rmsdB:Float = 0f
}
