/*
 * Captures the application context when the process starts and then sets up the database and the
 * translate service. onCreate stores the context in the companion field first, then calls
 * RoomHelper.init and TranslateService.init, so the field is already set while both run.
 */
package com.cylerex.master

import android.app.Application
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.net.Uri
import com.cylerex.master.framework.RoomHelper
import com.cylerex.master.translate.TranslateService

/**
 * Created with the process, before any activity: keeps the application context and sets up the
 * database and the translate service. It serves no data.
 */
class MoLContentProvider : ContentProvider() {

    companion object {
        /**
         * lateinit: reading it before onCreate throws.
         */
        lateinit var mApplicationContext: Context
    }

    override fun onCreate(): Boolean {
        // The context is non-null once the system calls onCreate, and applicationContext is the
        // process Application, so the cast holds.
        val application = context!!.applicationContext as Application
        mApplicationContext = application
        RoomHelper.init(application)
        TranslateService.instance.init(application)
        return true
    }

    /**
     * Every data operation does nothing: query, getType and insert return null, and delete and
     * update report zero rows.
     */
    override fun query(uri: Uri, projection: Array<out String>?, selection: String?,
                       selectionArgs: Array<out String>?, sortOrder: String?): Cursor? = null

    override fun getType(uri: Uri): String? = null

    override fun insert(uri: Uri, values: ContentValues?): Uri? = null

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int = 0

    override fun update(uri: Uri, values: ContentValues?, selection: String?,
                        selectionArgs: Array<out String>?): Int = 0
}
