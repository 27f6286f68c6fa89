/*
 * An image view that turns raw touches into record callbacks. Its own touch listener reports every
 * finger lift as onEventUp, then feeds the event to a GestureDetector whose RecordGesture maps
 * taps to onRecordClick and long presses to onRecordLongClick. A tap that comes within 1000 ms of
 * the previous tap is dropped. setOnRecordListener passes the same listener and this view to both,
 * and it must run before the first touch because both read lateinit fields.
 */
package com.cylerex.master.widget

import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View

import androidx.appcompat.widget.AppCompatImageView

import com.cylerex.master.common.Logcat

class RecordImageView constructor(context: Context, attrs: AttributeSet?) : AppCompatImageView(context, attrs), View.OnTouchListener {
    private var mDetector: GestureDetector?
    private var mGesture: RecordGesture? = RecordGesture()
    private lateinit var onRecordListener : OnRecordListener

    init {
        mDetector = GestureDetector(context, mGesture)
        setOnTouchListener(this)
    }

    fun setOnRecordListener(onRecordListener: OnRecordListener) {
        this.onRecordListener = onRecordListener
        mGesture?.setOnRecordListener(onRecordListener, this)
    }

    /**
     * onEventUp runs before the detector sees the same ACTION_UP, so it comes before the click
     * callback. Returning false leaves the event to the view's own touch handling.
     */
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        if (onRecordListener != null && event.action == MotionEvent.ACTION_UP) {
            onRecordListener.onEventUp(v)
        }
        mDetector?.onTouchEvent(event)
        return false
    }

    interface OnRecordListener {
        fun onRecordClick(v : View)
        fun onRecordLongClick(v : View)
        fun onEventUp(v : View)
    }

    class RecordGesture() : GestureDetector.SimpleOnGestureListener() {
        private lateinit var mOnRecordListener: OnRecordListener
        private lateinit var v:View
        private var lastClickTime: Long = 0

        fun setOnRecordListener(onRecordListener: OnRecordListener, v:View) {
            this.mOnRecordListener = onRecordListener
            this.v = v
        }

        /**
         * For example, with down times of 5000, 5600 and 6800 ms, the first tap fires and sets
         * lastClickTime to 5000. The second comes 600 ms later, so it is dropped, but it still
         * moves lastClickTime to 5600. The third is 1200 ms after that, so it fires. Taps kept
         * under 1000 ms apart are therefore dropped indefinitely.
         */
        override fun onSingleTapUp(e: MotionEvent?): Boolean {
            Logcat.d("TAG","onSingleTapUp => ${e?.action}")
            e?.apply {
                if(action == MotionEvent.ACTION_UP){
                        if(lastClickTime==0L){
                            lastClickTime = downTime
                        }else{
                            // Taps within 1000 ms of the previous one are ignored
                            if((downTime-lastClickTime)<1000){
                                lastClickTime = downTime
                                Logcat.d("TAG","小于1000")
                                return false
                            }else{
                                Logcat.d("TAG","大于1000")
                                lastClickTime = downTime
                            }
                        }
                }
            }
            mOnRecordListener.onRecordClick(v)
            return super.onSingleTapUp(e)
        }
        override fun onLongPress(e: MotionEvent?) {
            mOnRecordListener.onRecordLongClick(v)
        }
    }
}
