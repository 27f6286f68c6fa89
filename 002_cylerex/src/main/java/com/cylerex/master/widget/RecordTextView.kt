/*
 * Gives a text view the same touch routing as RecordImageView but with only two callbacks:
 * onEventUp on every finger lift, called from onTouch before the GestureDetector runs, and
 * onRecordTextViewClick for taps that RecordGesture lets through. There is no long-press callback.
 * setOnRecordListener hands one listener to both the view and RecordGesture, and it must run
 * before the first touch because both read it from lateinit fields.
 */
package com.cylerex.master.widget

import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.GestureDetector.SimpleOnGestureListener
import android.view.MotionEvent
import android.view.View
import android.view.View.OnTouchListener
import androidx.appcompat.widget.AppCompatTextView
import com.cylerex.master.common.Logcat

class RecordTextView : AppCompatTextView, OnTouchListener {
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
     * Returning false keeps the touch unconsumed, so the text view's own touch handling still runs
     * after the detector.
     */
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        if (onRecordListener != null && event.action == MotionEvent.ACTION_UP) {
            onRecordListener.onEventUp(v)
        }
        mDetector.onTouchEvent(event)
        return false
    }

    interface OnRecordListener {
        fun onRecordTextViewClick(v: View)
        fun onEventUp(v: View)
    }

    class RecordGesture : SimpleOnGestureListener() {
        private lateinit var mOnRecordListener: OnRecordListener
        private var lastClickTime: Long = 0
        private lateinit var v: View
        fun setOnRecordListener(onRecordListener: OnRecordListener, v: View) {
            mOnRecordListener = onRecordListener
            this.v = v
        }

        override fun onSingleTapUp(e: MotionEvent): Boolean {
            Logcat.d("TAG", "onSingleTapUp => " + e.action)
            //防止快速点击
            if (e.action == MotionEvent.ACTION_UP) {
                if (lastClickTime == 0L) {
                    lastClickTime = e.downTime
                } else {
                    // A tap is dropped when its down time is under 1000 ms after the previous
                    // tap's, whether that one was dropped or not. For example, downs at 2000 and
                    // 2900 give one click, and a third at 3950 gives a second click because 1050
                    // ms passed.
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
            mOnRecordListener.onRecordTextViewClick(v)
            return super.onSingleTapUp(e)
        }
    }
}
