/*
 * Keeps the translator's language pair and a few one-shot flags in the default SharedPreferences.
 * initLanguage seeds both language keys when either is missing. getSourceLocale calls it on demand
 * and writes back only the language part, while getTargetLocale falls back to its argument without
 * saving anything. Each first-run flag reads true once and then stores false. JvmName fixes the
 * Java-facing class name as PreferencesKt.
 */
@file:JvmName("PreferencesKt")

package com.cylerex.master.repository

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.preference.PreferenceManager
import android.telephony.TelephonyManager
import android.text.TextUtils
import android.util.Log
import androidx.core.app.ActivityCompat
import androidx.core.content.edit
import androidx.core.os.ConfigurationCompat
import com.cylerex.master.common.Constant
import java.util.Locale

/**
 * Takes the first of the configuration's ordered locales, or null when that list is empty.
 */
fun Context.getDefaultLanguage(): Locale? {
    val locale = ConfigurationCompat.getLocales(resources.configuration)
    if (locale.size() > 0) {
        return locale[0]
    }
    return null
}

fun Context.initLanguage() {
    // Runs only when a key is missing, so a stored pair is never overwritten; the source is always
    // English.
    val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(applicationContext)
    if (!sharedPreferences.contains(Preferences.KEY_LANGUAGE_SOURCE) || !sharedPreferences.contains(
            Preferences.KEY_LANGUAGE_TARGET
        )
    ) {
        val defaultSourceLanguage = Locale.ENGLISH.language
        var defaultTargetLanguage =
            getDefaultLanguage()?.language ?: Locale.getDefault().language
        Log.i(
            "Hi-Face-to-Face",
            "defaultSourceLanguage:${defaultSourceLanguage}, defaultTargetLanguage:$defaultTargetLanguage, Locale.getDefault().language:${Locale.getDefault().language}, ConfigurationCompat.getLocales(resources.configuration).get(0):${getDefaultLanguage()?.language}"
        )
        // Example: a device language of "fil" becomes "tl", and if "tl" is not in
        // Constant.supportLanguages it falls to "et"; an English device gives "en", which equals
        // the source, so the target also becomes "et".
        if (defaultTargetLanguage == "ckb") {
            defaultTargetLanguage = "ku"
        }
        if (defaultTargetLanguage == "fil") {
            defaultTargetLanguage = "tl"
        }
        if (!Constant.supportLanguages.contains(defaultTargetLanguage)) {
            defaultTargetLanguage = "et"
        }
        if (defaultTargetLanguage == defaultSourceLanguage) {
            defaultTargetLanguage = "et"
        }
        sharedPreferences.edit()
            .putString(Preferences.KEY_LANGUAGE_SOURCE, defaultSourceLanguage)
            .putString(Preferences.KEY_LANGUAGE_TARGET, defaultTargetLanguage).apply()
    }
}

fun Context.getSourceLocale(): Locale {
    val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(applicationContext)
    var key = sharedPreferences.getString(Preferences.KEY_LANGUAGE_SOURCE, null)
    // A missing or empty value triggers seeding and a re-read; apply updates the in-memory
    // preferences at once, so the re-read sees the seeded tag.
    if (key.isNullOrEmpty()) {
        initLanguage()
        key = sharedPreferences.getString(Preferences.KEY_LANGUAGE_SOURCE, null)
    }
    val l = key?.let {
        Locale.forLanguageTag(it) ?: Locale.forLanguageTag("en")
    } ?: Locale.forLanguageTag("en")
    // Stores only the language, so a saved "pt-BR" is rewritten as "pt" on every read.
    saveSourceLocale(l.language)
    return l
}

fun Context.saveSourceLocale(languageTag: String) {
    PreferenceManager.getDefaultSharedPreferences(applicationContext).edit {
        putString(Preferences.KEY_LANGUAGE_SOURCE, languageTag)
    }
}

/**
 * Unlike the source getter, a missing target is neither seeded nor saved; the default tag is
 * returned on each call.
 */
fun Context.getTargetLocale(defaultLanguageTag: String = "en"): Locale {
    return PreferenceManager
        .getDefaultSharedPreferences(applicationContext)
        .getString(Preferences.KEY_LANGUAGE_TARGET, null)?.let {
            Locale.forLanguageTag(it)
        } ?: Locale.forLanguageTag(defaultLanguageTag)
}

fun Context.saveTargetLocale(languageTag: String) {
    PreferenceManager.getDefaultSharedPreferences(applicationContext).edit {
        putString(Preferences.KEY_LANGUAGE_TARGET, languageTag)
    }
}

/**
 * Writes false on the first call, so only that call returns true; apply persists the change
 * asynchronously.
 */
fun isFirstToMain(context: Context): Boolean {
    val preferences = PreferenceManager.getDefaultSharedPreferences(context)
    val firstToMain = preferences.getBoolean("key_is_first_to_main", true)
    if (firstToMain) {
        preferences.edit().putBoolean("key_is_first_to_main", !firstToMain).apply()
    }
    return firstToMain
}

fun isFirstEnterApp(context: Context): Boolean {
    val preferences = PreferenceManager.getDefaultSharedPreferences(context)
    val firstEnter = preferences.getBoolean("key_is_first_enter_app", true)
    if (firstEnter) {
        preferences.edit().putBoolean("key_is_first_enter_app", !firstEnter).apply()
    }
    return firstEnter
}

/**
 * Stays true until saveHideGuide stores false.
 */
fun shouldShowGuide(context: Context): Boolean {
    return PreferenceManager.getDefaultSharedPreferences(context)
        .getBoolean("key_should_show_guide", true)
}

fun saveHideGuide(context: Context) {

    val preferences = PreferenceManager.getDefaultSharedPreferences(context)
    preferences.edit().putBoolean("key_should_show_guide", false).apply()
}

/**
 * The ERROR level makes any Kotlin call to this function fail to compile.
 */
@Deprecated("杜绝使用此方法", level = DeprecationLevel.ERROR)
fun readIMEI(context: Context): String? {

    val preferences = PreferenceManager.getDefaultSharedPreferences(context)
    // A cached value is returned without any permission check; without READ_PHONE_STATE nothing is
    // stored, and null or the empty stored value comes back.
    var imei = preferences.getString(KEY_IMEI, null)
    if (TextUtils.isEmpty(imei)) {
        if (ActivityCompat.checkSelfPermission(
                context,
                Manifest.permission.READ_PHONE_STATE
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            val manager = context
                .getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            // Above API 26 TelephonyManager.imei is read; older releases use deviceId.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.O) {
                imei = manager.imei
            } else {
                imei = manager.deviceId
            }
            preferences.edit().putString(KEY_IMEI, imei).apply()
        }
    }
    return imei
}

private const val KEY_IMEI = "key_imei"
