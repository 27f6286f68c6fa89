/*
 * Declares the Room schema at version 3 with the language-list and history tables, exposing
 * history through a single DAO.
 */
package com.cylerex.master.repository

import androidx.room.Database
import androidx.room.RoomDatabase
import com.cylerex.master.repository.room.dao.HistoryDao
import com.cylerex.master.repository.room.model.History
import com.cylerex.master.repository.room.model.LanguageModel

@Database(entities = [LanguageModel.LanguageList::class,History::class], version = 3,exportSchema = true)
abstract class AppDatabase: RoomDatabase() {

    abstract fun historyDao(): HistoryDao
}
