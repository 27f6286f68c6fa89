/*
 * Base class that STSEngine extends for session bookkeeping. startSpeech and cancelSpeech dispose
 * translateDisposable when it is still live, while stopSpeech and release do nothing here.
 * STSEngine calls super before its own work in startSpeech and stopSpeech.
 */
package com.cylerex.master.translate.stt

import android.os.Bundle
import io.reactivex.Scheduler
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.Executors

open class STSEngineImpl(private val builder: STSEngine.Builder) {
    private val cachedScheduler: Scheduler = Schedulers.from(Executors.newCachedThreadPool())
    private val bundle = Bundle()
    private var translateDisposable: Disposable? = null

    open fun startSpeech() {
        //如果之前的翻译订阅尚未销毁，则先销毁
        if (translateDisposable == null || translateDisposable?.isDisposed == true) {
        } else {
            translateDisposable?.dispose()
        }
    }

    open fun stopSpeech() {
    }

    open fun cancelSpeech() {
        //如果之前的翻译订阅尚未销毁，则先销毁
        if (translateDisposable == null || translateDisposable?.isDisposed == true) {
        } else {
            translateDisposable?.dispose()
        }
    }

    open fun release() {
    }
}
