/*
 * Completion callback that the OSS client calls when a resumable download ends. Both outcomes take
 * three steps in order. First a task intent goes out through NetDiskManager with task type 1, then
 * the job's optional completion callback runs, then onFinished.
 */
package transfer

import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback
import com.alibaba.sdk.android.oss.model.ResumableDownloadRequest
import com.alibaba.sdk.android.oss.model.ResumableDownloadResult
import com.pelnonia.netdisk.NetDiskManager
import com.pelnonia.netdisk.PendingDownloadTask

/**
 * End of one resumable download into [localFilePath]: tells the upload service (SUCCESS with the
 * local file, or FAILURE under the remote name), then the job's callback, then runs [onFinished].
 */
class DownloadTaskHandler(
    private val job: PendingDownloadTask,
    private val fileName: String,
    private val localFilePath: String,
    private val onFinished: () -> Any?,
    private val remoteName: String
) : OSSCompletedCallback<ResumableDownloadRequest, ResumableDownloadResult> {

    override fun onSuccess(request: ResumableDownloadRequest?, result: ResumableDownloadResult?) {
        // Success reports the local file name and its path, so the receiver learns where the
        // download landed.
        NetDiskManager.sendTaskIntent(
            action = "netdisk.action.SUCCESS", taskType = 1, fileName = fileName, objectKey = job.objectKey,
            mediaId = job.mediaId, localFilePath = localFilePath
        )
        job.completedCallback?.invoke(true)
        onFinished()
    }

    override fun onFailure(request: ResumableDownloadRequest?, clientException: ClientException?, serviceException: ServiceException?) {
        // Failure reports remoteName instead of fileName and sends no local path. The error text
        // prefers the service exception's message over the client exception's, and is null when
        // both are null.
        NetDiskManager.sendTaskIntent(
            action = "netdisk.action.FAILURE", taskType = 1, fileName = remoteName, objectKey = job.objectKey,
            mediaId = job.mediaId, error = (serviceException ?: clientException)?.message
        )
        job.completedCallback?.invoke(false)
        // onFinished runs on both paths, after the job's callback, so it runs once however the
        // download ends.
        onFinished()
    }
}
