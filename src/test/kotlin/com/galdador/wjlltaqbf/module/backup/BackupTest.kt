/*
 * Drives the chat-backup screen end to end under Robolectric with native graphics. A screenshot is
 * put into the emulated media store, the page is opened from its home tile and its image grid is
 * loaded; an item is then picked and recognised, and the result page saves the text and image
 * under the Message folder. Because loading, recognition and saving finish asynchronously, the
 * helpers poll while advancing the main looper. The grid is also laid out by hand, because it has
 * no child views to click until that is done. Other tests cover an unreadable image, a cancelled
 * recognition and refused media permissions.
 */
package com.galdador.wjlltaqbf.module.backup

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.resource.ResourceIds
import com.galdador.wjlltaqbf.AppRobot
import com.galdador.wjlltaqbf.AppRobot.click
import com.galdador.wjlltaqbf.AppRobot.findViewByText
import com.galdador.wjlltaqbf.AppRobot.idle
import com.galdador.wjlltaqbf.AppRobot.page
import com.galdador.wjlltaqbf.TestMedia
import com.hftn.base.base.FragmentAttachActivity
import java.io.ByteArrayOutputStream
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Chat backup: tile 1 (消息备份) → pick a screenshot → recognise → save it as a message. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class BackupTest {

    /**
     * A 640×160 white PNG with black 80px anti-aliased text drawn on a baseline at y = 110.
     */
    private fun textImage(text: String): ByteArray {
        val bitmap = Bitmap.createBitmap(640, 160, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.WHITE) }
        Canvas(bitmap).drawText(text, 20f, 110f, Paint().apply { textSize = 80f; color = Color.BLACK; isAntiAlias = true })
        return ByteArrayOutputStream().also { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }.toByteArray()
    }

    /** The backup page opened from its home tile, with the device's images fetched. */
    private fun backupPage(image: ByteArray): FragmentAttachActivity {
        // Each call installs a new provider holding this one image, so the grid should show
        // exactly one item.
        TestMedia.install().add(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "chat.png", image, "image/png")
        // The permission is granted up front, so getting images goes ahead without a request.
        shadowOf(AppRobot.app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        val home = AppRobot.tab("首页").requireView()
        // The tile is matched by content description, and single() throws unless exactly one view
        // matches.
        val tile = ArrayList<View>().also { home.findViewsWithText(it, "消息备份", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION) }
        tile.single().performClick()
        val page = AppRobot.follow<FragmentAttachActivity>()
        page.click("获取图片")
        val grid = recycler(page.page().requireView())!!
        waitFor { grid.adapter?.itemCount == 1 }
        return page
    }

    /**
     * Depth-first search that returns the first RecyclerView under v, or null if there is none.
     */
    private fun recycler(v: View): RecyclerView? = v as? RecyclerView
        ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { recycler(g.getChildAt(it)) } }

    /**
     * Polls done() against a wall-clock deadline. Each round advances the paused main looper 20 ms
     * and sleeps 20 ms, so both posted work and background work can progress. It throws
     * IllegalStateException("timed out") after the given number of seconds.
     */
    private fun waitFor(seconds: Int = 5, done: () -> Boolean) {
        val end = System.currentTimeMillis() + seconds * 1000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20)); Thread.sleep(20)
        }
    }

    private fun tapFirstItem(page: FragmentAttachActivity) {
        val grid = recycler(page.page().requireView())!!
        // measure(0, 0) uses UNSPECIFIED specs, and the layout at 640×960 makes the grid create
        // child views before the first one is clicked.
        grid.measure(0, 0); grid.layout(0, 0, 640, 960); idle()
        grid.getChildAt(0).performClick(); idle()
    }

    @Test
    fun chatScreenshotIsRecognisedAndSavedAsAMessage() {
        val page = backupPage(textImage("HELLO WORLD"))
        // The 备份说明 dialog must close through its cancel view.
        page.click("备份说明")
        ShadowDialog.getLatestDialog().findViewById<View>(ResourceIds.cancel).performClick()
        idle()
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        // Recognising before any image is chosen only shows the 请先选择一张图片 toast.
        page.click("开始识别")
        assertEquals("请先选择一张图片", AppRobot.toast())

        tapFirstItem(page)
        page.click("开始识别")
        // A dialog is showing while recognition runs.
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        // Allows up to 30 s for recognition to start the next activity, by which time the picker
        // page is finishing.
        waitFor(30) { shadowOf(AppRobot.app).peekNextStartedActivity() != null }
        assertTrue(page.isFinishing)

        val result = AppRobot.follow<FragmentAttachActivity>()
        assertTrue(result.page() is ResultFragment)
        result.findViewByText("HELLO WORLD")
        // The result's image view is found by its content description 图片.
        val image = ArrayList<View>().also { result.page().requireView().findViewsWithText(it, "图片", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION) }
        // The drawable arrives asynchronously, so the test polls until it is set.
        waitFor { (image.single() as ImageView).drawable != null }
        result.click("保存")
        waitFor(10) { AppRobot.toast() == "备份成功" }
        // Exactly one folder, named with the msg_ prefix, holds the recognised text and a
        // non-empty JPEG.
        val dir = AppRobot.app.getExternalFilesDir("Message")!!.listFiles()!!.single()
        assertTrue(dir.name.startsWith("msg_"))
        assertEquals("HELLO WORLD", File(dir, "text.txt").readText())
        assertTrue(File(dir, "image.jpg").length() > 0)
    }

    @Test
    fun unreadableImageFailsAndCancellingRecognitionOpensNothing() {
        // Bytes that no image decoder can read.
        val page = backupPage("not an image".toByteArray())
        tapFirstItem(page)
        page.click("开始识别")
        waitFor(30) { AppRobot.toast() == "识别失败" }
        assertNull(shadowOf(AppRobot.app).nextStartedActivity)

        // The second attempt is cancelled through the dialog. A second of looper time plus a 4 s
        // real wait gives any late result time to arrive, and none may open a page.
        page.click("开始识别")
        ShadowDialog.getLatestDialog().findViewById<View>(ResourceIds.cancel).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        Thread.sleep(4000); idle()
        assertNull(shadowOf(AppRobot.app).nextStartedActivity)
        assertFalse(page.isFinishing)
    }

    /**
     * Idles first so the permission request has been made, answers every requested permission with
     * DENIED, then idles again so the callback's effects are visible.
     */
    private fun refuse(activity: Activity) {
        idle()
        val request = shadowOf(activity).lastRequestedPermission
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_DENIED })
        idle()
    }

    @Test
    fun refusedStorageMakesTheBackupsUnavailable() {
        val home = AppRobot.tab("首页")
        (home.requireView().findViewByText("图片备份")!!.parent as View).performClick()
        refuse(home.requireActivity())
        assertEquals("相关功能不可用", AppRobot.toast())
        // An intent is expected, but one without a component, so no page of this app was opened.
        assertNull(shadowOf(AppRobot.app).nextStartedActivity.component)

        val tile = ArrayList<View>().also { home.requireView().findViewsWithText(it, "消息备份", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION) }
        tile.single().performClick()
        val page = AppRobot.follow<FragmentAttachActivity>()
        // Clears the earlier toast so the next assertion sees only the one this page shows.
        ShadowToast.reset()
        page.click("获取图片")
        refuse(page)
        assertEquals("相关功能不可用", AppRobot.toast())
    }
}
