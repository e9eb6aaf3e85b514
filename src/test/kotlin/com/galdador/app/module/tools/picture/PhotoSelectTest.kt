/*
 * Robolectric tests of PhotoSelectFragment as a picker in single and multiple mode. Each test adds
 * three JPEG images and opens the picker in a FragmentAttachActivity, waiting until the list holds
 * all three. It taps rows by adapter position, then checks the result intent's onePhoto or
 * listPhoto extra, or the toast shown when nothing is chosen.
 */
package com.galdador.app.module.tools.picture

import android.app.Activity
import android.net.Uri
import android.provider.MediaStore
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import com.galdador.wjlltaqbf.AppRobot
import com.galdador.wjlltaqbf.AppRobot.click
import com.galdador.wjlltaqbf.AppRobot.idle
import com.galdador.wjlltaqbf.AppRobot.page
import com.galdador.wjlltaqbf.TestMedia
import com.hftn.base.base.FragmentAttachActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PhotoSelectTest {

    private lateinit var images: List<Uri>

    /** Three images taken a day apart, oldest first. */
    @Before
    fun media() {
        val media = TestMedia.install()
        images = (1..3).map {
            media.add(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "$it.jpg", TestMedia.image(), "image/jpeg", it * 86_400_000L)
        }
    }

    /** The picker hosted as the text recognition and the stitch tool host it. */
    private fun open(single: Boolean): FragmentAttachActivity {
        val page = AppRobot.page(PhotoSelectFragment::class.java.name, bundleOf("type" to 0, "single" to single))
        val end = System.currentTimeMillis() + 10_000
        // The list fills asynchronously, so this polls for up to 10 seconds while idling the main
        // looper. On timeout it returns anyway, and the later assertions fail.
        while (list(page).adapter?.itemCount != images.size && System.currentTimeMillis() < end) { idle(); Thread.sleep(20) }
        return page
    }

    private fun list(page: FragmentAttachActivity) =
        (page.page().requireView() as android.view.ViewGroup).getChildAt(1) as RecyclerView

    private fun FragmentAttachActivity.tapRow(position: Int) {
        val recycler = list(this)
        // Measuring and laying out the list at 1080 × 1920 creates view holders for rows that were
        // never drawn on screen.
        recycler.measure(0, 0); recycler.layout(0, 0, 1080, 1920)
        recycler.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        idle()
    }

    @Test
    fun listsImagesNewestFirstAndReturnsTheOneChosen() {
        val page = open(single = true)
        // Newest first: the view model's list holds the uris in reverse order of insertion.
        assertEquals(images.reversed().map { it.toString() }, (page.page() as PhotoSelectFragment).viewModel.list.value!!.map { it.path })
        page.tapRow(0)
        // In single mode a later tap replaces the earlier one. After rows 0 then 2, the choice is
        // row 2, the oldest image, images[0].
        page.tapRow(2)
        page.click("确定")
        assertEquals(Activity.RESULT_OK, shadowOf(page).resultCode)
        assertEquals(images[0].toString(), shadowOf(page).resultIntent.getStringExtra("onePhoto"))
        assertTrue(page.isFinishing)
    }

    @Test
    fun multipleSelectionReturnsEveryImageChosen() {
        val page = open(single = false)
        page.tapRow(0)
        page.tapRow(1)
        page.tapRow(2)
        // Tapping row 1 again unselects it, leaving rows 0 and 2, which hold images[2] and
        // images[0] in list order.
        page.tapRow(1)
        page.click("确定")
        assertEquals(Activity.RESULT_OK, shadowOf(page).resultCode)
        assertEquals(listOf(images[2], images[0]).map { it.toString() }, shadowOf(page).resultIntent.getStringArrayListExtra("listPhoto"))
    }

    @Test
    fun confirmingWithNothingChosenAsksForAChoice() {
        val single = open(single = true)
        single.click("确定")
        assertEquals("请选择一张图片", AppRobot.toast())
        assertFalse(single.isFinishing)
        val multi = open(single = false)
        multi.click("确定")
        // Multiple mode uses its own wording for the same empty confirmation, and the page stays
        // open.
        assertEquals("请至少选择一张图片", AppRobot.toast())
        assertFalse(multi.isFinishing)
    }
}
