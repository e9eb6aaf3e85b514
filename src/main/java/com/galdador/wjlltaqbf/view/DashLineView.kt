/*
 * Draws a grid of dashed divider lines that split the view into equal columns and rows, without
 * outer borders. The attributes read in init set the grid size, stroke width, colour and dash
 * pattern on one lazily created Paint. Setters later replace those values and call invalidate so
 * that onDraw repaints. Changes to the column or row count are reported through
 * columnLineChangeListener, and the inverse binding declarations tie that to the two-way
 * attributes line and column.
 */
package com.galdador.wjlltaqbf.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.util.Size
import android.util.TypedValue
import android.view.View
import androidx.databinding.InverseBindingMethod
import androidx.databinding.InverseBindingMethods
import resource.Styleable

/**
 * Both two-way attributes report through the same columnLineAttrChanged event, so a change to
 * either one raises it.
 */
@InverseBindingMethods(
    InverseBindingMethod(
        type = DashLineView::class,
        attribute = "line",
        event = "columnLineAttrChanged",
    ),
    InverseBindingMethod(
        type = DashLineView::class,
        attribute = "column",
        event = "columnLineAttrChanged",
    ),
)
class DashLineView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    companion object {
        const val DEFAULT_FLAGS: Int = 0
    }

    /**
     * Width holds the column count and height holds the row count; the default 2 by 1 gives one
     * vertical line and no horizontal line.
     */
    private var gridSize: Size = Size(2, 1)
    var columnLineChangeListener: ((Size) -> Unit)? = null
    /**
     * Width is the dash length and height is the gap length, both in pixels.
     */
    private var dashSize: Size = Size(dpToPx(2), dpToPx(4))
    private val paint = lazy {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.STROKE
            strokeWidth = dpToPx(1).toFloat()
            color = Color.BLACK
        }
    }
    private val path: Path = Path()

    private fun getPaint(): Paint = paint.value

    init {
        //读取视图的属性值
        val ats = context.obtainStyledAttributes(attrs, Styleable.DashLineView, DEFAULT_FLAGS, DEFAULT_FLAGS)
        //设置虚线属性
        gridSize = Size(
            ats.getInteger(Styleable.DashLineView_column, gridSize.width),
            ats.getInteger(Styleable.DashLineView_line, gridSize.height),
        )
        // Falls back to 1dp, converted to pixels, when the attribute is absent.
        setStrokeWidth(
            ats.getDimensionPixelSize(
                Styleable.DashLineView_android_strokeWidth,
                dpToPx(1)
            )
        )
        getPaint().color = ats.getColor(Styleable.DashLineView_android_color, Color.BLACK)
        // Falls back to 2dp dash and 4dp gap. These are turned into a path effect here, and again
        // by setDashWidth and setDashGap.
        dashSize = Size(
            ats.getDimensionPixelSize(Styleable.DashLineView_android_dashWidth, dashSize.width),
            ats.getDimensionPixelSize(Styleable.DashLineView_android_dashGap, dashSize.height)
        )
        getPaint().pathEffect =
            DashPathEffect(floatArrayOf(dashSize.width.toFloat(), dashSize.height.toFloat()), 0f)
        ats.recycle()
    }

    fun dpToPx(dp: Int): Int = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        dp.toFloat(),
        getContext().resources.displayMetrics
    ).toInt()

    /**
     * Counts below 1 are ignored without notifying, since onDraw divides the view size by them;
     * the listener only hears about accepted changes.
     */
    fun setGridSize(columns: Int, rows: Int) {
        if (columns < 1 || rows < 1) return
        gridSize = Size(columns, rows)
        invalidate()
        columnLineChangeListener?.invoke(gridSize)
    }

    var column: Int
        get() = gridSize.width
        set(columnSize) {
            if (columnSize < 1) return
            gridSize = Size(columnSize, gridSize.height)
            invalidate()
            columnLineChangeListener?.invoke(gridSize)
        }

    var line: Int
        get() = gridSize.height
        set(lineSize) {
            if (lineSize < 1) return
            gridSize = Size(gridSize.width, lineSize)
            invalidate()
            columnLineChangeListener?.invoke(gridSize)
        }

    /**
     * 绘制虚线
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // 计算每个网格单元的宽度和高度
        val cellWidth = width / gridSize.width
        val cellHeight = height / gridSize.height
        // 绘制竖线
        path.reset()
        // Starts at 1 and stops before the count, so N columns give N-1 interior lines and the
        // view edges are not drawn.
        for (i in 1 until gridSize.width) {
            val x = i.toFloat() * cellWidth
            path.moveTo(x, 0f)
            path.lineTo(x, height.toFloat())
            path.close()
            canvas.drawPath(path, getPaint())
        }
        for (j in 1 until gridSize.height) {
            val y = j.toFloat() * cellHeight
            path.moveTo(0f, y)
            path.lineTo(width.toFloat(), y)
            path.close()
            canvas.drawPath(path, getPaint())
        }
    }

    /**
     * Each dash setter rebuilds the path effect from both stored values, so the value that was not
     * passed is kept.
     */
    fun setDashGap(dashGap: Int) {
        dashSize = Size(dashSize.width, dashGap)
        getPaint().pathEffect =
            DashPathEffect(floatArrayOf(dashSize.width.toFloat(), dashSize.height.toFloat()), 0f)
        invalidate()
    }

    fun setDashWidth(dashWidth: Int) {
        dashSize = Size(dashWidth, dashSize.height)
        getPaint().pathEffect =
            DashPathEffect(floatArrayOf(dashSize.width.toFloat(), dashSize.height.toFloat()), 0f)
        invalidate()
    }

    fun setStrokeWidth(strokeWidth: Int) {
        getPaint().strokeWidth = strokeWidth.toFloat()
        invalidate()
    }
}
