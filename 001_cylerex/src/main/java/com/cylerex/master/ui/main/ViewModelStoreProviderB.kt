/*
 * Function object that returns the activity's ViewModelStore each time it is invoked.
 */
package com.cylerex.master.ui.main

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProviderB(private val activity: ComponentActivity) : () -> ViewModelStore {
    override operator fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
