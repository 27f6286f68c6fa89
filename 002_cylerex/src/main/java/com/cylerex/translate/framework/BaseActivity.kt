/*
 * Activity helpers. lightStatusBar lays content out behind the status bar and, from API 23 on,
 * asks for dark status bar icons when light is true. checkPermission reports whether a permission
 * is already granted.
 */
package com.cylerex.translate.framework

import android.app.Activity
import android.content.pm.PackageManager
import android.os.Build
import android.view.View
import androidx.core.app.ActivityCompat

fun Activity.lightStatusBar(light: Boolean) {
    val flag = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        if (light) View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR else View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
    } else {
        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
    }
    window.decorView.systemUiVisibility = flag
}

fun Activity.checkPermission(permission: String) =
    ActivityCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED
