/*
 * Sealed base of recognition states; init configures this instance, returns it typed.
 */
package com.cylerex.master.ui.main

sealed class RecognitionState {
    fun <T : RecognitionState> init(init: T.() -> Unit): T {
        init.invoke(this as T)
        return this as T
    }
}
