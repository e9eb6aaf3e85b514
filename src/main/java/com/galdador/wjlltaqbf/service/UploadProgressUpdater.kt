/*
 * Records one progress report for a transfer key while holding the service's per-key mutex. It
 * derives a speed from the byte count and timestamp saved by the previous report, saves the new
 * ones, then writes the percent into the task database. If no active row matches, it inserts a new
 * state-1 row; otherwise it updates each matching row already in state 1. The percent cache
 * advances only after a row was written with a changed percent.
 */
package com.galdador.wjlltaqbf.service

import android.util.Log
import com.galdador.wjlltaqbf.data.bean.TaskBean
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.sync.withLock

/**
 * 进度更新器：写入 downloadTaskCache（字节数）+ uploadTaskCache（百分比）+ 速度字段。
 */
class UploadProgressUpdater(
    private val service: NetDiskUploadForegroundService,
    private val key: String,
    private val p: TaskIntentParams,
    private val percent: Int,
) {
    suspend fun run() = service.getMutex(key).withLock {
        val now = System.currentTimeMillis()
        val prevBytes = service.downloadTaskCache[key]
        val prevTime = service.pendingByName[key]
        // Bytes per second from the previous report, e.g. 1,000,000 then 1,500,000 bytes 500 ms
        // later gives 500,000 × 1000 / 500 = 1,000,000. It is 0 on the first report, when the
        // clock has not advanced, or when the byte count went backwards.
        val speed = if (prevBytes != null && prevTime != null && now > prevTime && p.current >= prevBytes) {
            (p.current - prevBytes) * 1000 / (now - prevTime)
        } else 0L
        // These three writes are the state the next call's speed calculation reads, so they happen
        // on every report, even when no row is written.
        service.downloadTaskCache[key] = p.current
        service.pendingByKey[key] = p.total
        service.pendingByName[key] = now

        // The -9999 sentinel makes the first report for a key always count as a change.
        val cached = service.uploadTaskCache[key] ?: -9999
        // Because both values are Int, this is true whenever the percent differs from the last
        // cached one.
        val shouldUpdate = Math.abs(percent - cached) >= 1
        val activeList = service.filterActiveTasks(
            service.database.observeTasks().first(), p.isUpload, key, p.fileName
        )
        var updated = false
        if (activeList.isEmpty()) {
            // fallback：无活跃行时兜底插入
            val (cover, path) = service.resolveCoverAndPath(key, p.fileName, p.mediaId, p.uploadUriString)
            service.database.insert(
                TaskBean(
                    objectKey = key,
                    fileName = p.fileName,
                    size = p.total,
                    coverUri = cover,
                    universalPath = path,
                    progress = percent,
                    state = 1,
                    checkpointBytes = p.current,
                    speedBytesPerSec = speed,
                    isUploadTask = p.isUpload,
                    uploadUriString = if (p.isUpload) p.uploadUriString else "",
                )
            )
            updated = true
            Log.w("NetDiskFgService", "${NetDiskUploadForegroundService.emptyString(p.isUpload)}进度：无活跃行，已补插入 key=$key 进度=$percent%")
        } else {
            activeList.forEach { taskBean ->
                if (taskBean.state == 1) {
                    service.database.update(
                        taskBean.copy(
                            objectKey = key,
                            progress = if (shouldUpdate) percent else taskBean.progress,
                            state = 1,
                            checkpointBytes = p.current,
                            size = p.total,
                            coverUri = taskBean.coverUri.ifBlank { p.uploadUriString },
                            universalPath = taskBean.universalPath.ifBlank { key },
                            uploadUriString = if (p.isUpload && taskBean.uploadUriString.isBlank()) p.uploadUriString else taskBean.uploadUriString,
                            speedBytesPerSec = speed,
                        )
                    )
                    updated = true
                }
            }
        }
        // Caching only after a write lets a percent that reached no row be retried on the next
        // report.
        if (updated && shouldUpdate) {
            service.uploadTaskCache[key] = percent
        }
    }
}
