/*
 * Holds one download, from object key to local path, with optional media id and callbacks.
 */
package com.pelnonia.netdisk

import com.alibaba.sdk.android.oss.callback.OSSProgressCallback

data class PendingDownloadTask(
    val objectKey: String,
    val localPath: String,
    val mediaId: Long?,
    val completedCallback: ((Boolean) -> Unit)?,
    val progressCallback: OSSProgressCallback<*>?
)
