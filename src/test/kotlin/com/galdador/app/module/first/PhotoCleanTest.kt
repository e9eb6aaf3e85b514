/*
 * Robolectric UI tests of the photo-cleaning pages behind the 图片管理 entry. Each test installs a
 * TestMedia store, optionally fills it with library(), opens the overview and waits out its scan
 * dialog. It then checks the four category rows (screenshots, blurry, similar, trash), or opens a
 * category's detail page. There it drives selection, deletion, restore and permanent delete by
 * taps, and checks toasts, visible photo cells and the media rows' is_trashed flags.
 */
package com.galdador.app.module.first

import android.Manifest
import android.app.Activity
import android.graphics.Bitmap
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.galdador.wjlltaqbf.AppRobot
import com.galdador.wjlltaqbf.AppRobot.findViewByText
import com.galdador.wjlltaqbf.R
import com.galdador.wjlltaqbf.TestMedia
import com.hftn.base.base.FragmentAttachActivity
import java.io.ByteArrayOutputStream
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Locale
import kotlin.random.Random
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PhotoCleanTest {

    private val images = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
    private val day = 86_400_000L
    /**
     * Fixed once per test instance, so items dated now, now - day and now - 2 * day fall on
     * distinct calendar days for the detail page's date headers.
     */
    private val now = System.currentTimeMillis()
    private lateinit var media: TestMedia

    @Before
    fun setUp() {
        media = TestMedia.install()
        // Every media-read permission is granted before any page opens.
        shadowOf(AppRobot.app).grantPermissions(
            Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_AUDIO
        )
    }

    /** A PNG of random noise (sharp); the same seed gives the same image, [dot] changes one pixel. */
    private fun sharp(seed: Int, dot: Boolean = false): ByteArray {
        val random = Random(seed)
        val bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888)
        // Every pixel gets an independent random colour with alpha forced opaque, giving strong
        // local contrast. The same seed replays the same sequence, so sharp(1) and sharp(1, dot =
        // true) differ only at pixel (0, 0).
        for (y in 0 until 64) for (x in 0 until 64) bitmap.setPixel(x, y, random.nextInt() or 0xFF000000.toInt())
        if (dot) bitmap.setPixel(0, 0, 0xFFFFFFFF.toInt())
        // PNG at quality 100 is lossless, so the one-pixel difference survives into the stored
        // bytes.
        return ByteArrayOutputStream().also { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }.toByteArray()
    }

    private fun add(name: String, bytes: ByteArray, taken: Long = now, path: String = "DCIM/Camera/", trashed: Boolean = false) =
        media.add(images, name, bytes, "image/png", taken, path, trashed)

    /** Two screenshots (by name, by path) on two days, a flat (blurry) one, two near-identical sharp ones, a trashed one. */
    private fun library() {
        // Counts as a screenshot by its name.
        add("Screenshot_1.png", TestMedia.image(png = true))
        // Counts as a screenshot by its Pictures/Screenshots/ path. Its date two days back gives
        // the screenshot detail a second date group.
        add("a.png", TestMedia.image(color = 0xFF00FF00.toInt(), png = true), now - 2 * day, "Pictures/Screenshots/")
        // A single-colour image has no edges; the scan lists it as blurry.
        add("flat.png", TestMedia.image(png = true), now - day)
        // s1 and s2 differ in one pixel, so the scan pairs them as similar.
        add("s1.png", sharp(1), now - day)
        add("s2.png", sharp(1, dot = true), now - day)
        // Trashed, so it appears only under 回收站.
        add("old.png", TestMedia.image(png = true), now, trashed = true)
    }

    private fun idleFor(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    private fun waitUntil(check: () -> Boolean) {
        // Polls for at most 10 seconds of wall time. Each round advances the main looper 200 ms so
        // posted work and dialog dismissals can run.
        val end = System.nanoTime() + 10_000_000_000L
        while (!check()) {
            assertTrue("timed out", System.nanoTime() < end)
            idleFor(200); Thread.sleep(20)
        }
    }

    private fun tap(view: View) {
        // Advancing 600 ms first lets any click debounce pass, so back-to-back taps are not
        // dropped.
        idleFor(600)
        view.performClick()
        AppRobot.idle()
    }

    /** Taps the clickable view holding this text. */
    private fun Activity.tap(text: String) {
        var view = findViewByText(text)
        // Climbs from the text view to its nearest clickable ancestor, which is what receives the
        // click.
        while (!view.isClickable) view = view.parent as View
        tap(view)
    }

    /** The page's own select-all box, beside the count that shows [count]. */
    private fun Activity.selectAll(count: String) = tap((findViewByText(count).parent as ViewGroup).getChildAt(0))

    /**
     * Reads the size line (text_bottom) that sits beside the row's title text.
     */
    private fun Activity.row(title: String): String =
        (findViewByText(title).parent as View).findViewById<TextView>(R.id.text_bottom).text.toString()

    /**
     * Rebuilds the row text the app shows: the item count, then the summed sizes in MB with two
     * decimals. For example, two files of 524288 bytes give "2项，共1.00MB".
     */
    private fun summary(vararg sizes: Int) = String.format(Locale.CHINA, "%d项，共%.2fMB", sizes.size, sizes.sum() / 1048576.0)

    /**
     * Looks up a file's stored byte size from its media row; an unknown name throws.
     */
    private fun size(name: String) = media.rows(images).first { it["_display_name"] == name }["_size"]!!.toInt()

    /** 首页 → 图片管理: the scan dialog shows, then closes. */
    private fun overview(): FragmentAttachActivity {
        val main = AppRobot.main()
        main.tap("图片管理")
        val page = AppRobot.follow<FragmentAttachActivity>()
        val dialog = ShadowDialog.getLatestDialog()
        // The scan runs behind a dialog. The test first sees it showing, then waits for it to
        // close before reading any row.
        assertTrue(dialog.isShowing)
        waitUntil { !dialog.isShowing }
        return page
    }

    /** Opens a row's detail page from the overview. */
    private fun detail(page: FragmentAttachActivity, title: String): FragmentAttachActivity {
        page.tap(title)
        return AppRobot.follow()
    }

    private fun FragmentAttachActivity.photos(): List<View> {
        val outer = findViewById<RecyclerView>(R.id.recyclerView_photo)
        // Photos sit in nested lists: each outer row, a date group, holds its own inner
        // RecyclerView. Only attached child views are collected.
        return (0 until outer.childCount).flatMap { i ->
            val inner = outer.getChildAt(i).findViewById<RecyclerView>(R.id.recyclerView_file)
            (0 until inner.childCount).map { inner.getChildAt(it) }
        }
    }

    @Test
    fun scanShowsTheFourCategoriesWithCountsAndSizes() {
        library()
        val page = overview()
        assertEquals(summary(size("Screenshot_1.png"), size("a.png")), page.row("屏幕截图"))
        assertEquals(summary(size("flat.png")), page.row("模糊图片"))
        assertEquals(summary(size("s1.png"), size("s2.png")), page.row("相似图片"))
        assertEquals(summary(size("old.png")), page.row("回收站"))
        // The total leaves out old.png, which is trashed.
        val total = listOf("Screenshot_1.png", "a.png", "flat.png", "s1.png", "s2.png").sumOf { size(it) }
        page.findViewByText(String.format(Locale.CHINA, "%.2f", total / 1048576.0))
        // The test expects the remaining-space label to read 0.00GB in this environment.
        page.findViewByText("手机剩余空间，0.00GB")
    }

    @Test
    fun anEmptyLibraryShowsZeroEverywhere() {
        val page = overview()
        // With no media, every row reads zero items and 0.00MB, the trash included.
        for (title in listOf("屏幕截图", "模糊图片", "相似图片", "回收站")) assertEquals("0项，共0.00MB", page.row(title))
    }

    @Test
    fun detailGroupsByDayAndSelectsOneADayOrAll() {
        library()
        val detail = detail(overview(), "屏幕截图")
        val format = SimpleDateFormat("yyyy年MM月dd日", Locale.CHINA)
        detail.findViewByText(format.format(now))
        val older = detail.findViewByText(format.format(now - 2 * day))
        detail.findViewByText("已选择0个")

        tap(detail.photos()[0])
        detail.findViewByText("已选择1个")
        // file_all beside the older date header adds that day's picture, making two selected.
        tap((older.parent as View).findViewById(R.id.file_all))
        // The select-all box toggles. With both selected, tapping it clears the count to 0; tapped
        // again, it selects both and the count returns to 2.
        detail.selectAll("已选择2个")
        detail.selectAll("已选择0个")
        detail.findViewByText("已选择2个")
    }

    @Test
    fun deleteMovesTheSelectionToTheTrashAndTheOverviewFollows() {
        library()
        val page = overview()
        val detail = detail(page, "相似图片")
        detail.tap("删除")
        // Deleting with nothing selected only shows this toast.
        assertEquals("请选择要删除的图片", AppRobot.toast())

        tap(detail.photos()[0])
        detail.tap("删除")
        // One image moves to the trash and the detail keeps the other similar one. The store now
        // counts two trashed rows: old.png and the moved image.
        waitUntil { AppRobot.toast() == "已移入回收站1项" }
        assertEquals(1, detail.photos().size)
        assertEquals(2, media.rows(images).count { it["is_trashed"] == "1" })

        val request = shadowOf(page).nextStartedActivityForResult
        // The overview started the detail for a result. Feeding the detail's result back makes the
        // overview update until its trash row reads 2 items.
        shadowOf(page).receiveResult(request.intent, shadowOf(detail).resultCode, shadowOf(detail).resultIntent)
        waitUntil { page.row("回收站").startsWith("2项") }
    }

    @Test
    fun theTrashRestoresAndDeletesForGood() {
        library()
        // A second trashed image, so one can be restored and one deleted.
        add("old2.png", TestMedia.image(png = true), now, trashed = true)
        val detail = detail(overview(), "回收站")
        detail.tap("恢复")
        assertEquals("请选择要恢复的图片", AppRobot.toast())

        tap(detail.photos()[0])
        detail.tap("恢复")
        waitUntil { AppRobot.toast() == "已恢复1项" }
        // Restoring one of the two leaves a single trashed row.
        assertEquals(1, media.rows(images).count { it["is_trashed"] == "1" })

        tap(detail.photos()[0])
        detail.tap("删除")
        waitUntil { AppRobot.toast() == "已永久删除1项" }
        // Permanent delete removes the last trashed image, so the store drops from 7 rows to 6 and
        // the trash page empties.
        assertEquals(6, media.rows(images).size)
        assertEquals(0, detail.photos().size)
    }
}
