/*
 * Manages a user's private media space, kept either as files in a per-user folder on the device or
 * as objects in a remote bucket, with UserInfoStore.useCloudStorage() choosing the branch in
 * deleteFiles, removeFiles and copyFilesToUserDir. Uploads and downloads go through resumable
 * requests on NetDiskManager's client, and each is turned into a suspending call by a
 * CompletableDeferred. That deferred is completed by a callback handed to the pending task, or
 * directly on early failure. Restores download into a temporary folder and then pass the file to
 * exportToDownloads, which publishes it to Downloads/ExportFile through MediaStore. Progress is
 * broadcast with NetDiskManager.sendTaskIntent and throttled to SAVE_INTERVAL_MS, and both storage
 * branches cap usage at 100 MiB.
 */
package com.galdador.storage.module.space

import android.content.ContentValues
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.SystemClock
import android.provider.MediaStore
import android.util.Base64
import android.webkit.MimeTypeMap
import com.alibaba.sdk.android.oss.model.ListObjectsRequest
import com.alibaba.sdk.android.oss.model.ObjectMetadata
import com.alibaba.sdk.android.oss.model.ResumableDownloadRequest
import com.alibaba.sdk.android.oss.model.ResumableUploadRequest
import com.google.android.gms.internal.mlkit_vision_common.CurrentApp
import com.hftn.base.util.RefreshCallback
import com.hftn.base.util.UserInfoStore
import com.pelnonia.netdisk.NetDiskManager
import com.pelnonia.netdisk.PendingDownloadTask
import com.pelnonia.netdisk.PendingUploadTask
import com.galdador.wjlltaqbf.data.bean.FileInfo
import com.galdador.wjlltaqbf.data.bean.FileType
import com.galdador.wjlltaqbf.data.bean.MediaBean
import app.database2.ExtendedDao
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.delay
import transfer.DownloadTaskHandler
import upload.OssAsyncTaskHandler
import util.FileUtils
import java.io.File
import java.net.URLConnection
import java.net.URLDecoder
import java.net.URLEncoder

class CloudFileManager(
    val context: Context,
    val mediaDao: ExtendedDao
) {

    /**
     * Returns how many files finished with a successful callback, or -1 before anything is sent
     * when the listed remote size plus the new sizes exceeds 104,857,600 bytes. For example, 90
     * MiB stored plus two 6 MiB files gives 102 MiB, so the result is -1. Missing paths and
     * directories are skipped and not counted.
     */
    suspend fun uploadFiles(files: List<File>): Int {
        NetDiskManager.initOssClient()

        val remoteFiles = listCloudFiles()
        // listCloudFiles keeps only image and video keys, so other objects in the bucket do not
        // count toward this limit.
        var currentUsedSpace = remoteFiles.sumOf { it.length }
        val newFilesSize = files.sumOf { it.length() }
        if ((currentUsedSpace + newFilesSize) > (100 * 1024 * 1024)) {
            return -1
        }

        var successCnt = 0
        for (file in files) {
            if (!file.exists() || !file.isFile) continue

            val uri = Uri.fromFile(file)
            val fileName = file.name
            val fileLength = file.length()

            // The media row is keyed by the bare file name, which is the same name deleteFiles
            // later passes to deleteMediaByPath. The id can be null when the insert returns a
            // non-positive id.
            val mediaId = insertMediaRecord(fileName, fileLength, uri)

            // This deferred is completed exactly once, by the task callback, the missing-user
            // branch or the catch block. The await near the end of the loop suspends until then.
            val deferred = CompletableDeferred<Boolean>()
            val callback: (Boolean) -> Unit = { success -> deferred.complete(success) }

            // Without privacy consent or a signed-in user, the file counts as failed and nothing
            // is uploaded.
            val userInfo = if (NetDiskManager.isPrivacyAgreed()) UserInfoStore.userInfo.value else null
            if (userInfo == null) {
                deferred.complete(false)
            } else {
                // display name and MIME type, guessed from the uri when the query fails
                val nameAndType = runCatching {
                    CurrentApp.get().contentResolver.query(
                        uri,
                        arrayOf(MediaStore.MediaColumns.DISPLAY_NAME, MediaStore.MediaColumns.MIME_TYPE),
                        null, null, null
                    )!!.use { c ->
                        c.moveToFirst()
                        // Only the first row is read. A null cursor (through !!) or an empty one
                        // throws inside runCatching, so the name and type are then taken from the
                        // uri path instead.
                        arrayOf<String?>(c.getString(0), c.getString(1))
                    }
                }.getOrElse {
                    val fallbackName = uri.lastPathSegment ?: uri.path?.substringAfterLast('/') ?: "unknown"
                    arrayOf<String?>(
                        fallbackName,
                        URLConnection.guessContentTypeFromName(fallbackName) ?: "application/octet-stream"
                    )
                }
                val displayName = nameAndType[0]
                val contentType = nameAndType[1]
                // The key depends only on the user id and the display name. For example, user 42
                // uploading photo.jpg gives the key 42/photo.jpg.
                val objectKey = "${userInfo.user_id}/$displayName"
                val job = PendingUploadTask(uri, mediaId, displayName!!, contentType, objectKey, callback, null)
                val refreshCallback = RefreshCallback(4)
                try {
                    // This folder receives the resumable-upload record path. recordAbsPath is null
                    // when the external files directory is unavailable.
                    val recordDir = CurrentApp.get().getExternalFilesDir("oss_record")
                    if (recordDir != null && !recordDir.exists()) recordDir.mkdirs()
                    val metadata = ObjectMetadata().apply { setContentType(contentType) }
                    val recordAbsPath = recordDir?.path
                    val upload = ResumableUploadRequest(
                        "pelnonia-backup1",
                        objectKey,
                        uri,
                        metadata,
                        recordAbsPath
                    )
                    // START is sent before any progress, so receivers see the task before its
                    // first PROGRESS.
                    NetDiskManager.sendTaskIntent(action = "netdisk.action.START", taskType = 0, fileName = displayName, objectKey = objectKey, mediaId = mediaId, uploadUriString = uri.toString())
                    // Starting at 0 lets the first progress event through, because elapsedRealtime
                    // counts from boot. The closure updates this value on every event it forwards.
                    var lastSaved = 0L
                    // Progress is forwarded at most once per 500 ms, but the final event (c == t)
                    // is always sent. For example, events 200 ms and 400 ms after the last send
                    // are dropped, and one at 600 ms is sent. Events with an unknown total (t <=
                    // 0) are ignored.
                    upload.setProgressCallback { _, c, t ->
                        if (t <= 0) return@setProgressCallback
                        val now = SystemClock.elapsedRealtime()
                        val isLast = c == t
                        val intervalOk = (now - lastSaved) >= (SAVE_INTERVAL_MS)
                        if (!isLast && !intervalOk) return@setProgressCallback
                        lastSaved = now
                        NetDiskManager.sendTaskIntent(
                            action = "netdisk.action.PROGRESS",
                            taskType = 0,
                            fileName = job.fileName,
                            objectKey = job.objectKey,
                            mediaId = job.mediaId,
                            uploadUriString = job.uri.toString(),
                            current = c,
                            total = t
                        )
                    }
                    // The handler receives the job that carries the callback, which is the only
                    // path by which a started upload completes the deferred.
                    val handler = OssAsyncTaskHandler(job, refreshCallback)
                    val task = NetDiskManager.getOssClient().asyncResumableUpload(upload, handler)
                    // Tasks are registered by object key, so a later upload with the same key
                    // replaces this entry.
                    NetDiskManager.activeTasks[objectKey] = task
                } catch (e: Exception) {
                    // Any exception while building or starting the request is reported as FAILURE
                    // with the same identifiers as START. The file then counts as failed, and the
                    // loop continues.
                    NetDiskManager.sendTaskIntent(action = "netdisk.action.FAILURE", taskType = 0, fileName = job.fileName, objectKey = job.objectKey, mediaId = job.mediaId, uploadUriString = job.uri.toString(), error = e.message)
                    deferred.complete(false)
                }
            }

            // Suspending here makes uploads strictly sequential: the next file starts only after
            // this one reports.
            val success = deferred.await()
            if (success) {
                successCnt++
            }
        }
        return successCnt
    }

    /**
     * Lists the bucket, keeps image and video keys, and gives each a signed preview URL. The
     * result is sorted by name in descending order, not by date.
     */
    suspend fun listCloudFiles(): List<FileInfo> {
        NetDiskManager.initOssClient()
        val request = ListObjectsRequest("")
        val result = NetDiskManager.listRemoteObjects(request)

        return result.mapNotNull { summary ->
            val key = summary.key ?: return@mapNotNull null
            val path = key.removePrefix("").trim()
            // Blank keys, folder markers ending in '/' and keys starting with '/' are dropped.
            if (path.isBlank() || path.endsWith("/") || path.startsWith("/")) return@mapNotNull null

            val type = when {
                FileUtils.isImage(path) -> FileType.IMG
                FileUtils.isVideo(path) -> FileType.VIDEO
                else -> return@mapNotNull null
            }
            val size = summary.size
            // 生成预览 URL
            val previewUrl = runCatching {
                if (!NetDiskManager.isPrivacyAgreed()) {
                    return@runCatching ""
                }
                // The URL is signed for the key mapped through NetDiskManager.toUserPath and
                // expires after 30 * 60 = 1800 seconds.
                val signedUrl = NetDiskManager.getOssClient()
                    .presignConstrainedObjectURL(
                        "pelnonia-backup1",
                        NetDiskManager.toUserPath(path),
                        30 * 60L
                    )
                URLDecoder.decode(URLEncoder.encode(signedUrl))
            }.getOrDefault("")

            // Without consent, or when signing fails, the preview is "", so coverUri falls back to
            // the raw key.
            FileInfo(
                path = path,
                type = type,
                name = path.substringAfterLast('/'),
                length = size,
                suffix = path.substringAfterLast('.', ""),
                size = FileUtils.formatSize(size),
                coverUri = previewUrl.ifBlank { path }
            )
        }.sortedByDescending { it.name }
    }

    /**
     * Copies files into the per-user folder under encoded names. Returns the number copied, 0 when
     * the folder cannot be created, or -1 when the 100 MiB cap would be exceeded.
     */
    suspend fun copyFilesToUserDir(
        sourceFiles: List<File>,
        userId: String
    ): Int {
        val totalSize = sourceFiles.sumOf { it.length() }

        val dir = getUserDir(userId)
        if (!dir.exists() && !dir.mkdirs()) {
            return 0
        }

        // Existing usage is only counted while files stay on the device; with cloud storage the
        // folder starts from 0.
        val currentUsedSpace = if (!UserInfoStore.useCloudStorage()) {
            // Only the direct children of the folder are summed.
            getUserDir(userId).takeIf { it.exists() }?.listFiles()?.sumOf { it.length() } ?: 0L
        } else {
            0L
        }
        if ((currentUsedSpace + totalSize) > MAX_TOTAL_SIZE) {
            return -1
        }
        // Waits one millisecond per 2048 bytes, with a minimum of one second. For example, 10 MiB
        // is 10,485,760 / 2048 = 5120 ms.
        val simulationDelay = (totalSize / 2048).coerceAtLeast(1000L)
        delay(simulationDelay)

        var successCount = 0
        sourceFiles.forEach { file ->
            try {
                val originalName = file.name
                // stored under the Base64 form of the original name
                val encodedName = Base64.encodeToString(
                    originalName.toByteArray(Charsets.UTF_8),
                    Base64.URL_SAFE or Base64.NO_WRAP
                )
                val targetFile = File(dir, encodedName)
                // A source with the same name replaces the earlier copy.
                file.copyTo(targetFile, overwrite = true)
                successCount++
            } catch (e: Exception) {
                // A failed copy is logged and the remaining files are still copied.
                e.printStackTrace()
            }
        }
        return successCount
    }

    suspend fun deleteFiles(files: List<FileInfo>): Int {
        if (files.isEmpty()) return 0
        var deleted = 0

        files.forEach { fileInfo ->
            try {
                // In the cloud branch, the count rises whenever deleteRemoteObject returns without
                // throwing, even if the database cleanup fails.
                if (UserInfoStore.useCloudStorage()) {
                    NetDiskManager.initOssClient()
                    NetDiskManager.deleteRemoteObject(fileInfo.path)
                    runCatching { mediaDao.deleteMediaByPath(fileInfo.name) }
                    deleted++
                } else {
                    // In the local branch, a file counts only if it existed and File.delete
                    // returned true.
                    File(fileInfo.path).apply { if (exists() && delete()) deleted++ }
                }
            } catch (e: Exception) {
                // a failed item is skipped, the others are still deleted
            }
        }
        return deleted
    }

    /**
     * Counts successful exports to Downloads. keepOnDevice is only consulted in the local branch,
     * and cloud objects are not deleted here.
     */
    suspend fun removeFiles(files: List<FileInfo>, keepOnDevice: Boolean): Int {
        if (files.isEmpty()) return 0
        var removed = 0

        files.forEach { fileInfo ->
            val exportSucceeded = if (UserInfoStore.useCloudStorage()) {
                downloadAndRestore(fileInfo)
            } else {
                val originalFile = File(fileInfo.path)
                if (originalFile.exists() && originalFile.isFile) {
                    val success = exportToDownloads(originalFile, fileInfo.name)
                    // The original is deleted only after a successful export and only when
                    // keepOnDevice is false. A failed delete still counts as removed.
                    if (success && !keepOnDevice) originalFile.delete()
                    success
                } else {
                    false
                }
            }

            if (exportSucceeded) {
                removed++
            }
        }
        return removed
    }

    /**
     * Falls back to internal filesDir when external storage is unavailable. The folder is returned
     * without being created.
     */
    fun getUserDir(userId: String): File {
        val baseDir = context.getExternalFilesDir(SPACE_STORE_DIR_NAME)
            ?: File(context.filesDir, SPACE_STORE_DIR_NAME)
        return File(baseDir, userId)
    }

    /**
     * Downloads one object into a temporary folder, waits for the callback, then exports the
     * downloaded file to Downloads and deletes the temporary copy. Returns false if any step
     * fails.
     */
    suspend fun downloadAndRestore(fileInfo: FileInfo): Boolean {
        NetDiskManager.initOssClient()
        val cacheDir = context.getExternalFilesDir("oss_export_tmp") ?: return false
        if (!cacheDir.exists()) cacheDir.mkdirs()
        // The folder is emptied first so the later match and newest-file fallback see only this
        // download.
        cacheDir.listFiles()?.forEach { runCatching { it.delete() } }

        val result = CompletableDeferred<Boolean>()
        val callback: (Boolean) -> Unit = { success -> result.complete(success) }
        val localPath = cacheDir.absolutePath

        val userInfo = if (NetDiskManager.isPrivacyAgreed()) UserInfoStore.userInfo.value else null
        if (userInfo == null) {
            result.complete(false)
        } else {
            val userId = userInfo.user_id
            // the object key always lives under the user's folder
            var objectKey = fileInfo.path.trim().trim('/')
            // Keys are placed under the user id unless they already are. For example, user 42 with
            // photos/a.jpg becomes 42/photos/a.jpg, while 42/a.jpg is left unchanged.
            if (objectKey.isNotBlank() && !objectKey.startsWith("$userId/") && objectKey != userId) {
                objectKey = "$userId/$objectKey"
            }
            val job = PendingDownloadTask(objectKey, localPath, null, callback, null)
            val refreshCallback = RefreshCallback(5)
            try {
                val remoteName = objectKey.split("/").last()
                val localDir = File(localPath)
                if (!localDir.exists()) localDir.mkdirs()
                val fileName = NetDiskManager.uniqueFileName(localDir, remoteName)
                val localFilePath = File(localDir, fileName).absolutePath
                val recordDir = CurrentApp.get().getExternalFilesDir("oss_record")
                if (recordDir != null && !recordDir.exists()) recordDir.mkdirs()
                // The checkpoint name joins the file name with the first 12 characters of sha1Hex
                // over the key and local path, so a different key or target gives a different
                // name.
                val checkpointName = fileName + "." +
                    NetDiskManager.sha1Hex("$objectKey||$localFilePath").take(12) + ".download.cpt"
                val checkpoint = if (recordDir != null) {
                    File(recordDir, checkpointName).also { if (!it.exists()) it.mkdirs() }
                } else {
                    null
                }
                val request = ResumableDownloadRequest("pelnonia-backup1", objectKey, localFilePath)
                request.setEnableCheckPoint(true)
                request.setCheckPointFilePath(checkpoint?.absolutePath)
                // taskType 1 marks downloads, where uploads use 0, and no uri is sent.
                NetDiskManager.sendTaskIntent(action = "netdisk.action.START", taskType = 1, fileName = fileName, objectKey = objectKey, mediaId = null)
                var lastSaved = 0L
                request.setProgressListener { _, c, t ->
                    if (t <= 0) return@setProgressListener
                    val now = SystemClock.elapsedRealtime()
                    val isLast = c == t
                    val intervalOk = (now - lastSaved) >= (SAVE_INTERVAL_MS)
                    if (!isLast && !intervalOk) return@setProgressListener
                    lastSaved = now
                    NetDiskManager.sendTaskIntent(
                        action = "netdisk.action.PROGRESS",
                        taskType = 1,
                        fileName = fileName,
                        objectKey = job.objectKey,
                        current = c,
                        total = t
                    )
                }
                val handler = DownloadTaskHandler(job, fileName, localFilePath, refreshCallback, remoteName)
                val task = NetDiskManager.getOssClient().asyncResumableDownload(request, handler)
                // Download tasks are tracked by object key, separately from upload tasks.
                NetDiskManager.downloadTasks[objectKey] = task
            } catch (e: Exception) {
                val remoteName = job.objectKey.split("/").last()
                NetDiskManager.sendTaskIntent(
                    action = "netdisk.action.FAILURE",
                    taskType = 1,
                    fileName = remoteName,
                    objectKey = job.objectKey,
                    mediaId = job.mediaId,
                    error = e.message
                )
                result.complete(false)
            }
        }

        // Returns false for a missing user, a start failure or a false callback result.
        if (!result.await()) return false

        // For a.b.jpg the base is a.b and the extension is jpg. For README the base stays README
        // and the extension is empty.
        val baseName = fileInfo.name.substringBeforeLast('.', fileInfo.name)
        val extension = fileInfo.name.substringAfterLast('.', "")
        val downloadedFiles = cacheDir.listFiles()
        if (downloadedFiles != null) {
            // the downloaded copy may carry a "(n)" suffix before its extension
            val downloaded = downloadedFiles.filter { it.isFile }.firstOrNull {
                it.name == fileInfo.name ||
                    (it.name.startsWith("$baseName(") && (extension.isEmpty() || it.name.endsWith(".$extension")))
            }
            if (downloaded != null) {
                val exported = exportToDownloads(downloaded, fileInfo.name)
                downloaded.delete()
                return exported
            }
        }
        // otherwise the newest file in the temporary folder is taken
        val newest = cacheDir.listFiles()?.filter { it.isFile }?.maxByOrNull { it.lastModified() } ?: return false
        val exported = exportToDownloads(newest, fileInfo.name)
        newest.delete()
        return exported
    }

    /**
     * Publishes a copy under a display name prefixed with Restore_ and the current millis, so
     * repeated restores do not share a name. Returns false on any failure.
     */
    fun exportToDownloads(tempFile: File, originalName: String): Boolean {
        if (!tempFile.exists() || !tempFile.isFile) return false

        val mimeType = runCatching {
            // An unknown or empty extension yields no MIME type, which falls back to
            // application/octet-stream.
            MimeTypeMap.getFileExtensionFromUrl(originalName)?.let {
                MimeTypeMap.getSingleton().getMimeTypeFromExtension(it)
            }
        }.getOrNull() ?: "application/octet-stream"
        var contentUri: Uri? = null
        val resolver = context.contentResolver
        val finalDisplayName = originalName

        val values = ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, "Restore_${System.currentTimeMillis()}_$finalDisplayName")
            put(MediaStore.MediaColumns.MIME_TYPE, mimeType)
        }

        return try {
            // Android Q and later place the file with RELATIVE_PATH in the Downloads collection.
            // Older versions need the directory to exist and an explicit DATA path.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                values.put(
                    MediaStore.MediaColumns.RELATIVE_PATH,
                    Environment.DIRECTORY_DOWNLOADS + File.separator + "ExportFile"
                )
                contentUri = resolver.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, values)
            } else {
                val legacy = File(
                    Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                    "ExportFile"
                )
                if (!legacy.exists() && !legacy.mkdirs()) return false
                // The DATA path reuses the prefixed display name set above.
                values.put(MediaStore.MediaColumns.DATA, File(legacy, values.getAsString(MediaStore.MediaColumns.DISPLAY_NAME)).absolutePath)
                contentUri = resolver.insert(MediaStore.Files.getContentUri("external"), values)
            }

            // A null uri or a null output stream returns false.
            contentUri?.let { uri ->
                resolver.openOutputStream(uri)?.use { output ->
                    tempFile.inputStream().use { input -> input.copyTo(output) }
                } ?: return false
            } ?: return false
            true
        } catch (e: Exception) {
            // After an exception, the inserted row is deleted so no empty entry remains.
            contentUri?.let { runCatching { resolver.delete(it, null, null) } }
            false
        }
    }

    /**
     * Returns the id of an existing row with this path, or inserts a new one. Returns null when
     * the insert gives a non-positive id.
     */
    suspend fun insertMediaRecord(
        filePath: String,
        size: Long,
        uri: Uri
    ): Long? {
        val existing = mediaDao.getFileByPath(filePath)
        if (existing != null) return existing.id

        // 1 = video, 2 = image, 0 = other
        val type = when {
            // Video is checked first, so a name accepted by both helpers is stored as type 1.
            FileUtils.isVideo(filePath) -> 1
            FileUtils.isImage(filePath) -> 2
            else -> 0
        }

        val newBean = MediaBean(
            path = filePath,
            name = filePath,
            size = size,
            coverUri = uri.toString(),
            universalPath = uri.toString(),
            type = type,
            dateAdded = System.currentTimeMillis()
        )
        return mediaDao.insert(newBean).takeIf { it > 0 }
    }

    companion object {
        private const val SPACE_STORE_DIR_NAME = "crbfiles"
        private const val MAX_TOTAL_SIZE = 100 * 1024 * 1024L
        /**
         * Used by both the upload and download progress listeners.
         */
        private const val SAVE_INTERVAL_MS = 500L
    }
}
