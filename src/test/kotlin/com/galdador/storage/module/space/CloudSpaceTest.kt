/*
 * Tests the cloud backup tab under Robolectric in two modes. By default the user's files are
 * copied into a per-user directory on the device. When the OssServer endpoint property is set,
 * files go to the stub cloud storage instead. Each test signs a user in through saved user info,
 * or through the SignInServer, and seeds files through CloudFileManager. It then opens the 云备份 tab
 * and checks the used-space text, the storage bar and the file lists. It also runs exports to
 * Downloads and deletions by tapping views found by their text. One OssServer serves the whole
 * class, and its endpoint is put back into the property only by tests that want cloud mode.
 */
package com.galdador.storage.module.space

import android.os.Looper.getMainLooper
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.resource.ApplicationComponent
import app.resource.ResourceIds
import app.storage.save
import com.galdador.wjlltaqbf.AppRobot
import com.galdador.wjlltaqbf.AppRobot.click
import com.galdador.wjlltaqbf.TestMedia
import com.galdador.wjlltaqbf.databinding.FragmentSpaceBinding
import com.galdador.wjlltaqbf.databinding.FragmentMineBinding
import com.galdador.wjlltaqbf.databinding.FragmentSpaceListBinding
import com.galdador.wjlltaqbf.module.main.MineFragment
import com.hftn.base.util.UserInfoStore
import com.hftn.commonbase.bean.MemberUserInfo
import java.io.File
import java.io.RandomAccessFile
import java.time.Duration
import kotlin.io.path.createTempDirectory
import kotlinx.coroutines.runBlocking
import stubserver.OssServer
import stubserver.SignInServer
import org.junit.After
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The cloud tab and the backed-up files, on the device and with cloud storage (OssServer). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1200dp")
class CloudSpaceTest {

    @After
    fun close() {
        AppRobot.close()
        // Removes the endpoint so that the next test uses device storage unless it calls
        // cloudStorage again.
        System.clearProperty(OssServer.PROPERTY)
    }

    @Test
    fun signedOutTheLoginButtonSignsInAndShowsTheSpace() {
        val server = SignInServer.start(0)
        try {
            // No user is saved at this point, so the tab starts signed out.
            UserInfoStore.load {}
            val space = space(waitForPages = false)
            val binding = space.binding
            assertEquals(View.VISIBLE, binding.btnLogin.visibility)
            assertEquals(View.GONE, binding.flSpace.visibility)
            // Lets a second of looper time pass before the login tap.
            shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1))
            binding.btnLogin.performClick()
            waitFor("the sign-in") { binding.flSpace.visibility == View.VISIBLE }
            assertEquals(View.GONE, binding.btnLogin.visibility)
            waitFor("the pages") { binding.viewPager.adapter != null }
            // A fresh user has used 0B of the 100MB quota.
            assertEquals("已使用 0B / 100MB", binding.tvTotalPercent.text.toString())
            assertEquals(0, space.list(0).childCount)
        } finally {
            server.stop()
            System.clearProperty(SignInServer.PROPERTY)
        }
        val mine = AppRobot.tab("我的") as MineFragment
        // Checked after the sign-in server has stopped: the signed-in user's name on the Mine tab
        // comes from the sign-in.
        assertEquals("微信用户", (mine.binding as FragmentMineBinding).tvName.text.toString())
    }

    @Test
    fun signedInShowsTheUsedSpaceAndTheBackedUpImagesAndVideos() {
        signedInWith("a.jpg" to 3000, "b.mp4" to 5000, "notes.txt" to 100)
        val space = space()
        assertEquals(View.GONE, space.binding.btnLogin.visibility)
        // Only the image and video count toward the total: 3000 + 5000 = 8000 bytes, and 8000 /
        // 1024 = 7.81KB; notes.txt is left out, and so the bar and legend have two entries.
        assertEquals("已使用 7.81KB / 100MB", space.binding.tvTotalPercent.text.toString())
        assertEquals(2, space.binding.storageBarView.items.size)
        assertEquals(2, space.binding.legendContainer.childCount)
        assertEquals(listOf("全部", "图片", "视频"), (0 until 3).map { space.binding.tabLayout.getTabAt(it)!!.text.toString() })
        // Sizes are shown in KB above 1024 bytes: 3000 / 1024 = 2.93KB and 5000 / 1024 = 4.88KB.
        assertEquals(listOf("a.jpg 2.93KB", "b.mp4 4.88KB"), space.list(0).rows().map { it.text() })
        assertEquals(listOf("a.jpg 2.93KB"), space.list(1).rows().map { it.text() })
        assertEquals(listOf("b.mp4 4.88KB"), space.list(2).rows().map { it.text() })
    }

    @Test
    fun selectedFilesAreExportedToDownloadsAndDeleted() {
        val media = TestMedia.install()
        signedInWith("a.jpg" to 3000, "c.jpg" to 1000)
        exportAndDelete(media)
        // Deleting through the tab also empties the user's directory on the device.
        assertTrue(manager.getUserDir("42").list()!!.isEmpty())
    }

    @Test
    fun backingUpPastTheQuotaIsRefused() {
        signedInWith()
        // One byte over 100 × 1024 × 1024 makes the copy return -1 instead of a count.
        assertEquals(-1, runBlocking { manager.copyFilesToUserDir(listOf(sparse(100L * 1024 * 1024 + 1)), "42") })
    }

    @Test
    fun cloudStorageUploadsWithinTheQuotaAndRecordsEachFile() {
        cloudStorage("7")
        assertEquals(-1, runBlocking { manager.uploadFiles(listOf(sparse(100L * 1024 * 1024 + 1))) })
        assertEquals(2, runBlocking { manager.uploadFiles(files("a.jpg" to 3000, "b.mp4" to 5000)) })
        // Both the cloud listing and the mediaDao record keep each file's name and size.
        assertEquals(listOf("a.jpg 2.93KB", "b.mp4 4.88KB"), runBlocking { manager.listCloudFiles() }.map { "${it.name} ${it.size}" }.sorted())
        assertEquals(3000L, runBlocking { manager.mediaDao.getFileByPath("a.jpg") }!!.size)
    }

    @Test
    fun theCloudTabListsExportsAndDeletesCloudFiles() {
        val media = TestMedia.install()
        cloudStorage("8")
        assertEquals(2, runBlocking { manager.uploadFiles(files("a.jpg" to 3000, "c.jpg" to 1000)) })
        exportAndDelete(media)
        assertTrue(runBlocking { manager.listCloudFiles() }.isEmpty())
    }

    /** Lists a.jpg and c.jpg on the cloud tab; exports a.jpg, then deletes both with 全选. */
    private fun exportAndDelete(media: TestMedia) {
        val space = space()
        val activity = space.requireActivity()
        activity.click("导出")
        // Exporting with nothing selected only gives a toast.
        assertEquals("请先选择文件", AppRobot.toast())

        val list = space.list(0)
        // c.jpg is 1000 bytes, below 1024, so its size is shown in bytes.
        assertEquals(listOf("a.jpg 2.93KB", "c.jpg 1000B"), list.rows().map { it.text() })
        // rows() is sorted by text, so the first row is a.jpg.
        list.rows().first().findViewById<View>(ResourceIds.iv_select).performClick()
        activity.click("导出")
        waitFor("the export") { AppRobot.toast() == "导出成功，请在系统Downloads/ExportFile 查看" }
        val exported = media.rows(MediaStore.Downloads.EXTERNAL_CONTENT_URI).single()
        assertEquals("Download/ExportFile", exported["relative_path"])
        assertTrue(exported["_display_name"]!!.endsWith("_a.jpg"))
        // The exported copy keeps the source's 3000 bytes.
        assertEquals(3000L, File(exported["_data"]!!).length())

        activity.click("全选")
        activity.click("删除")
        waitFor("the delete") { AppRobot.toast() == "删除成功" }
        waitFor("the empty list") { list.childCount == 0 }
    }

    companion object {
        private lateinit var oss: OssServer
        private lateinit var endpoint: String

        @BeforeClass @JvmStatic
        fun startOss() {
            oss = OssServer.start(0, createTempDirectory("oss").toFile())
            // clearProperty returns the endpoint that OssServer.start left in the property and
            // also removes it, so tests start in device mode.
            endpoint = System.clearProperty(OssServer.PROPERTY)
        }

        @AfterClass @JvmStatic
        fun stopOss() = oss.stop()
    }

    /** Cloud storage set up (its endpoint setting) and this user signed in. */
    private fun cloudStorage(user: String) {
        System.setProperty(OssServer.PROPERTY, endpoint)
        signedInWith(user = user)
    }

    private val manager get() = (AppRobot.app.generatedComponent() as ApplicationComponent).cloudFileManager.get() as CloudFileManager

    /** A user kept from an earlier start, whose files were backed up to the device. */
    private fun signedInWith(vararg files: Pair<String, Int>, user: String = "42") {
        AppRobot.agreed()
        MemberUserInfo::class.java.save(MemberUserInfo(user, "u"))
        UserInfoStore.load {}
        // copyFilesToUserDir returns how many files it copied, so each seeded file must count.
        if (files.isNotEmpty()) assertEquals(files.size, runBlocking { manager.copyFilesToUserDir(files(*files), user) })
    }

    private fun files(vararg files: Pair<String, Int>) =
        files.map { (name, size) -> File(AppRobot.app.cacheDir, name).apply { writeBytes(ByteArray(size)) } }

    /**
     * setLength gives the file its size without writing data, so going over the quota costs no
     * real disk writes; every call reuses big.mp4.
     */
    private fun sparse(size: Long) = File(AppRobot.app.cacheDir, "big.mp4").also { RandomAccessFile(it, "rw").use { f -> f.setLength(size) } }

    private fun space(waitForPages: Boolean = true) = (AppRobot.tab("云备份") as SpaceFragment).also {
        if (waitForPages) waitFor("the pages") { it.binding.viewPager.adapter != null }
    }

    private val SpaceFragment.binding get() = this.binding as FragmentSpaceBinding

    /** The list of this tab (0 全部, 1 图片, 2 视频), once its rows are laid out. */
    private fun SpaceFragment.list(index: Int): RecyclerView {
        binding.viewPager.currentItem = index
        // Takes the first resumed list page, which is expected to be the page just made current.
        val page = childFragmentManager.fragments.filterIsInstance<SpaceListFragment>().first { it.isResumed }
        val list = (page.binding as FragmentSpaceListBinding).rvFile
        waitFor("the rows") { list.childCount == list.adapter!!.itemCount }
        return list
    }

    /**
     * Sorting by the row text makes the order independent of the adapter's order.
     */
    private fun RecyclerView.rows() = (0 until childCount).map { getChildAt(it) as ViewGroup }.sortedBy { it.text() }

    /** A row's name and size. */
    private fun ViewGroup.text() = (getChildAt(1) as ViewGroup).let { "${(it.getChildAt(0) as TextView).text} ${(it.getChildAt(1) as TextView).text}" }

    private fun waitFor(what: String, done: () -> Boolean) {
        // Gives up after 15 seconds of wall-clock time and runs 50 ms of looper time per round.
        val end = System.currentTimeMillis() + 15000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(50)); Thread.sleep(20)
        }
    }
}
