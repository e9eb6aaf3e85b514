/*
 * Holds one upload: the source Uri, its name and type, the target object key, and optional
 * completion and progress callbacks.
 */
package com.pelnonia.netdisk

import android.net.Uri
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback
import com.alibaba.sdk.android.oss.model.ResumableUploadRequest

data class PendingUploadTask(
    val uri: Uri,
    val mediaId: Long?,
    val fileName: String,
    val mimeType: String?,
    val objectKey: String,
    val completedCallback: ((Boolean) -> Unit)?,
    val progressCallback: OSSProgressCallback<ResumableUploadRequest>?
)
