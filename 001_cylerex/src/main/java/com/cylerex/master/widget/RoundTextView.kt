/*
 * Text view that keeps an anti-aliased, dithered fill-and-stroke paint whose colour can be changed
 * at runtime; setRoundBackground sets that colour and requests a redraw.
 */
package com.cylerex.master.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class RoundTextView (context: Context, attrs: AttributeSet) : AppCompatTextView(context, attrs) {
	private var mPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
	var rectF: RectF = RectF()

	init {
		mPaint.isDither = true
		mPaint.style = Paint.Style.FILL_AND_STROKE
	}

	fun setRoundBackground(color: Int, topLeftRadius: Int, topRightRadius: Int, bottomLeftRadius: Int, bottomRightRadius: Int) {
		mPaint.color = color
		// invalidate schedules a new onDraw pass so the colour change can take effect.
		invalidate()
	}

	override fun onDraw(canvas: Canvas?) {
		super.onDraw(canvas)
	}
}
