/*
 * Gives the network-disk feature one shared entry point: it builds the OSS client once and only
 * after the privacy flag is set, and it maps paths into the signed-in user's folder. It also runs
 * delete and list calls on the IO dispatcher and sends progress and state to a foreground service
 * through intents. Every remote call first checks the privacy flag. Remote paths are scoped by the
 * user id taken from UserInfoStore.
 */
package com.pelnonia.netdisk

import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.content.ContextCompat
import androidx.startup.AppInitializer
import com.alibaba.sdk.android.oss.OSSClient
import com.alibaba.sdk.android.oss.model.DeleteObjectRequest
import com.alibaba.sdk.android.oss.model.DeleteObjectResult
import com.alibaba.sdk.android.oss.model.ListObjectsRequest
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask
import com.alibaba.sdk.android.oss.model.OSSObjectSummary
import com.google.android.gms.internal.mlkit_vision_common.CurrentApp
import com.hftn.base.util.UserInfoStore
import com.hftn.commonbase.bean.MemberUserInfo
import com.pelnonia.netdisk.startup.NetDiskInitializer
import prefs.PreferenceStore
import java.io.File
import java.security.MessageDigest
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object NetDiskManager {

    /**
     * Volatile so that the unlocked null check in initOssClient sees a client published by another
     * thread.
     */
    @Volatile
    private var ossClient: OSSClient? = null
    private val lock = Any()

    private val pendingTasks = ConcurrentHashMap<String, PendingUploadTask>()
    val activeTasks = ConcurrentHashMap<String, OSSAsyncTask<*>>()
    val downloadTasks = ConcurrentHashMap<String, OSSAsyncTask<*>>()

    private val highPriorityDownloadQueue = ArrayDeque<PendingDownloadTask>()
    private val normalPriorityDownloadQueue = ArrayDeque<PendingDownloadTask>()

    /**
     * Splits at the first dot and adds a counter before the extension until no file of that name
     * exists in dir, so "a.tar.gz" becomes "a(1).tar.gz", then "a(2).tar.gz". A name starting with
     * a dot, such as ".nomedia", has no extension part and becomes ".nomedia(1)". A blank name
     * comes back trimmed, with no check.
     */
    fun uniqueFileName(dir: java.io.File, originalName: String): String {
        val name = originalName.trim()
        if (name.isBlank()) return name

        val dotIndex = name.indexOf('.')
        val base = if (dotIndex > 0) name.substring(0, dotIndex) else name
        val ext = if (dotIndex > 0) name.substring(dotIndex) else ""

        var counter = 1
        var candidate = name
        while (java.io.File(dir, candidate).exists()) {
            candidate = "$base($counter)$ext"
            counter++
        }
        return candidate
    }

    /**
     * Uses double-checked locking, so the initializer runs at most once even under concurrent
     * callers. Without the privacy flag it returns silently and leaves the client null.
     */
    fun initOssClient() {
        if (ossClient != null) return
        if (!isPrivacyAgreed()) return

        synchronized(lock) {
            if (ossClient != null) return
            if (!isPrivacyAgreed()) return

            val context: Context = CurrentApp.get()
            ossClient = AppInitializer.getInstance(context)
                .initializeComponent(NetDiskInitializer::class.java)
        }
    }

    fun getOssClient(): OSSClient {
        initOssClient()
        // error throws IllegalStateException when init was skipped, which happens while privacy is
        // not agreed.
        return ossClient ?: error("OSS 未初始化：请先同意隐私政策")
    }

    fun isPrivacyAgreed(): Boolean {
        return PreferenceStore.getPreferences(CurrentApp.get())
            .getBoolean("READ_AND_AGREE", false)
    }

    /**
     * Trims spaces and slashes, then prefixes the user id unless it is already there. With id
     * "42", "/photos/a.jpg/" becomes "42/photos/a.jpg", and "42/x" stays the same. A blank path,
     * or having no user id, returns the trimmed path with no prefix.
     */
    fun toUserPath(path: String): String {
        val me = UserInfoStore.userInfo.value as MemberUserInfo?
        val userId = me?.user_id ?: ""
        val p = path.trim().trim('/')
        if (p.isBlank()) return p
        if (userId.isBlank()) return p
        return if (p.startsWith("$userId/") || p == userId) p else "$userId/$p"
    }

    fun sendTaskIntent(
        action: String,
        taskType: Int,
        fileName: String,
        objectKey: String,
        mediaId: Long? = null,
        uploadUriString: String? = null,
        localFilePath: String? = null,
        current: Long = 0,
        total: Long = 0,
        error: String? = null
    ) {
        // Targets the service by class name, and adds the optional extras only when they are
        // non-null. From Android O on it must start as a foreground service, which then has to
        // call startForeground promptly.
        val app = CurrentApp.get()
        val i = Intent().apply {
            setClassName(app, "com.galdador.wjlltaqbf.service.NetDiskUploadForegroundService")
            this.action = action
            putExtra("netdisk_extra_task_type", taskType)
            putExtra("netdisk_extra_file_name", fileName)
            putExtra("netdisk_extra_object_key", objectKey)
            if (mediaId != null) {
                putExtra("netdisk_extra_media_id", mediaId)
            }
            if (uploadUriString != null) {
                putExtra("netdisk_extra_upload_uri_string", uploadUriString)
            }
            putExtra("netdisk_extra_current", current)
            putExtra("netdisk_extra_total", total)
            if (error != null) {
                putExtra("netdisk_extra_error", error)
            }
            if (localFilePath != null) {
                putExtra("netdisk_extra_local_file_path", localFilePath)
            }
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ContextCompat.startForegroundService(app, i)
        } else {
            app.startService(i)
        }
    }

    /**
     * Returns 40 lowercase hex characters, since SHA-1 gives 20 bytes. For a Byte, %02x prints
     * negative values as unsigned.
     */
    fun sha1Hex(input: String): String {
        val bytes = MessageDigest.getInstance("SHA-1").digest(input.toByteArray(Charsets.UTF_8))
        val sb = StringBuilder(bytes.size * 2)
        for (byte in bytes) {
            sb.append(String.format("%02x", byte))
        }
        return sb.toString()
    }

    suspend fun deleteRemoteObject(path: String): DeleteObjectResult {
        // Throws IllegalStateException, not a silent no-op, when privacy is not agreed. The key
        // passes through toUserPath, so deletes stay inside the user's folder.
        check(isPrivacyAgreed()) { "请先同意隐私政策" }

        val userPath = toUserPath(path)
        val req = DeleteObjectRequest("pelnonia-backup1", userPath)
        return withContext(Dispatchers.IO) {
            getOssClient().deleteObject(req)
        }
    }

    suspend fun listRemoteObjects(request: ListObjectsRequest): List<OSSObjectSummary> {
        // No privacy consent or no signed-in user gives an empty list rather than an error.
        if (!isPrivacyAgreed()) return emptyList()
        val me = UserInfoStore.userInfo.value as MemberUserInfo? ?: return emptyList()

        // Changes the caller's request in place, and the user folder is put before whatever prefix
        // it already holds.
        request.bucketName = "pelnonia-backup1"
        request.prefix = "${me.user_id}/" + (request.prefix ?: "")

        return withContext(Dispatchers.IO) {
            // Any thrown error, cancellation included, reaches the caller rather than an empty list.
            getOssClient().listObjects(request).objectSummaries
        }
    }
}
