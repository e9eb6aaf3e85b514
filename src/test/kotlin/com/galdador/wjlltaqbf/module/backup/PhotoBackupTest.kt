/*
 * Exercises the photo, video and audio backup pages. The tests put dated media into the emulated
 * store, and the page groups it by day. Selecting by item, by day or with 全选 updates the 已选择
 * counter, and 开始备份 then copies the selected files. Without a signed-in user, copies land in the
 * external Pictures, Video or Music folder. A signed-in user's backup goes to the folder the
 * page's hiddenSpaceManager gives for that user, or to a local stub object-storage server when one
 * is running. Each backup ends with a toast and the counter back at zero.
 */
package com.galdador.wjlltaqbf.module.backup

import android.Manifest
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.resource.ResourceIds
import app.storage.save
import com.galdador.wjlltaqbf.AppRobot
import com.galdador.wjlltaqbf.AppRobot.click
import com.galdador.wjlltaqbf.AppRobot.findViewByText
import com.galdador.wjlltaqbf.AppRobot.idle
import com.galdador.wjlltaqbf.AppRobot.page
import com.galdador.wjlltaqbf.TestMedia
import com.hftn.base.base.FragmentAttachActivity
import com.hftn.base.util.UserInfoStore
import com.hftn.commonbase.bean.MemberUserInfo
import java.io.File
import java.io.RandomAccessFile
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubserver.OssServer

/** Media backup: tiles 图片备份 / 视频备份 / 音频备份 → select by day → 开始备份. */
@RunWith(RobolectricTestRunner::class)
class PhotoBackupTest {

    private val media = TestMedia.install()
    /**
     * Fixed when the test instance is created, so every date within one test is measured from the
     * same moment.
     */
    private val now = System.currentTimeMillis()
    /**
     * Milliseconds in one day.
     */
    private val day = 86_400_000L

    @Before
    fun grant() {
        // Reloads the stored user info before each test, and the three media read permissions are
        // granted together.
        UserInfoStore.load {}
        shadowOf(AppRobot.app).grantPermissions(
            Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_AUDIO)
    }

    /** The backup page of a home tile, loaded (its loading dialog lasts 4 s). */
    private fun open(tile: String): FragmentAttachActivity {
        val home = AppRobot.tab("首页").requireView()
        (home.findViewByText(tile)!!.parent as View).performClick()
        val page = AppRobot.follow<FragmentAttachActivity>()
        // Five seconds of looper time outlasts the 4 s loading dialog before the test starts
        // polling for groups.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        waitFor { groups(page).adapter!!.itemCount > 0 }
        layout(page)
        return page
    }

    private fun groups(page: FragmentAttachActivity): RecyclerView = page.findViewById(ResourceIds.recycler_view)

    private fun layout(page: FragmentAttachActivity) {
        val spec = View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY)
        // The whole window is laid out at 1080×4000, so both the day groups and the file lists
        // nested inside them create children.
        page.window.decorView.run { measure(spec, View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY)); layout(0, 0, 1080, 4000) }
        idle()
    }

    /**
     * The i-th day group as a child view, which exists only after layout().
     */
    private fun group(page: FragmentAttachActivity, i: Int): ViewGroup = groups(page).getChildAt(i) as ViewGroup

    private fun files(page: FragmentAttachActivity, i: Int): RecyclerView = group(page, i).findViewById(ResourceIds.recyclerView_file)

    private fun waitFor(seconds: Int = 5, done: () -> Boolean) {
        val end = System.currentTimeMillis() + seconds * 1000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); Thread.sleep(20)
        }
    }

    /**
     * Waits until the counter reads 已选择<n>个, so n = 3 waits for 已选择3个.
     */
    private fun selected(page: FragmentAttachActivity, n: Int) = waitFor { page.window.decorView.findViewByText("已选择${n}个") != null }

    private fun backUp(page: FragmentAttachActivity, toast: String) {
        // Resetting first stops a stale toast from satisfying the wait.
        ShadowToast.reset()
        page.click("开始备份")
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        // Allows up to 15 s for the expected toast, then requires the selection to have been
        // cleared to 0.
        waitFor(15) { AppRobot.toast() == toast }
        selected(page, 0)
    }

    @Test
    fun photosAreGroupedByDaySelectedAndBackedUp() {
        // One image two days old and two from the last seconds make two day groups, with today's
        // first.
        media.add(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "old.jpg", TestMedia.image(), "image/jpeg", now - 2 * day)
        media.add(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "a.jpg", TestMedia.image(), "image/jpeg", now - 2000)
        media.add(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "b.jpg", TestMedia.image(), "image/jpeg", now - 1000)
        val page = open("图片备份")
        assertEquals("图片备份", page.title)
        val fmt = SimpleDateFormat("yyyy年MM月dd日", Locale.CHINA)
        // A group's date header is the first child of the group's first child.
        assertEquals(listOf(fmt.format(now), fmt.format(now - 2 * day)), (0..1).map {
            (group(page, it).getChildAt(0) as ViewGroup).getChildAt(0).let { t -> (t as TextView).text.toString() }
        })
        assertEquals(2, files(page, 0).adapter!!.itemCount)

        // One file is selected, then the whole older day adds one more, then 全选 brings the total
        // to three.
        files(page, 0).getChildAt(0).performClick()
        selected(page, 1)
        group(page, 1).findViewById<View>(ResourceIds.file_all).performClick()
        selected(page, 2)
        page.click("全选")
        selected(page, 3)

        backUp(page, "备份成功")
        assertEquals(3, AppRobot.app.getExternalFilesDir("Pictures")!!.listFiles()!!.size)
    }

    @Test
    fun videosAndAudioAreBackedUpIntoTheirFolders() {
        // 100 zero bytes as a video and 50 as audio; only the copies are checked, not their
        // contents.
        media.add(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "v.mp4", ByteArray(100), "video/mp4")
        media.add(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, "s.mp3", ByteArray(50), "audio/mpeg")
        for ((tile, dir) in listOf("视频备份" to "Video", "音频备份" to "Music")) {
            val page = open(tile)
            assertEquals(tile, page.title)
            files(page, 0).getChildAt(0).performClick()
            selected(page, 1)
            backUp(page, "备份成功")
            // The stored name is digits, _1, then the extension, such as 123_1.mp4.
            assertTrue(AppRobot.app.getExternalFilesDir(dir)!!.listFiles()!!.single().name.matches(Regex("\\d+_1\\.(mp4|mp3)")))
        }
    }

    @Test
    fun signedInBackupGoesToTheUsersSpaceUntilItIsFull() {
        // Saves a member with id "7" and reloads it, so the page treats user 7 as signed in.
        MemberUserInfo::class.java.save(MemberUserInfo("7", "me"))
        UserInfoStore.load {}
        media.add(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "a.jpg", TestMedia.image(), "image/jpeg")
        val page = open("图片备份")
        // The page's per-user folder for id "7", where this backup is expected to land.
        val space = (page.page() as PhotoBackupFragment).hiddenSpaceManager.getUserDir("7")
        page.click("全选")
        backUp(page, "备份成功")
        assertEquals(1, space.listFiles()!!.size)

        // Sets the length of a file in the user space to 100 MiB. The second backup then reports
        // 本地备份成功，云空间不足 and leaves its copy in Pictures.
        RandomAccessFile(java.io.File(space, "big"), "rw").use { it.setLength(100L * 1024 * 1024) }
        page.click("全选")
        backUp(page, "本地备份成功，云空间不足")
        assertEquals(2, AppRobot.app.getExternalFilesDir("Pictures")!!.listFiles()!!.size)
    }

    @Test
    fun signedInWithCloudStorageUploadsToTheCloud() {
        // Port 0 lets the system choose a free port; stored objects go under cache/oss.
        val server = OssServer.start(0, File(AppRobot.app.cacheDir, "oss"))
        try {
            MemberUserInfo::class.java.save(MemberUserInfo("7", "me"))
            UserInfoStore.load {}
            media.add(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "a.jpg", TestMedia.image(), "image/jpeg")
            val page = open("图片备份")
            page.click("全选")
            backUp(page, "备份成功")
            // Exactly one stored file, sitting in a folder named after the user id.
            assertEquals(listOf("7"), server.root().walk().filter { it.isFile }.map { it.parentFile.name }.toList())
        } finally {
            // Stopping the server and clearing OssServer.PROPERTY in finally keeps later tests
            // from seeing this server's setting.
            server.stop()
            System.clearProperty(OssServer.PROPERTY)
        }
    }
}
