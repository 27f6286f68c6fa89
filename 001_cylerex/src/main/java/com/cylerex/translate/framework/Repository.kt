/*
 * Subscribes a Flowable on the IO scheduler and posts each item or the error into LiveData as a
 * Resource.
 */
package com.cylerex.translate.framework

import androidx.lifecycle.MutableLiveData
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

open class Repository {

  fun <T> request(liveData: MutableLiveData<Resource<T>>, flowable: Flowable<T>): Disposable {
    // observeOn(main) is needed because assigning LiveData.value off the main thread throws; the
    // returned Disposable is the only way to cancel.
    return flowable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
        .subscribe({
          liveData.value = Resource.success(it)
        }, {
          liveData.value = Resource.throwable(it)
        })

  }
}
