/*
 * Hands out the activity's default ViewModelProvider.Factory, read at call time rather than
 * captured at construction.
 */
package com.cylerex.master.ui.main

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

internal class ViewModelFactoryProducerAlt(private val componentActivity: ComponentActivity) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return componentActivity.defaultViewModelProviderFactory
    }
}
