/*
 * Shows a content row's selected state and, for a LanguageModel.LanguageList entry, its name; row
 * clicks go to the bound view model.
 */
package com.cylerex.master.ui.main.v2.dialog

import com.cylerex.master.databinding.MolFaceItemItemLanguageBinding
import com.cylerex.master.repository.room.model.LanguageModel

class ContentLangBaseHolder(private val binding: MolFaceItemItemLanguageBinding) :
    LangBaseHolder(binding) {

    override fun bind(info: LanguageInfo?, position: Int) {
        info?.run {
            binding.rbSelected.isChecked = selected
            when (val data = info.info) {
                is LanguageModel.LanguageList -> {
                    binding.tvLangTitle.text = data.name
                }
            }
        }
        // This is set even when info is null, so a click then passes null to itemLanguageSelected.
        binding.root.setOnClickListener {
            binding.vm?.itemLanguageSelected(info)
        }
    }

}
