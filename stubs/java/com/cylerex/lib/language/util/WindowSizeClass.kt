// Stand-in for the maker's language library (com.cylerex.lib.language): window width classes.
package com.cylerex.lib.language.util

enum class WindowSizeClass { COMPACT, MEDIUM, EXPANDED }
