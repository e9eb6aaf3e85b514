/*
 * Tests the my-backups screen against backup files written directly into the app's external
 * Pictures, Video, Music and Message folders. Each tab shows a child fragment with its own list.
 * The tab() helper switches tabs, waits for the adapter to reach the expected count and lays the
 * list out so its rows can be clicked. Exports are checked against the emulated media store and
 * the Export folder, and deletions against the files on disk.
 */
package com.galdador.wjlltaqbf.module.backup

import android.os.Looper
import android.provider.MediaStore
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.resource.ResourceIds
import com.galdador.wjlltaqbf.AppRobot
import com.galdador.wjlltaqbf.AppRobot.click
import com.galdador.wjlltaqbf.AppRobot.findViewByText
import com.galdador.wjlltaqbf.AppRobot.page
import com.galdador.wjlltaqbf.TestMedia
import com.galdador.wjlltaqbf.data.bean.FileBackup
import com.hftn.base.base.FragmentAttachActivity
import java.io.File
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** My backups: tile 我的备份 → tabs of backed-up files → edit, delete, export; a message's page. */
@RunWith(RobolectricTestRunner::class)
class MyBackupTest {

    /**
     * JUnit creates a new instance for each test, so every test gets a fresh media table.
     */
    private val media = TestMedia.install()

    /**
     * age moves the file's modified time back by that many milliseconds, so one file can be made
     * older than another.
     */
    private fun backup(dir: String, name: String, age: Long = 0): File =
        File(AppRobot.app.getExternalFilesDir(dir), name).apply {
            parentFile!!.mkdirs(); writeBytes(TestMedia.image()); setLastModified(System.currentTimeMillis() - age)
        }

    /**
     * A message backup is a folder holding text.txt and image.jpg; the image file is returned.
     */
    private fun message(name: String, text: String): File {
        File(AppRobot.app.getExternalFilesDir("Message"), "$name/text.txt").apply { parentFile!!.mkdirs(); writeText(text) }
        return backup("Message", "$name/image.jpg")
    }

    private fun open(): FragmentAttachActivity {
        val home = AppRobot.tab("首页").requireView()
        ArrayList<View>().also { home.findViewsWithText(it, "我的备份", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION) }.single().performClick()
        return AppRobot.follow<FragmentAttachActivity>()
    }

    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); Thread.sleep(20)
        }
    }

    /** The list of a tab, once shown, laid out. */
    private fun tab(page: FragmentAttachActivity, title: String, list: Int, count: Int): RecyclerView {
        (page.findViewByText(title).parent as View).performClick()
        // One second of looper time lets the tab switch and the fragment's loading settle.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // Every tab fragment has a list under its own id; only the tab just chosen is shown, and
        // single() fails if zero or several lists are shown.
        val view = page.page().childFragmentManager.fragments.map { it.requireView().findViewById<RecyclerView>(list) }
            .single { it.isShown }
        waitFor { view.adapter?.itemCount == count }
        // Exact 1080×2000 specs, so the rows are created as child views.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, 1080, 2000)
        AppRobot.idle()
        return view
    }

    /**
     * Reads the paths from the adapter's items rather than from views, so rows off screen are
     * counted too.
     */
    private fun paths(list: RecyclerView) = (0 until list.adapter!!.itemCount).map {
        ((list.adapter as com.hftn.base.base.BaseListAdapter).getItem(it) as FileBackup).path
    }

    @Test
    fun tabsListBackupsNewestFirstAndEditDeletesAndExports() {
        // This file is 60 s older than the next one, so the list shows the new file first.
        val old = backup("Pictures", "1_1.jpg", age = 60_000)
        val new = backup("Pictures", "2_1.jpg")
        backup("Video", "3_1.mp4"); backup("Music", "4_1.mp3")
        val msg = message("msg_5", "hello")
        val page = open()
        val images = tab(page, "图片", ResourceIds.recycler_1, 2)
        assertEquals(listOf(new.path, old.path), paths(images))
        tab(page, "视频", ResourceIds.recycler_2, 1)
        tab(page, "音频", ResourceIds.recycler_3, 1)

        val messages = tab(page, "消息", ResourceIds.recycler_4, 1)
        // In edit mode a tapped row is selected. 导出 then puts the image into the media store under
        // Pictures/ChatRecordBackup/Message and writes the text to Export/msg_5.txt.
        page.click("编辑")
        messages.getChildAt(0).performClick()
        page.click("导出")
        assertEquals("导出成功", AppRobot.toast())
        assertEquals("Pictures/ChatRecordBackup/Message", media.rows(MediaStore.Images.Media.EXTERNAL_CONTENT_URI).single()["relative_path"])
        assertEquals("hello", File(AppRobot.app.getExternalFilesDir(null), "Export/msg_5.txt").readText())

        // Reopening the images tab. The second row is the older file, and 删除 removes it from disk
        // and from the list, while the message backup is left alone.
        val again = tab(page, "图片", ResourceIds.recycler_1, 2)
        page.click("编辑")
        again.getChildAt(1).performClick()
        page.click("删除")
        assertFalse(old.exists())
        waitFor { paths(again) == listOf(new.path) }
        assertTrue(msg.exists())
    }

    @Test
    fun messagePageShowsTheMessageAndExportsAndDeletesIt() {
        val msg = message("msg_5", "hello there")
        val page = open()
        // Outside edit mode, tapping a message row opens its detail page.
        tab(page, "消息", ResourceIds.recycler_4, 1).getChildAt(0).performClick()
        val detail = AppRobot.follow<FragmentAttachActivity>()
        assertTrue(detail.page() is MessageFragment)
        detail.findViewByText("hello there")

        detail.click("导出")
        assertEquals("导出成功", AppRobot.toast())
        // The exported image is named after the message folder.
        assertEquals("msg_5.jpg", media.rows(MediaStore.Images.Media.EXTERNAL_CONTENT_URI).single()["_display_name"])
        detail.click("删除")
        assertEquals("删除成功", AppRobot.toast())
        // Deleting removes both of the message's files and closes the page.
        assertFalse(msg.exists() || File(msg.parentFile, "text.txt").exists())
        assertTrue(detail.isFinishing)
        // Exporting again after the delete reports that the image no longer exists.
        detail.click("导出")
        assertEquals("导出失败：图片不存在", AppRobot.toast())
    }
}
