/*
 * Builds one Room database lazily and exposes its history DAO; init must receive the Application
 * before historyDao is first read.
 */
package com.cylerex.master.framework

import android.app.Application
import androidx.room.Room
import com.cylerex.master.repository.AppDatabase
import com.cylerex.master.repository.room.dao.HistoryDao

object RoomHelper {

    private lateinit var mApplication: Application

    fun init(application: Application) {
        mApplication = application
    }

    private val appDatabase: AppDatabase by lazy {
        Room.databaseBuilder(
            mApplication,
            AppDatabase::class.java,
            "master"
        )
            .fallbackToDestructiveMigration()
            .build()
    }

    val historyDao: HistoryDao by lazy {
        appDatabase.historyDao()
    }
}
