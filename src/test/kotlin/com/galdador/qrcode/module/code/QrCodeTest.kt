/*
 * Drives the QR code generator end to end under Robolectric, the way a user would: each test opens
 * it from the main page through AppRobot, types into fields found by their hint, taps views found
 * by their text and waits for the pages the app starts. Results are checked from outside the UI.
 * Records are read straight from the CodeRecord table, the saved PNG is decoded back to its text
 * with ZXing, and toasts, the clipboard and uploaded files are inspected. waitUntil keeps the main
 * looper turning while file, database and upload work finishes off the main thread.
 */
package com.galdador.qrcode.module.code

import android.Manifest
import android.app.Activity
import android.content.ClipboardManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import app.database2.AbstractEntityDao
import app.resource.ApplicationComponent
import com.galdador.wjlltaqbf.AppRobot
import com.galdador.wjlltaqbf.AppRobot.findViewByText
import com.galdador.wjlltaqbf.R
import com.galdador.wjlltaqbf.data.bean.CodeRecord
import com.galdador.wjlltaqbf.data.db.AppDatabase
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import com.hftn.base.base.FragmentAttachActivity
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.entity.LocalMedia
import java.io.File
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import server.ImageUploadServer

/**
 * Native graphics mode is needed so that the PNG files the app writes hold real pixels that qrText
 * can decode.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class QrCodeTest {

    private val app get() = AppRobot.app
    /**
     * Reads the database from the app's generated component, so records() sees the same rows the
     * app writes.
     */
    private val db get() = (app.generatedComponent() as ApplicationComponent).database.get() as AppDatabase

    /**
     * Advances the main looper's clock by this many milliseconds, running every task that falls
     * due in that span.
     */
    private fun idleFor(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** Runs the main looper while background work (files, database, upload) goes on. */
    private fun waitUntil(check: () -> Boolean) {
        // Allows 60 seconds of wall-clock time, counted in nanoseconds.
        val end = System.nanoTime() + 60_000_000_000L
        while (!check()) {
            assertTrue("timed out", System.nanoTime() < end)
            // Each round runs 200 ms of looper time and sleeps 20 ms of real time, so background
            // threads can post their results before the check runs again.
            idleFor(200); Thread.sleep(20)
        }
    }

    /** Taps the clickable view holding this text. */
    private fun Activity.tap(text: String) {
        var view = findViewByText(text)
        // The view that shows the text is often a label inside a clickable row or button, so the
        // loop climbs parents until it reaches one that takes clicks.
        while (!view.isClickable) view = view.parent as View
        // Lets pending delayed work on the looper run before the click.
        idleFor(600)
        view.performClick()
        AppRobot.idle()
    }

    private fun Activity.type(hint: String, text: String) {
        // Depth-first search that returns the first EditText, in child order, whose hint equals
        // the given one; the !! below throws if none matches.
        fun View.edit(): EditText? = if (this is EditText && this.hint == hint) this
            else (this as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { g.getChildAt(it).edit() } }
        window.decorView.edit()!!.setText(text)
        AppRobot.idle()
    }

    /** 首页 → 二维码, on the tab of this name. */
    private fun generator(tab: String): FragmentAttachActivity {
        AppRobot.main().tap("二维码")
        // The start of the generator page stays queued until follow() builds it; the tab tap
        // happens on that page.
        return AppRobot.follow<FragmentAttachActivity>().also { it.tap(tab) }
    }

    /** Taps 生成二维码 and waits for the result page. */
    private fun FragmentAttachActivity.generate() {
        tap("生成二维码")
        // Only peeks, so the queued start of the result page is still there for a later follow().
        waitUntil { shadowOf(app).peekNextStartedActivity() != null }
    }

    /**
     * Reads through the raw open helper, ordered by id, so single() and last() follow insertion
     * order; the column order matches the CodeRecord constructor.
     */
    private fun records(): List<CodeRecord> = db.openHelper.readableDatabase
        .query("SELECT id, type, path, first, second FROM CodeRecord ORDER BY id").use { c ->
            generateSequence { if (c.moveToNext()) CodeRecord(c.getLong(0), c.getInt(1), c.getString(2), c.getString(3), c.getString(4)) else null }.toList()
        }

    private fun qrText(path: String): String {
        val bitmap = File(path).readBytes().let { BitmapFactory.decodeByteArray(it, 0, it.size) }
        val pixels = IntArray(bitmap.width * bitmap.height)
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        val source = RGBLuminanceSource(bitmap.width, bitmap.height, pixels)
        // Decoding goes from the file's ARGB pixels to luminance and then to a hybrid binarizer;
        // decode throws if no QR code is found, which fails the test.
        return QRCodeReader().decode(BinaryBitmap(HybridBinarizer(source))).text
    }

    @Test
    fun textCodeIsSavedShownSavedToTheGalleryAndCopied() {
        val page = generator("文本")
        // Tapping with an empty field must give the prompt toast and start nothing.
        page.tap("生成二维码")
        assertEquals("请输入文字", AppRobot.toast())
        page.type("请输入文本", "hello")
        page.generate()

        val record = records().single()
        // The tests expect type 1 for text, 2 for links, 3 for contacts and 0 for pictures.
        assertEquals(1, record.type)
        assertEquals("hello", record.first)
        assertTrue(record.path.contains("/code/img/qrcode_"))
        assertEquals("hello", qrText(record.path))
        // A successful generation closes the input page while it opens the result page.
        assertTrue(page.isFinishing)

        val result = AppRobot.follow<FragmentAttachActivity>()
        result.tap("保存到相册")
        waitUntil { AppRobot.toast() == "图片已保存到相册" }
        result.tap("查看内容")
        val look = AppRobot.follow<FragmentAttachActivity>()
        look.findViewByText("hello")
        look.tap("一键复制")
        assertEquals("已复制到剪贴板", AppRobot.toast())
        assertEquals("hello", app.getSystemService(ClipboardManager::class.java).primaryClip!!.getItemAt(0).text.toString())
    }

    @Test
    fun linkGetsItsSchemeAndContactNeedsNameThenPhone() {
        val link = generator("网址")
        link.tap("生成二维码")
        assertEquals("请输入链接", AppRobot.toast())
        link.type("请输入链接", "example.com")
        link.generate()
        assertEquals(2, records().single().type)
        assertEquals("https://example.com", qrText(records().single().path))

        // The link's result page is still queued and was never followed; clearing it makes the
        // next generate() wait for a new start.
        shadowOf(app).clearNextStartedActivities()
        val contact = generator("名片")
        contact.tap("生成二维码")
        assertEquals("请输入联系人姓名", AppRobot.toast())
        contact.type("请输入联系人姓名", "Ann")
        contact.tap("生成二维码")
        // The checks run in order: with the name filled in, the phone number is asked for next.
        assertEquals("请输入手机号码", AppRobot.toast())
        contact.type("请输入手机号码", "123")
        contact.generate()
        // The link's record is still in the table, so the contact's record is the last one.
        val card = records().last()
        assertEquals(listOf(3, "Ann", "123"), listOf(card.type, card.first, card.second))
        assertTrue(qrText(card.path).contains("TEL:123"))
    }

    @Test
    fun pictureIsUploadedAndItsUrlEncoded() {
        val server = ImageUploadServer(File(app.cacheDir, "uploads")).start()
        try {
            val picture = File(app.cacheDir, "pic.png")
            // The app uploads a real 8×8 PNG written to the cache.
            picture.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
            shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
            val page = generator("图片")
            page.tap("生成二维码")
            assertEquals("请选择一张图片", AppRobot.toast())
            page.tap("选择图片")
            // Calls the picture selector's result listener directly with a LocalMedia that points
            // at the PNG, which skips the picker's own UI.
            SelectorProviders.getInstance().selectorConfig.onResultCallListener
                .onResult(arrayListOf(LocalMedia.create().apply { path = picture.path }))
            // Drops any activity starts queued by the taps so far, so generate() waits only for
            // the result page.
            shadowOf(app).clearNextStartedActivities()
            page.generate()

            val stored = File(app.cacheDir, "uploads").listFiles()!!.single()
            assertTrue(stored.readBytes().contentEquals(picture.readBytes()))
            val record = records().single()
            // For pictures, first holds the local path, while the QR code holds the uploaded
            // file's URL on the local server.
            assertEquals(listOf(0, picture.path), listOf(record.type, record.first))
            assertEquals("http://127.0.0.1:${server.port}/files/${stored.name}", qrText(record.path))
            AppRobot.follow<FragmentAttachActivity>().tap("查看内容")
            AppRobot.follow<FragmentAttachActivity>().findViewByText("保存至相册")
        } finally {
            server.stop()
        }
    }

    @Test
    fun pictureUploadWithTheServerDownSaysSoOnce() {
        // Starting the server and stopping it again at once leaves nothing listening for the
        // upload.
        ImageUploadServer(File(app.cacheDir, "uploads")).start().stop()
        val picture = File(app.cacheDir, "pic.png")
        picture.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        val page = generator("图片")
        page.tap("选择图片")
        SelectorProviders.getInstance().selectorConfig.onResultCallListener
            .onResult(arrayListOf(LocalMedia.create().apply { path = picture.path }))
        page.tap("生成二维码")
        waitUntil { AppRobot.toast() != null }
        // The shown-toast count of 1 checks that the failure is reported exactly once, since no
        // other toast was triggered in this test.
        assertEquals("图片上传失败" to 1, AppRobot.toast() to ShadowToast.shownToastCount())
        assertTrue(records().isEmpty())
    }

    @Test
    fun textTooLongForAQrCodeEndsInFailureAfterTheWait() {
        val page = generator("文本")
        // 5000 characters is more than a QR code can hold (at most 2953 bytes in byte mode), so
        // generation must fail.
        page.type("请输入文本", "x".repeat(5000))
        page.tap("生成二维码")
        waitUntil { AppRobot.toast() != null }
        assertEquals("二维码生成失败", AppRobot.toast())
        assertTrue(records().isEmpty())
        // After a failure the input page stays open.
        assertFalse(page.isFinishing)
    }

    @Test
    fun historyGroupsSelectsAndDeletesRecordsWithTheirFiles() {
        val dir = app.getExternalFilesDir("code/img")!!
        // Each record needs a real file in the app's code/img directory, so that the test can
        // later see which file the delete removed.
        val files = listOf("a", "b").map { name -> File(dir, "$name.png").also { it.writeBytes(byteArrayOf(1)) } }
        val dao = (app.generatedComponent() as ApplicationComponent).entityDao.get() as AbstractEntityDao
        // Records are inserted through the DAO with a null id, before the history page is opened.
        runBlocking { files.forEach { dao.insert(CodeRecord(null, 1, it.path, it.name, "")) } }

        val page = generator("文本")
        page.tap("历史记录")
        val list = AppRobot.follow<FragmentAttachActivity>()
        waitUntil { list.findViewById<RecyclerView>(R.id.recyclerView_code)?.childCount == 2 }
        list.findViewById<RecyclerView>(R.id.recyclerView_code).getChildAt(0).performClick()
        // Tapping a row opens the result page for that record.
        AppRobot.follow<FragmentAttachActivity>().findViewByText("查看内容")

        // 管理 switches the list into selection mode; a 删除 tap with nothing selected only gives a
        // toast.
        list.tap("管理")
        list.tap("删除")
        assertEquals("请选择要删除的记录", AppRobot.toast())
        list.findViewById<RecyclerView>(R.id.recyclerView_code).getChildAt(0).performClick()
        AppRobot.idle()
        list.findViewByText("已选择1个")
        list.tap("删除")
        // The delete has finished when one record is left and the selection counter has gone back
        // to 0.
        waitUntil { records().size == 1 && list.window.decorView.findViewByText("已选择0个") != null }
        // Exactly one of the two files is left, so deleting a record also deletes its image file.
        assertEquals(1, files.count { it.exists() })
    }
}
