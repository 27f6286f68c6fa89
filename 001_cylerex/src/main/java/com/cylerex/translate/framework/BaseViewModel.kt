/*
 * ViewModel base that is also a LifecycleObserver, exposing isDark LiveData, which starts empty.
 */
package com.cylerex.translate.framework

import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

open class BaseViewModel : ViewModel(), LifecycleObserver {

    var isDark = MutableLiveData<Boolean>()

}
