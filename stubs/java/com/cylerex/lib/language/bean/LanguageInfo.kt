// Stand-in for the maker's language library (com.cylerex.lib.language): a picked language.
package com.cylerex.lib.language.bean

class LanguageInfo(val code: String, val name: String?)
