/*
 * Function object yielding the activity's defaultViewModelProviderFactory, looked up at each
 * invocation rather than captured when the provider is built.
 */
package com.cylerex.master.ui.main

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

internal class ViewModelFactoryProviderTwo(private val activity: ComponentActivity) :
    () -> ViewModelProvider.Factory {
  override operator fun invoke(): ViewModelProvider.Factory {
    return activity.defaultViewModelProviderFactory
  }
}
