/*
 * Applies the platform's length cap to text input and tells the optional callback each time the
 * cap cuts or rejects an edit.
 */
package com.cylerex.master.utils

import android.text.InputFilter
import android.text.Spanned

/**
 *@Description 输入长度过滤器
 */
class MaxLengthFilter(maxLength:Int,private val callback: ILengthFilter? = null) : InputFilter.LengthFilter(maxLength) {

    override fun filter(
        source: CharSequence?,
        start: Int,
        end: Int,
        dest: Spanned?,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        val filter = super.filter(source, start, end, dest, dstart, dend)
        // A null result means the edit fits within maxLength and is kept as typed; a non-null
        // result is the cut or empty replacement.
        if(filter != null){
            callback?.onChange()
        }
        return filter
    }
}
