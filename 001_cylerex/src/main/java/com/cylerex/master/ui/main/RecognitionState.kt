/*
 * Sealed base; init casts this to T, runs the block, returns it.
 */
package com.cylerex.master.ui.main

sealed class RecognitionState {
    @Suppress("UNCHECKED_CAST")
    fun <T : RecognitionState> init(init: T.() -> Unit): T {
        val state = this as T
        state.init()
        return state
    }
}
