/*
 * Lazily builds the single Room database from the Application passed to init, which must run first
 * or the lateinit read throws. Migrations cover 1→2 and 2→3; for any other gap Room drops and
 * recreates the tables. The history DAO is cached on first use.
 */
package com.cylerex.master.framework

import android.app.Application
import androidx.room.Room
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.cylerex.master.repository.AppDatabase
import com.cylerex.master.repository.room.dao.HistoryDao

object RoomHelper {

    internal val migration1_2 = object : Migration(1, 2) {
        override fun migrate(database: SupportSQLiteDatabase) {
        }
    }
    internal val migration2_3 = object : Migration(2, 3) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // NOT NULL with DEFAULT 0 gives every existing history row a _pid of 0.
            database.execSQL("ALTER TABLE `history` ADD COLUMN `_pid` INTEGER NOT NULL DEFAULT 0")
        }
    }
    internal val appDatabase by lazy {
        Room.databaseBuilder(mApplication, AppDatabase::class.java, "master")
                .fallbackToDestructiveMigration()
                .addMigrations(migration1_2, migration2_3)
                .build()
    }
    fun init(application: Application) {
        mApplication = application
    }
    val historyDao by lazy {
        appDatabase.historyDao()
    }
    lateinit var mApplication: Application

}
