/*
 * Receives the chosen language entry, which may be null.
 */
package com.cylerex.master.ui.main.v2.dialog

import com.cylerex.master.repository.room.model.LanguageModel

interface ILanguageCallback {
    fun onLanguageSelected(selected: LanguageModel.LanguageList?)
}
