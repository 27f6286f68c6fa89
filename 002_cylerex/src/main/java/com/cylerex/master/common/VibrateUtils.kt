package com.cylerex.master.common

import android.Manifest
import android.content.Context
import android.os.Vibrator
import androidx.annotation.RequiresPermission
import com.cylerex.master.MoLContentProvider

class VibrateUtils private constructor() {

    init {
        // Throwing here blocks even the private constructor, so only the companion members are
        // usable.
        throw UnsupportedOperationException("u can't instantiate me...")
    }

    companion object {

        /**
         * Resolved once, when the companion is first touched, so
         * MoLContentProvider.mApplicationContext must already be set by then.
         */
        private var vibrator: Vibrator? =
            MoLContentProvider.mApplicationContext.getSystemService(
                Context.VIBRATOR_SERVICE
            ) as Vibrator

        /**
         * Requires [android.Manifest.permission.VIBRATE] permission.
         *
         * @param milliseconds The number of milliseconds to vibrate.
         */
        @RequiresPermission(Manifest.permission.VIBRATE)
        fun vibrate(milliseconds: Long) {
            // Does nothing when no vibrator service was obtained.
            vibrator?.vibrate(milliseconds)
        }

        /**
         * Requires [android.Manifest.permission.VIBRATE] permission.
         *
         * @param pattern An array of longs of times to turn the vibrator on or off.
         * @param repeat  The index into pattern at which to repeat, or -1 if
         * you don't want to repeat.
         */
        @RequiresPermission(Manifest.permission.VIBRATE)
        fun vibrate(pattern: LongArray?, repeat: Int) {
            vibrator?.vibrate(pattern, repeat)
        }

        @RequiresPermission(Manifest.permission.VIBRATE)
        fun cancel() {
            vibrator?.cancel()
        }
    }
}
