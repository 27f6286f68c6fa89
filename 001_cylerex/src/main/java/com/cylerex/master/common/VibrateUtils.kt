/*
 * Static wrappers around the system Vibrator, which is fetched once from MoLContentProvider's
 * application context when the companion object first loads. Each call does nothing while no
 * vibrator is held, and the class can't be instantiated.
 */
package com.cylerex.master.common

import android.Manifest
import android.content.Context
import android.os.Vibrator

import androidx.annotation.RequiresPermission

import com.cylerex.master.MoLContentProvider

class VibrateUtils private constructor() {
    init {
        throw UnsupportedOperationException("u can't instantiate me...")
    }

    companion object {
        private var vibrator: Vibrator? = null

        @RequiresPermission(Manifest.permission.VIBRATE)
        fun vibrate(milliseconds: Long) {
            if (vibrator != null) {
                vibrator!!.vibrate(milliseconds)
            }
        }

        @RequiresPermission(Manifest.permission.VIBRATE)
        fun vibrate(pattern: LongArray?, repeat: Int) {
            if (vibrator != null) {
                // In Android's vibrate API, repeat is an index into pattern at which to loop, or
                // -1 to play it once.
                vibrator!!.vibrate(pattern, repeat)
            }
        }

        @RequiresPermission(Manifest.permission.VIBRATE)
        fun cancel() {
            if (vibrator != null) {
                vibrator!!.cancel()
            }
        }

        /**
         * Runs after the null initializer above because of textual order, so this value stays;
         * mApplicationContext must already be set before any method here is first called.
         */
        init {
            vibrator = MoLContentProvider.mApplicationContext.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        }
    }
}
