/*
 * Singleton RecognitionState holding the latest RMS level, initially zero decibels.
 */
package com.cylerex.master.ui.main

object OnRmsChanged : RecognitionState() {
    var rmsdB: Float = 0f
}
