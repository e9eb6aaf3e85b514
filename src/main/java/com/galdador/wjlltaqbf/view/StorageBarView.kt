/*
 * Draws a stacked horizontal usage bar inside a rounded clip. It fills a light background first,
 * then one coloured segment per StorageItem whose width is that item's share of totalSize, with
 * white gaps between segments. totalSize and items are read only when the view draws.
 */
package com.galdador.wjlltaqbf.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.google.android.gms.internal.mlkit_vision_common.Dimens
import com.galdador.wjlltaqbf.data.bean.StorageItem

class StorageBarView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?=null
) : View(context, attrs){
    private val paint=Paint(Paint.ANTI_ALIAS_FLAG)
    private val clipPath=Path()
    private val bounds=RectF()

    private val cornerRadius=Dimens.dpToPx(2)
    private val segmentGap=Dimens.dpToPx(1)

    internal var totalSize: Long=0

    internal var items: List<StorageItem> = emptyList()

    override fun onDraw(canvas: Canvas){
        super.onDraw(canvas)
        val width=width.toFloat()
        val height=height.toFloat()
        clipPath.reset()
        bounds.set(0f,0f,width,height)
        clipPath.addRoundRect(bounds,cornerRadius,cornerRadius,Path.Direction.CW)
        // Clipping to the rounded rectangle also rounds the outer corners of the first and last
        // segments.
        canvas.clipPath(clipPath)
        paint.color= Color.parseColor("#F2F2F7")
        canvas.drawRect(bounds,paint)

        var left=0f
        val gap=if(width>0) segmentGap else 0f
        items.forEachIndexed { index, item ->
            val segmentWidth=width*(item.size.toFloat()/totalSize)
            paint.color=item.color
            canvas.drawRect(left, 0f, left + segmentWidth, height, paint)
            // No gap is drawn after the last item; each gap also shifts the later segments right
            // by its own width.
            if(index<items.size-1){
                paint.color=Color.WHITE
                canvas.drawRect(left+segmentWidth,0f,left+segmentWidth+gap,height,paint)
            }
            left+=segmentWidth+gap
        }
    }
}
