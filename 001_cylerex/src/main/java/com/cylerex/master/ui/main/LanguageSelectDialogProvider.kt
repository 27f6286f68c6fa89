/*
 * Function object that builds a new LanguageSelectDialog on each call.
 */
package com.cylerex.master.ui.main

import com.cylerex.lib.language.open.LanguageSelectDialog

private object LanguageSelectDialogProvider : () -> LanguageSelectDialog {
    override operator fun invoke() = LanguageSelectDialog()
}
