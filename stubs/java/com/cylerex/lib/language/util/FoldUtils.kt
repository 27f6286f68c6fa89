// Stand-in for the maker's language library (com.cylerex.lib.language): screen size checks.
package com.cylerex.lib.language.util

import android.content.Context

object FoldUtils {
    fun isTabletType(context: Context): Boolean = context.resources.configuration.smallestScreenWidthDp >= 600

    /** By window width: under 600 dp compact, under 840 dp medium, else expanded. */
    fun computeWindowSizeClasses(context: Context): WindowSizeClass {
        val width = context.resources.configuration.screenWidthDp
        return when {
            width < 600 -> WindowSizeClass.COMPACT
            width < 840 -> WindowSizeClass.MEDIUM
            else -> WindowSizeClass.EXPANDED
        }
    }
}
