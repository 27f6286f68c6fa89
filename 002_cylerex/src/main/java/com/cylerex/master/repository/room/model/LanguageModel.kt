/*
 * Defines a payload that pairs a resource string with a list of language rows, and the Room table
 * languageList where each of those rows describes one language.
 */
package com.cylerex.master.repository.room.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

class LanguageModel : BaseModel<LanguageModel.Data>() {

    data class Data(
        var resource: String,
        var languages: List<LanguageList>,
    )

    /**
     * Room identifies rows by key alone, so a second row with the same key conflicts with the
     * stored one. Every column has a default, which gives Kotlin a no-argument constructor.
     */
    @Entity(tableName = "languageList")
    data class LanguageList(
        @PrimaryKey
        @ColumnInfo(name = "key")
        var key: String = "",
        @ColumnInfo(name = "name")
        var name: String = "",
        @ColumnInfo(name = "resource")
        var resource: String = "",
        @ColumnInfo(name = "recently_time")
        var recentlyTime: Long = 0,
        @ColumnInfo(name = "flag_asset")
        var flag_asset: String = "",
        @ColumnInfo(name = "name_ch")
        var name_ch: String = "",
        @ColumnInfo(name = "name_en")
        var name_en: String = "",
        @ColumnInfo(name = "selected")
        var isSelected: Boolean = false,
        @ColumnInfo(name = "languageType")
        var languageType: Int = 0
    )
}
