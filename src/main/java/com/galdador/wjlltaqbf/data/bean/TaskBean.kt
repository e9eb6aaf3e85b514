/*
 * Models one task row stored in Room, with file details, byte counts, an upload flag and a numeric
 * state, plus getters that derive status flags and a speed-and-time-left text from those fields.
 */
package com.galdador.wjlltaqbf.data.bean

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import util.formatSize

@Entity(tableName = "task_bean")
data class TaskBean(
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0,
    var objectKey: String = "",
    var fileName: String = "",
    var size: Long = 0,
    var coverUri: String = "",
    var universalPath: String = "",
    var progress: Int = 0,
    var type: Int = 0,
    var state: Int = 0, //0:等待 1:进行中 2:成功 3:失败
    var checkpointBytes: Long = 0L,
    var isUploadTask: Boolean = false,
    var uploadUriString: String = "",
    //实时网速 Bytes/s
    var speedBytesPerSec: Long = 0L,
) {
    val isPaused: Boolean
        @Ignore get() = state == STATE_WAIT

    val isRunning: Boolean
        @Ignore get() = state == STATE_RUNNING

    val speedStatusText: String
        @Ignore get() {
            if (state == STATE_WAIT) return "已暂停"

            // Stops early unless speed and size are both positive, so the division below never
            // sees zero.
            if (speedBytesPerSec <= 0 || size <= 0) return "计算中"

            // Example: size 1000, checkpoint 400 and speed 200 give 600/200 = 3 seconds; the clamp
            // keeps a checkpoint past size from going negative.
            val remainingBytes = (size - checkpointBytes).coerceAtLeast(0L)
            val remainingSeconds = if (speedBytesPerSec > 0) {
                remainingBytes / speedBytesPerSec
            } else {
                0L
            }

            val speedStr = speedBytesPerSec.formatSize()
            return "$speedStr/S   ${remainingSeconds}秒"
        }

    companion object {
        const val STATE_WAIT = 0
        const val STATE_RUNNING = 1
        const val STATE_SUCCESS = 2
        const val STATE_FAILURE = 3
    }
}
