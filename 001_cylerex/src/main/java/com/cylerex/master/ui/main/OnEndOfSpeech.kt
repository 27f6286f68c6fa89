/*
 * Singleton RecognitionState case with no payload fields.
 */
package com.cylerex.master.ui.main

object OnEndOfSpeech : RecognitionState() {
}
