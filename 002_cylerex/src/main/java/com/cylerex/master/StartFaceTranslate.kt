/*
 * Starts the communication activity from a given activity as the root of a new task.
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
        // Combined with NEW_TASK, this clears every activity already in that task before the
        // launch.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        context.startActivity(intent)
    }
}
