/*
 * Binds a section title row. When the entry's data is a String, it becomes the title text;
 * otherwise the recycled view keeps its earlier text.
 */
package com.cylerex.master.ui.main.v2.dialog

import com.cylerex.master.databinding.MolFaceItemTitleLanguageBinding

class TitleLangBaseHolder(private val binding: MolFaceItemTitleLanguageBinding) :
    LangBaseHolder(binding) {

    override fun bind(info: LanguageInfo?, position: Int) {
        info?.run {
            when (val data = info.info) {
                is String -> {
                    binding.tvLangTitle.text = data
                }
            }
        }
    }
}
