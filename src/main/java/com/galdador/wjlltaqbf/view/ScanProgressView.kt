/*
 * Draws a horizontal progress bar as a rounded track with a filled portion, labelled 0% and 100%
 * at its ends. While progress is strictly between those, it also shows a bold percentage that
 * follows the fill's right edge. setProgress stores the value and requests a redraw, and onDraw
 * works out every position from the padding and fixed dp offsets on each pass. The animator field
 * is only cancelled and cleared here, when the view leaves the window.
 */
package com.galdador.wjlltaqbf.view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View

class ScanProgressView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?=null
) : View(context, attrs){
    companion object{
        const val DEFAULT_FLAGS:Int=0
    }

    private val trackPaint:Paint=Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color=Color.parseColor("#E9ECF5")
        style=Paint.Style.FILL
    }
    private val progressPaint:Paint=Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color=Color.parseColor("#4060FF")
        style=Paint.Style.FILL
    }
    private val labelPaint:Paint=Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color=Color.parseColor("#9AA0AC")
        textSize=TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,14f,resources.displayMetrics)
    }
    private val percentPaint:Paint=Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color=Color.parseColor("#4060FF")
        textSize=TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,18f,resources.displayMetrics)
        isFakeBoldText=true
    }

    private val trackRect=RectF()

    /**
     * Cancelled and dropped in onDetachedFromWindow so that an animation does not keep running
     * once the view is detached.
     */
    internal var animator:ValueAnimator?=null

    private var progress=0

    override fun onDetachedFromWindow(){
        super.onDetachedFromWindow()
        animator?.cancel()
        animator=null
    }

    override fun onDraw(canvas: Canvas){
        super.onDraw(canvas)
        val left=paddingLeft.toFloat()
        val right=width-paddingRight.toFloat()
        val top=paddingTop.toFloat()+TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,20f,resources.displayMetrics
        )
        // Shadows View.height: this is the 14dp bar thickness, and half of it is used as the
        // corner radius, which makes the ends fully round.
        val height=TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,14f,resources.displayMetrics
        )
        val bottom=top+height
        val radius = height/2f

        trackRect.set(left,top,right,bottom)
        canvas.drawRoundRect(trackRect,radius,radius,trackPaint)

        // Maps progress linearly onto the track: with left=0, right=200 and progress 25, the fill
        // ends at x=50.
        val progressRight=(right-left)*(progress/100f)+left
        // At 0 the fill would have zero width, so it is skipped.
        if(progressRight>left){
            canvas.drawRoundRect(RectF(left,top,progressRight,bottom),radius,radius,progressPaint)
        }

        val textY=bottom+TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,16f,resources.displayMetrics
        )
        val minMetrics=labelPaint.fontMetrics
        // Shifts the baseline so that the text's ascent-to-descent box is vertically centred on
        // textY.
        val minBaseline=textY+((minMetrics.descent-minMetrics.ascent)/2f-minMetrics.descent)
        canvas.drawText("0%",left,minBaseline,labelPaint)
        canvas.drawText("100%",right-labelPaint.measureText("100%"),minBaseline,labelPaint)
        if(progress in 1..<100){
            val percentText=progress.toString()+"%"
            val percentWidth=percentPaint.measureText(percentText)
            // Centres the label on the fill's edge but keeps it inside the track: at
            // progressRight=5 with a 40px label, 5-20 is raised to left.
            val percentLeft=(progressRight-percentWidth/2f).coerceIn(left, right-percentWidth)
            val percentMetrics=percentPaint.fontMetrics
            val percentBaseline=textY+((percentMetrics.descent-percentMetrics.ascent)/2f-percentMetrics.descent)
            canvas.drawText(percentText,percentLeft,percentBaseline,percentPaint)
        }
    }

    fun setProgress(value: Int){
        // Values above 100 become 100, so the fill cannot run past the track's right end.
        progress=value.coerceAtMost(100)
        invalidate()
    }
}
