/*
 * Shows History records as left or right text rows, chosen by display_type, and can add one extra
 * row at the end for the current recording while isLeftSaying is non-null. addSaying,
 * addTranslating and addSayingResult set the state of that trailing row, remove guide entries,
 * scroll to the end and rebind the whole list. updateCountDown and recordError write a count or
 * message straight into the saved holder for that row when the last row is fully visible;
 * otherwise they ask for that row to be rebound. onBindViewHolder reapplies the stored count and
 * message, so a rebound row shows the same state. Every holder's binding gets the shared
 * CommunicationViewModelV2.
 */
package com.cylerex.master.ui.main.v2

import android.annotation.SuppressLint
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cylerex.master.R
import com.cylerex.master.common.getString
import com.cylerex.master.databinding.MolItemConversationLeftSayingBinding
import com.cylerex.master.databinding.MolItemConversationLeftTextBinding
import com.cylerex.master.databinding.MolItemConversationRightSayingBinding
import com.cylerex.master.databinding.MolItemConversationRightTextBinding
import com.cylerex.master.databinding.MolItemConversationUnknownBinding
import com.cylerex.master.repository.room.model.History
import com.cylerex.master.ui.main.MainViewModel

class ConversationAdapter constructor(
    private var list: ArrayList<History>? = null
    , private val mViewModelV2: CommunicationViewModelV2
) : RecyclerView.Adapter<ConversationHolder>() {

    /**
     * Non-null means one extra row follows the list items: true picks the left saying layout,
     * false the right one.
     */
    var isLeftSaying: Boolean? = null
    /**
     * Latest countdown, reapplied on every bind while the trailing row exists; addSaying seeds it
     * from countDownMax, and addTranslating and addSayingResult clear it.
     */
    private var countDownCur: Int? = null
    /**
     * When non-null, onBindViewHolder passes it as the tip, with recordContent as the content, to
     * recordTipMessage.
     */
    private var countDownCurErrorMsg: String? = null
    private var recordContent: String? = null
    /**
     * Only the most recently created saying holder for each side is kept; countdown and error
     * updates write to it without a rebind.
     */
    private var mCountDownConversationLeftHolder: ConversationHolder? = null
    private var mCountDownConversationRightHolder: ConversationHolder? = null

    /**
     * Each branch inflates its layout without attaching it, gives it the shared view model and
     * wraps it in the matching holder. Unrecognised types reach the else branch, so holder is set
     * before the !! below.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ConversationHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        var holder: ConversationHolder? = null
        when(viewType) {
            VIEW_TYPE_LEFT_TEXT -> {
                DataBindingUtil.inflate<MolItemConversationLeftTextBinding>(
                    layoutInflater,
                    R.layout.mol_item_conversation_left_text,
                    parent,
                    false
                ).apply {
                    viewModel = mViewModelV2
                }.also {
                    holder = ConversationLeftHolder(it)
                }
            }
            VIEW_TYPE_RIGHT_TEXT -> {
                DataBindingUtil.inflate<MolItemConversationRightTextBinding>(
                    layoutInflater,
                    R.layout.mol_item_conversation_right_text,
                    parent,
                    false
                ).apply {
                    viewModel = mViewModelV2
                }.also {
                    holder = ConversationRightHolder(it)
                }
            }
            VIEW_TYPE_LEFT_SAYING -> {
                DataBindingUtil.inflate<MolItemConversationLeftSayingBinding>(
                    layoutInflater,
                    R.layout.mol_item_conversation_left_saying,
                    parent,
                    false
                ).apply {
                    viewModel = mViewModelV2
                }.also {
                    holder = ConversationLeftSayingHolder(it).apply {
                        mCountDownConversationLeftHolder = this
                    }
                }
            }
            VIEW_TYPE_RIGHT_SAYING -> {
                DataBindingUtil.inflate<MolItemConversationRightSayingBinding>(
                    layoutInflater,
                    R.layout.mol_item_conversation_right_saying,
                    parent,
                    false
                ).apply {
                    viewModel = mViewModelV2
                }.also {
                    holder = ConversationRightSayingHolder(it).apply {
                        mCountDownConversationRightHolder = this
                    }
                }
            }
            else -> {
                DataBindingUtil.inflate<MolItemConversationUnknownBinding>(
                    layoutInflater,
                    R.layout.mol_item_conversation_unknown,
                    parent,
                    false
                ).apply {
                    viewModel = mViewModelV2
                }.also {
                    holder = ConversationUnknownHolder(it)
                }
            }
        }
        return holder!!
    }

    /**
     * The trailing row's position equals the list size, so bind receives null for it. While that
     * row exists, count and message go to every holder bound, and the base class ignores them
     * unless a subclass overrides them.
     */
    override fun onBindViewHolder(holder: ConversationHolder, position: Int) {
        holder.bind(itemData(position), position)
        if (isLeftSaying != null) {
            countDownCur?.let { holder.bindCount(it) }
            countDownCurErrorMsg?.let { holder.recordTipMessage(recordContent, it) }
        }
    }

    override fun getItemCount(): Int {
        return size()
    }

    /**
     * Example: 3 items and isLeftSaying false. Positions 0–2 map by display_type, and any other
     * value gives UNKNOWN. Position 3 has no item and becomes VIEW_TYPE_RIGHT_SAYING. With
     * isLeftSaying null, a missing item gives VIEW_TYPE_UNKNOWN.
     */
    override fun getItemViewType(position: Int): Int {
        val historyItemBean = itemData(position)
        return if (historyItemBean != null) {
            when (historyItemBean.display_type) {
                MainViewModel.HistoryItemViewType.SOURCE.value -> VIEW_TYPE_LEFT_TEXT
                MainViewModel.HistoryItemViewType.TARGET.value -> VIEW_TYPE_RIGHT_TEXT
                else -> VIEW_TYPE_UNKNOWN
            }
        } else {
            if (isLeftSaying != null) {
                return if (isLeftSaying!!) VIEW_TYPE_LEFT_SAYING else VIEW_TYPE_RIGHT_SAYING
            }
            return VIEW_TYPE_UNKNOWN
        }
    }

    private fun infoSize(): Int {
        return list?.size ?: kotlin.run { return 0 }
    }

    private fun size(): Int {
        // run on any non-null Boolean, true or false, returns early with one extra slot: 3 items
        // plus false gives 4.
        isLeftSaying?.run {
            return infoSize() + 1
        }
        return infoSize()
    }

    private fun itemData(position: Int): History? {
        // Out-of-range positions, including the trailing row, give null.
        return if (0 <= position && position < infoSize()) list?.get(position) else null
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateList(newList: ArrayList<History>?, notifyData: Boolean = true) {
        list = null
        list = newList
        if (notifyData) {
            cusNotifyDataSetChanged()
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun addSaying(isLeftSaying: Boolean? = null, countDownMax: Int? = 20, recyclerView: RecyclerView) {
        removeGuideItem()
        this.isLeftSaying = isLeftSaying
        this.countDownCur = countDownMax
        this.countDownCurErrorMsg = null
        recyclerView.scrollToPosition(itemCount - 1)
        cusNotifyDataSetChanged()
    }

    private fun removeGuideItem() {
        // Matches on either guide pid. The view is rebound here only when removeAll actually
        // removed something.
        val listGuide = ArrayList<History>()
        list?.forEach {
            if (it.pid == GuideUtil.LEFT_GUIDE_PID || it.pid == GuideUtil.RIGHT_GUIDE_PID) {
                listGuide.add(it)
            }
        }

        if (!listGuide.isEmpty() && list?.removeAll(listGuide) == true) cusNotifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun addTranslating(isLeftSaying: Boolean? = null, content:String?, tipMsg:String?, recyclerView: RecyclerView) {
        removeGuideItem()
        this.isLeftSaying = isLeftSaying
        this.countDownCur = null
        this.recordContent = content
        this.countDownCurErrorMsg = tipMsg
        recyclerView.scrollToPosition(itemCount - 1)
        cusNotifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun addSayingResult(history: History?, recyclerView: RecyclerView) {
        removeGuideItem()
        this.isLeftSaying = null
        this.countDownCur = null
        this.recordContent = null
        this.countDownCurErrorMsg = null
        if (history != null) {
            // An id already in the list is not added again: the view is refreshed, without the
            // saying row, and the method returns before scrolling.
            list?.run {
                lastOrNull { item ->
                    item.id == history.id
                }?.let { return cusNotifyDataSetChanged() }
                add(history)
            }
        }

        recyclerView.scrollToPosition(itemCount - 1)
        cusNotifyDataSetChanged()
    }

    /**
     * The count is stored first, so a rebind also picks it up. Example: itemCount 5 and last fully
     * visible position 3 call notifyItemChanged(4). If the last fully visible position is 4,
     * bindCount runs on the saved holder. Any other layout manager goes straight to the holder.
     * The inline run lets return leave this method.
     */
    fun updateCountDown(count: Int?, recyclerView: RecyclerView) {
        this.countDownCur = count
        if (isLeftSaying != null) {
            val isLeft = isLeftSaying!!

            var lastPosition:Int? = null
            recyclerView.layoutManager?.run {
                if (this is LinearLayoutManager) {
                    lastPosition = this.findLastCompletelyVisibleItemPosition()
                    Log.v("FaceToFace", "updateCountDown, lastPosition:$lastPosition, count:" + (this@ConversationAdapter.itemCount - 1))
                    //最后一位未展示完全，handle on notifyData
                    if (lastPosition != (this@ConversationAdapter.itemCount - 1)) {
                        notifyItemChanged(this@ConversationAdapter.itemCount - 1)
                        return
                    }
                }
            }

            if (isLeft) {
                countDownCur?.let { mCountDownConversationLeftHolder?.bindCount(it) }
            } else {
                countDownCur?.let { mCountDownConversationRightHolder?.bindCount(it) }
            }
        }
    }

    fun recordError(errorMsgParam: String, recyclerView: RecyclerView) {
        var errorMsg = errorMsgParam
        if (errorMsgParam.isEmpty()) {
            // An empty message is replaced by the v_text_translat_error string, built with the
            // source language type and a fallback text.
            errorMsg = R.string.v_text_translat_error.getString(recyclerView.context, mViewModelV2.sourceLangType, "Please try again later")
        }
        removeGuideItem()
        this.countDownCurErrorMsg = errorMsg
        (isLeftSaying)?.run {
            val isLeft = this

            var lastPosition:Int? = null
            recyclerView.layoutManager?.run {
                if (this is LinearLayoutManager) {
                    lastPosition = this.findLastCompletelyVisibleItemPosition()
                    Log.v("FaceToFace", "recordError, lastPosition:$lastPosition, count:" + (this@ConversationAdapter.itemCount - 1))
                    //最后一位未展示完全，handle on notifyData
                    if (lastPosition != (this@ConversationAdapter.itemCount - 1)) {
                        notifyItemChanged(this@ConversationAdapter.itemCount - 1)
                        return
                    }
                }
            }

            if (isLeft) {
                mCountDownConversationLeftHolder?.recordTipMessage(errorMsg, null)
            } else {
                mCountDownConversationRightHolder?.recordTipMessage(errorMsg, null)
            }
        }
    }

    /**
     * Values returned by getItemViewType and switched on in onCreateViewHolder; 0 is the fallback.
     */
    companion object {
        const val VIEW_TYPE_UNKNOWN = 0
        const val VIEW_TYPE_LEFT_TEXT = 1
        const val VIEW_TYPE_RIGHT_TEXT = 2
        const val VIEW_TYPE_LEFT_SAYING = 3
        const val VIEW_TYPE_RIGHT_SAYING = 4
    }

    @SuppressLint("NotifyDataSetChanged")
    fun cusNotifyDataSetChanged() {
        notifyDataSetChanged()
    }
}
