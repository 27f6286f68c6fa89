/*
 * Starts CommunicationActivity as the only activity of a fresh task, so the caller's back stack is
 * discarded.
 */
package com.cylerex.master

import android.app.Activity
import android.content.Intent
import androidx.annotation.Keep
import com.cylerex.master.ui.main.CommunicationActivity

@Keep
object StartFaceTranslate {
    fun startFaceTranslate(context: Activity) {
        val intent = Intent(context, CommunicationActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // Clearing the task only takes effect together with NEW_TASK above.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        context.startActivity(intent)
    }
}
