/*
 * A started service that turns start, progress, success and failure intents for network-disk
 * transfers into a single notification and hands the database work to helper objects run on an IO
 * coroutine scope. onStartCommand reads the extras into a parameter object, turns current and
 * total bytes into a percent, and launches UploadTaskInserter, UploadProgressUpdater or
 * ProcessUploadLambda with the service itself. Through that reference the helpers can reach the
 * per-key mutexes, the concurrent task maps and the media lookups, which try a media id first and
 * then fall back to path and file name. After a successful download with a local path, the file is
 * passed to the media scanner.
 */
package com.galdador.wjlltaqbf.service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Intent
import android.media.MediaScannerConnection
import android.os.Build
import android.os.IBinder
import androidx.core.app.NotificationCompat
import com.galdador.wjlltaqbf.data.bean.MediaBean
import com.galdador.wjlltaqbf.data.bean.TaskBean
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.internal.managers.ServiceComponentManager
import app.database2.EntityDao
import app.database2.ExtendedDao
import java.io.File
import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex

/**
 * 通用网盘上传下载前台服务：
 * - 接收 start/progress/complete/fail 事件
 * - 更新用户通知
 * - 下载完成后刷新媒体库引用
 */
@AndroidEntryPoint
class NetDiskUploadForegroundService : Service() {

    @Inject
    lateinit var mediaDao: ExtendedDao

    @Inject
    lateinit var database: EntityDao

    private lateinit var notificationManager: NotificationManager
    /**
     * One Mutex per task key, held in a concurrent map because coroutines on the IO dispatcher ask
     * for them in parallel.
     */
    private val keyMutexes = ConcurrentHashMap<String, Mutex>()
    /**
     * SupervisorJob keeps one failed helper coroutine from cancelling the other transfers'
     * coroutines on this scope.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /**
     * If two callers race on a new key, putIfAbsent keeps the first stored Mutex and returns it to
     * the loser, so both lock the same instance.
     */
    fun getMutex(key: String): Mutex {
        var mutex = keyMutexes[key]
        if (mutex == null) {
            val newMutex = Mutex()
            mutex = keyMutexes.putIfAbsent(key, newMutex) ?: newMutex
        }
        return mutex
    }

    /**
     * Returns cover then path, each preferring the stored media record and then the arguments. For
     * example, with no record, path "  " and fileName " a.mp4 " give ("", "a.mp4").
     */
    suspend fun resolveCoverAndPath(path: String, fileName: String, mediaId: Long?, cover: String): Pair<String, String> {
        // 按 id 查不到时退回按路径/文件名查找
        val media = (if (mediaId != null) {
            mediaDao.getFileByIdAsync(mediaId)
        } else {
            null
        }) ?: findMediaByPath(path, fileName)

        // A blank cover on the record falls through to the caller's cover, and a blank one there
        // ends as the empty string.
        val finalCover = media?.coverUri?.takeIf { it.isNotBlank() }
            ?: cover.takeIf { it.isNotBlank() } ?: ""
        val finalPath = media?.universalPath?.takeIf { it.isNotBlank() } ?: path.trim().ifBlank { fileName.trim() }
        return finalCover to finalPath
    }

    suspend fun updateMediaBean(path: String, fileName: String, mediaId: Long?) {
        // 按 id 查不到时退回按路径/文件名查找
        val existed = (if (mediaId != null) {
            mediaDao.getFileByIdAsync(mediaId)
        } else {
            null
        }) ?: findMediaByPath(path, fileName) ?: return

        // Only isRefreshUi changes. The copy keeps every other field, so the update rewrites the
        // row with its current values.
        mediaDao.update(
            existed.copy(
                isRefreshUi = true
            )
        )
    }

    fun filterActiveTasks(
        list: List<TaskBean>,
        isUpload: Boolean,
        objectKey: String,
        fileName: String
    ): List<TaskBean> {
        // A task matches on direction, and then on object key, or on file name when the task has
        // no key. Only tasks in state 0 or 1 are kept.
        return list.filter { it.isUploadTask == isUpload && (it.objectKey == objectKey || it.objectKey.isBlank() && it.fileName == fileName) }
            .filter { it.state == 0 || it.state == 1 }
    }

    companion object {
        private fun parseTaskExtras(intent: Intent): TaskIntentParams {
            return TaskIntentParams(
                taskType = intent.getIntExtra("netdisk_extra_task_type", 0),
                fileName = intent.getStringExtra("netdisk_extra_file_name") ?: "",
                objectKey = intent.getStringExtra("netdisk_extra_object_key") ?: "",
                uploadUriString = intent.getStringExtra("netdisk_extra_upload_uri_string") ?: "",
                mediaId = if (intent.hasExtra("netdisk_extra_media_id")) {
                    // A missing extra, or an id of 0 or below, both become null, so lookups then
                    // go by path and name.
                    intent.getLongExtra("netdisk_extra_media_id", 0L).takeIf { it > 0 }
                } else null,
                localFilePath = intent.getStringExtra("netdisk_extra_local_file_path"),
                current = intent.getLongExtra("netdisk_extra_current", 0L),
                total = intent.getLongExtra("netdisk_extra_total", 0L)
            )
        }

        /**
         * Direction label used as the notification title and text when no file name is given.
         */
        fun emptyString(isUpload: Boolean): String = if (isUpload) "上传" else "下载"
    }

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onCreate() {
        super.onCreate()
        // No generated base class injects this service, so it asks the service component itself.
        (ServiceComponentManager(this).generatedComponent() as ServiceInjector).injectNetDiskUploadForegroundService(this)

        // Must be set before onStartCommand runs, because every branch there posts through it.
        notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager

        // 创建通知渠道（Android O+）
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The channel is only created when it is absent, so a channel that already exists is
            // left as it is.
            if (notificationManager.getNotificationChannel("netdisk_upload_channel") == null) {
                val channel = NotificationChannel(
                    "netdisk_upload_channel",
                    "网盘下载上传中",
                    NotificationManager.IMPORTANCE_DEFAULT
                ).apply {
                    description = "网盘下载上传时的前台通知"
                }
                notificationManager.createNotificationChannel(channel)
            }
        }
    }

    // Per task key: last written percent, last bytes, total bytes, time of the last bytes sample.
    val uploadTaskCache = ConcurrentHashMap<String, Int>()
    val downloadTaskCache = ConcurrentHashMap<String, Long>()
    val pendingByKey = ConcurrentHashMap<String, Long>()
    val pendingByName = ConcurrentHashMap<String, Long>()

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        if (intent == null) {
            // A sticky restart can deliver a null intent. There is no task to act on, so the
            // service just stays sticky.
            return START_STICKY
        }
        when (intent.action) {
            "netdisk.action.START" -> {
                val params = parseTaskExtras(intent)
                // Dividing as Double avoids Long division, which would give 0 below 100%. current
                // 250 and total 1000 give 25, current 1200 gives 120, which is capped to 100, and
                // total 0 gives 0.
                val progress = if (params.total>0) {
                    (params.current.toDouble() / params.total * 100).toInt().coerceAtMost(100)
                } else 0

                // Notification id 10001 is shared by every action, so later notify calls replace
                // this foreground notification.
                startForeground(
                    10001,
                    buildNotification(
                        title = params.fileName.ifBlank { emptyString(params.isUpload) + "" },
                        text = emptyString(params.isUpload) + "",
                        isOngoing = true,
                        isUpload = params.isUpload
                    )
                )

                scope.launch {
                    UploadTaskInserter(params, this@NetDiskUploadForegroundService, progress).run()
                }
            }

            "netdisk.action.PROGRESS" -> {
                val params = parseTaskExtras(intent)

                val progress = if (params.total > 0) {
                    ((params.current.toDouble() / params.total) * 100).toInt().coerceAtMost(100)
                } else 0

                // Tasks without an object key are keyed by file name, the same rule used in
                // handleTaskFinished.
                val key = params.objectKey.ifBlank { params.fileName }

                scope.launch {
                   UploadProgressUpdater(this@NetDiskUploadForegroundService, key, params, progress).run()
                }
            }

            "netdisk.action.SUCCESS" -> {
                handleTaskFinished(intent, success = true)
            }

            "netdisk.action.FAILURE" -> {
                handleTaskFinished(intent, success = false)
            }
        }

        return START_STICKY
    }

    private fun handleTaskFinished(intent: Intent, success: Boolean) {
        val params = parseTaskExtras(intent)
        // A missing error extra becomes an empty string, so the failure notification has empty
        // text.
        val error = intent.getStringExtra("netdisk_extra_error").orEmpty()

        val key = params.objectKey.ifBlank { params.fileName }

        if (success) {
            // The notification is reposted as not ongoing and auto-cancel, so a tap dismisses it.
            notificationManager.notify(
                10001,
                buildNotification(
                    title = params.fileName.ifBlank { "下载/上传完成" },
                    text = "",
                    isOngoing = false,
                    isUpload=params.isUpload
                )
            )

            if (!params.isUpload) {
                // Only downloads with a non-blank local path are scanned, so the file shows up in
                // the media store. Uploads and downloads without a path skip the scan.
                params.localFilePath?.takeIf { it.isNotBlank() }?.let { localPath ->
                    MediaScannerConnection.scanFile(
                        this@NetDiskUploadForegroundService,
                        arrayOf(localPath),
                        null,
                        null
                    )
                }
            }
        } else {
            notificationManager.notify(
                10001,
                buildNotification(
                    title = params.fileName.ifBlank { "下载/上传失败" },
                    text = error.ifBlank { "" },
                    isOngoing = false,
                    isUpload=params.isUpload
                )
            )
        }

        // Database bookkeeping runs after the notification is posted, on the IO scope, for both
        // outcomes.
        scope.launch { ProcessUploadLambda(this@NetDiskUploadForegroundService, key, params, success).run() }
    }

    private fun buildNotification(
        title: String,
        text: String,
        isUpload: Boolean,
        isOngoing: Boolean
    ): android.app.Notification {
        // The channel id must match the one created in onCreate. Otherwise the notification is not
        // shown on Android O and later.
        return NotificationCompat.Builder(this, "netdisk_upload_channel")
            .setSmallIcon(if (isUpload) android.R.drawable.stat_sys_upload else android.R.drawable.stat_sys_download)
            .setContentTitle(title)
            .setContentText(text)
            .setOnlyAlertOnce(true)
            .setOngoing(isOngoing)
            .setAutoCancel(!isOngoing)
            .build()
    }

    private suspend fun findMediaByPath(path: String, fileName: String): MediaBean? {
        // Whitespace is trimmed first and then separators at both ends, so " /DCIM/a.jpg " becomes
        // "DCIM/a.jpg".
        val normalizedPath = path.trim().trim(File.separatorChar)
        val normalizedFileName = fileName.trim()

        val candidates = if (normalizedPath.isBlank() && normalizedFileName.isBlank()) {
            emptyList<String>()
        } else {
            buildList {
                if (normalizedPath.isNotBlank()) add(normalizedPath)
                // Where the separator is already '/', the variant equals the path and is not
                // added.
                val alt = normalizedPath.replace(File.separatorChar, '/')
                if (alt.isNotBlank() && alt != normalizedPath) add(alt)
            }
        }

        for (candidate in candidates) {
            val result = mediaDao.getFileByPath(candidate)
            if (result != null) {
                return result
            }
        }

        // When no path candidate matches, or none was built, the lookup falls back to the file
        // name exactly as it was passed in, untrimmed.
        return mediaDao.getFileByName(fileName)
    }
}
