package app.dispatch

import android.view.Gravity
import android.widget.FrameLayout
import com.galdador.app.module.tools.picture.PictureWatermarkFragment
import kotlin.math.min

/**
 * A task a page posts to run later; the id picks what it does.
 */
class TaskRunnable(private val id: Int, private val target: Any?) : Runnable {

    override fun run() {
        when (id) {
            // Fits the watermark view onto the picture as shown, so that saving maps its
            // coordinates onto the picture; waits while the picture is still loading.
            7 -> {
                val fragment = target as PictureWatermarkFragment
                if (fragment.view == null) return
                val photo = fragment.binding.photoView
                val drawable = photo.drawable
                if (drawable == null || drawable.intrinsicWidth <= 0 || drawable.intrinsicHeight <= 0 || photo.width == 0) {
                    photo.postDelayed(this, 100)
                    return
                }
                val scale = min(photo.width.toFloat() / drawable.intrinsicWidth, photo.height.toFloat() / drawable.intrinsicHeight)
                val params = fragment.binding.watermarkView.layoutParams as FrameLayout.LayoutParams
                params.width = (drawable.intrinsicWidth * scale).toInt()
                params.height = (drawable.intrinsicHeight * scale).toInt()
                params.gravity = Gravity.CENTER
                fragment.binding.watermarkView.layoutParams = params
            }
            else -> throw IllegalArgumentException("no task $id")
        }
    }
}
