/*
 * Base engine steps: starting or cancelling speech disposes translateDisposable if it is still
 * active, while stopping and releasing do nothing here.
 */
package com.cylerex.master.translate.stt

import io.reactivex.disposables.Disposable

open class STSEngineImpl(private val builder: STSEngine.Builder) {
    open fun startSpeech() {
        if (translateDisposable?.isDisposed == false) translateDisposable?.dispose()
    }

    open fun stopSpeech() {

    }

    open fun cancelSpeech() {
        if (translateDisposable?.isDisposed == false) translateDisposable?.dispose()
    }

    open fun release() {

    }

    private var translateDisposable: Disposable? = null

}
