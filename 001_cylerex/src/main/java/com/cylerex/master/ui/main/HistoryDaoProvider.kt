/*
 * Supplies the history DAO as a no-argument function, reading RoomHelper.historyDao anew on each
 * invoke.
 */
package com.cylerex.master.ui.main

import com.cylerex.master.framework.RoomHelper
import com.cylerex.master.repository.room.dao.HistoryDao

internal object HistoryDaoProvider : () -> HistoryDao {
  override operator fun invoke(): HistoryDao {
    return RoomHelper.historyDao
  }
}
