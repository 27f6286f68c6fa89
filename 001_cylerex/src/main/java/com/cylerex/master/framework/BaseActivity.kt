/*
 * Activity extension helpers: one sets the status bar flags, and one reports whether a runtime
 * permission is granted.
 */
package com.cylerex.master.framework

import android.app.Activity
import android.content.pm.PackageManager
import android.os.Build
import android.view.View

import androidx.core.app.ActivityCompat

fun Activity.lightStatusBar(light: Boolean) {
    val view = this.window.decorView
    // The light flag is set only on API 23+ when requested; otherwise only the fullscreen layout
    // flag remains, and all other flags are cleared.
    val visibility =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && light) View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN else View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
    view.systemUiVisibility = visibility
}

fun Activity.checkPermission(permission: String): Boolean {
    return PackageManager.PERMISSION_GRANTED == ActivityCompat.checkSelfPermission(this, permission)
}
