/*
 * Sends resumable-upload progress to two places: a throttled stream of PROGRESS intents to the
 * service, and every raw event to the task's own callback. The LongRef holds the time of the last
 * send and is changed on each send.
 */
package com.pelnonia.netdisk

import android.os.SystemClock
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback
import com.alibaba.sdk.android.oss.model.ResumableUploadRequest
import kotlin.jvm.internal.Ref

class UploadProgressForwarder(
    val lastProgressTime: Ref.LongRef,
    val task: PendingUploadTask
) : OSSProgressCallback<ResumableUploadRequest> {
    override fun onProgress(request: ResumableUploadRequest?, currentSize: Long, totalSize: Long) {
        val now = SystemClock.uptimeMillis()
        // Report to the service at most every 500 ms, but always once the upload is complete.
        val isFinished = totalSize > 0 && currentSize >= totalSize
        if (isFinished || now - lastProgressTime.element >= 500) {
            lastProgressTime.element = now
            NetDiskManager.sendTaskIntent(
                action = "netdisk.action.PROGRESS",
                taskType = 0,
                fileName = task.fileName,
                objectKey = task.objectKey,
                mediaId = task.mediaId,
                uploadUriString = task.uri.toString(),
                current = currentSize,
                total = totalSize
            )
        }
        // Runs for every event, after any service update, so the caller sees full-rate progress.
        task.progressCallback?.onProgress(request, currentSize, totalSize)
    }
}
