/*
 * Drops repeated clicks. The time of the last accepted click is stored as a tag on the clicked
 * view, so each view keeps its own window.
 */
package app.click

import android.os.SystemClock
import android.view.View
import res.TagIds

/**
 * 防抖点击监听器
 * 通过 view 的 tag 记录上次点击时间，间隔内的重复点击会被忽略
 */
class DebouncedClickListener(
    private val intervalMillis: Long,
    private val block: View.() -> Unit,
) : View.OnClickListener {

    override fun onClick(view: View) {
        val currentTime = SystemClock.uptimeMillis()
        // A missing or non-Long tag counts as 0, so the first click passes once uptime exceeds the
        // interval.
        val lastClickTime = view.getTag(TagIds.qmui_click_timestamp) as? Long ?: 0L

        // The comparison is strict. With an interval of 500 and a last click at 1000, a click at
        // 1500 is ignored and one at 1501 runs.
        if (currentTime - lastClickTime > intervalMillis) {
            // Only accepted clicks update the timestamp, so ignored clicks do not extend the
            // window.
            view.setTag(TagIds.qmui_click_timestamp, currentTime)
            view.block()
        }
    }
}
