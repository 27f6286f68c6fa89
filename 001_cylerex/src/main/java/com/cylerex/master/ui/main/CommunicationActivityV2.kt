package com.cylerex.master.ui.main

/**
 * Example: ("en", "", "fr", "") gives ["en", "", "fr"]. Trailing empties are dropped, inner ones
 * are kept, and no arguments gives an empty list.
 */
fun getOrderedLanguages(vararg languages: String): List<String> {
        val s = buildString {
            languages.forEach {
                append(it)
                append(",")
            }
        }
        return s.split(",".toRegex()).let {
            if (it.isNotEmpty()){
                // Drop the trailing empty entries left by the final separator
                val iterator: ListIterator<String> = it.listIterator(it.size)
                while (iterator.hasPrevious()) {
                    val element: String = iterator.previous()
                    if (element.isNotEmpty() && element != ",") {
                        // After previous(), nextIndex() is that element's index, so +1 keeps it.
                        return it.take(iterator.nextIndex() + 1)
                    }
                }
            }
            emptyList()
        }
    }
