/*
 * Turns raw touches on an image view into three callbacks. Every finger lift reaches onEventUp
 * directly from onTouch, and the same event then goes to a GestureDetector whose RecordGesture
 * reports debounced taps as onRecordClick and held presses as onRecordLongClick. The view and its
 * RecordGesture share one listener, installed by setOnRecordListener. That call has to happen
 * before the first touch, because both read the listener from lateinit fields.
 */
package com.cylerex.master.widget

import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.GestureDetector.SimpleOnGestureListener
import android.view.MotionEvent
import android.view.View
import android.view.View.OnTouchListener
import androidx.appcompat.widget.AppCompatImageView
import com.cylerex.master.common.Logcat

class RecordImageView : AppCompatImageView, OnTouchListener {
    private val mGesture = RecordGesture()
    private lateinit var mDetector: GestureDetector
    private lateinit var onRecordListener: OnRecordListener

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        mDetector = GestureDetector(context, mGesture)
        setOnTouchListener(this)
    }

    fun setOnRecordListener(onRecordListener: OnRecordListener) {
        this.onRecordListener = onRecordListener
        mGesture.setOnRecordListener(onRecordListener, this)
    }

    /**
     * Calls onEventUp before the detector sees the event, so on a tap it comes before
     * onRecordClick. Returning false leaves the touch unconsumed for the view's own handling.
     */
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        if (onRecordListener != null && event.action == MotionEvent.ACTION_UP) {
            onRecordListener.onEventUp(v)
        }
        mDetector.onTouchEvent(event)
        return false
    }

    interface OnRecordListener {
        fun onRecordClick(v: View)
        fun onRecordLongClick(v: View)
        fun onEventUp(v: View)
    }

    class RecordGesture : SimpleOnGestureListener() {
        private lateinit var mOnRecordListener: OnRecordListener
        private var lastClickTime: Long = 0
        private lateinit var v: View

        fun setOnRecordListener(onRecordListener: OnRecordListener, v: View) {
            this.mOnRecordListener = onRecordListener
            this.v = v
        }

        override fun onSingleTapUp(e: MotionEvent): Boolean {
            Logcat.d("TAG", "onSingleTapUp => " + e.action)
            //防止快速点击
            if (e.action == MotionEvent.ACTION_UP) {
                // Compares the down times of successive taps. A dropped tap still moves
                // lastClickTime, so steady fast tapping stays blocked: downs at 5000, 5600, 6400
                // and 7500 fire, drop, drop and fire.
                if (lastClickTime == 0L) {
                    lastClickTime = e.downTime
                } else {
                    if (e.downTime - lastClickTime < 1000L) {
                        lastClickTime = e.downTime
                        Logcat.d("TAG", "小于1000")
                        return false
                    } else {
                        Logcat.d("TAG", "大于1000")
                        lastClickTime = e.downTime
                    }
                }
            }
            mOnRecordListener.onRecordClick(v)
            return super.onSingleTapUp(e)
        }

        override fun onLongPress(e: MotionEvent) {
            mOnRecordListener.onRecordLongClick(v)
        }
    }
}
