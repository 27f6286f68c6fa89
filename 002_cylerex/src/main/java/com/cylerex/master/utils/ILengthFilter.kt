/*
 * Declares one argument-free callback, onChange, for an implementer to receive.
 */
package com.cylerex.master.utils

interface ILengthFilter {
    fun onChange()
}
