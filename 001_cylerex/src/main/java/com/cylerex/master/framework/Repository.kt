/*
 * Runs a Flowable on the IO scheduler and delivers each item or the error to LiveData on the main
 * thread, wrapped in a Resource.
 */
package com.cylerex.master.framework

import androidx.lifecycle.MutableLiveData

import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

open class Repository {
    fun <T : Any> request(data: MutableLiveData<Resource<T>>, flowable: Flowable<T>): Disposable {
       return flowable.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Setting value directly works here because observeOn moved delivery to the main
                // thread.
                data.value = Resource.success(it)

            }, {
                data.value = Resource.throwable(it)
            })
    }
}
