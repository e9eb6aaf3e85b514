/*
 * Draws a text watermark over its area in one of two forms. It is either a single rotated label
 * that can be dragged with one finger and rotated with two, or a rotated grid of repeated text
 * covering the view. The label's centre is kept in centerX and centerY, where NaN means not yet
 * placed; onSizeChanged fills in or rescales that centre, and the public currentCenter getters
 * fall back to the view centre until then. onTouchEvent updates the centre and rotation and
 * invalidates, and onDraw reads them; the editing and drawingForSave flags hide the single label
 * or its border.
 */
package com.galdador.wjlltaqbf.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import kotlin.math.atan2

class WatermarkStickerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?=null
) : View(context, attrs){
    /**
     * Centre alignment makes the x passed to drawText the horizontal middle of the text.
     */
    @JvmField val textPaint:Paint=Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textAlign=Paint.Align.CENTER
        style=Paint.Style.FILL
        textSize = 50f
    }
    private val borderPaint:Paint=Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        style=Paint.Style.STROKE
        strokeWidth=3f
    }

    var watermarkText: String = "添加水印"
    var tiled: Boolean=false
        set(value){
            field = value
            invalidate()
        }

    var editing: Boolean=false
        set(value){
            field = value
            invalidate()
        }

    /**
     * When true, the single label is drawn without its white border; setting it does not trigger a
     * redraw by itself.
     */
    var drawingForSave: Boolean=false

    /**
     * While centerX is NaN, this reports the horizontal centre of the view, or 0 before layout.
     */
    var currentCenterX: Float
        get() = if(centerX.isNaN()) if (width>0) width / 2f else 0f else centerX
        private set(value) {
            centerX = value
        }

    private var centerX:Float=Float.NaN

    val currentRotation: Float
        get() = watermarkRotation

    private var centerY=Float.NaN

    var currentCenterY: Float
        get() = if(centerY.isNaN()) if (height>0) height / 2f else 0f else centerY
        private set(value) {
            centerY = value
        }

    /**
     * Measured in onDraw as the text width plus 60px of padding; it sets the size of the border
     * box and the tile step.
     */
    private var textWidth=0f

    /**
     * Degrees, passed to Canvas.rotate, where positive values turn clockwise; the label starts
     * tilted by -30.
     */
    private var watermarkRotation=-30f

    private var textHeight=0f

    override fun onDraw(canvas: Canvas){
        super.onDraw(canvas)
        val metrics=textPaint.fontMetrics
        val textHeight=metrics.descent-metrics.ascent
        // Padding of 60 horizontally and 40 vertically around the glyphs sets the size of the
        // border box.
        this.textWidth=textPaint.measureText(watermarkText)+60
        this.textHeight=textHeight+40

        if(tiled){
            canvas.save()
            // The grid follows the label's current offset from the view centre, then turns about
            // the view centre.
            canvas.translate(currentCenterX-width/2f,currentCenterY-height/2f)
            canvas.rotate(watermarkRotation,width / 2f,height / 2f)
            val stepX = this.textWidth + 100f
            val stepY = this.textHeight + 150f
            // Enough tiles to span the view diagonal at the smaller step, plus 2. The loops run
            // 2*count each way from a start count steps before the centre, so the rotated grid
            // still reaches every corner. Example: a 1000 by 600 view with steps 300 and 250 gives
            // 1166/250, truncated to 4, so count is 6.
            val count = 2 + (kotlin.math.sqrt(
                (height * height + width * width).toFloat()
            )/ kotlin.math.min(stepX,stepY)).toInt()
            val startX = width / 2f - count * stepX
            val startY = height / 2f - count * stepY
            for(row in 0 until count*2){
                for(col in 0 until count*2){
                    canvas.drawText(
                        watermarkText,startX+row*stepX,startY+col*stepY,textPaint
                    )
                }
            }
            canvas.restore()
        }
        if(!tiled && !editing){
            canvas.save()
            canvas.translate(currentCenterX,currentCenterY)
            canvas.rotate(watermarkRotation)
            val metrics=textPaint.fontMetrics
            // This baseline offset centres the text's ascent-to-descent box on the origin, which
            // is the label's centre after translate.
            val baseline=-metrics.ascent-(metrics.descent-metrics.ascent)/2f
            canvas.drawText(watermarkText,0f,baseline,textPaint)
            if(!drawingForSave){
                val halfWidth=this.textWidth/2f
                val halfHeight=this.textHeight/2f
                canvas.drawRect(-halfWidth,-halfHeight,halfWidth,halfHeight,borderPaint)
            }
            canvas.restore()
        }
    }

    override fun onSizeChanged(width: Int, height: Int, oldWidth: Int, oldHeight: Int){
        super.onSizeChanged(width, height, oldWidth, oldHeight)
        if(width<=0 || height<=0){
            return
        }
        // A centre that has already been set keeps its relative place when the size changes:
        // growing from 500 to 1000 wide moves x=100 to x=200, clamped to the new bounds.
        val hasCustomPosition = !this.centerX.isNaN() && !this.centerY.isNaN()
        if(!hasCustomPosition){
            this.centerX = width/2f
            this.centerY = height/2f
        }else if(oldWidth>0 && oldHeight>0 && (oldWidth!=width || oldHeight!=height)){
            val widthRatio=width.toFloat()/oldWidth
            val heightRatio=height.toFloat()/oldHeight
            this.centerX=(this.centerX*widthRatio).coerceIn(0f,width.toFloat())
            this.centerY=(this.centerY*heightRatio).coerceIn(0f,height.toFloat())
        }
    }

    /**
     * 0 is idle, 1 is a one-finger drag and 2 is a two-finger rotation.
     */
    private var touchMode = 0

    override fun onTouchEvent(event: MotionEvent): Boolean{
        // In tiled mode, touches go to the default handling, so the grid cannot be dragged or
        // rotated.
        if(tiled){
            return super.onTouchEvent(event)
        }
        when(event.actionMasked){
            MotionEvent.ACTION_DOWN -> {
                touchMode = 1
                lastTouchX = event.x
                lastTouchY = event.y
                return true
            }
            MotionEvent.ACTION_POINTER_DOWN -> {
                // Rotation starts only when exactly the second finger lands; it remembers the
                // angle of the line through the first two pointers and the rotation at that
                // moment.
                if(event.pointerCount==2){
                    touchMode = 2
                    startAngle =
                        Math.toDegrees(
                            atan2(
                                (event.getY(0) - event.getY(1)).toDouble(),
                                (event.getX(0) - event.getX(1)).toDouble()
                            )
                        ).toFloat()
                    baseRotation = watermarkRotation
                }
                return true
            }
            MotionEvent.ACTION_MOVE -> {
                // A drag moves the centre by the change since the previous event; the private
                // setter writes centerX even when it was NaN, starting from the fallback centre.
                return if(touchMode == 1){
                    val dx = event.x - lastTouchX
                    val dy = event.y - lastTouchY
                    this.currentCenterX+=dx
                    this.currentCenterY+=dy
                    lastTouchX = event.x
                    lastTouchY = event.y
                    invalidate()
                    true
                }else{
                    if(touchMode==2 && event.pointerCount >= 2){
                        val angle=Math.toDegrees(atan2 (
                            (event.getY(0)-event.getY(1)).toDouble(),
                            (event.getX(0)-event.getX(1)).toDouble()
                        )).toFloat()
                        // Rotation follows the change in finger angle since the second touch,
                        // added to the rotation at that moment.
                        watermarkRotation=angle-startAngle+baseRotation
                        invalidate()
                    }
                    true
                }
            }
            MotionEvent.ACTION_POINTER_UP -> {
                // Lifting a finger while more than two are down keeps the mode; otherwise all
                // tracking stops until the next ACTION_DOWN, so a remaining finger does not resume
                // dragging.
                return if(event.pointerCount>2){
                    true
                }else{
                    touchMode=0;true
                }
            }
            MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                touchMode=0;return true
            }
            else -> return true
        }
    }

    private var lastTouchX = 0f
    private var lastTouchY = 0f
    private var baseRotation = 0f
    private var startAngle = 0f
}
