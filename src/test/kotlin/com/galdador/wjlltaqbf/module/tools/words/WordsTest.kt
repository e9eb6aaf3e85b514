/*
 * Tests of the 文字识别 tool. An image is added to a test media store and returned through the
 * picker's activity result. Recognition must fill the view model's text after at least 3 s of
 * looper time, while a 识别中… indicator is shown and then hidden. The text is then copied, and the
 * image is deleted. A second test covers the toasts for no image, no text and a denied permission.
 * NATIVE graphics mode makes the bitmap really draw and compress, so the image holds readable
 * text.
 */
package com.galdador.wjlltaqbf.module.tools.words

import android.Manifest
import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import com.galdador.wjlltaqbf.AppRobot
import com.galdador.wjlltaqbf.AppRobot.click
import com.galdador.wjlltaqbf.AppRobot.findViewByText
import com.galdador.wjlltaqbf.AppRobot.idle
import com.galdador.wjlltaqbf.AppRobot.page
import com.galdador.wjlltaqbf.TestMedia
import com.hftn.base.base.FragmentAttachActivity
import java.io.ByteArrayOutputStream
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class WordsTest {

    /** 工具 → tile 6 (the icon described 文字识别). */
    private fun open(): FragmentAttachActivity {
        AppRobot.tab("工具").requireView().byDescription("文字识别").performClick()
        return AppRobot.follow()
    }

    /**
     * The first view whose content description matches.
     */
    private fun View.byDescription(text: String) =
        ArrayList<View>().also { findViewsWithText(it, text, View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION) }.first()

    private val FragmentAttachActivity.vm get() = (page() as WordsFragment).viewModel

    /** A PNG with large black English words on white. */
    private fun textImage(): ByteArray {
        // 900×200 white bitmap with 80-pixel black text at baseline y=130, encoded as PNG at
        // quality 100.
        val bitmap = Bitmap.createBitmap(900, 200, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.WHITE) }
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.BLACK; textSize = 80f }
        Canvas(bitmap).drawText("HELLO WORLD", 40f, 130f, paint)
        return ByteArrayOutputStream().also { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }.toByteArray()
    }

    @Test
    fun picksAnImageRecognisesItsTextAndCopiesIt() {
        // The image is added under the external images URI; the returned uri is what the picker
        // result hands back.
        val uri = TestMedia.install().add(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "words.png", textImage(), "image/png")
        // Granting READ_MEDIA_IMAGES up front lets 选择图片 start the picker instead of asking for
        // permission.
        shadowOf(AppRobot.app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        val page = open()
        page.click("选择图片")
        // The picker is an activity started for a result that hosts the fragment class given in
        // fragmentClass, in single-pick mode.
        val picker = shadowOf(page).nextStartedActivityForResult
        assertEquals("com.galdador.app.module.tools.picture.PhotoSelectFragment", picker.intent.getStringExtra("fragmentClass"))
        assertTrue(picker.intent.getBooleanExtra("single", false))
        // The picked image is returned under onePhoto as a uri string.
        shadowOf(page).receiveResult(picker.intent, Activity.RESULT_OK, Intent().putExtra("onePhoto", uri.toString()))
        idle()
        val root = page.page().requireView()
        assertEquals(View.VISIBLE, root.byDescription("删除").visibility)

        page.click("开始识别")
        assertEquals(View.VISIBLE, page.findViewByText("识别中…").let { it.parent as View }.visibility)
        val looper = shadowOf(Looper.getMainLooper())
        var waited = 0L
        // Steps the looper clock 100 ms at a time, up to 30 s of real time, and counts the
        // simulated time in waited.
        val end = System.currentTimeMillis() + 30_000
        while (page.vm.textLiveData.value.isNullOrEmpty() && System.currentTimeMillis() < end) {
            looper.idleFor(Duration.ofMillis(100)); waited += 100; Thread.sleep(20)
        }
        // At least 3000 ms of looper time must pass before the text appears.
        assertTrue(waited >= 3000)
        // The recognised text is the failure message, so a mismatch shows what was read.
        assertTrue(page.vm.textLiveData.value, page.vm.textLiveData.value!!.contains("HELLO WORLD"))
        assertEquals(View.GONE, page.findViewByText("识别中…").let { it.parent as View }.visibility)

        root.byDescription("一键复制").performClick()
        val clipboard = page.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals(page.vm.textLiveData.value, clipboard.primaryClip!!.getItemAt(0).text)
        assertEquals("已复制", AppRobot.toast())

        // Deleting clears the image and shows the 选择图片 button again.
        root.byDescription("删除").performClick(); idle()
        assertEquals(null, page.vm.imageLiveData.value)
        assertEquals(View.VISIBLE, page.findViewByText("选择图片").visibility)
    }

    @Test
    fun withoutImageTextOrPermissionItSaysSo() {
        val page = open()
        page.click("开始识别")
        assertEquals("请先选择一张图片", AppRobot.toast())
        // The copy icon (shown while there is text) is tapped as the binding attached it.
        (page.page().requireView() as android.view.ViewGroup).getChildAt(1).performClick()
        assertEquals("暂无可复制内容", AppRobot.toast())

        page.click("选择图片")
        // The denial is delivered by hand with the request code of the last permission request.
        val request = shadowOf(page).lastRequestedPermission
        page.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            intArrayOf(PackageManager.PERMISSION_DENIED))
        idle()
        assertEquals("相关功能不可用", AppRobot.toast())
    }
}
