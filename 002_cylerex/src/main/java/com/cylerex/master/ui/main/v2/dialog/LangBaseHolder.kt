/*
 * Base for the language row holders, so LanguageAdapter binds every row type through one bind
 * call.
 */
package com.cylerex.master.ui.main.v2.dialog

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

abstract class LangBaseHolder(binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root) {

    abstract fun bind(info: LanguageInfo?, position: Int)
}
