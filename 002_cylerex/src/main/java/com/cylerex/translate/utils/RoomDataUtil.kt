/*
 * Builds a 24-digit ID: the current local time as yyyyMMddHHmmss, followed by ten random digits.
 */
package com.cylerex.translate.utils

import android.annotation.SuppressLint
import java.text.SimpleDateFormat
import java.util.Date
import kotlin.random.Random

object RoomDataUtil {

    @SuppressLint("SimpleDateFormat")
    fun getOrderIdByTime(): String {
        val sdf = SimpleDateFormat("yyyyMMddHHmmss")
        val newDate: String = sdf.format(Date())
        var result = ""
        val random = Random
        // 0..9 runs ten times, each adding one digit from 0 to 9.
        for (i in 0..9) {
            result += (0..9).random(random)
        }
        return newDate + result
    }
}
