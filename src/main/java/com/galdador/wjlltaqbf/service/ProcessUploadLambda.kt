/*
 * Finishes one transfer under the mutex for its key. It reads a single snapshot of the task list
 * and either updates the matching active rows or inserts a new row. It then sets the state to 2
 * when success is true, otherwise to 3, and drops the key from every in-memory cache. Once the
 * lock is released, it stops the foreground service if the upload, download and pending caches are
 * all empty.
 */
package com.galdador.wjlltaqbf.service

import com.galdador.wjlltaqbf.data.bean.TaskBean
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.sync.withLock

// 处理上传/更新完成后的收尾逻辑
class ProcessUploadLambda(
    private val nf: NetDiskUploadForegroundService,
    private val key: String,
    private val params: TaskIntentParams,
    private val success: Boolean,
) {
    suspend fun run() {
        val mutex = nf.getMutex(key)
        mutex.withLock {
            val allTasks = nf.database.observeTasks().first()
            // Only these rows are candidates for update; an empty result leads to the insert
            // branch below.
            val sameTasks = nf.filterActiveTasks(allTasks, params.isUpload, key, params.fileName)

            val targetState = if (success) 2 else 3
            val cachedSize = nf.downloadTaskCache[key] ?: 0L
            val pendingSize = nf.pendingByKey[key] ?: 0L
            // The checkpoint uses the pending size only on success, while the size uses it
            // whenever it is positive. For example, with pending 500, cached 200 and success
            // false, the checkpoint is 200 and the size is 500.
            val currentSize = if (success && pendingSize > 0) pendingSize else cachedSize
            val finalSize = when {
                pendingSize > 0 -> pendingSize
                cachedSize > 0 -> cachedSize
                else -> 0L
            }

            if (sameTasks.isNotEmpty()) {
                for (task in sameTasks) {
                    // On success, only rows in state 1 change. On failure, rows in state 0 or 1
                    // change, and rows in any other state are left as they are.
                    val shouldUpdate = if (success) {
                        task.state == 1
                    } else {
                        task.state == 1 || task.state == 0
                    }
                    if (shouldUpdate) {
                        nf.database.update(
                            task.copy(
                                objectKey = key,
                                fileName = params.fileName,
                                size = finalSize,
                                state = targetState,
                                progress = if (success) 100 else 0,
                                checkpointBytes = currentSize,
                                isUploadTask = params.isUpload,
                                uploadUriString = if (params.isUpload && task.uploadUriString.isBlank()) params.uploadUriString else task.uploadUriString
                            )
                        )
                    }
                }
            } else {
                val cover = nf.resolveCoverAndPath(key, params.fileName, params.mediaId, params.uploadUriString)
                nf.database.insert(
                    TaskBean(
                        objectKey = key,
                        fileName = params.fileName,
                        size = finalSize,
                        coverUri = cover.first,
                        universalPath = cover.second,
                        progress = if (success) 100 else 0,
                        state = targetState,
                        checkpointBytes = currentSize,
                        isUploadTask = params.isUpload,
                        uploadUriString = if (params.isUpload) params.uploadUriString else ""
                    )
                )
            }

            // The caches are cleared while the lock is still held, so the emptiness check after
            // release sees this key gone.
            nf.uploadTaskCache.remove(key)
            nf.downloadTaskCache.remove(key)
            nf.pendingByKey.remove(key)
            nf.pendingByName.remove(key)

            // The media entry is updated only when a row was inserted or a row in state 1 was
            // present.
            if (success && (sameTasks.isEmpty() || sameTasks.any { it.state == 1 })) {
                nf.updateMediaBean(params.objectKey, params.fileName, params.mediaId)
            }
        }

        // The check runs outside the lock, so another key's transfer may already be filling the
        // caches again.
        if (nf.uploadTaskCache.isEmpty() && nf.downloadTaskCache.isEmpty() && nf.pendingByKey.isEmpty()) {
            nf.stopForeground(false)
            nf.stopSelf()
        }
    }
}
