// Stand-in for the translation and voice service's speech progress callback (com.hiservice.aidl).
package com.hiservice.aidl

interface UtteranceProgressCallback {
    fun onStart(utteranceId: String?)
    fun onDone(utteranceId: String?)
    fun onError(utteranceId: String?)

    abstract class Stub : UtteranceProgressCallback
}
