/*
 * request runs a Flowable on the io scheduler and delivers results on the main thread. It writes
 * each emitted item into the given LiveData as Resource.success, or the error as
 * Resource.throwable. The returned Disposable cancels the subscription.
 */
package com.cylerex.translate.framework

import androidx.lifecycle.MutableLiveData
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/**
 * RXJava与数据绑定
 */
open class Repository {
    fun <T> request(liveData: MutableLiveData<Resource<T>>, flowable: Flowable<T>): Disposable {
        //subscribeOn在io线程执行，observeOn切回主线程
        return flowable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
            { it -> liveData.value = Resource.success(it) }
        ) { e -> liveData.value = Resource.throwable(e) }
    }
}
