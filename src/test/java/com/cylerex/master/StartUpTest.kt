/*
 * Checks what process start sets up. The providers created by Host.start hand out the same
 * Application and run the startup initializer, and the database opens at version 3. An old version
 * 1 file reaches version 3 through RoomHelper's migrations and keeps its rows.
 */
package com.cylerex.master

import android.database.sqlite.SQLiteDatabase
import androidx.room.Room
import androidx.startup.AppInitializer
import com.cylerex.master.framework.RoomHelper
import com.cylerex.master.repository.AppDatabase
import com.cylerex.master.repository.room.model.History
import com.cylerex.master.translate.TranslateService
import kotlin.concurrent.thread
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class StartUpTest {

    @Test
    fun providersSetUpContextDatabaseServiceAndInitializer() {
        Host.start()
        val app = RuntimeEnvironment.getApplication()
        assertSame(app, MoLContentProvider.mApplicationContext)
        assertSame(app, RoomHelper.mApplication)
        // TranslateService keeps its context in a private field, which is read here by reflection.
        assertSame(app, TranslateService::class.java.getDeclaredField("applicationContext").apply { isAccessible = true }.get(TranslateService.instance))
        // This is true only if androidx.startup's provider ran FaceInitializer at start.
        assertTrue(AppInitializer.getInstance(app).isEagerlyInitialized(FaceInitializer::class.java))
        var version = 0
        // Opening the writable database creates or migrates it; this runs on a joined worker, like
        // the test's other database work.
        thread { version = RoomHelper.appDatabase.openHelper.writableDatabase.version }.join()
        assertEquals(3, version)
    }

    @Test
    fun migrationsFromVersion1KeepTheRows() {
        Host.start()
        val app = RuntimeEnvironment.getApplication()
        // Version 1 and 2 have the history table of version 3 without _pid (migration 1→2 adds nothing).
        SQLiteDatabase.openOrCreateDatabase(app.getDatabasePath("old"), null).apply {
            execSQL("CREATE TABLE `history` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `source_result` TEXT NOT NULL, `target_result` TEXT NOT NULL, `display_type` INTEGER NOT NULL, `mills` INTEGER NOT NULL, `end_mills` INTEGER NOT NULL, `sourcelanguage_tag` TEXT NOT NULL, `sourcelanguage_name` TEXT NOT NULL, `targetlanguage_tag` TEXT NOT NULL, `targetlanguage_name` TEXT NOT NULL, `start_marker` INTEGER NOT NULL, `voice_play` INTEGER NOT NULL)")
            execSQL("CREATE TABLE `languageList` (`key` TEXT NOT NULL, `name` TEXT NOT NULL, `resource` TEXT NOT NULL, `recently_time` INTEGER NOT NULL, `flag_asset` TEXT NOT NULL, `name_ch` TEXT NOT NULL, `name_en` TEXT NOT NULL, `selected` INTEGER NOT NULL, `languageType` INTEGER NOT NULL, PRIMARY KEY(`key`))")
            execSQL("INSERT INTO history VALUES (1, 'bonjour', 'hello', 0, 5, 5, 'fr', 'French', 'en', 'English', 1, 0)")
            // Sets SQLite's user_version, which Room reads as the schema version to migrate from.
            version = 1
            // Closed so that Room opens the file afresh.
            close()
        }
        // The builder options of RoomHelper.appDatabase, on the old file.
        val database = Room.databaseBuilder(app, AppDatabase::class.java, "old")
            .fallbackToDestructiveMigration()
            .addMigrations(RoomHelper.migration1_2, RoomHelper.migration2_3)
            .build()
        // With fallbackToDestructiveMigration, a missing migration path would drop the tables, so
        // finding the row proves both migrations ran.
        var rows = listOf<History>()
        thread { rows = database.historyDao().all().blockingFirst() }.join()
        database.close()
        // The old row's start_marker of 1 must come back as isStartMarker true.
        assertEquals(listOf(Triple("bonjour", "hello", true)), rows.map { Triple(it.source_result, it.target_result, it.isStartMarker) })
        // The _pid column added by the migration gives the old row 0.
        assertEquals(0, rows[0].pid)
    }
}
