/*
 * Wraps an activity as a zero-argument function that returns its default ViewModel factory, read
 * from the activity on every call.
 */
package com.cylerex.master.ui.main

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

internal class ViewModelFactoryProviderOne(private val activity: ComponentActivity) :
    () -> ViewModelProvider.Factory {
  override operator fun invoke(): ViewModelProvider.Factory {
    return activity.defaultViewModelProviderFactory
  }
}
