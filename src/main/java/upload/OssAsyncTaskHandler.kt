/*
 * Completion callback that the OSS client calls when a resumable upload ends, the upload side of
 * the task intents with task type 0. Both outcomes send the job's file name, object key, media id
 * and source uri through NetDiskManager.sendTaskIntent. Then the job's optional callback runs,
 * then onFinished.
 */
package upload

import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback
import com.alibaba.sdk.android.oss.model.ResumableUploadRequest
import com.alibaba.sdk.android.oss.model.ResumableUploadResult
import com.pelnonia.netdisk.NetDiskManager
import com.pelnonia.netdisk.PendingUploadTask

/**
 * End of one resumable upload: tells the upload service (SUCCESS or FAILURE), then the job's
 * callback (true or false), then runs [onFinished].
 */
class OssAsyncTaskHandler(
    private val job: PendingUploadTask,
    private val onFinished: () -> Any?
) : OSSCompletedCallback<ResumableUploadRequest, ResumableUploadResult> {

    override fun onSuccess(request: ResumableUploadRequest?, result: ResumableUploadResult?) {
        // uploadUriString carries the job's source uri as text on both outcomes.
        NetDiskManager.sendTaskIntent(
            action = "netdisk.action.SUCCESS", taskType = 0, fileName = job.fileName, objectKey = job.objectKey,
            mediaId = job.mediaId, uploadUriString = job.uri.toString()
        )
        job.completedCallback?.invoke(true)
        onFinished()
    }

    override fun onFailure(request: ResumableUploadRequest?, clientException: ClientException?, serviceException: ServiceException?) {
        // Failure sends the same fields as success plus an error text. That text is the service
        // exception's message if there is one, else the client exception's, else null.
        NetDiskManager.sendTaskIntent(
            action = "netdisk.action.FAILURE", taskType = 0, fileName = job.fileName, objectKey = job.objectKey,
            mediaId = job.mediaId, uploadUriString = job.uri.toString(),
            error = (serviceException ?: clientException)?.message
        )
        job.completedCallback?.invoke(false)
        // As on success, onFinished runs after the callback, so it runs once per upload whatever
        // the outcome.
        onFinished()
    }
}
