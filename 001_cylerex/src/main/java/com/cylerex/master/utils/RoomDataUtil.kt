/*
 * Builds identifier strings from the local time to the second, followed by random digits, for a
 * 24-character result.
 */
package com.cylerex.master.utils

import android.annotation.SuppressLint
import java.text.SimpleDateFormat
import java.util.Date

object RoomDataUtil{

    /**
     * Timestamp followed by ten random digits.
     */
    @SuppressLint("SimpleDateFormat")
    fun getOrderIdByTime(): String {
        val simpleDateFormat = SimpleDateFormat("yyyyMMddHHmmss")
        val orderId  = StringBuilder(simpleDateFormat.format(Date()))
        repeat(10){
            // Each digit comes from Kotlin's default Random, so two IDs made in the same second
            // differ only by chance.
            orderId.append((0..9).random())
        }
        return orderId.toString()
    }

}
