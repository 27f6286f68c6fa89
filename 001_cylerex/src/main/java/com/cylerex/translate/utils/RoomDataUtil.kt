/*
 * Builds a digit-only ID string from the current local time followed by random digits.
 */
package com.cylerex.translate.utils

import android.annotation.SuppressLint
import java.text.SimpleDateFormat
import java.util.Date

object RoomDataUtil {
    /**
     * 按时间生成订单ID：时间戳后接10位随机数字
     */
    @SuppressLint("SimpleDateFormat")
    fun getOrderIdByTime(): String {
        val simpleDateFormat = SimpleDateFormat("yyyyMMddHHmmss")
        val newDate = simpleDateFormat.format(Date())
        val stringBuilder=StringBuilder().apply {
            append(newDate)
            // 14 timestamp digits plus these 10 give 24 characters; two IDs from the same second
            // match only if all 10 random digits match.
            for (index in 0..9) {
                append((0..9).random())
            }
        }
        return stringBuilder.toString()
    }
}
