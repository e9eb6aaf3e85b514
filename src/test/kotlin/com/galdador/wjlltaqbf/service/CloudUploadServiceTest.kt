/*
 * Tests of the upload foreground service. Each task intent is built through
 * NetDiskManager.sendTaskIntent, taken back as the next started service intent and handed to
 * onStartCommand. The test then polls the service's task table until the row for the object key
 * reaches the expected state. Checks: START begins the ongoing foreground notification and a row
 * in state 1, PROGRESS sets size and percent, SUCCESS gives state 2 and a notification that is no
 * longer ongoing, and FAILURE gives state 3 with the error as the notification text.
 */
package com.galdador.wjlltaqbf.service

import android.app.Notification
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import com.galdador.wjlltaqbf.AppRobot
import com.galdador.wjlltaqbf.data.bean.TaskBean
import com.pelnonia.netdisk.NetDiskManager
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CloudUploadServiceTest {

    /**
     * JUnit makes a new test instance per test, so each test gets a freshly created service.
     */
    private val service = Robolectric.buildService(NetDiskUploadForegroundService::class.java).create().get()

    /** Sends the task intent as NetDiskManager builds it and hands it to the service as Android would. */
    private fun send(action: String, key: String, current: Long = 0, total: Long = 0, error: String? = null) {
        // fileName is the key after its first '/', so 7/a.jpg gives a.jpg.
        NetDiskManager.sendTaskIntent(action = "netdisk.action.$action", taskType = 0, fileName = key.substringAfter('/'),
            objectKey = key, uploadUriString = "file:///sdcard/$key", current = current, total = total, error = error)
        val intent = shadowOf(AppRobot.app).nextStartedService
        // Every task intent must return START_STICKY.
        assertEquals(Service.START_STICKY, service.onStartCommand(intent, 0, 1))
    }

    /**
     * Polls the first emission of observeTasks up to 10 s until exactly one row has the key and
     * passes until; singleOrNull gives null for none or several.
     */
    private fun row(key: String, until: (TaskBean) -> Boolean): TaskBean {
        val end = System.currentTimeMillis() + 10000
        while (true) {
            val row = runBlocking { service.database.observeTasks().first() }.singleOrNull { it.objectKey == key }
            if (row != null && until(row)) return row
            check(System.currentTimeMillis() < end) { "no such row of $key: $row" }
            AppRobot.idle(); Thread.sleep(20)
        }
    }

    private fun Notification.title() = extras.getCharSequence(Notification.EXTRA_TITLE).toString()

    /**
     * The service's notification is looked up by id 10001.
     */
    private val shown get() = shadowOf(AppRobot.app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).getNotification(10001)

    @Test
    fun taskIntentsShowTheNotificationAndKeepTheTaskRows() {
        send("START", "7/a.jpg")
        val started = shadowOf(service).lastForegroundNotification
        assertEquals("a.jpg", started.title())
        assertTrue(started.flags and Notification.FLAG_ONGOING_EVENT != 0)
        row("7/a.jpg") { it.state == 1 }

        send("PROGRESS", "7/a.jpg", current = 500, total = 1000)
        // 500 of 1000 must give progress 50 and size 1000.
        assertEquals(1000L, row("7/a.jpg") { it.progress == 50 }.size)
        send("SUCCESS", "7/a.jpg")
        assertEquals(100, row("7/a.jpg") { it.state == 2 }.progress)
        assertEquals("a.jpg", shown.title())
        assertFalse(shown.flags and Notification.FLAG_ONGOING_EVENT != 0)

        send("START", "7/b.mp4")
        row("7/b.mp4") { it.state == 1 }
        send("FAILURE", "7/b.mp4", error = "连接失败")
        row("7/b.mp4") { it.state == 3 }
        assertEquals("连接失败", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString())

        // A null intent, as in a restart after the process was killed, must still return
        // START_STICKY.
        assertEquals(Service.START_STICKY, service.onStartCommand(null, 0, 2))
    }
}
