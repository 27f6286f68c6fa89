/*
 * Rounds dp times density: 3 dp at density 1.5 gives 5.
 */
package com.cylerex.translate.utils

import android.content.Context

object DpUtils {
    fun dip2px(ctx: Context, dp: Float): Int = (dp * ctx.resources.displayMetrics.density + 0.5f).toInt()
}
