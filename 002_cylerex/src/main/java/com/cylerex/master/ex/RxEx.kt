/*
 * Transformers for Observable and Flowable, applied with compose, that subscribe and dispose on
 * the IO scheduler and deliver items on the Android main thread.
 */
package com.cylerex.master.ex

import io.reactivex.FlowableTransformer
import io.reactivex.ObservableTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

object RxEx {

    fun <T> io4mainObservable(): ObservableTransformer<T, T> =
        ObservableTransformer {
            // unsubscribeOn moves disposal work off the main thread.
            it.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(
                    Schedulers.io()
                )
        }

    fun <T> io4mainFlowable() =
        FlowableTransformer<T, T> {
            it.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(
                    Schedulers.io()
                )
        }

}
