/*
 * Lets the second child be dragged left over the first child, which stays pinned at the end edge.
 * Touches reach a ViewDragHelper: onInterceptTouchEvent lets it claim the gesture and onTouchEvent
 * feeds it. Its callback clamps the drag and records the row's left in offset. On release it
 * settles the row open or closed, and computeScroll drives that animation frame by frame.
 */
package com.galdador.wjlltaqbf.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import androidx.customview.widget.ViewDragHelper

/**
 * A list row that slides left to reveal what lies behind it. The first child is the layer
 * behind (laid out at the end edge), the second the row itself; released past half the layer's
 * width, the row stays open, otherwise it closes.
 */
class SwipeRevealLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    private val behind: View get() = getChildAt(0)
    private val row: View get() = getChildAt(1)
    /**
     * Row's left edge, from -behind.width (open) to 0 (closed); kept so onLayout can put it back.
     */
    private var offset = 0

    private val dragHelper: ViewDragHelper = ViewDragHelper.create(this, object : ViewDragHelper.Callback() {
        override fun tryCaptureView(child: View, pointerId: Int) = child === row

        override fun onViewCaptured(capturedChild: View, activePointerId: Int) {
            // Once the row is grabbed, a scrolling parent stops intercepting, so it can't take
            // over the drag.
            parent?.requestDisallowInterceptTouchEvent(true)
        }

        // A zero range, as when the layer behind has no width, keeps the helper from starting a
        // horizontal drag.
        override fun getViewHorizontalDragRange(child: View) = behind.width

        // With a 200 px layer behind, a drag to -250 stops at -200 and a drag to 30 stops at 0.
        override fun clampViewPositionHorizontal(child: View, left: Int, dx: Int) =
            left.coerceIn(-behind.width, 0)

        override fun onViewPositionChanged(changedView: View, left: Int, top: Int, dx: Int, dy: Int) {
            offset = left
        }

        override fun onViewReleased(releasedChild: View, xvel: Float, yvel: Float) {
            // Any leftward fling opens and any rightward one closes; with no velocity and a 200 px
            // layer, offset -120 opens and -80 closes.
            val open = xvel < 0 || (xvel == 0f && offset < -behind.width / 2)
            dragHelper.settleCapturedViewAt(if (open) -behind.width else 0, 0)
            // Starts the computeScroll loop that animates the settle.
            invalidate()
        }
    })

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        if (childCount < 2) return
        behind.layout(width - behind.measuredWidth, 0, width, behind.measuredHeight)
        // super.onLayout has put the row back at its laid-out left, so an open row would snap shut
        // without this.
        row.offsetLeftAndRight(offset)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent) =
        childCount >= 2 && dragHelper.shouldInterceptTouchEvent(ev)

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (childCount < 2) return super.onTouchEvent(event)
        dragHelper.processTouchEvent(event)
        return true
    }

    override fun computeScroll() {
        // Each call moves the row one step, and frames keep being posted until settling ends.
        if (dragHelper.continueSettling(true)) postInvalidateOnAnimation()
    }
}
