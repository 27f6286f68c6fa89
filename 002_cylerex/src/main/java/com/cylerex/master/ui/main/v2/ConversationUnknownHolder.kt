/*
 * Holder whose bind does nothing, so the row keeps its layout as inflated for any History it
 * receives.
 */
package com.cylerex.master.ui.main.v2

import com.cylerex.master.databinding.MolItemConversationUnknownBinding
import com.cylerex.master.repository.room.model.History

class ConversationUnknownHolder(binding: MolItemConversationUnknownBinding) :
    ConversationHolder(binding) {

    override fun bind(itemData: History?, position: Int) {
        //空实现

    }
}
