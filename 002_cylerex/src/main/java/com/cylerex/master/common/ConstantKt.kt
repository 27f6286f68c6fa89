/*
 * Fetches text for a language code either from a string map or from an Android string resource
 * read through Resources built for that locale. Both paths treat "fil" as "tl" and fall back to a
 * default language, "en" unless one is given.
 */
package com.cylerex.master.common

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import java.util.Locale

/**
 * Lookup order: the given code, or the device language if null; then "tl", but only for an
 * explicit "fil"; then defaultLanguageCode; then defaultValue. For example, "fil" with no "fil" or
 * "tl" entry returns the "en" entry. An empty default entry is returned as "" rather than
 * defaultValue.
 */
fun HashMap<String, String>.getString(
    context: Context,
    languageCode: String?,
    defaultValue: String = "",
    defaultLanguageCode: String = "en",
): String {
    if (languageCode == null) {
        var txt = this[Locale.getDefault().language]
        if (txt.isNullOrEmpty()) {
            txt = this[defaultLanguageCode] ?: defaultValue
        }
        return txt ?: defaultValue
    } else {
        var txt = this[languageCode]
        if (txt.isNullOrEmpty() && languageCode == "fil") {
            txt = this["tl"]
        }
        if (txt.isNullOrEmpty()) {
            txt = this[defaultLanguageCode] ?: defaultValue
        }
        return txt ?: defaultValue
    }
}

private fun getResource(context: Context, targetLocal: Locale): Resources {
    val config = Configuration()
    config.setLocale(targetLocal)
    val ctxNew = context.createConfigurationContext(config)
    return ctxNew.resources
}

@Suppress("DEPRECATION")
fun Int.getString(
    context: Context?,
    languageCode: String?,
    defaultValue: String = "",
    defaultLanguageCode: String = "en",
    formatString: String? = null
): String {
    if (context == null) {
        return defaultValue
    }
    try {
        // A null code takes the full device tag, such as "en-US", not just the language; a tag
        // is read as a tag, so its language and region both count.
        val languageCodeV2 = languageCode ?: Locale.getDefault().toLanguageTag()
        // Only an exact "fil" is remapped, so a tag such as "fil-PH" passes through unchanged.
        val languageCodeFixed = if (languageCodeV2 == "fil") {
            "tl"
        } else {
            languageCodeV2
        }
        var resultString = if (formatString.isNullOrEmpty()) {
            getResource(context, Locale.forLanguageTag(languageCodeFixed)).getString(this)
        } else {
            getResource(context, Locale.forLanguageTag(languageCodeFixed)).getString(this, formatString)
        }
        // An empty translation is retried in the default language. An ID with no resource throws
        // and ends in the catch, which returns defaultValue.
        if (resultString.isEmpty()) {
            resultString = if (formatString.isNullOrEmpty()) {
                getResource(context, Locale(defaultLanguageCode)).getString(this)
            } else {
                getResource(
                    context,
                    Locale(defaultLanguageCode)
                ).getString(this, formatString)
            }
        }
        return resultString
    } catch (e: java.lang.Exception) {
        e.printStackTrace()
        return defaultValue
    }
}
