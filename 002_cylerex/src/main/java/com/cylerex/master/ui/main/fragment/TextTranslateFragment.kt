package com.cylerex.master.ui.main.fragment

import android.app.Activity
import android.content.Context
import android.graphics.Point
import android.os.Build
import android.provider.Settings
import android.view.Display

private fun Activity.isNavigationBarShow(): Boolean {
    try {
        var display: Display = windowManager.defaultDisplay
        var size = Point()
        var realSize = Point()
        display.getSize(size)
        display.getRealSize(realSize)
        // A real height larger than the usable height is taken to mean a navigation bar is
        // showing. Any failure counts as no bar.
        return realSize.y != size.y
    } catch (e: Exception) {
        e.printStackTrace()
        return false

    }
}

// navigation_mode 2 is full gesture navigation
private fun Context.isGestureNavigationBarOn(): Boolean {
    return Settings.Secure.getInt(this.contentResolver, "navigation_mode", 0) == 2
}

internal fun Activity.getNavigationBarHeight(): Int {
    try {
        // On these models the bar's visibility is not checked. The height is zero only when
        // gesture navigation is on.
        if (Build.MODEL.contains("AD8") || Build.MODEL.contains("AD9")) {
            if (isGestureNavigationBarOn()) {
                return 0
            }
            val resourceId: Int = resources.getIdentifier("navigation_bar_height", "dimen", "android")
            return resources.getDimensionPixelSize(resourceId)
        }
        if (!isNavigationBarShow()) {
            return 0
        }
        val resourceId: Int = resources.getIdentifier("navigation_bar_height", "dimen", "android")
        return resources.getDimensionPixelSize(resourceId)
    } catch (e: Exception) {
        e.printStackTrace()
        // Any failure returns a fixed 128 instead of 0, so callers still reserve some space.
        return 128
    }
}

internal fun Activity.getScreenRealHeight(): Int {
    try {
        // API 30 and later read the window metrics bounds. Older versions read the display's real
        // size.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            return windowManager.currentWindowMetrics.bounds.height()
        }
        val display: Display = windowManager.defaultDisplay
        val realSize = Point()
        display.getRealSize(realSize)
        return realSize.y
    } catch (e: Exception) {
        e.printStackTrace()
        // Fixed fallback heights, with a larger value for the same models as above.
        return if (Build.MODEL.contains("AD8") || Build.MODEL.contains("AD9")) {
            2460
        } else {
            1280
        }
    }
}
