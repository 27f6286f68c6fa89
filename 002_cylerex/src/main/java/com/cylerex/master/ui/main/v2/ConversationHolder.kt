/*
 * Base holder for conversation rows: subclasses bind a History, which is null for the trailing
 * saying row; count and tip updates do nothing unless overridden.
 */
package com.cylerex.master.ui.main.v2

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.cylerex.master.repository.room.model.History

abstract class ConversationHolder constructor(binding: ViewDataBinding):
    RecyclerView.ViewHolder(binding.root) {

    abstract fun bind(itemData: History?, position: Int)
    open fun bindCount(timeCount: Int) {}
    open fun recordTipMessage(contentMsg: String?, tipMessage: String?) {}
}
