/*
 * Marks a task as in progress (state 1) at a given percent, holding the service's per-key mutex.
 * It inserts a new row when no active row matches. Otherwise it forces every matching row to state
 * 1, and either way it records the percent in the cache that progress reports compare against.
 */
package com.galdador.wjlltaqbf.service

import com.galdador.wjlltaqbf.data.bean.TaskBean
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.sync.withLock

/**
 * 任务插入器：按 key 插入活跃行，或将已有活跃行升级为 state=1+进度%。
 */
class UploadTaskInserter(
    private val p: TaskIntentParams,
    private val service: NetDiskUploadForegroundService,
    private val percent: Int,
) {
    suspend fun run() {
        // A blank objectKey falls back to the file name, and that value is used for the mutex, the
        // lookup and the cache.
        val key = p.objectKey.ifBlank { p.fileName }
        service.getMutex(key).withLock {
            val activeList = service.filterActiveTasks(
                service.database.observeTasks().first(), p.isUpload, key, p.fileName
            )
            if (activeList.isEmpty()) {
                val (cover, path) = service.resolveCoverAndPath(key, p.fileName, p.mediaId, p.uploadUriString)
                // Unlike the progress insert, size, checkpoint bytes and speed are not set here,
                // so the row keeps TaskBean's defaults until a progress report fills them.
                service.database.insert(
                    TaskBean(
                        objectKey = key,
                        fileName = p.fileName,
                        coverUri = cover,
                        universalPath = path,
                        progress = percent,
                        state = 1,
                        isUploadTask = p.isUpload,
                        uploadUriString = if (p.isUpload) p.uploadUriString else "",
                    )
                )
                service.uploadTaskCache[key] = percent
            } else {
                // Every active row is updated whatever its state, whereas progress reports only
                // touch rows already in state 1.
                activeList.forEach { taskBean ->
                    service.database.update(
                        taskBean.copy(
                            objectKey = key,
                            progress = percent,
                            state = 1,
                            coverUri = taskBean.coverUri.ifBlank { p.uploadUriString },
                            universalPath = taskBean.universalPath.ifBlank { key },
                            uploadUriString = if (p.isUpload && taskBean.uploadUriString.isBlank()) p.uploadUriString else taskBean.uploadUriString,
                        )
                    )
                    // Each pass stores the same percent, so the cache ends up identical no matter
                    // how many rows matched.
                    service.uploadTaskCache[key] = percent
                }
            }
        }
    }
}
