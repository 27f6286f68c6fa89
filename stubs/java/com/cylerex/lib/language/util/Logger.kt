// Stand-in for the maker's language library (com.cylerex.lib.language): its log helper.
package com.cylerex.lib.language.util

import android.util.Log

object Logger {
    fun d(tag: String, msg: String) {
        Log.d(tag, msg)
    }
}
