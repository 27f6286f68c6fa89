/*
 * Returns the activity's own ViewModelStore when invoked, so ViewModels share the activity's
 * lifetime.
 */
package com.cylerex.master.ui.main

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

internal class ViewModelStoreProducer(private val componentActivity: ComponentActivity) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return componentActivity.viewModelStore
    }
}
