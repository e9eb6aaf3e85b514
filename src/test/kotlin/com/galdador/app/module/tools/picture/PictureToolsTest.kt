/*
 * Robolectric tests of the picture tools in the 工具 tab: compress, stitch, split and watermark.
 * Most tests tap a tool tile and check that the tool opened PhotoSelectFragment for a result with
 * the expected single flag and type. They answer it with uris of images added to a TestMedia
 * store, then drive the tool page through its buttons. Saved output is checked as files in the
 * app's DCIM folder or as the newest media row, decoded for size and format.
 */
package com.galdador.app.module.tools.picture

import android.Manifest.permission.MANAGE_EXTERNAL_STORAGE
import android.Manifest.permission.READ_MEDIA_IMAGES
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager.PERMISSION_DENIED
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.widget.EditText
import android.widget.SeekBar
import androidx.fragment.app.FragmentActivity
import com.galdador.wjlltaqbf.AppRobot
import com.galdador.wjlltaqbf.AppRobot.click
import com.galdador.wjlltaqbf.AppRobot.idle
import com.galdador.wjlltaqbf.AppRobot.page
import com.galdador.wjlltaqbf.R
import com.galdador.wjlltaqbf.TestMedia
import java.io.File
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowMediaScannerConnection
import org.robolectric.shadows.ShadowToast
import palette.ColorPalette

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PictureToolsTest {

    private lateinit var media: TestMedia
    private val images = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
    /**
     * The app-named folder under public DCIM, where compress and split write their files.
     */
    private val dcim get() = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), AppRobot.app.getString(R.string.app_name))

    @Before
    fun setUp() {
        media = TestMedia.install()
    }

    /**
     * Adds a JPEG of the given size and returns its content uri as text, the form the picker hands
     * back.
     */
    private fun add(width: Int = 64, height: Int = 48) = media.add(images, "a.jpg", TestMedia.image(width, height), "image/jpeg").toString()

    private fun grant(vararg permissions: String) = shadowOf(AppRobot.app).grantPermissions(*permissions)

    private fun waitFor(what: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!what()) {
            // The timeout message carries the last toast, to show where the page stopped.
            check(System.currentTimeMillis() < end) { "timed out; last toast ${AppRobot.toast()}" }
            idle(); Thread.sleep(20)
        }
    }

    /** Lets the 500 ms click debounce pass before a tap. */
    private fun FragmentActivity.tap(text: String) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        click(text)
    }

    /** Answers the picker [from] opened (checking it is the picker, in the mode asked) with [result]. */
    private fun answerPicker(from: Activity, single: Boolean, type: Int, result: Intent) {
        val request = shadowOf(from).nextStartedActivityForResult
        assertEquals(PhotoSelectFragment::class.java.name, request.intent.getStringExtra("fragmentClass"))
        // The default is !single, so a missing extra fails the check instead of passing by chance.
        assertEquals(single, request.intent.getBooleanExtra("single", !single))
        // type says which tool asked: 1 compress, 2 stitch, 3 split and 4 watermark in these
        // tests.
        assertEquals(type, request.intent.getIntExtra("type", 0))
        shadowOf(from).receiveResult(request.intent, Activity.RESULT_OK, result)
        idle()
    }

    /** Taps the 工具 tile of [tile], lets the app read images, answers its picker and returns the page it opens then. */
    private fun tool(tile: String, single: Boolean, type: Int, result: Intent): FragmentActivity {
        val tools = AppRobot.tab("工具")
        grant(READ_MEDIA_IMAGES, MANAGE_EXTERNAL_STORAGE)
        // The tile is found by its text or content description, and exactly one must match.
        ArrayList<View>().also { tools.requireView().findViewsWithText(it, tile, View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION) }.single().performClick()
        answerPicker(tools.requireActivity(), single, type, result)
        return AppRobot.follow()
    }

    @Test
    fun compressSavesThePickedImageInTheChosenFormatToTheGallery() {
        val tools = AppRobot.tab("工具")
        ArrayList<View>().also { tools.requireView().findViewsWithText(it, "图片压缩", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION) }.single().performClick()
        val activity = AppRobot.follow<FragmentActivity>()
        val page = activity.page() as PictureCompressActivity
        grant(READ_MEDIA_IMAGES, MANAGE_EXTERNAL_STORAGE)
        activity.click("开始压缩")
        // With no image chosen yet, starting asks for a picture first.
        assertEquals("请先选择一张图片", AppRobot.toast())

        val uri = add()
        activity.click("选择图片")
        // The compress picker opens in single mode with type 1 and is answered with one uri under
        // onePhoto.
        answerPicker(activity, true, 1, Intent().putExtra("onePhoto", uri))
        assertEquals(uri, page.viewModel.image.value)
        activity.click("50%")
        activity.click("PNG")
        activity.click("开始压缩")
        waitFor { AppRobot.toast() == "保存到相册成功" }
        // Exactly one file is written, and it is the one handed to the media scanner.
        val saved = dcim.listFiles()!!.single()
        assertTrue(saved.name.endsWith(".png"))
        assertEquals(setOf(saved.path), ShadowMediaScannerConnection.getSavedPaths())
        val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(saved.path, options)
        // Saving as PNG keeps the 64 × 48 size, and the 50% button sets quality 50 in the view
        // model.
        assertEquals(listOf("image/png", 64, 48, 50), listOf(options.outMimeType, options.outWidth, options.outHeight, page.viewModel.quality.value))
    }

    @Test
    fun compressWithStorageRefusedSaysItIsUnavailable() {
        val activity = AppRobot.page(PictureCompressActivity::class.java.name, Bundle().apply { putString("image", add()) })
        activity.click("开始压缩")
        val request = shadowOf(activity).lastRequestedPermission
        // Denying the storage request shows the unavailable message and writes nothing to DCIM.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PERMISSION_DENIED))
        idle()
        assertEquals("相关功能不可用", AppRobot.toast())
        assertNull(dcim.listFiles()?.firstOrNull())
    }

    @Test
    fun stitchComposesThePickedImagesInEachModeAndSavesAJpeg() {
        // Four pictures, two 64 × 48 and two 32 × 24, picked in multiple mode with type 2.
        val picked = arrayListOf(add(64, 48), add(32, 24), add(32, 24), add(64, 48))
        val activity = tool("图片拼接", false, 2, Intent().putStringArrayListExtra("listPhoto", picked))
        val page = activity.page() as PictureStitchActivity
        assertEquals(picked, page.requireArguments().getStringArrayList("list"))
        // Long picture: the narrowest width, heights scaled to it; grids: 24 px cells 9 px apart.
        for ((mode, size) in listOf("长图" to (32 to 96), "2列" to (75 to 75), "3列" to (108 to 75), "九宫格" to (108 to 108))) {
            // Traced values: 2列 gives 2 × 24 + 3 × 9 = 75 each way, since 4 pictures fill 2 rows.
            // 3列 is 3 × 24 + 4 × 9 = 108 wide by 2 rows, 75. 九宫格 keeps 3 rows, so 108 square. 长图
            // scales each 64 × 48 to 32 × 24, so all four stack to 96.
            activity.click(mode)
            waitFor { page.viewModel.getResult().value?.let { it.width to it.height } == size }
        }
        // tap first waits out the click debounce, since the mode clicks came just before.
        activity.tap("保存")
        waitFor { AppRobot.toast() == "图片已保存到相册" }
        val row = media.rows(images).last()
        // The stitch goes into the media store under DCIM/聊天记录备份, no longer pending, at the width
        // of the last mode, 九宫格.
        assertEquals(listOf("image/jpeg", "DCIM/聊天记录备份", "0"), listOf(row["mime_type"], row["relative_path"], row["is_pending"]))
        assertEquals(108, BitmapFactory.decodeFile(row["_data"]).width)
    }

    @Test
    fun splitShowsTheChosenGridAndSavesEachTile() {
        val activity = tool("图片分割", true, 3, Intent().putExtra("onePhoto", add(64, 48)))
        val view = (activity.page() as PictureSplitActivity).binding.dashLineView
        for ((mode, grid) in listOf("两列" to (2 to 1), "四宫格" to (2 to 2), "九宫格" to (3 to 3), "两行" to (1 to 2))) {
            activity.click(mode)
            // Each mode sets the dash-line view's columns and lines; for example 两列 is 2 × 1 and
            // 两行 is 1 × 2.
            assertEquals(grid, view.column to view.line)
        }
        activity.click("四宫格")
        activity.tap("保存")
        waitFor { AppRobot.toast() == "图片分割完成" }
        val tiles = dcim.listFiles()!!.map { BitmapFactory.decodeFile(it.path).let { b -> b.width to b.height } }
        // 四宫格 cuts the 64 × 48 picture into four 32 × 24 tiles, each saved as its own file.
        assertEquals(List(4) { 32 to 24 }, tiles)
    }

    @Test
    fun watermarkStylesTheTextAndDrawsItOntoTheSavedPicture() {
        val source = add(320, 240)
        val activity = tool("图片水印", true, 4, Intent().putExtra("onePhoto", source))
        val page = activity.page() as PictureWatermarkFragment
        val mark = page.binding.watermarkView
        // The first text field is the one bound to the mark's text.
        firstEditText(page.requireView())!!.setText("Sample")
        idle()
        // Position 2 of the colour list is ColorPalette.COLORS[2].
        page.binding.recyclerViewColor.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        page.requireView().findViewById<SeekBar>(R.id.sb_alpha).progress = 50
        // Alpha progress 50 becomes paint alpha 127, and size progress 40 becomes 40 dp of text,
        // as checked below.
        page.requireView().findViewById<SeekBar>(R.id.sb_size).progress = 40
        activity.click("平铺")
        idle()
        assertEquals("Sample", mark.watermarkText)
        // Only the RGB bits are compared, since the alpha bar sets alpha separately.
        assertEquals(listOf(ColorPalette.COLORS[2] and 0xFFFFFF, 127, true), listOf(mark.textPaint.color and 0xFFFFFF, mark.textPaint.alpha, mark.tiled))
        assertEquals(40 * AppRobot.app.resources.displayMetrics.density, mark.textPaint.textSize, 0.5f)

        activity.click("保存")
        waitFor { AppRobot.toast() == "图片已保存到相册" }
        val saved = BitmapFactory.decodeFile(media.rows(images).last()["_data"])
        val original = AppRobot.app.contentResolver.openInputStream(Uri.parse(source))!!.use(BitmapFactory::decodeStream)
        assertEquals(original.width to original.height, saved.width to saved.height)
        // Samples every fourth pixel in each direction and counts those whose summed channel
        // difference from the original exceeds 60. More than 20 such pixels shows the mark was
        // drawn.
        val differing = (0 until saved.width step 4).sumOf { x -> (0 until saved.height step 4).count { y -> diff(saved.getPixel(x, y), original.getPixel(x, y)) > 60 } }
        assertTrue("watermark pixels: $differing", differing > 20)
    }

    /**
     * Depth-first search for the first EditText in the view tree; null when there is none.
     */
    private fun firstEditText(view: View): EditText? = view as? EditText
        ?: (view as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { firstEditText(g.getChildAt(it)) } }

    /**
     * Sums the absolute differences of the red, green and blue bytes, ignoring alpha.
     */
    private fun diff(a: Int, b: Int) = listOf(16, 8, 0).sumOf { Math.abs((a shr it and 0xFF) - (b shr it and 0xFF)) }

    @Test
    fun savingWithoutAUsablePictureSaysWhy() {
        grant(MANAGE_EXTERNAL_STORAGE)
        // A stitch page with no pictures refuses to save.
        AppRobot.page(PictureStitchActivity::class.java.name).tap("保存")
        assertEquals("没有可保存的图片", AppRobot.toast())
        // A split page with no image argument reports an invalid path.
        AppRobot.page(PictureSplitActivity::class.java.name).tap("保存")
        assertEquals("图片路径无效", AppRobot.toast())
        // Three bytes labelled as JPEG, which cannot be decoded.
        val notAnImage = media.add(images, "b.jpg", byteArrayOf(1, 2, 3), "image/jpeg").toString()
        AppRobot.page(PictureSplitActivity::class.java.name, Bundle().apply { putString("image", notAnImage) }).tap("保存")
        waitFor { AppRobot.toast() == "无法解码图片" }
        val watermark = AppRobot.page(PictureWatermarkFragment::class.java.name, Bundle().apply { putString("filePath", notAnImage) })
        // Clears earlier toasts so the wait below cannot match the split page's identical message.
        ShadowToast.reset()
        watermark.click("保存")
        waitFor { AppRobot.toast() == "无法解码图片" }
    }
}
