package com.cylerex.master.common

/**
 * Pairs a locale key with a display name; toString yields only the name.
 */
data class CustomLocale(
    val key: String,
    val name: String
) {
    override fun toString(): String {
        return name
    }
}
