/*
 * Activity extension helpers: one sets the decor view's system UI flags to choose status-bar icon
 * contrast, the other reports whether one runtime permission is granted.
 */
@file:JvmName("BaseActivityKt")

package com.cylerex.translate.framework

import android.app.Activity
import android.content.pm.PackageManager
import android.os.Build
import android.view.View
import androidx.core.app.ActivityCompat

fun Activity.lightStatusBar(light: Boolean) {
  // 内容延伸到状态栏下方；light 为 true 且 API 23+ 时状态栏使用深色图标
  val visibility =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      if (light) View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
      else View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
    } else {
      View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
    }

  // Assigning replaces all previously set system UI flags on the decor view, not only the
  // status-bar bits.
  window.decorView.systemUiVisibility = visibility
}

fun Activity.checkPermission(permission: String)
    : Boolean
{
  return ActivityCompat.checkSelfPermission(this,
    permission) == PackageManager.PERMISSION_GRANTED
}
