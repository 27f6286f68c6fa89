/*
 * Sets a rounded-rectangle outline on a view, with the rounding on one chosen side or, with
 * DEFAULT, on all four corners. The constants are private, so callers pass raw ints 1 to 4 to pick
 * a side, and any other value behaves as DEFAULT.
 */
package com.cylerex.master.utils

import android.graphics.Outline
import android.graphics.Rect
import android.view.View
import android.view.ViewOutlineProvider
import kotlin.math.ceil
import kotlin.math.floor

/**
 *@Description 用于View 单独一边圆角
 */
class ViewOutlineProviderImpl : ViewOutlineProvider{
    companion object{
        private const val DEFAULT = 0
        private const val LEFT = 1
        private const val RIGHT = 2
        private const val TOP = 3
        private const val BOTTOM = 4
    }
    private var mCurrentType: Int = DEFAULT
    private var mRadius = 0f
    constructor(radius: Float,type:Int=DEFAULT){
        this.mRadius = radius
        this.mCurrentType = type
    }
    override fun getOutline(view: View, outline: Outline) {
        val rect = Rect().apply {
            view.getGlobalVisibleRect(this)
        }
        var left = 0
        var top: Int  = 0
        var right = view.measuredWidth
        var bottom = view.measuredHeight
        // Push the opposite edge outside the view so only one side shows rounded corners
        when(mCurrentType){
            LEFT -> {
                // Example: width 100 and radius 10.5 give right = ceil(121.0) = 121, so the
                // right-hand corners lie outside the view.
                right = ceil(right  + 2 * mRadius).toInt()
            }
            RIGHT -> {
                left = floor(left - 2 * mRadius).toInt()
            }
            TOP -> {
                bottom = ceil(bottom + 2 * mRadius).toInt()
            }
            BOTTOM -> {
                top = floor(top - 2 * mRadius).toInt()
            }

        }
        // The outline only clips the view's content when clipToOutline is set on the view.
        outline.setRoundRect(
            Rect(left, top, right, bottom),
            mRadius
        )
    }
}
