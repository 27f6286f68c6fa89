/*
 * Contract for a text-input translate panel shown inside a host ViewGroup. Its getters report
 * text, cursor, keyboard state and chosen side, and a caller can pass those back through the
 * defaults of show to rebuild the panel.
 */
package com.cylerex.master.ui.main.fragment

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup

import com.cylerex.master.ui.main.v2.CommunicationViewModelV2

interface ITextTranslateDialog {
    fun show(
        context: Activity,
        inflater: LayoutInflater,
        viewGroup: ViewGroup,
        viewModel: CommunicationViewModelV2,
        defaultInputText: String = "",
        defaultSelection: Int = 0,
        defaultKeyboardShown: Boolean = true,
        defaultSelectLeft: Boolean = true,
    ): Unit

    fun isShowing(): Boolean

    fun inputText(): String

    fun inputSelection(): Int

    fun isKeyboardShown(): Boolean

    fun isSelectLeft(): Boolean

    fun pause()

    fun resume()

    fun dismiss()
}
