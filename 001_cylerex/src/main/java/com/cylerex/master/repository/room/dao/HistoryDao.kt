/*
 * Declares Room queries and writes for the history table; Flowable reads re-emit whenever the
 * table changes, while the other calls run synchronously on the caller's thread.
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

/**
 * Data Access Objects for the history table
 */
@Dao
interface HistoryDao {

    /**
     * Newest 30 rows by mills.
     */
    @Query("SELECT * FROM history ORDER BY mills DESC LIMIT 30")
    fun queryLatestHistory(): Flowable<List<History>>

    @Query("SELECT * FROM history ORDER BY mills DESC LIMIT 1")
    fun queryLastHistory(): History

    /**
     * Only start-marker rows, newest end_mills first, unbounded.
     */
    @Query("SELECT * FROM history WHERE start_marker=1 ORDER BY end_mills DESC")
    fun queryAllHistoryByMark(): Flowable<List<History>>

    /**
     * Null when no row has that id.
     */
    @Query("SELECT * FROM history WHERE id = :id")
    fun queryHistory(id: String): History?

    @Query("SELECT COUNT(*) FROM history")
    fun queryHistorySize(): Flowable<Int>

    @Query("SELECT * FROM history")
    fun all(): Flowable<List<History>>

    @Insert
    fun insert(history: History)

    /**
     * A conflicting id makes the call throw.
     */
    @Insert(onConflict = OnConflictStrategy.ABORT)
    fun insertHistory(historys: List<History>)

    /**
     * Matches the row by its primary key id.
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun updateStarModel(history: History)

    @Delete
    fun deleteHistory(history: History)
}
