/*
 * Returns the caller's CreationExtras when a producer was given, otherwise falls back to the
 * activity's default ViewModel creation extras.
 */
package com.cylerex.master.ui.main

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

internal class CreationExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val componentActivity: ComponentActivity
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // Any non-null producer wins, and the activity defaults are read only when it is null.
        return extrasProducer?.invoke() ?: componentActivity.defaultViewModelCreationExtras
    }
}
