/*
 * Feeds a RecyclerView with one row per History record, plus one trailing "saying" row while
 * isLeftSaying is non-null. isLeftSaying decides whether that extra row exists and whether it uses
 * the left or right layout. countDownCur, recordContent and countDownCurErrorMsg hold that row's
 * live state, and onBindViewHolder pushes them into holders. addSaying and addTranslating set this
 * state, updateCountDown and recordError change it in place, and addSayingResult clears it and
 * appends the finished History. The last created left and right saying holders are kept so updates
 * can reach the visible row without a full refresh.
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
import com.cylerex.master.common.Constant
import com.cylerex.master.common.getString
import com.cylerex.master.databinding.MolItemConversationLeftSayingBinding
import com.cylerex.master.databinding.MolItemConversationLeftTextBinding
import com.cylerex.master.databinding.MolItemConversationRightSayingBinding
import com.cylerex.master.databinding.MolItemConversationRightTextBinding
import com.cylerex.master.databinding.MolItemConversationUnknownBinding
import com.cylerex.master.repository.room.model.History
import com.cylerex.master.ui.main.MainViewModel

/**
 * The list is held by reference, not copied; removeGuideItem and addSayingResult change it in
 * place, so the caller's list changes too.
 */
class ConversationAdapter(
    private var list: ArrayList<History>? = null,
    private val mViewModelV2: CommunicationViewModelV2
) : RecyclerView.Adapter<ConversationHolder>() {

    /**
     * getItemViewType returns these values and onCreateViewHolder switches on them to choose a
     * layout.
     */
    companion object {
        const val VIEW_TYPE_UNKNOWN = 0
        const val VIEW_TYPE_LEFT_TEXT = 1
        const val VIEW_TYPE_RIGHT_TEXT = 2
        const val VIEW_TYPE_LEFT_SAYING = 3
        const val VIEW_TYPE_RIGHT_SAYING = 4
    }

    /**
     * Counts History rows only; a null list counts as 0.
     */
    private fun infoSize(): Int {
        return list?.size ?: 0
    }

    // One extra trailing row while a saying item is shown
    private fun size(): Int {
        // Example: with 5 histories and isLeftSaying == false the count is 6, and the saying row
        // is at position 5.
        return if (isLeftSaying == null) infoSize() else infoSize() + 1
    }

    private fun itemData(position: Int): History? {
        // Any position outside the History range, including the trailing saying row, yields null.
        return if (position in 0 until infoSize()) list?.get(position) else null
    }

    // Guide items are marked with GuideUtil.LEFT_GUIDE_PID or GuideUtil.RIGHT_GUIDE_PID
    private fun removeGuideItem() {
        // Removes in place from the shared list, and refreshes the view when a row went.
        val removeList = ArrayList<History>()
        // Matches are collected first and removed afterwards, so the list is not changed while
        // forEach walks it, which would throw ConcurrentModificationException.
        list?.forEach {
            if (it.pid == GuideUtil.LEFT_GUIDE_PID || it.pid == GuideUtil.RIGHT_GUIDE_PID) {
                removeList.add(it)
            }
        }
        val oldList = list
        if (removeList.isNotEmpty() && oldList != null) {
            oldList.removeAll(removeList)
            cusNotifyDataSetChanged()
        }
    }

    /**
     * null means no saying row; true selects the left saying layout and false selects the right
     * one.
     */
    var isLeftSaying: Boolean? = null
    /**
     * The latest countdown value, pushed to holders through bindCount.
     */
    private var countDownCur: Int? = null
    /**
     * Tip message for the saying row; onBindViewHolder only passes tip data when this is non-null.
     */
    private var countDownCurErrorMsg: String? = null
    private var recordContent: String? = null
    /**
     * Set in onCreateViewHolder for the saying types and never reset in this class;
     * updateCountDown and recordError call these holders directly.
     */
    private var mCountDownConversationLeftHolder: ConversationHolder? = null
    private var mCountDownConversationRightHolder: ConversationHolder? = null

    /**
     * Each type inflates its own data-binding layout and gets the shared view model; any
     * unrecognised viewType falls back to the unknown layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ConversationHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            VIEW_TYPE_LEFT_TEXT -> {
                val binding: MolItemConversationLeftTextBinding = DataBindingUtil
                    .inflate(
                        layoutInflater,
                        R.layout.mol_item_conversation_left_text,
                        parent,
                        false
                    )
                binding.viewModel = mViewModelV2
                ConversationLeftHolder(binding)
            }

            VIEW_TYPE_RIGHT_TEXT -> {
                val binding: MolItemConversationRightTextBinding = DataBindingUtil
                    .inflate(
                        layoutInflater,
                        R.layout.mol_item_conversation_right_text,
                        parent,
                        false
                    )
                binding.viewModel = mViewModelV2
                ConversationRightHolder(binding)
            }

            VIEW_TYPE_LEFT_SAYING -> {
                val binding: MolItemConversationLeftSayingBinding = DataBindingUtil
                    .inflate(
                        layoutInflater,
                        R.layout.mol_item_conversation_left_saying,
                        parent,
                        false
                    )
                binding.viewModel = mViewModelV2
                ConversationLeftSayingHolder(binding).apply { mCountDownConversationLeftHolder = this }
            }

            VIEW_TYPE_RIGHT_SAYING -> {
                val binding: MolItemConversationRightSayingBinding = DataBindingUtil
                    .inflate(
                        layoutInflater,
                        R.layout.mol_item_conversation_right_saying,
                        parent,
                        false
                    )
                binding.viewModel = mViewModelV2
                ConversationRightSayingHolder(binding).apply { mCountDownConversationRightHolder = this }
            }

            else -> {
                val binding: MolItemConversationUnknownBinding = DataBindingUtil
                    .inflate(
                        layoutInflater,
                        R.layout.mol_item_conversation_unknown,
                        parent,
                        false
                    )
                binding.viewModel = mViewModelV2
                ConversationUnknownHolder(binding)
            }
        }
    }

    override fun onBindViewHolder(holder: ConversationHolder, position: Int) {
        // The trailing saying row is bound with a null History.
        holder.bind(itemData(position), position)
        // While saying is active, the saying state is pushed to every bound holder, not only the
        // last one. The base-class hooks do nothing, so only holders that override them react.
        val isLeftSayingCache = isLeftSaying
        if (isLeftSayingCache != null) {
            val countDownCurCache = countDownCur
            if (countDownCurCache != null) {
                holder.bindCount(countDownCurCache)
            }
            val countDownCurErrorMsgCache = countDownCurErrorMsg
            if (countDownCurErrorMsgCache != null) {
                holder.recordTipMessage(recordContent, countDownCurErrorMsgCache)
            }
        }
    }

    override fun getItemCount(): Int {
        return size()
    }

    override fun getItemViewType(position: Int): Int {
        // History rows are typed by display_type. A null row is typed by isLeftSaying. Example:
        // with 3 histories and isLeftSaying == true, position 3 returns VIEW_TYPE_LEFT_SAYING.
        val history = itemData(position)
        return if (history == null) {
            when (isLeftSaying) {
                true -> {
                    VIEW_TYPE_LEFT_SAYING
                }

                false -> {
                    VIEW_TYPE_RIGHT_SAYING
                }

                else -> {
                    VIEW_TYPE_UNKNOWN
                }
            }
        } else {
            val type = history.display_type
            when (type) {
                // A SOURCE display_type maps to the left text row and TARGET maps to the right
                // text row. Any other value gets the unknown layout.
                MainViewModel.HistoryItemViewType.SOURCE.value -> {
                    VIEW_TYPE_LEFT_TEXT
                }

                MainViewModel.HistoryItemViewType.TARGET.value -> {
                    VIEW_TYPE_RIGHT_TEXT
                }

                else -> {
                    VIEW_TYPE_UNKNOWN
                }
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateList(list: ArrayList<History>?, notify: Boolean = true) {
        this.list = null
        this.list = list
        if (notify) {
            cusNotifyDataSetChanged()
        }
    }

    /**
     * Adds or moves the saying row, with a default countdown of 20, and clears any earlier error.
     * The scroll reads itemCount after isLeftSaying is set: with 4 histories and isLeftSaying =
     * true it scrolls to position 4. Passing null hides the row.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun addSaying(
        isLeftSaying: Boolean? = null,
        countDownCur: Int? = 20,
        recyclerView: RecyclerView
    ) {
        removeGuideItem()
        this.isLeftSaying = isLeftSaying
        this.countDownCur = countDownCur
        countDownCurErrorMsg = null
        recyclerView.scrollToPosition(itemCount - 1)
        cusNotifyDataSetChanged()
    }

    /**
     * Moves the saying row into its translating state: the countdown is cleared, and the record
     * content and message are stored so that later binds pass them to recordTipMessage.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun addTranslating(
        isLeftSaying: Boolean? = null,
        recordContent: String?,
        countDownCurErrorMsg: String?,
        recyclerView: RecyclerView
    ) {
        removeGuideItem()
        this.isLeftSaying = isLeftSaying
        this.countDownCur = null
        this.recordContent = recordContent
        this.countDownCurErrorMsg = countDownCurErrorMsg
        recyclerView.scrollToPosition(itemCount - 1)
        cusNotifyDataSetChanged()
    }

    /**
     * Clears all saying state so the trailing row disappears. It then appends the History unless
     * one with the same id exists. A null History or null list only scrolls and refreshes.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun addSayingResult(history: History?, recyclerView: RecyclerView) {
        removeGuideItem()
        isLeftSaying = null
        countDownCur = null
        recordContent = null
        countDownCurErrorMsg = null
        val oldList = list
        if (history != null && oldList != null) {
            // A history whose id is already listed is not added again; the method then refreshes
            // the view, without the trailing row, and returns before scrolling.
            val oldHistory: History? =
                oldList.findLast {
                    it.id == history.id
                }
            if (oldHistory != null) {
                return cusNotifyDataSetChanged()
            }
            oldList.add(history)
        }
        recyclerView.scrollToPosition(itemCount - 1)
        cusNotifyDataSetChanged()
    }

    /**
     * Stores the value first, so a later bind shows it even when no holder is updated now.
     */
    fun updateCountDown(countDownCur: Int?, recyclerView: RecyclerView) {
        this.countDownCur = countDownCur
        val isLeftCache = isLeftSaying
        if (isLeftCache != null) {
            val layoutManager = recyclerView.layoutManager
            if (layoutManager is LinearLayoutManager) {
                val lastPosition = layoutManager.findLastCompletelyVisibleItemPosition()
                Log.v("FaceToFace", "updateCountDown, lastPosition:$lastPosition, count:${itemCount - 1}")
                // If the saying row is not the last fully visible item, it is rebound through
                // onBindViewHolder instead. findLastCompletelyVisibleItemPosition returns -1 when
                // no item fits fully, which also takes this path. Other layout managers skip this
                // check.
                if (lastPosition != itemCount - 1) {
                    notifyItemChanged(itemCount - 1)
                    return
                }
            }
            // The Elvis returns leave silently when no holder of that side exists or the count is
            // null.
            if (isLeftCache) {
                (mCountDownConversationLeftHolder ?: return).bindCount(countDownCur ?: return)
            } else {
                (mCountDownConversationRightHolder ?: return).bindCount(countDownCur ?: return)
            }
        }
    }

    fun recordError(errorMsgParam: String, recyclerView: RecyclerView) {
        // An empty message falls back to the text mapped to the source language, defaulting to
        // "Please try again later".
        val errorMsg = if (errorMsgParam.isEmpty()) {
            getString(Constant.textTranslatErrorMap, mViewModelV2.getSourceLangType(), "Please try again later")
        } else {
            errorMsgParam
        }
        // The message is stored even when no saying row is shown, and it reaches the saying row on
        // its next bind while isLeftSaying is non-null.
        removeGuideItem()
        countDownCurErrorMsg = errorMsg
        val isLeftSayingCache = isLeftSaying
        if (isLeftSayingCache != null) {
            val layoutManager = recyclerView.layoutManager
            if (layoutManager is LinearLayoutManager) {
                val lastPosition = layoutManager.findLastCompletelyVisibleItemPosition()
                Log.v("FaceToFace", "recordError, lastPosition:$lastPosition, count:${itemCount - 1}")
                if (lastPosition != itemCount - 1) {
                    notifyItemChanged(itemCount - 1)
                    return
                }
            }
            if (isLeftSayingCache) {
                // Here the message goes in the first parameter and errorMsg is null.
                // onBindViewHolder passes recordContent first and the message second.
                mCountDownConversationLeftHolder?.recordTipMessage(errorMsg, null)
            } else {
                mCountDownConversationRightHolder?.recordTipMessage(errorMsg, null)
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun cusNotifyDataSetChanged() {
        notifyDataSetChanged()
    }

}
