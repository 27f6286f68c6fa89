// Stand-in for the maker's language library (com.cylerex.lib.language): its colour and size helpers.
package com.cylerex.lib.language.open

import android.content.Context
import android.content.res.Resources
import android.util.TypedValue

/** The colour a theme attribute points to, or null when the theme does not set it. */
fun Context.getAttrColor(attr: Int): Int? {
    val value = TypedValue()
    if (!theme.resolveAttribute(attr, value, true)) return null
    return if (value.resourceId != 0) getColor(value.resourceId) else value.data
}

fun dp2px(dp: Float): Float = dp * Resources.getSystem().displayMetrics.density
