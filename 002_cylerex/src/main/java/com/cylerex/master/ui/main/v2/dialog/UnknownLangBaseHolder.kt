/*
 * Holder for rows without a usable entry. Binding leaves the inflated layout untouched.
 */
package com.cylerex.master.ui.main.v2.dialog

import com.cylerex.master.databinding.MolItemLanguageUnknownBinding

class UnknownLangBaseHolder(private val binding: MolItemLanguageUnknownBinding) : LangBaseHolder(binding) {

    override fun bind(info: LanguageInfo?, position: Int) {
    }
}
