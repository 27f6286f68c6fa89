/*
 * Reverses incoming history rows and pushes them into the activity's conversation adapter on the
 * main thread. When no rows arrive, it uses getListData instead. On the first update it scrolls to
 * the end and then sets isinit.
 */
package com.cylerex.master.ui.main

import androidx.lifecycle.lifecycleScope
import com.cylerex.master.repository.room.model.History
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class UpdateDbDataListener(private val activity: CommunicationActivityV2) : (List<History>) -> Unit {
    override fun invoke(histories: List<History>) {
        // newest entries last
        val order = ArrayList<History>()
        val size = histories.size
        // Example: [a, b, c] becomes [c, b, a]; an empty list skips the loop.
        for (i in size - 1 downTo 0) {
            order.add(histories[i])
        }
        // The reversal runs on the calling thread, and only the adapter work is posted to main.
        activity.lifecycleScope.launch(Dispatchers.Main) {
            activity.mConversationAdapter?.let { conversationAdapter ->
                if (order.isEmpty()) {
                    order.addAll(activity.getListData())
                }
                conversationAdapter.updateList(order,false)
                // Scrolls only before the first update and when more than one item exists.
                if (!activity.isinit && conversationAdapter.itemCount > 1) {
                    activity.mBinding.faceList.scrollToPosition(conversationAdapter.itemCount - 1)
                }
                conversationAdapter.cusNotifyDataSetChanged()
                if (!activity.isinit) {
                    activity.isinit = true
                }
            }
        }
    }
}
