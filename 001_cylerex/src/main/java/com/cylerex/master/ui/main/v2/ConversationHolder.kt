/*
 * Base holder for conversation rows: subclasses must bind a possibly null History, while the
 * countdown and tip-message hooks do nothing by default.
 */
package com.cylerex.master.ui.main.v2

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

import com.cylerex.master.repository.room.model.History

abstract class ConversationHolder(binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root) {

    abstract fun bind(history: History?, position: Int)
    open fun bindCount(count: Int) {

    }
    open fun recordTipMessage(recordContent: String?, errorMsg: String?) {

    }

}
