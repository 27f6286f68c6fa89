// Stand-in for the maker's analytics reporter (com.cylerex.datareport): events go to logcat only.
package com.cylerex.datareport.report

import android.content.Context
import android.util.Log

object DataAnalysisHelper {
    fun logEvent(context: Context, event: String, params: Map<String, String>? = null) {
        Log.d("DataAnalysisHelper", "$event ${params.orEmpty()}")
    }
}
