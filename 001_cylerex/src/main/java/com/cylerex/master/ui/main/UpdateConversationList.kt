/*
 * Loads a history list into the adapter. Only on the first call, and only when there is more than
 * one row, does it scroll to the last row; afterwards isinit keeps the scroll position.
 */
package com.cylerex.master.ui.main

import com.cylerex.master.repository.room.model.History

internal suspend fun CommunicationActivityV2.updateConversationList(order: ArrayList<History>) {
    mConversationAdapter?.let { adapter ->
        // An empty order gets listData added in place.
        if (order.isEmpty()) {
            // The caller's list is changed in place.
            order.addAll(this@updateConversationList.listData)
        }
        adapter.updateList(order, false)
        if (!isinit && adapter.itemCount > 1) {
            mBinding.faceList.scrollToPosition(adapter.itemCount - 1)
        }
        adapter.cusNotifyDataSetChanged()
        if (!isinit) {
            isinit = true
        }
    }
}
