/*
 * Holds a locale key with a display name; its string form is only the name.
 */
package com.cylerex.master.common

data class CustomLocale(
    val key: String,
    val name: String
){
    override fun toString(): String {
        return name
    }
}
