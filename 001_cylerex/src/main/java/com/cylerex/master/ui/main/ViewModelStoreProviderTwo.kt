/*
 * Function object returning the activity's viewModelStore, which ComponentActivity refuses with an
 * exception until the activity is attached to its application.
 */
package com.cylerex.master.ui.main

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

internal class ViewModelStoreProviderTwo(private val activity: ComponentActivity) :
    () -> ViewModelStore {
  override operator fun invoke(): ViewModelStore {
    return activity.viewModelStore
  }
}
