package com.cylerex.master.ui.main

/**
 * Joins then re-splits on commas, so an entry holding a comma becomes several, e.g. ("en",
 * "fr,de") gives [en, fr, de].
 */
fun getOrderedLanguages(vararg languages: String): List<String> {
    val langString = StringBuilder()
    for (language in languages) {
        langString.append(language).append(",")
    }
    // Drops only trailing empty entries, so no arguments yields an empty list; empty entries in
    // the middle stay.
    val langs = langString.toString().split(",".toRegex()).dropLastWhile { it.isEmpty() || it == "," }
    val list = ArrayList<String>()
    for (lang in langs) {
        list.add(lang)
    }
    return list
}
