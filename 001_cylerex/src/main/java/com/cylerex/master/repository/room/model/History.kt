package com.cylerex.master.repository.room.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Entity for the history table
 */
@Entity(tableName = "history")
data class History(
        @PrimaryKey(autoGenerate = true) @ColumnInfo(name = "id") var id: Int = 0,
        @ColumnInfo(name = "source_result") var source_result: String = "",
        @ColumnInfo(name = "target_result") var target_result: String = "",
        @ColumnInfo(name = "display_type") var display_type: Int,
        @ColumnInfo(name = "mills") var mills: Long,
        @ColumnInfo(name = "end_mills") var end_mills: Long,
        @ColumnInfo(name = "sourcelanguage_tag") var sourcelanguage_tag: String = "",
        @ColumnInfo(name = "sourcelanguage_name") var sourcelanguage_name: String = "",
        @ColumnInfo(name = "targetlanguage_tag") var targetlanguage_tag: String = "",
        @ColumnInfo(name = "targetlanguage_name") var targetlanguage_name: String = "",
        @ColumnInfo(name = "start_marker") var isStartMarker: Boolean = false,
        @ColumnInfo(name = "voice_play") var isVoicePlay:Boolean = false)
