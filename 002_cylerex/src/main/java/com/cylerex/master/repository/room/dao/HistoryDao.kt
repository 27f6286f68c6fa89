/*
 * Room access to the history table: single lookups return a nullable History at once, while list
 * and count queries return Flowable streams that re-emit when the table changes. Pid parameters
 * default to the current process, as History's pid does.
 */
package com.cylerex.master.repository.room.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

import com.cylerex.master.repository.room.model.History

import io.reactivex.Flowable

@Dao
interface HistoryDao {

    @Query("SELECT * FROM history ORDER BY mills DESC LIMIT 1")
    fun queryLastHistory(): History?

    @Query("SELECT * FROM history ORDER BY mills DESC LIMIT 30")
    fun queryLatestHistory(): Flowable<List<History>>

    /**
     * With the default pid, only the 30 newest rows written by the calling process are listed.
     */
    @Query("SELECT * FROM history WHERE _pid=:pid ORDER BY mills DESC LIMIT 30")
    fun queryLatestHistoryByPid(pid: Int = android.os.Process.myPid()): Flowable<List<History>>

    @Query("SELECT * FROM history WHERE start_marker=1 ORDER BY end_mills DESC")
    fun queryAllHistoryByMark(): Flowable<List<History>>

    @Query("SELECT * FROM history")
    fun all(): Flowable<List<History>>

    /**
     * With the defaults, this deletes unmarked rows whose pid is neither this process nor either
     * of the two excluded values.
     */
    @Query("DELETE FROM history WHERE start_marker = :isStartMarker AND _pid != :pid AND _pid != :leftGuidePid AND _pid != :GuidePid ")
    fun clearHistory(isStartMarker: Boolean = false, pid: Int = android.os.Process.myPid(), leftGuidePid: Int = Integer.MAX_VALUE, GuidePid: Int = (Integer.MAX_VALUE-1)): Unit

    @Query("SELECT * FROM history WHERE id = :id")
    fun queryHistory(id: String): History?

    @Query("SELECT * FROM history WHERE _pid=:pid LIMIT 1")
    fun queryGuideByPid(pid: Int = android.os.Process.myPid()): History?

    @Query("SELECT COUNT(*) FROM history")
    fun queryHistorySize(): Flowable<Int>


    //IGNORE 忽略相同 不更新
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertHistory(historys: List<History>)

    /**
     * No conflict strategy is given, so a duplicate id aborts with an exception instead of being
     * ignored.
     */
    @Insert
    fun insert(history: History)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun updateStarModel(history: History)

    @Delete
    fun deleteHistory(history: History)
}
