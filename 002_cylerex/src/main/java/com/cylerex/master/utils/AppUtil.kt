/*
 * Small device checks that read Build, the resource configuration, the package manager and the
 * telephony service. phoneIsInUses goes through MoLContentProvider's application context, so that
 * context must already be set when it is called.
 */
package com.cylerex.master.utils

import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.os.Build
import android.telephony.TelephonyManager
import androidx.core.os.LocaleListCompat
import com.cylerex.master.MoLContentProvider

object AppUtil {

    /**
     * True unless the build's display id names XOS, which takes the XOS theme and drawables.
     */
    fun isHiOS(): Boolean = !Build.DISPLAY.contains("XOS", true)

    /**
     * Masks uiMode to its night bits, so only UI_MODE_NIGHT_YES counts; NIGHT_NO and
     * NIGHT_UNDEFINED both give false.
     */
    fun isDarkTheme(ctx: Context): Boolean =
        (ctx.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES

    /**
     * Flag 0 asks for no extra data; only NameNotFoundException maps to false, and other
     * exceptions still propagate.
     */
    fun checkApkExist(ctx: Context, pkg: String): Boolean = try {
        ctx.packageManager.getApplicationInfo(pkg, 0)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }

    /**
     * True while a call rings or is off the hook. Reading the call state needs READ_PHONE_STATE.
     */
    @Suppress("DEPRECATION")
    fun phoneIsInUses(): Boolean =
        (MoLContentProvider.mApplicationContext.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager)
                .callState != TelephonyManager.CALL_STATE_IDLE

    /**
     * Takes comma-separated language tags in order, so "en,fr" gives a two-entry list with en
     * first.
     */
    fun getLocaleListCompat(csv: String): LocaleListCompat = LocaleListCompat.forLanguageTags(csv)
}
