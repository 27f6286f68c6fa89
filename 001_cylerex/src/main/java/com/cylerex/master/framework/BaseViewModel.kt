/*
 * Base view model holding a Boolean LiveData isDark, with no value until one is set.
 */
package com.cylerex.master.framework

import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

open class BaseViewModel : ViewModel(), LifecycleObserver {
    var isDark: MutableLiveData<Boolean> = MutableLiveData()
}
