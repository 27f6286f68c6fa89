/*
 * Reads the stored languages from Room on an IO thread and posts them, minus the entry whose key
 * equals lang, into the caller's LiveData.
 */
package com.cylerex.master.repository

import androidx.lifecycle.MutableLiveData
import com.cylerex.master.framework.RoomHelper
import com.cylerex.master.repository.room.model.LanguageModel
import io.reactivex.schedulers.Schedulers

class MainRepository: com.cylerex.translate.framework.Repository() {

    fun getLocalAllLanguage(liveData: MutableLiveData<List<LanguageModel.LanguageList>>, lang: String?) {
        // postValue is used because results arrive on the IO scheduler thread, not the main
        // thread.
        RoomHelper.appDao.queryLanguage().map { list -> list.filter { it.key != lang } }
            .subscribeOn(Schedulers.io())
            .subscribe { liveData.postValue(it) }
    }

}
