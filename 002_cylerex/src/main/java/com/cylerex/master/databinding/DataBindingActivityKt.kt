/*
 * Extension helpers that style an activity's status and navigation bars through ImmersionBar and
 * report whether the system is in night mode.
 */
@file:JvmName("DataBindingActivityKt")

package com.cylerex.master.databinding

import android.app.Activity
import android.content.res.Configuration
import androidx.annotation.ColorRes
import com.gyf.immersionbar.ImmersionBar

fun Activity.setDarkMode(
    @ColorRes colorResIdStatus: Int,
    @ColorRes colorResIdNavigation: Int,
    isDarkFont: Boolean = !isDarkFontDefault()
) {
    ImmersionBar.with(this, false)
        .apply {
            this.fitsSystemWindows(true)
            this.statusBarDarkFont(isDarkFont)
            this.statusBarColor(colorResIdStatus)
            this.navigationBarDarkIcon(isDarkFont)
            this.navigationBarColor(colorResIdNavigation)
        }
        .init()
}

fun Activity.isDarkFontDefault(): Boolean {
    val currentNightMode: Int =
        this.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
    return (currentNightMode == Configuration.UI_MODE_NIGHT_YES)
}
