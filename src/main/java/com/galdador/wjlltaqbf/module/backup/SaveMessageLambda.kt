/*
 * Runs as a coroutine body whose cancel flag is a Ref.BooleanRef shared with the dialog's owner
 * and read once after the wait. runCatching catches any failure in the write block, including a
 * null hit by either of the two !! asserts. Such a failure only changes the toast.
 */
package com.galdador.wjlltaqbf.module.backup

import android.app.Dialog
import android.net.Uri
import com.google.android.gms.internal.mlkit_vision_common.Toasts
import java.io.File
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * 保存识别结果：备份对话框显示 3 秒后，若未取消，把图片和文字写入
 * getExternalFilesDir("Message")/msg_<毫秒>/image.jpg 与 text.txt（BackupViewModel.loadMessageBackups
 * 读取的形式），再在主线程提示结果。
 */
internal class SaveMessageLambda(
    private val isCanceled: Ref.BooleanRef,
    private val fragment: ResultFragment,
    private val image: String,
    private val text: String,
    private val dialog: Dialog,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        delay(3000)
        // A cancel that comes after this check no longer stops the write.
        if (isCanceled.element) return
        val saved = runCatching {
            val context = fragment.requireContext()
            // Folder names use the current millisecond, so two saves in the same millisecond share
            // one folder.
            val dir = File(context.getExternalFilesDir("Message")!!, "msg_${System.currentTimeMillis()}")
            dir.mkdirs()
            context.contentResolver.openInputStream(Uri.parse(image))!!.use { input ->
                File(dir, "image.jpg").outputStream().use { input.copyTo(it) }
            }
            File(dir, "text.txt").writeText(text)
        }.isSuccess
        dialog.dismiss()
        withContext(Dispatchers.Main) { Toasts.show(fragment, if (saved) "备份成功" else "备份失败") }
    }
}
