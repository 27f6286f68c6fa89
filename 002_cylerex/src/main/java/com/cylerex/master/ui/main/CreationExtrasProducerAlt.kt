/*
 * Returns the caller's CreationExtras when a producer was given, otherwise falls back to the
 * activity's default ViewModel creation extras.
 */
package com.cylerex.master.ui.main

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

internal class CreationExtrasProducerAlt(
    private val extrasProducer: (() -> CreationExtras)?,
    private val componentActivity: ComponentActivity
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // The activity defaults are read fresh on each call, only when no producer was given.
        return extrasProducer?.invoke() ?: componentActivity.defaultViewModelCreationExtras
    }
}
