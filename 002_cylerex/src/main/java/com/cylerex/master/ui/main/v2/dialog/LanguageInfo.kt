package com.cylerex.master.ui.main.v2.dialog

import com.cylerex.master.repository.room.model.LanguageModel

/**
 * @property type see [LanguageAdapter.VIEW_TYPE_TITLE] or [LanguageAdapter.VIEW_TYPE_CONTENT].
 * @property info data of language list.
 */
class LanguageInfo(
    val type: Int,
    var selected: Boolean = false,
    var indexTag: String?,
    var info: Any?
) {

    /**
     * Items with the same language key or title string hash alike. equals is not overridden here,
     * so only hashing is affected.
     */
    override fun hashCode(): Int {
        return when (val data = info) {
            is LanguageModel.LanguageList -> data.key.hashCode()
            is String -> data.hashCode()
            else -> super.hashCode()
        }
    }
}
