/*
 * Parses the selected file's path as a Uri and runs TextRecognitionLambda with it on the IO
 * dispatcher. It then passes the returned text, the dialog and the shared cancel flag to
 * OcrResultJob on the main dispatcher.
 */
package com.galdador.wjlltaqbf.module.backup

import android.app.Dialog
import android.net.Uri
import com.galdador.wjlltaqbf.data.bean.FileBackup
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

//协程处理选中文件,耗时不足3秒时补足等待,再切换到主线程处理结果
class BackupTask(
    private val fragment: BackupFragment,
    private val selected: FileBackup,
    private val isCanceled: Ref.BooleanRef,
    private val dialog: Dialog,
) {
    /**
     * Must be called from a coroutine. If that coroutine is cancelled during the padding delay,
     * OcrResultJob is never reached.
     */
    suspend fun run() {
        val start = System.currentTimeMillis()
        val uri = Uri.parse(selected.path)
        val result = withContext(Dispatchers.IO) {
            TextRecognitionLambda(fragment, uri).invoke()
        }
        val elapsed = System.currentTimeMillis() - start
        val minDuration = 3000L
        // For example, 1200 ms of recognition leads to delay(1800), so OcrResultJob starts about
        // 3000 ms after start. A 4000 ms run adds no delay.
        if (elapsed < minDuration) {
            delay(minDuration - elapsed)
        }
        withContext(Dispatchers.Main) {
            OcrResultJob(
                isCanceled = isCanceled,
                dialog = dialog,
                resultText = result,
                fragment = fragment,
                selected = selected,
            ).run()
        }
    }
}
