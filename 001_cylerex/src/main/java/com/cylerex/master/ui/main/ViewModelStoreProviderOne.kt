/*
 * Exposes the activity's ViewModelStore as a zero-argument function, fetching the store on each
 * call instead of holding it.
 */
package com.cylerex.master.ui.main

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

internal class ViewModelStoreProviderOne(private val activity: ComponentActivity) :
    () -> ViewModelStore {
  override operator fun invoke(): ViewModelStore {
    return activity.viewModelStore
  }
}
