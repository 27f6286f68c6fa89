/*
 * Sends debug messages to Android's log under a fixed tag, passing the throwable along when one is
 * given.
 */
package com.cylerex.master.common

import android.util.Log

class Logcat {

    companion object {
        private const val DEFAULT_TAG = "FaceToFace"

        fun d(tag: String = DEFAULT_TAG, msg: String, throwable: Throwable? = null) {
            throwable?.let { Log.d(DEFAULT_TAG, msg, throwable) } ?: Log.d(DEFAULT_TAG, msg)
        }

    }
}
