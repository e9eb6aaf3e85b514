/*
 * Holds task values read from an Intent; taskType 0 means upload, and any other value makes
 * isUpload false.
 */
package com.galdador.wjlltaqbf.service

/**
 * 从 Intent 中提取的任务参数
 */
data class TaskIntentParams(
    val taskType: Int,
    val fileName: String,
    val objectKey: String,
    val uploadUriString: String,
    val mediaId: Long?,
    val localFilePath: String?,
    val current: Long,
    val total: Long,
) {
    val isUpload: Boolean get() = taskType == 0
}
